/*
 * Decides whether a new user should get a location-based campaign pop-up and, if so, delivers it
 * as a DeepLink to a callback. The check runs only when the activity was not opened from a
 * deep-link notification, the business profile enables a location check on load, and the user
 * cache has no record of an earlier triggered start-up. It then makes sure coarse location
 * permission is granted, reads the last known location, and asks the campaign use case for a
 * match. The host activity must forward permission results to onRequestPermissionsResult, or a
 * first-time grant never reaches the location lookup. Once a full campaign comes back, the cache
 * flag is set so later checks stop early.
 */
package com.garrevio.whitelabel.fragments.newuserpopup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.deeplink.DeepLink;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewUserPopUpPresenter {
    private ActivityBase activity;
    private Action1<DeepLink> onDeepLinkReady;
    private FusedLocationProviderClient fusedLocationClient;

    @Inject
    BusinessProfile businessProfile;
    @Inject
    UCGetLocationMatchingCampaign ucGetLocationMatchingCampaign;
    @Inject
    UserDetailsCache userDetailsCache;

    /**
     * Tags the permission request so onRequestPermissionsResult can ignore results for other
     * requests made by the same activity.
     */
    private static final int PERMISSION_REQUEST_CODE = 54929;

    /**
     * Injection runs first so that the three injected fields are set before any method uses them.
     */
    public NewUserPopUpPresenter(ActivityBase activity, Action1<DeepLink> onDeepLinkReady) {
        DI.getAppComponent().inject(this);
        this.activity = activity;
        this.onDeepLinkReady = onDeepLinkReady;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    public void newUserPopUpCheck() {
        if (!activity.isFromDeepLinkNotification() && businessProfile.locationCheckOnLoad) {
            if (!userDetailsCache.hasNotificationTriggeredStartUp()) {
                if (ContextCompat
                        .checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The result comes back through the activity later, and no location is read in
                    // this call.
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                            PERMISSION_REQUEST_CODE);
                } else {
                    requestLastLocation();
                }
            }
        }
    }

    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                {
                    // An empty grantResults, as on a cancelled request, is ignored. Only index 0
                    // is checked because a single permission was asked for.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestLastLocation();
                    }
                }
        }
    }

    @SuppressWarnings("MissingPermission") // Permission is checked before
    private void requestLastLocation() {
        // The listener is tied to the activity, so it does not fire after the activity stops. A
        // null location, when the device has no cached fix, ends the flow with no retry.
        fusedLocationClient
                .getLastLocation()
                .addOnSuccessListener(
                        activity,
                        new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    onLocationSuccessful(location);
                                }
                            }
                        });
    }

    private void onLocationSuccessful(@NonNull Location location) {
        UCGetLocationMatchingCampaign.Request request =
                UCGetLocationMatchingCampaign.createRequest(location.getLongitude(), location
                        .getLatitude());
        ucGetLocationMatchingCampaign
                .requestAsync(request)
                .subscribe(
                        response -> {
                            // A campaign needs all three parts. A missing result, message or deep
                            // link leaves the flag unset, so the next check tries again.
                            if (response.result != null && response.result.displayMessage != null && response.result.deepLink != null) {
                                // This is set before the callback runs and even when no callback
                                // is registered, so the pop-up is offered at most once per cached
                                // user.
                                userDetailsCache.setNotificationTriggeredStartUp(true);
                                DeepLink deepLink =
                                        new DeepLink(
                                                response.result.deepLink,
                                                response.result.displayMessage,
                                                request.longitude,
                                                request.latitude,
                                                true);
                                if (onDeepLinkReady != null) {
                                    onDeepLinkReady.call(deepLink);
                                }
                            }
                        },
                        false,
                        () -> {});
    }

}
