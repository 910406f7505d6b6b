/*
 * Broadcasts accepted order ids through a serialized PublishSubject and also remembers the latest
 * one for readers that subscribe after the emission, which a PublishSubject does not replay.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class OrderAcceptedCache extends SerializedSubject<Integer, Integer> {
    public static final int NO_ID = -1;

    private volatile int recentlyAcceptedOrderId = NO_ID;

    public OrderAcceptedCache() {
        super(PublishSubject.create());
    }

    /**
     * The id is stored before onNext, so an observer that reads getRecentlyAcceptedOrderId on
     * receipt sees the new id.
     */
    public void updateOrderStatus(int orderId) {
        recentlyAcceptedOrderId = orderId;
        onNext(orderId);
    }

    public int getRecentlyAcceptedOrderId() {
        return recentlyAcceptedOrderId;
    }

    /**
     * Resets to NO_ID without emitting anything.
     */
    public void clearRecentlyAcceptedOrderId() {
        recentlyAcceptedOrderId = NO_ID;
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

}
