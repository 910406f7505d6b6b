/*
 * Data record tying one store to a location. It holds whether the store can deliver, the distance,
 * minimum spend and cost, minute counts, and nullable earliest-time strings.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class JStoreUserLocationData {
    public int storeId;
    public boolean canDeliver;
    public double distanceMetres;
    public double minimumDeliverySpend;
    public double deliveryCost;
    public int buildTimeMinutes;
    public int advancedOrderDelayTimeMins;
    public int deliveryTimeMinutes;
    @Nullable public String nextOpenDelivery;
    @Nullable public String earliestSlotDeliveryTime;
    @Nullable public String earliestSlotCollectionTime;
}
