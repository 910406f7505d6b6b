/*
 * Time strategy for subscription orders, where no slot is picked. It reports a period as already
 * chosen and returns null for the ASAP flag and for every date and time label or key. This means
 * none of the base class's reads of selectedTimePeriod are used here.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import android.content.Context;

import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.business.Store;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class SubscriptionTimeStrategy extends TimeStrategy {

    SubscriptionTimeStrategy(Context context, Store store, OrderMethod orderMethod, TimePickerFormat timePickerFormat, Action1<SelectedTimePeriod> onSelectedTimePeriod, Action2<String, String> onShowDialog, Action0 onNoAvailableTimes) {
        super(context, store, orderMethod, timePickerFormat, onSelectedTimePeriod, onShowDialog, onNoAvailableTimes);
    }

    @Override
    public boolean timePeriodChosen() {
        return true;
    }

    @Override
    public Boolean isOrderAsap() {
        return null;
    }

    @Override
    public String getOrderDateLocalLabel() {
        return null;
    }

    @Override
    public String getOrderTimeLocalLabel() {
        return null;
    }

    @Override
    public String getOrderDateServerKey() {
        return null;
    }

    @Override
    public String getOrderTimeServerKey() {
        return null;
    }


}
