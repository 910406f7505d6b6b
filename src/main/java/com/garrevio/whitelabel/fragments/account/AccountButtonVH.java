/*
 * RecyclerView holder that shows an AccountButton in a StyledButton. Each bind resizes the row to
 * a fixed height and tints the background when a colour is given. When the constants enable the
 * traits override, it applies a style value chosen by the login flag. It sets the label last.
 */
package com.garrevio.whitelabel.fragments.account;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.StyledButton;

final class AccountButtonVH extends RecyclerView.ViewHolder {

    @LayoutRes
    static final int layout = R.layout.account_button;
    private int idealHeight;
    private Resources res;
    private Constants constants;
    @BindView(R.id.btnAccount)
    StyledButton btnAccount;

    /**
     * While the row's height is still 0, this re-posts itself to the view's queue. Once the row
     * has a height, it sets the row height to idealHeight and requests a layout.
     */
    final Runnable adjustment = new Runnable() {
        @Override
        public void run() {
            if (itemView.getHeight() == 0) {
                itemView.post(adjustment);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.height = idealHeight;
                itemView.setLayoutParams(layoutParams);
                itemView.requestLayout();
            }
        }
    };

    AccountButtonVH(View itemView, int idealHeight, Resources res, Constants constants) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.idealHeight = idealHeight;
        this.res = res;
        this.constants = constants;
    }

    /**
     * Runs the height adjustment on every bind, so a recycled holder is resized as well as a new
     * one.
     */
    void bind(AccountButton accountButton) {
        adjustment.run();

        if (null != accountButton.getCustomColor()) {
            btnAccount.getBackground()
                    .setColorFilter(accountButton.getCustomColor(), PorterDuff.Mode.SRC_IN);
        }

        if (constants.useTraitsOverride()) {
            // Login-type buttons read the logout_button integer; all others read button_defaults.
            int resId = accountButton.isLoginType() ? R.integer.logout_button : R.integer.button_defaults;
            int style = res.getInteger(resId);
            btnAccount.applyBrewDogStyling(style);
        }

        btnAccount.setText(accountButton.getLabel());
    }
}
