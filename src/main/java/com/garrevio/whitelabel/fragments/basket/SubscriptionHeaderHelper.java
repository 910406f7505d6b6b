/*
 * Shows, colours and labels a basket's subscription header. Both background colours are computed
 * once in the constructor at 85% alpha from the style settings. updateSubscriptionHeader then
 * picks the label, the action button visibility and the colour from three flags.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.util.Util;

public class SubscriptionHeaderHelper {

    private Context context;
    private int colorActiveSubscription;
    private int colorUnsavedSubscription;

    public SubscriptionHeaderHelper(Context c, StyleConstants styleConstants) {
        this.context = c;

        colorActiveSubscription = Util.adjustAlpha(styleConstants.COLOR_BASE_LIGHTER.get(), 0.85f);
        colorUnsavedSubscription = Util.adjustAlpha(styleConstants.REMOVE_ITEM_BUTTON.get(), 0.85f);
    }

    /**
     * The header shows only when isSubscription and active are both true; otherwise it is hidden
     * and the label, action and colour are left untouched. With unsaved changes, the unsaved label
     * and colour are used and the action button appears.
     */
    public void updateSubscriptionHeader(boolean isSubscription, boolean active, boolean unsavedChanges, View header, TextView label, Button action) {
        if (isSubscription && active) {
            header.setVisibility(View.VISIBLE);
            label.setText(unsavedChanges ? context.getString(R.string.subscription_basket_header_unsaved_changes_label) : context.getString(R.string.subscription_basket_header_active_label));
            action.setVisibility(unsavedChanges ? View.VISIBLE : View.GONE);
            header.setBackgroundColor(unsavedChanges ? colorUnsavedSubscription : colorActiveSubscription);
        } else {
            header.setVisibility(View.GONE);
        }
    }
}
