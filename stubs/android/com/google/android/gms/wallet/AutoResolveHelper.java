// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (Google Pay, play-services-wallet; served by no registry):
// no payment sheet is shown, so no result comes back (not paid).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {}

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        Log.i("AutoResolveHelper", "Google Pay stand-in: no payment sheet (request " + requestCode + ")");
    }

    public static Status getStatusFromIntent(Intent data) {
        return null;
    }
}
