/*
 * On each broadcast, reads the active network from ConnectivityManager and passes it to the
 * injected NetworkStateObservable. It passes null when there is no manager.
 */
package com.garrevio.whitelabel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garrevio.whitelabel.di.DI;

import javax.inject.Inject;

/**
 * Hands each connectivity change to the NetworkStateObservable.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {

    @Inject
    NetworkStateObservable networkStateObservable;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is injected on the first receive, not at construction, and later broadcasts
        // reuse it.
        if (networkStateObservable == null) {
            DI.getAppComponent().inject(this);
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkStateObservable.onNext(cm != null ? cm.getActiveNetworkInfo() : null);
    }
}
