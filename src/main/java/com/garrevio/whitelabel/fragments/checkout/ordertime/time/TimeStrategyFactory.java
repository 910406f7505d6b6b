/*
 * Picks the checkout time strategy from the order time model and two flags, checked in a fixed
 * order. The next-working-days-without-select model is checked first, then a subscription order,
 * then round time slots, and the timetable strategy is the fallback. Each branch passes on only
 * the callbacks its strategy takes, so onSelectedDateSlot, timesLoadingListener and
 * setTimeSlotPickerVisibility reach only the slot strategy, and orderDateEnabled and
 * onSelectedDate reach only the timetable one.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import android.content.Context;

import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class TimeStrategyFactory {

    /**
     * Two SelectedDate types meet here: onSelectedDateSlot uses this package's class, while
     * onSelectedDate uses the one in the ordertime package.
     */
    public static TimeStrategy getInstance(boolean isSubscriptionOrder, boolean roundTimeSlotsAvailable, Context context, Store store, OrderMethod orderMethod, TimePickerFormat timePickerFormat, Action1<SelectedTimePeriod> onSelectedTimePeriod, Action1<SelectedDate> onSelectedDateSlot, Action2<String, String> onShowDialog, Action1<Boolean> setTimeSlotPickerVisibility, Action0 onNoAvailableTimes, boolean orderDateEnabled, Action1<com.garrevio.whitelabel.fragments.checkout.ordertime.SelectedDate> onSelectedDate, TimeSlotsTimeStrategy.TimesLoadingListener timesLoadingListener, OrderTimeModel chosenOrderModel) {

        // Example: a subscription order with round slots available gets TimeTableTimeStrategy when
        // the model is NEXT_WORKING_DAYS_WITHOUT_SELECT, and SubscriptionTimeStrategy otherwise.
        if (chosenOrderModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) {
            return new TimeTableTimeStrategy(context, store, orderMethod, timePickerFormat, onSelectedTimePeriod, onShowDialog, onNoAvailableTimes, orderDateEnabled, onSelectedDate);
        }
        else if (isSubscriptionOrder) {
            return new SubscriptionTimeStrategy(context, store, orderMethod, timePickerFormat, onSelectedTimePeriod, onShowDialog, onNoAvailableTimes);
        } else if (roundTimeSlotsAvailable) {
            return new TimeSlotsTimeStrategy(context, store, orderMethod, timePickerFormat, onSelectedTimePeriod, onSelectedDateSlot, onShowDialog, onNoAvailableTimes, timesLoadingListener, setTimeSlotPickerVisibility, chosenOrderModel);
        } else {
            return new TimeTableTimeStrategy(context, store, orderMethod, timePickerFormat, onSelectedTimePeriod, onShowDialog, onNoAvailableTimes, orderDateEnabled, onSelectedDate);
        }
    }
}
