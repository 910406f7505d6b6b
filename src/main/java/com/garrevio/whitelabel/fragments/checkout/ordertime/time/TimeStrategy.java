/*
 * Base class for the ways an order time is chosen. It stores the context, store, order method,
 * picker format and three callbacks, and keeps the offered periods and the current selection.
 * Every selection goes through selectTimePeriod, so the listener hears about each change. Picker
 * clicks, reloads, date lists and the loading dialog are empty hooks here for subclasses to fill.
 * The getters that read selectedTimePeriod assume a selection exists (timePeriodChosen true);
 * without one they throw NullPointerException.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import android.content.Context;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public abstract class TimeStrategy {

    @Inject
    BusinessProfile businessProfile;

    protected final Context context;
    protected final Store store;
    protected final OrderMethod orderMethod;
    protected final TimePickerFormat timePickerFormat;
    SelectedTimePeriod selectedTimePeriod;

    Action1<SelectedTimePeriod> onSelectedTimePeriod;
    Action2<String, String> onShowDialog;
    Action0 onNoAvailableTimes;

    /**
     * Starts as an empty list; subclasses replace it with each rebuilt list.
     */
    List<SelectedTimePeriod> timePeriods;

    TimeStrategy(Context context, Store store, OrderMethod orderMethod, TimePickerFormat timePickerFormat, Action1<SelectedTimePeriod> onSelectedTimePeriod, Action2<String, String> onShowDialog, Action0 onNoAvailableTimes) {
        // Injection runs first, so businessProfile is set before any other constructor step.
        DI.getAppComponent().inject(this);

        this.context = context;
        this.store = store;
        this.orderMethod = orderMethod;
        this.timePickerFormat = timePickerFormat;
        this.onSelectedTimePeriod = onSelectedTimePeriod;
        this.onShowDialog = onShowDialog;
        this.onNoAvailableTimes = onNoAvailableTimes;
        timePeriods = new ArrayList<>();
    }

    public void init() {
        // Clearing with null still fires onSelectedTimePeriod, so the listener is told there is no
        // selection.
        selectTimePeriod(null);
    }

    public boolean timePeriodChosen() {
        return selectedTimePeriod != null;
    }

    public Boolean isOrderAsap() {
        return selectedTimePeriod.isAsap();
    }

    public String getOrderTimeServerKey() {
        // The key uses the store's time zone, while the local label uses the device's zone.
        return selectedTimePeriod.getServerTimeKey(store.timeZone);
    }

    public String getOrderTimeLocalLabel() {
        return selectedTimePeriod.getLabel();
    }

    public String getOrderDateLocalLabel() {
        // The local date label is the server key itself, so with the base key returning null this
        // also returns null.
        return getOrderDateServerKey();
    }

    public void selectTimePeriod(SelectedTimePeriod timePeriod) {
        selectedTimePeriod = timePeriod;
        onSelectedTimePeriod.call(timePeriod);
    }

    public String getOrderMethodLabel() {
        String orderMethodStr = "";
        // A null orderMethod throws NullPointerException at the switch, and any value not listed
        // leaves the empty string.
        switch (orderMethod) {
            case TABLE:
                orderMethodStr = context.getString(businessProfile.getTableNamePerNameModel(true));
                break;
            case COLLECTION:
                orderMethodStr = context.getString(R.string.label_collection);
                break;
            case DELIVERY:
            case DELIVERY_BY_AGENT:
                orderMethodStr = context.getString(R.string.label_delivery);
                break;
        }
        return orderMethodStr;
    }

    public void onTimePickerClicked() {

    }
    public void onDatePickerClicked() {

    }

    public void invalidateOrderTimes() {

    }

    public List<com.garrevio.whitelabel.fragments.checkout.ordertime.SelectedDate> getDatesList() {
        return null;
    }

    public String getOrderDateServerKey() {
        return null;
    }

    public void showTimesLoadingDialog() {

    }




}
