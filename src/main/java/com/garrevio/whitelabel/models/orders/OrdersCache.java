/*
 * Holds the signed-in user's past orders and the state of the last checkout, and emits one of
 * three update codes after each change through a publish subject, so observers see only codes sent
 * after they subscribe. Each mutator writes its fields before emitting, so a subscriber reacting
 * to a code already reads the new values.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.models.PaymentGatewaySurcharge;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * SerializedSubject lets onNext be called from several threads without overlapping emissions.
 */
public final class OrdersCache extends SerializedSubject<Integer, Integer> {


    public static final int UPDATE_NEW_ORDER = 0;
    public static final int UPDATE_ORDERS_FETCHED = 1;
    public static final int UPDATE_NEW_USER_LOGGED_IN = 2;

    public @Nullable volatile PastOrder[] myOrders;
    public @Nullable volatile Integer freshOrderId;
    public @Nullable volatile PaymentGatewaySurcharge lastOrderPaymentGatewaySurcharge;

    private volatile boolean thereHaveBeenNewOrders = false;
    private volatile int pointsEarned = 0;


    public OrdersCache() {
        super(PublishSubject.create());
    }

    public boolean thereHaveBeenFreshOrders() {
        return thereHaveBeenNewOrders;
    }

    public int getPointsEarned() { return pointsEarned; };

    public void resetFreshOrderStatus() {
        thereHaveBeenNewOrders = false;
        pointsEarned = 0;
    }

    /**
     * The flag and points are set before the event goes out, so observers can read them straight
     * away.
     */
    public void freshOrderComplete(int pointsEarned) {
        thereHaveBeenNewOrders = true;
        this.pointsEarned = pointsEarned;
        onNext(UPDATE_NEW_ORDER);
    }

    public void setFromJson(@NonNull UCMyOrdersGet.JPastOrder[] jsonOrders) {

        final int ordersCount = jsonOrders.length;
        final PastOrder[] outOrders = new PastOrder[ordersCount];

        for (int i=0;i<ordersCount;i++) {
            outOrders[i] = new PastOrder( jsonOrders[i] );
        }


        // The array is fully built before this single assignment, so readers of the volatile field
        // see either the old list or the complete new one.
        myOrders = outOrders;
        onNext( UPDATE_ORDERS_FETCHED );

    }

    public void onNewUserLoggedIn() {
        resetFreshOrderStatus();
        myOrders = null;
        onNext(UPDATE_NEW_USER_LOGGED_IN);
    }

    public Observable<Integer> obsOnMain() {

        // Subscribers to this stream receive the update codes on the Android main thread.
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear search returning the first matching order, or null when no list is loaded, the list
     * is empty, or nothing matches.
     */
    public PastOrder getOrderByBusinessOrderId(int businessOrderId) {
        if (myOrders == null || myOrders.length <= 0 ) {
            return null;
        }
        for (int i = 0; i < myOrders.length; i ++) {
            PastOrder pastOrder = myOrders[i];
            if (pastOrder.businessOrderId == businessOrderId) {
                return pastOrder;
            }
        }
        return null;
    }
}
