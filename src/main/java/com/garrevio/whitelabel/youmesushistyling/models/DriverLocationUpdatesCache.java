/*
 * Carries a single event code that onLocationUpdateSuccess emits; subscribers get it on the main
 * thread through obsOnMain and see only emissions made after they subscribe.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Publishes driver location update events to registered subscribers.
 */
public class DriverLocationUpdatesCache extends SerializedSubject<Integer, Integer> {

    public static final int ON_LOCATION_UPDATE_SUCCESS = 0;

    /**
     * SerializedSubject serialises concurrent onNext calls on the wrapped PublishSubject.
     */
    public DriverLocationUpdatesCache() {
        super(PublishSubject.<Integer> create());
    }

    public void onLocationUpdateSuccess() {
        onNext(ON_LOCATION_UPDATE_SUCCESS);
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }
}
