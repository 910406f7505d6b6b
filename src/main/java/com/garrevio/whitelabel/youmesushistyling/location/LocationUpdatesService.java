/*
 * Tracks the device position through the fused location provider and rebroadcasts each fix inside
 * the app. onCreate builds the client, the callback and a high-accuracy request, and registers a
 * LocationReceiver for ACTION_BROADCAST. A bound client then calls requestLocationUpdates. After
 * that, each fix goes through onNewLocation, which stores it in the static lastLocation and sends
 * it as a package-limited broadcast that the registered receiver picks up. removeLocationUpdates
 * stops the fixes, and onDestroy stops them and unregisters the receiver.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import timber.log.Timber;

/**
 * Follows the driver's position while driver mode is open (bound by the driver screen) and hands each
 * position to {@link LocationReceiver}.
 */
public class LocationUpdatesService extends Service {

    public static final String ACTION_BROADCAST = "com.garrevio.whitelabel.youmesushistyling.location.LOCATION";
    public static final String EXTRA_LOCATION = "location";

    /**
     * Updates are asked for every 30 000 ms. The fastest interval is half that, 15 000 ms, so
     * fixes requested elsewhere on the device may arrive up to twice as often.
     */
    private static final long UPDATE_INTERVAL_MS = 30 * 1000;
    private static final long FASTEST_UPDATE_INTERVAL_MS = UPDATE_INTERVAL_MS / 2;

    /**
     * Static and volatile so getLastLocation can be read from any thread without binding. Nothing
     * clears it, so it keeps the last fix after the service is destroyed.
     */
    @Nullable
    private static volatile Location lastLocation;

    private final IBinder binder = new LocalBinder();
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private LocationReceiver locationReceiver;
    /**
     * Turns repeated requestLocationUpdates calls into no-ops until removeLocationUpdates resets
     * it. It is set only after the request call returns without a SecurityException.
     */
    private boolean requestingUpdates;

    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    /**
     * @return the driver's latest known position, null before the first one
     */
    @Nullable
    public static Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Results with no location are dropped, and only the newest location of a batch is
                // passed on.
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    onNewLocation(locationResult.getLastLocation());
                }
            }
        };
        locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL_MS)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL_MS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationReceiver = new LocationReceiver();
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot reach it; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(locationReceiver, new IntentFilter(ACTION_BROADCAST), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locationReceiver, new IntentFilter(ACTION_BROADCAST));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void requestLocationUpdates() {
        if (requestingUpdates) {
            return;
        }
        try {
            // Callbacks run on the main looper, so onNewLocation and its broadcast happen on the
            // main thread. Without location permission this throws SecurityException, which is
            // logged and leaves requestingUpdates false, so a later call can try again.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            requestingUpdates = true;
        } catch (SecurityException e) {
            Timber.e(e, "location permission missing");
        }
    }

    public void removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
        requestingUpdates = false;
    }

    private void onNewLocation(Location location) {
        lastLocation = location;
        Intent intent = new Intent(ACTION_BROADCAST);
        // Limiting the broadcast to this package keeps the position from leaving the app.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_LOCATION, location);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Stops updates even if the bound client never called removeLocationUpdates, before the
        // receiver is unregistered.
        removeLocationUpdates();
        unregisterReceiver(locationReceiver);
        super.onDestroy();
    }
}
