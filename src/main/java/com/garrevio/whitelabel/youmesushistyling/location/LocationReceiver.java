/*
 * Buffers the driver's positions from broadcasts and uploads them in batches. onReceive appends
 * each position, caps the buffer, and hands the raw Location to the en route check, which calls
 * sendLocations back. sendLocations sends a snapshot of the buffer together with the ids of the
 * orders currently en route. The buffer and the sending flag are shared between the two, and
 * positions leave the buffer only after a successful send.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives the driver's positions from {@link LocationUpdatesService}, runs the automatic en route check
 * and sends the positions (kept while they can't be sent) to the server.
 */
public class LocationReceiver extends BroadcastReceiver {

    /**
     * When the 101st position arrives the oldest is dropped, so the newest 100 are kept while
     * uploads keep failing.
     */
    private static final int MAX_KEPT_LOCATIONS = 100;

    @Inject
    UCUpdateDriverLocation ucUpdateDriverLocation;
    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    EnRouteOrderCheckPresenter enRouteOrderCheckPresenter;

    private final List<LocationData> unsentLocations = new ArrayList<>();
    private boolean sending;

    public LocationReceiver() {
        DI.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Location location = intent.getParcelableExtra(LocationUpdatesService.EXTRA_LOCATION);
        // A broadcast without a location extra changes nothing and triggers no send.
        if (location == null) {
            return;
        }
        unsentLocations.add(new LocationData(location));
        while (unsentLocations.size() > MAX_KEPT_LOCATIONS) {
            unsentLocations.remove(0);
        }
        enRouteOrderCheckPresenter.invalidateEnRouteOrderChecks(location, this::sendLocations);
    }

    private void sendLocations() {
        // At most one upload is in flight; positions that arrive meanwhile wait for the next call.
        if (sending || unsentLocations.isEmpty()) {
            return;
        }
        sending = true;
        // A snapshot copy, so positions added during the request are neither sent twice nor lost.
        final List<LocationData> locations = new ArrayList<>(unsentLocations);
        enRouteOrderCheckPresenter.getEnRouteOrdersIds(enRouteOrderIds ->
                ucUpdateDriverLocation.requestAsyncWeak(UCUpdateDriverLocation.createRequest(locations, enRouteOrderIds))
                        .subscribe(sent -> {
                            sending = false;
                            if (sent) {
                                // Removes exactly the snapshotted objects, by identity since
                                // LocationData does not override equals; on failure or error all
                                // positions stay for the next attempt.
                                unsentLocations.removeAll(locations);
                            }
                        }, error -> sending = false));
    }
}
