package com.garrevio.whitelabel.util.gps;

import android.location.Location;

/**
 * The outcome of a LocationHelper request; exactly one method is called.
 */
public interface UserLocationCallback {

    void onUserLocationObtained(Location location);

    void onLocationUpdateFail();

    void onGPSDisabled();

    void onGPSUsageDenied();
}
