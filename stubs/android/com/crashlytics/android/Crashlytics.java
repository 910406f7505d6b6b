// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, served by no registry): crash reporting.
// Reports nothing; writes to android.util.Log instead.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
