/*
 * Defines how the basket screen's list and subscription controls vary by kind of basket. Each
 * strategy supplies the list adapter, refreshes its items, and decides the subscription header,
 * the cycle picker and which dividers show. Views are passed in by the caller rather than held by
 * the strategy. Standard, subscription and weekday-subscription strategies implement it.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.views.GrayToggleButton;

public abstract class BasketListStrategy {
    public abstract RecyclerView.Adapter getAdapter();

    /**
     * Call this after the basket's items change. The weekday strategy builds its sections only
     * here, so its adapter stays empty until the first call.
     */
    public abstract void updateBasketItems();

    public abstract void updateSubscriptionHeader(boolean isSubscriptionLive, boolean hasCycleDaysFlag, boolean isValidSubscriptionListing,
                                                  View llSubscriptionHeader, TextView tvSubscriptionHeader, Button button);

    public abstract void updateSubscriptionCyclePicker(Store chosenStore, StoreHelper storeHelper, Basket basket, View llSubscriptionPeriodSelection,
                                                       GrayToggleButton tbSubPeriodWeekly,
                                                       GrayToggleButton tbSubPeriodFortnightly,
                                                       GrayToggleButton tbSubPeriodMonthly);

    public abstract boolean isViewLocationDividerEnabled();

    public abstract boolean showDividerAfterBasketItems();

}
