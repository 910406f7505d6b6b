/*
 * Keeps the latest OrderStatus for each order id and announces every update by emitting the id on
 * a serialized PublishSubject, so subscribers fetch the status with getOrderStatus. It separately
 * holds one PastOrder being tracked, which callers set and clear.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.models.orders.PastOrder;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class OrderStatusCache extends SerializedSubject<Integer, Integer> {
    public static final int NO_ID = -1;

    private volatile PastOrder currentlyTrackedOrder = null;
    @Nullable
    public volatile HashMap<Integer, OrderStatus> orderStatuses;

    public OrderStatusCache() {
        super(PublishSubject.create());
        orderStatuses = new HashMap<>();
    }

    /**
     * A null status is ignored and nothing is emitted; otherwise a new entry replaces any earlier
     * one for the same id, and then the id is emitted.
     */
    public void updateOrderStatus(int orderID, @NonNull UCGetOrderCheckoutStatus.JCheckOutStatus status) {
        if (status == null) return;

        orderStatuses.put(orderID, new OrderStatus(orderID, status));
        onNext(orderID);
    }

    public void setCurrentlyTrackedOrder(PastOrder currentlyTrackedOrder) {
        this.currentlyTrackedOrder = currentlyTrackedOrder;
    }

    public PastOrder getCurrentlyTrackedOrder() {
        return currentlyTrackedOrder;
    }

    public void clearCurrentlyTrackedOrder() {
        currentlyTrackedOrder = null;
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null for an id that has no recorded status.
     */
    public OrderStatus getOrderStatus(int orderId){
        if (orderStatuses.containsKey(orderId)) return orderStatuses.get(orderId);
        return null;
    }
}
