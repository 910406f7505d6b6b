/*
 * Opens this app's store listing, trying the market scheme first and falling back to the web
 * address when no activity handles it. getDialogAction wraps that same call in the update-required
 * dialog, using the app from the DI component as context.
 */
package com.garrevio.whitelabel.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;

/**
 * Sends the user to this app's Play Store page to update it.
 */
public final class PlayStoreHelper {

    private PlayStoreHelper() {
    }

    public static void openPlayStore(Context context) {
        final String packageName = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity, as with
            // the app instance the dialog action passes in.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** the "update required" dialog, whose button opens the Play Store */
    public static DialogAction getDialogAction() {
        return DialogAction.getInstance(R.string.play_store_update_required_title, R.string.play_store_update_required_body,
                () -> openPlayStore(DI.getAppComponent().app()));
    }
}
