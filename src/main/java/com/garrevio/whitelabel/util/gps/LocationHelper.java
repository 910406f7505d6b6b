/*
 * Gets one location fix for an ActivityBase and hands it to a UserLocationCallback. The
 * constructor either goes straight to requestLocation or asks for fine-location permission, and
 * onRequestPermissionsResult resumes the flow. requestLocation returns the newest last-known fix
 * if it is recent enough; otherwise it listens for one update with a timeout posted on the
 * main-looper handler. finish is the shared teardown: it detaches the listener and clears all
 * pending handler messages, so whichever of the update or the timeout comes first is the only one
 * reported.
 */
package com.garrevio.whitelabel.util.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

/**
 * Finds the device's location once: asks for the location permission when needed, takes a recent
 * last-known fix or waits for one (up to a time limit), and reports to the callback.
 * Shows the "gps" progress while it works; the callback removes it.
 */
public final class LocationHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Identifies this helper's permission request, so results with other codes reaching the
     * activity's listener are ignored.
     */
    private static final int REQUEST_CODE_LOCATION = 4141;
    /**
     * Last-known fixes older than this (120000 ms) are not reported at once but are kept as the
     * timeout fallback.
     */
    private static final long MAX_FIX_AGE_MS = 2 * 60 * 1000;
    private static final long TIMEOUT_MS = 20 * 1000;
    private static final String PROGRESS_TAG = "gps";

    @Inject
    ProgressStack progressStack;

    private final ActivityBase activity;
    private final UserLocationCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while waiting for a live update; finish sets it back to null.
     */
    private LocationListener listener;

    public LocationHelper(@NonNull ActivityBase activity, @NonNull UserLocationCallback callback) {
        DI.getAppComponent().inject(this);
        this.activity = activity;
        this.callback = callback;
        progressStack.add(R.string.progress_location, PROGRESS_TAG);

        if (hasPermission()) {
            requestLocation();
        } else {
            activity.setPermissionResultListener(this);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION) return;
        // The listener is detached on a later main-loop turn, not while this result is being
        // delivered.
        handler.post(() -> activity.removePermissionResultListener(this));
        // An empty grantResults, which occurs when the permission dialog is interrupted, counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            callback.onGPSUsageDenied();
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        final LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            callback.onLocationUpdateFail();
            return;
        }
        final boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        final boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With both providers off no fix can come, so the callback is told and
        // Util.requestLocationEnabled is called.
        if (!gps && !network) {
            callback.onGPSDisabled();
            Util.requestLocationEnabled(activity, null, null);
            return;
        }

        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            final Location last = lm.getLastKnownLocation(provider);
            // Keeps the newer of the two last-known fixes by timestamp: a GPS fix at t=1000 and a
            // network fix at t=5000 leave the network one.
            if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
        }
        // A fix taken 90 s ago passes (90000 < 120000); one taken 3 minutes ago goes on to a live
        // request.
        if (best != null && System.currentTimeMillis() - best.getTime() < MAX_FIX_AGE_MS) {
            callback.onUserLocationObtained(best);
            return;
        }

        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                finish(lm);
                callback.onUserLocationObtained(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // A minimum time and distance of zero deliver the first available update; GPS is used when
        // enabled, otherwise network.
        lm.requestLocationUpdates(gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        final Location fallback = best;
        handler.postDelayed(() -> {
            // A null listener means an update already went through finish, so the timeout does
            // nothing.
            if (listener == null) return;
            finish(lm);
            // On timeout, a stale last-known fix is still reported rather than a failure.
            if (fallback != null) callback.onUserLocationObtained(fallback);
            else callback.onLocationUpdateFail();
        }, TIMEOUT_MS);
    }

    private void finish(LocationManager lm) {
        if (listener != null) {
            lm.removeUpdates(listener);
            listener = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
