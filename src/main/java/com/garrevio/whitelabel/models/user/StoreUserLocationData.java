/*
 * Immutable copy of a store's delivery details relative to the user's location, taken field by
 * field from a parsed JStoreUserLocationData in the constructor.
 */
package com.garrevio.whitelabel.models.user;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.store.JStoreUserLocationData;

public final class StoreUserLocationData {
    public final int storeId;
    public final boolean canDeliver;
    public final double distanceMetres;
    public final double minimumDeliverySpend;
    public final double deliveryCost;
    public final int buildTimeMinutes;
    public final int advancedOrderDelayTimeMins;
    public final int deliveryTimeMinutes;
    public final String nextOpenDelivery;
    public final String earliestSlotDeliveryTime;
    public final String earliestSlotCollectionTime;

    /**
     * attrs must be non-null; the numeric and boolean fields copy directly, while the three time
     * strings may still be null.
     */
    public StoreUserLocationData(@NonNull JStoreUserLocationData attrs) {
        this.storeId = attrs.storeId;
        this.canDeliver = attrs.canDeliver;
        this.distanceMetres = attrs.distanceMetres;
        this.minimumDeliverySpend = attrs.minimumDeliverySpend;
        this.deliveryCost = attrs.deliveryCost;
        this.buildTimeMinutes = attrs.buildTimeMinutes;
        this.advancedOrderDelayTimeMins = attrs.advancedOrderDelayTimeMins;
        this.deliveryTimeMinutes = attrs.deliveryTimeMinutes;
        // Only nextOpenDelivery is trimmed, so " 18:00 " is stored as "18:00"; the two slot times
        // are kept exactly as received.
        this.nextOpenDelivery = attrs.nextOpenDelivery != null ? attrs.nextOpenDelivery.trim() : null;
        this.earliestSlotDeliveryTime = attrs.earliestSlotDeliveryTime;
        this.earliestSlotCollectionTime = attrs.earliestSlotCollectionTime;
    }

    @Override
    public String toString() {
        return "{" +
                "storeId=" + storeId +
                ", distanceMetres=" + distanceMetres +
                ", canDeliver=" + canDeliver +
                '}';
    }
}
