package com.garrevio.whitelabel.views;

import android.view.View;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.util.PriceFormatter;

import rx.Subscription;

/** Responsible for updating the state of the basket button in the overview. */
public final class BasketBadgeObserver implements Subscription {
    /**
     * Subscription to the basket changes that updates the basket button.
     */
    private final Subscription subscription;

    /**
     * The button for the basket in the overview.
     */
    private final CustomToggleButton badgeButton;

    /**
     * Determines if the overview price for this store includes delivery.
     */
    private final boolean overviewPriceIncludesDelivery;

    /**
     * The store being used.
     */
    private final Store store;

    /**
     * Creates a new badge observer for the overview
     *
     * @param buttonToObserve the button to observe in the overview.
     * @param basketToObserver The basket to observe to determine how the button should be shown.
     * @param businessProfileFromApp The business profile
     * @param forStore the store that we are in.
     */
    public BasketBadgeObserver(@NonNull CustomToggleButton buttonToObserve, @NonNull Basket basketToObserver, @NonNull BusinessProfile businessProfileFromApp, @NonNull Store forStore) {
        //Start the button in the on state.
        buttonToObserve.setState(true);
        this.badgeButton = buttonToObserve;
        this.overviewPriceIncludesDelivery = businessProfileFromApp.overviewPriceIncludesDelivery;
        store = forStore;

        //Attach us.
        this.subscription = basketToObserver.obsOnMain().subscribe(this::update);

        //Bootstrap
        update(basketToObserver);
    }

    public void update(Basket basketToUse) {
        double total = basketToUse.getTotalCost();

        //If the overview price excludes delivery and the basket is for delivery, we take the delivery charge off of the total for the overview.
        if (!this.overviewPriceIncludesDelivery && basketToUse.deliveryInformation != null && basketToUse.deliveryInformation.isForDelivery) {
            total = total - basketToUse.deliveryInformation.deliveryCost;
        }

        if (basketToUse.hasSubscription && !basketToUse.unsavedSubscriptionUpdate) {
            //We have a current subscription - we don't want to allow purchases to take place on top.
            badgeButton.setVisibility(View.GONE);
        } else {
            //If total and quantity are positive, we show the button.
            if (total > 0 && basketToUse.computeTotalQuantity() > 0) {
                badgeButton.setVisibility(View.VISIBLE);

                badgeButton.setText(createPriceString(total, basketToUse));
            } else {
                badgeButton.setVisibility(View.GONE);
            }
        }
    }

    private String createPriceString(double total, Basket b) {
        //If we are hiding prices, this is where it should act.
        if (store.isHidePriceForFreeItem(b.getTotalCost())) {
            return "x" + String.valueOf(b.computeTotalQuantity());
        }

        //Ceil the price if this is a very large value.
        if (total > 999.99) {
            return PriceFormatter.format(Math.ceil(total), true);
        }

        //Default format.
        return PriceFormatter.format(total, false);
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }
}
