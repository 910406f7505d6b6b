/*
 * Strategy for ordinary baskets: items are shown through a single BasketAdapter, the subscription
 * header and cycle picker are always hidden, and the location divider is enabled with no divider
 * after the items.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.views.GrayToggleButton;

public class BasketListStrategyStandard extends BasketListStrategy {

    private BasketAdapter basketAdapter;

    public BasketListStrategyStandard(Context context, Basket basket, BasketController basketController) {
        basketAdapter = new BasketAdapter(context, basket, basketController);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return basketAdapter;
    }

    @Override
    public void updateBasketItems() {
        // Refreshing is left entirely to the adapter built from the basket and controller given at
        // construction.
        basketAdapter.update();
    }

    @Override
    public void updateSubscriptionHeader(boolean isSubscriptionLive, boolean hasCycleDaysFlag, boolean isValidSubscriptionListing,
                                         View llSubscriptionHeader, TextView tvSubscriptionHeader, Button button) {
        // The views passed in are only hidden, never filled in, so the three flags, the text view
        // and the button play no part for this kind of basket.
        llSubscriptionHeader.setVisibility(View.GONE);
    }

    @Override
    public void updateSubscriptionCyclePicker(Store chosenStore, StoreHelper storeHelper, Basket basket, View llSubscriptionPeriodSelection, GrayToggleButton tbSubPeriodWeekly, GrayToggleButton tbSubPeriodFortnightly, GrayToggleButton tbSubPeriodMonthly) {
        llSubscriptionPeriodSelection.setVisibility(View.GONE);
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
