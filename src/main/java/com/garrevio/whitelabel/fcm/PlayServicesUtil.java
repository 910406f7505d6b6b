/*
 * Checks whether Google Play Services is usable on the device and returns true only when the
 * availability result is SUCCESS. On any other result it logs an error and shows a dialog. If the
 * library can help the user resolve the problem it shows the library's own error dialog; otherwise
 * it shows the app's dialog through the context stack. Both dialogs end the process through
 * System.exit(0). The method returns false right away, while the dialog is still showing.
 */
package com.garrevio.whitelabel.fcm;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;

import timber.log.Timber;

public final class PlayServicesUtil {

    /**
     * Request code handed to the library's error dialog, which tags the resolution activity's
     * result with it.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private PlayServicesUtil() {}

    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            // The error is logged with a fresh Exception, so the log carries a stack trace for
            // this call site.
            Timber.e(new Exception("Google Play Services not available"), "Google Play Services not available");
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // The lambda is the dialog's cancel listener, so dismissing the dialog without
                // resolving the problem exits the process.
                apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST,di -> System.exit(0))
                        .show();
            } else {
                // Non-resolvable results go through the app's own dialog. Its action lambda also
                // exits the process.
                DI.getAppComponent().contextStack().submitDialog(DialogAction.getInstance(R.string.play_services_check_failed, R.string.play_services_check_failed_body, () -> {
                    System.exit(0);
                }));
            }
            // The caller receives false immediately. Any exit happens later, from the dialog
            // callbacks.
            return false;
        }
        return true;
    }
}
