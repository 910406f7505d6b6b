/*
 * RecyclerView holder for a single refund-option button. The constructor binds the button field
 * through Butter Knife, and bind copies the label onto the button and applies the label color only
 * when one is set.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.view.View;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;

public class RefundOptionButtonVH extends RecyclerView.ViewHolder {
    /**
     * Layout resource for this holder's item view, kept with the holder.
     */
    @LayoutRes
    static final int layout = R.layout.driver_order_notes_refund_options_dialog_button_vh;

    @BindView(R.id.btnRefundOptionAction)
    Button btnRefundOptionAction;

    RefundOptionButtonVH(View itemView) {
        super(itemView);
        // Fills btnRefundOptionAction; bind would throw a NullPointerException if this lookup did
        // not run first.
        ButterKnife.bind(this, itemView);
    }

    void bind(RefundOptionButton refundOption) {
        // A null color skips setTextColor, so the button keeps whatever text color it already has.
        if (refundOption.getLabelColor() != null) {
            btnRefundOptionAction.setTextColor(refundOption.getLabelColor());
        }
        btnRefundOptionAction.setText(refundOption.getLabel());
    }
}
