/*
 * Shows one missed basket discount as a tinted, clickable RecyclerView row. The constructor binds
 * views, fills injected fields and installs a single click listener. bind stores the discount and
 * controller that listener reads, paints the incompatible-item highlight and formats the label, so
 * a click only reaches the controller after bind has run.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketMissedDiscount;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

public final class BasketMissedDiscountVH extends RecyclerView.ViewHolder {
    /**
     * Layout for this row; the constructor receives an already inflated view and does not inflate
     * this itself.
     */
    public static final int layout = R.layout.basket_missed_discount_vh;


    // region bindings
    @BindView(R.id.tvLabel) TextView tvLabel;
    // endregion

    // region DI
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache      storeCache;
    @Inject StyleConstants styleConstants;
    @Inject Basket         basket;
    // endregion

    private BasketMissedDiscount boundBasketMissedDiscount;
    private BasketController     controller;

    BasketMissedDiscountVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        DI.getAppComponent().inject(this);

        // The listener is set once per holder and reads the fields at click time, so a recycled
        // holder reports its latest bound discount; before any bind the controller is null and
        // clicks are dropped.
        itemView.setOnClickListener(v -> {
            if (controller != null)
                controller.onMissedDiscountClicked(boundBasketMissedDiscount);
        });
    }

    public void bind(BasketMissedDiscount boundBasketMissedDiscount, BasketController controller) {
        this.boundBasketMissedDiscount = boundBasketMissedDiscount;
        this.controller = controller;

        int highlightColor = styleConstants.HIGHLIGHT_INCOMPATIBLE_ITEM.get();

        itemView.setBackgroundColor(highlightColor);

        // The discount name fills the placeholder in the label string resource.
        String missedDiscountLabel = tvLabel.getResources().getString(R.string.basket_missed_discount_label, boundBasketMissedDiscount.name);

        tvLabel.setText(missedDiscountLabel);
    }
}
