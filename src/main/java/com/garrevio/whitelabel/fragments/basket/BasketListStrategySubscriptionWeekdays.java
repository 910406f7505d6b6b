/*
 * Strategy for subscriptions delivered on chosen weekdays: the list is a sectioned adapter with
 * one section per weekday that has items, each headed by that day's name. updateBasketItems
 * rebuilds every section from the basket's item array. getBasketItemsBySubscriptionDay reads the
 * array captured by that call, so the update must run first. The header goes to
 * SubscriptionHeaderHelper, the cycle picker is always hidden, and both divider settings are the
 * reverse of the other strategies.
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
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.views.GrayToggleButton;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasketListStrategySubscriptionWeekdays extends BasketListStrategy {
    private Context context;
    private BasketController controller;
    private SectionedRecyclerViewAdapter mSectionAdapter;
    /**
     * Holds the basket's item array as of the last updateBasketItems. It is the same array
     * reference, not a copy, and stays null before the first update.
     */
    private BasketItem[] basketCopy;
    private SubscriptionHeaderHelper subscriptionHeaderHelper;
    private Basket basket;

    public BasketListStrategySubscriptionWeekdays(Context context, Basket basket,
                                                  BasketController basketController,
                                                  StyleConstants styleConstants) {
        this.context = context;
        this.controller = basketController;
        this.basket = basket;
        this.mSectionAdapter = new SectionedRecyclerViewAdapter();
        subscriptionHeaderHelper = new SubscriptionHeaderHelper(context, styleConstants);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mSectionAdapter;
    }

    @Override
    public void updateBasketItems() {
        // Sections are rebuilt from scratch each time, Monday (1) through Sunday (7) in that
        // order, and a day with no items gets no section. Example: items on days 2 and 5 produce a
        // Tuesday section followed by a Friday section.
        basketCopy = basket.basketItemsArray;
        mSectionAdapter.removeAllSections();
        for (int i = 1; i <= 7; i++) {
            BasketItemsSection basketItemsSection = new BasketItemsSection(context, basket, i,
                    getBasketItemsBySubscriptionDay(i), controller);

            if (basketItemsSection.getContentItemsTotal() > 0) {
                mSectionAdapter.addSection(basketItemsSection);
            }
        }
        // A full data-set change is signalled because sections may have been added, removed or
        // reordered.
        mSectionAdapter.notifyDataSetChanged();
    }

    public List<BasketItem> getBasketItemsBySubscriptionDay(int subscriptionDay) {
        List<BasketItem> basketItems = new ArrayList<>();
        // A day outside 1 to 7, a null or empty array, or items with no weekday all give an empty
        // list rather than an error.
        if (subscriptionDay >= 1 && subscriptionDay <= 7) {
            if (basketCopy != null && basketCopy.length > 0) {
                for (BasketItem item : basketCopy) {
                    if (item.weekday != null &&
                            item.weekday == subscriptionDay) {
                        basketItems.add(item);
                    }
                }
            }
        }
        return basketItems;
    }

    @Override
    public void updateSubscriptionHeader(boolean isSubscriptionLive, boolean hasCycleDaysFlag, boolean isValidSubscriptionListing,
                                         View llSubscriptionHeader, TextView tvSubscriptionHeader, Button button) {
        subscriptionHeaderHelper.updateSubscriptionHeader(isSubscriptionLive, hasCycleDaysFlag, isValidSubscriptionListing,
                llSubscriptionHeader, tvSubscriptionHeader, button);
    }

    @Override
    public void updateSubscriptionCyclePicker(Store chosenStore, StoreHelper storeHelper,
                                              Basket basket, View llSubscriptionPeriodSelection,
                                              GrayToggleButton tbSubPeriodWeekly,
                                              GrayToggleButton tbSubPeriodFortnightly,
                                              GrayToggleButton tbSubPeriodMonthly) {
        // The picker is hidden on every call, whatever the store or basket, much as the
        // subscription strategy hides it for a WEEKDAYS basket.
        llSubscriptionPeriodSelection.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewLocationDividerEnabled() {
        return false;
    }

    @Override
    public boolean showDividerAfterBasketItems() {
        return true;
    }
}
