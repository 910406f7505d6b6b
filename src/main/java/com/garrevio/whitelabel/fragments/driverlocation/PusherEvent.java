package com.garrevio.whitelabel.fragments.driverlocation;

import androidx.annotation.Keep;

/**
 * The data of a realtime driver location event of an order.
 */
@Keep
public final class PusherEvent {
    public String orderDeliveryStatus;
    public Double driverLat;
    public Double driverLng;
    public LocationMovementData[] driverLocationMovementData;
}
