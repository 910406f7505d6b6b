package com.garrevio.whitelabel;

import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Publishes every change of the active network (null when there is none).
 */
public final class NetworkStateObservable extends SerializedSubject<NetworkInfo, NetworkInfo> {

    @Nullable
    private volatile NetworkInfo lastNetworkInfo;
    private volatile boolean known;

    public NetworkStateObservable() {
        super(PublishSubject.<NetworkInfo>create());
    }

    @Override
    public void onNext(@Nullable NetworkInfo networkInfo) {
        lastNetworkInfo = networkInfo;
        known = true;
        super.onNext(networkInfo);
    }

    /** true while connected, or while no change has been heard of yet */
    public boolean isNetworkOk() {
        final NetworkInfo info = lastNetworkInfo;
        return !known || (info != null && info.isConnectedOrConnecting());
    }
}
