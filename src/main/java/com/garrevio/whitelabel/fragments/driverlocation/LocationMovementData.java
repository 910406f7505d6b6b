package com.garrevio.whitelabel.fragments.driverlocation;

import androidx.annotation.Keep;

/**
 * One recorded driver position between two realtime updates.
 */
@Keep
public final class LocationMovementData {
    public double driverLat;
    public double driverLng;
}
