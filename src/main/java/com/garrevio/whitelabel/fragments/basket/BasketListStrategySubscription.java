/*
 * Strategy for subscription baskets on a weekly, fortnightly or monthly cycle. Items use a single
 * BasketAdapter, and the header is delegated to a SubscriptionHeaderHelper built with the style
 * constants. The cycle picker shows one toggle for each cycle the chosen store offers, with the
 * basket's current cycle switched on. A weekday subscription or missing data hides the picker
 * entirely.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.views.GrayToggleButton;

public class BasketListStrategySubscription extends BasketListStrategy {
    private BasketAdapter basketAdapter;
    private SubscriptionHeaderHelper subscriptionHeaderHelper;

    public BasketListStrategySubscription(Context context, Basket basket, BasketController basketController, StyleConstants styleConstants) {
        basketAdapter = new BasketAdapter(context, basket, basketController);
        subscriptionHeaderHelper = new SubscriptionHeaderHelper(context, styleConstants);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return basketAdapter;
    }

    @Override
    public void updateBasketItems() {
        basketAdapter.update();
    }

    @Override
    public void updateSubscriptionHeader(boolean isSubscriptionLive, boolean hasCycleDaysFlag, boolean isValidSubscriptionListing,
                                         View llSubscriptionHeader, TextView tvSubscriptionHeader, Button button) {

        // All header logic, including how the three flags and the button are used, lives in
        // SubscriptionHeaderHelper.
        subscriptionHeaderHelper.updateSubscriptionHeader(isSubscriptionLive, hasCycleDaysFlag, isValidSubscriptionListing,
                llSubscriptionHeader, tvSubscriptionHeader, button);
    }

    @Override
    public void updateSubscriptionCyclePicker(Store chosenStore, StoreHelper storeHelper,
                                              Basket basket, View llSubscriptionPeriodSelection,
                                              GrayToggleButton tbSubPeriodWeekly,
                                              GrayToggleButton tbSubPeriodFortnightly,
                                              GrayToggleButton tbSubPeriodMonthly) {

        // Any missing input, or a WEEKDAYS cycle, hides the whole picker and returns before
        // storeHelper or the toggles are touched. In that case those arguments may be null.
        if (chosenStore == null ||
                basket == null ||
                basket.subscriptionType == null ||
                basket.subscriptionType == StoreSubscription.CycleType.WEEKDAYS) {
            llSubscriptionPeriodSelection.setVisibility(View.GONE);
            return;
        }

        llSubscriptionPeriodSelection.setVisibility(View.VISIBLE);

        // Each toggle's visibility depends only on whether the store offers that cycle, not on the
        // basket's current choice.
        tbSubPeriodWeekly.setVisibility(storeHelper.hasCycleType(chosenStore, StoreSubscription.CycleType.WEEKLY) ?
                View.VISIBLE :
                View.GONE);

        tbSubPeriodFortnightly.setVisibility(storeHelper.hasCycleType(chosenStore, StoreSubscription.CycleType.FORTNIGHTLY) ?
                View.VISIBLE :
                View.GONE);

        tbSubPeriodMonthly.setVisibility(storeHelper.hasCycleType(chosenStore, StoreSubscription.CycleType.MONTHLY) ?
                View.VISIBLE :
                View.GONE);

        // At most one toggle is switched on, the one matching the basket's cycle. Example: a
        // monthly basket at a store offering weekly and monthly shows those two toggles, hides
        // fortnightly, and switches only monthly on. A cycle the store does not offer leaves its
        // toggle on but hidden.
        tbSubPeriodWeekly.setState(basket.subscriptionType == StoreSubscription.CycleType.WEEKLY, false);

        tbSubPeriodFortnightly.setState(basket.subscriptionType == StoreSubscription.CycleType.FORTNIGHTLY, false);

        tbSubPeriodMonthly.setState(basket.subscriptionType == StoreSubscription.CycleType.MONTHLY, false);
    }

    @Override
    public boolean isViewLocationDividerEnabled() {
        return true;
    }

    @Override
    public boolean showDividerAfterBasketItems() {
        return false;
    }
}
