package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Tells the screens that a push message arrived, so that their lists are fetched again.
 */
public class DriverNotificationCache extends SerializedSubject<Integer, Integer> {

    public static final int NEW_NOTIFICATION = 0;

    public DriverNotificationCache() {
        super(PublishSubject.<Integer>create());
    }

    public void onNewNotification() {
        onNext(NEW_NOTIFICATION);
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }
}
