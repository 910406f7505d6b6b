/*
 * Holds the latest address array and signals each replacement to subscribers. The wrapped
 * PublishSubject replays nothing, so a late subscriber must read addresses for the current state.
 */
package com.garrevio.whitelabel.models.addresses;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * The member's saved delivery addresses; publishes ADDRESSES_UPDATED when they change.
 */
public final class MemberDeliveryAddressesCache extends SerializedSubject<Integer, Integer> {

    public static final int ADDRESSES_UPDATED = 0;

    public volatile MemberDeliveryAddress[] addresses = new MemberDeliveryAddress[0];

    public MemberDeliveryAddressesCache() {
        super(PublishSubject.<Integer>create());
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The array is stored before onNext, so a subscriber that reads addresses on receipt already
     * sees the new one.
     */
    public void setAddresses(@NonNull MemberDeliveryAddress[] addresses) {
        this.addresses = addresses;
        onNext(ADDRESSES_UPDATED);
    }
}
