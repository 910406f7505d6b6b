/*
 * Sets up the order-time screen of checkout and forwards the user's date and time choices to a
 * TimeStrategy. The constructor works in a fixed order: it injects dependencies, picks labels and
 * subscription info, runs a chain of visibility rules over the fragment's views, and only then
 * builds and initialises the strategy. The strategy reports back through callbacks that update the
 * fragment's text, progress views and pickers. After setup, every query about the chosen order
 * time goes to that strategy, which holds the selection, so it must exist before any query is
 * made.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.SelectedTimePeriod;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeSlotsTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategyFactory;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Action0;

public class DateAndTimePresenter {

    /**
     * Owner of every view this presenter reads or changes; loading state and picker state are read
     * back from these views' visibility rather than kept in fields.
     */
    private final OrderTimeFragment frag;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    Basket basket;

    private final Store store;
    private final boolean isForDelivery;
    private final boolean isSubscriptionOrder;
    /**
     * Taken from the business profile, using the delivery format or the collection format
     * depending on the order method.
     */
    private TimePickerFormat timePickerFormat;
    private final OrderTimeModel orderTimeModel;

    /**
     * Assigned once in the constructor; every click handler and every order-time query delegates
     * to it.
     */
    private TimeStrategy mTimeStrategy;

    @Inject
    StoreCache storeCache;

    @Inject
    StoreHelper storeHelper;

    public DateAndTimePresenter(OrderTimeFragment frag,
                                @NonNull Store store,
                                boolean isForDelivery,
                                Action0 showSoonestAvailableTime) {
        // Injection must run first, because businessProfile, basket, storeCache and storeHelper
        // are still null until it does, and the next line reads businessProfile.
        DI.getAppComponent().inject(this);

        orderTimeModel = businessProfile.orderTimeModel;

        this.frag = frag;
        this.store = store;
        this.isForDelivery = isForDelivery;
        // Both conditions are needed: a SUBSCRIPTION profile whose basket has no subscriptionType
        // is handled as a normal order.
        this.isSubscriptionOrder = orderTimeModel == OrderTimeModel.SUBSCRIPTION && basket.subscriptionType != null;

        // Chooses one of four labels from two flags; for example, delivery with timetable slots
        // gives the time-slot delivery label, and collection without slots gives the plain
        // collection label. Later branches may overwrite this text.
        int timelabel = isForDelivery ?
                store.useTimeTableSlots ? R.string.select_time_fragment_label_time_slot_delivery_time : R.string.select_time_fragment_label_delivery_time
                : store.useTimeTableSlots ? R.string.select_time_fragment_label_time_slot_collection_time : R.string.select_time_fragment_label_collection_time;

        frag.getTvSelectTime().setText(timelabel);

        timePickerFormat = isForDelivery ?
                businessProfile.deliveryTimePickerFormat : businessProfile.collectionTimePickerFormat;

        if(isSubscriptionOrder) {
            frag.getVgSubscriptionInfoRoot().setVisibility(View.VISIBLE);

            StoreSubscription subscription = storeHelper.getStoreSubscription(store, basket.subscriptionType);
            String headerText = StoreSubscription.CycleType.getLabel(frag.getContext(), basket.subscriptionType);
            String subscribText = frag.getString(isForDelivery ? R.string.label_delivery : R.string.label_collection);
            // The header is shown only when the subscription, its cycle label and the method label
            // are all non-null; otherwise it is hidden.
            if(subscription != null && headerText != null && subscribText != null) {
                frag.getTvSubscriptionInfoHeader().setVisibility(View.VISIBLE);
                frag.getTvSubscriptionInfoHeader().setText(frag.getString(R.string.select_time_fragment_subscription_header, headerText, subscribText));
            } else {
                frag.getTvSubscriptionInfoHeader().setVisibility(View.GONE);
            }

            if(subscription != null && subscription.info != null) {
                frag.getTvSubscriptionInfoContent().setVisibility(View.VISIBLE);
                frag.getTvSubscriptionInfoContent().setText(subscription.info);
            } else {
                frag.getTvSubscriptionInfoContent().setVisibility(View.GONE);
            }
        } else {
            frag.getVgSubscriptionInfoRoot().setVisibility(View.GONE);
        }
        // Set header and picker visibility depending on order model
        if (isSubscriptionOrder) {
            frag.getLlTimeAndDatePickers().setVisibility(View.GONE);
        }
        else if (storeCache.storeSelectedForTableOrder()) {
            frag.getLlTimeAndDatePickers().setVisibility(View.GONE);
            frag.getDivAdditionalInfo().setVisibility(View.GONE);
        }
        else if (storeCache.storeSelectedForRoomOrder()) {
            frag.getLlTimeAndDatePickers().setVisibility(View.GONE);
            frag.getDivAdditionalInfo().setVisibility(View.GONE);
        }
        else if (storeCache.storeSelectedForCustomOrder()) {
            frag.getLlTimeAndDatePickers().setVisibility(View.GONE);
            frag.getDivAdditionalInfo().setVisibility(View.GONE);
        }
        else if (orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS && store.timeTableMultipleDays != null) {
            frag.getLlDatePicker().setVisibility(View.VISIBLE);
            if (businessProfile.showOrderDateOnly) {
                int dateLabelStringInt = isForDelivery ? R.string.select_time_fragment_delivery_date : R.string.select_time_fragment_collection_date;
                frag.getTvSelectTime().setText(dateLabelStringInt);
                frag.getDivDatePicker().setVisibility(View.GONE);
                frag.getLlTimePeriod().setVisibility(View.GONE);
            } else {
                int fullLabelStringInt = isForDelivery ? R.string.select_time_fragment_label_delivery_date_and_time : R.string.select_time_fragment_label_collection_date_and_time;
                frag.getTvSelectTime().setText(fullLabelStringInt);
                frag.getDivDatePicker().setVisibility(View.VISIBLE);
            }
        }
        else if (orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) {
            // In this model the dates cannot be chosen, so the picker arrow is hidden while the
            // date row stays visible.
            frag.getLlDatePicker().setVisibility(View.VISIBLE);
            frag.getIvDatePickerArrow().setVisibility(View.GONE);
            if (businessProfile.showOrderDateOnly) {
                frag.getLlTimePeriod().setVisibility(View.GONE);
                int dateLabelStringInt = isForDelivery ? R.string.select_time_fragment_delivery_date : R.string.select_time_fragment_collection_date;
                frag.getTvSelectTime().setText(dateLabelStringInt);
            } else {
                frag.getIvTimePickerArrow().setVisibility(View.GONE);
                frag.getDivDatePicker().setVisibility(View.VISIBLE);
                int fullLabelStringInt = isForDelivery ? R.string.select_time_fragment_delivery_date_and_time : R.string.select_time_fragment_collection_date_and_time;
                frag.getTvSelectTime().setText(fullLabelStringInt);
            }
        }
        else if( orderTimeModel == OrderTimeModel.TIMETABLE_HOURS_ONLY_ASAP) {
            if(isForDelivery) {
                frag.getTvSelectTime().setText(R.string.select_time_fragment_label_delivery_time_no_selection);
            } else {
                frag.getTvSelectTime().setText(R.string.select_time_fragment_label_collection_time_no_selection);
            }
        }

        // Replaces the selected-date text with the store's delivery text, but only for deliveries
        // in this model.
        if (orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT && isForDelivery && store.deliveryText != null) {
            // set the delivery text as the selected date
            frag.getTvSelectedDate().setText(store.deliveryText);
        }

        // These rules run after the chain and can undo it: the working-days models hide the time
        // period row, and every other model hides the date picker row.
        if(orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS || orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) {
            frag.getLlTimePeriod().setVisibility(View.GONE);
        } else {
            frag.getLlDatePicker().setVisibility(View.GONE);
        }

        // Order matters: without timetable slots the time period row is shown again, even if the
        // step above hid it.
        if(!store.useTimeTableSlots) {
            frag.getLlTimePeriod().setVisibility(View.VISIBLE);
        }

        // This store flag is applied last, so it overrides every earlier rule that showed the date
        // divider or the time period row.
        if(store.showOrderDateOnly) {
            frag.getDivDatePicker().setVisibility(View.GONE);
            frag.getLlTimePeriod().setVisibility(View.GONE);
        }

        // isDatePickerEnabled() is evaluated here, so it reports the date picker visibility left
        // by the rules above; building the strategy before those rules would pass a different
        // value. Each onSelectedDate lambda calls the overload that matches the parameter type the
        // factory declares at that position.
        mTimeStrategy = TimeStrategyFactory.getInstance(
                isSubscriptionOrder,
                store.useTimeTableSlots,
                frag.getContext(),
                store,
                basket.deliveryInformation.orderMethod,
                timePickerFormat,
                selectedTimePeriod -> onSelectedTimePeriod(selectedTimePeriod),
                selectedDate -> onSelectedDate(selectedDate),
                (errorTitle, errorMessage) -> onShowDialog(errorTitle, errorMessage),
                visible -> setTimeSlotPickerVisibility(visible),
                showSoonestAvailableTime,
                isDatePickerEnabled(),
                selectedDate -> onSelectedDate(selectedDate),
                /* timesLoadingListener */
                new TimeSlotsTimeStrategy.TimesLoadingListener() {
                    @Override
                    public void setTimesLoading(boolean loading) {
                        DateAndTimePresenter.this.setTimesLoading(loading);
                    }

                    @Override
                    public boolean areTimesLoading() {
                        return DateAndTimePresenter.this.areTimesLoading();
                    }
                },
                orderTimeModel
        );
        // init runs only after every callback is wired, so the strategy can report an initial
        // selection or loading state straight away.
        mTimeStrategy.init();

        frag.getLlTimePeriod().setOnClickListener(view -> mTimeStrategy.onTimePickerClicked());
        frag.getLlDatePicker().setOnClickListener(view -> mTimeStrategy.onDatePickerClicked());
    }

    private void setTimeSlotPickerVisibility(Boolean visible) {
        if (visible) {
            // Showing fades the row in from alpha 0 to 1 over 444 ms at constant speed; the
            // visibility is set on every frame, so the row is visible from the first update.
            // Hiding is immediate, with no animation.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(444);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = animation.getAnimatedFraction();
                    frag.getLlTimePeriod().setAlpha(value);
                    frag.getLlTimePeriod().setVisibility(View.VISIBLE);
                }
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            frag.getLlTimePeriod().setVisibility(View.GONE);
        }
    }

    private void onSelectedTimePeriod(SelectedTimePeriod selectedTimePeriod) {
        // A null period restores the picker's placeholder title instead of clearing the text.
        String timeLabel = selectedTimePeriod != null ? selectedTimePeriod.getLabel() : frag.getString(R.string.select_time_picker_title);
        frag.getTvTimePeriod().setText(timeLabel);
    }

    /**
     * Overload for the strategy's SelectedDate type: a null date falls back to the date picker
     * title.
     */
    private void onSelectedDate(com.garrevio.whitelabel.fragments.checkout.ordertime.time.SelectedDate selectedDate) {
        if (selectedDate != null) {
            frag.getTvSelectedDate().setText(selectedDate.getDisplayString());
        }
        else {
            frag.getTvSelectedDate().setText(frag.getString(R.string.select_time_date_picker_title));
        }
    }

    /**
     * Overload for this package's SelectedDate: a null date leaves the text empty rather than
     * showing a placeholder.
     */
    private void onSelectedDate(SelectedDate selectedDate) {
        String dateLabel = selectedDate != null ? selectedDate.getLabel() : "";
        frag.getTvSelectedDate().setText(dateLabel);
    }

    public boolean isDatePickerEnabled() {
        return frag.getLlDatePicker().getVisibility() == View.VISIBLE;
    }

    /**
     * There is no loading flag; the progress container's visibility is the loading state, and
     * setTimesLoading is what changes it.
     */
    public boolean areTimesLoading() {
        return frag.getLlProgressBarContainer().getVisibility() == View.VISIBLE;
    }

    public void showTimesLoadingDialog() {
        mTimeStrategy.showTimesLoadingDialog();
    }

    /**
     * Loading swaps the selected date and its arrow for the two progress containers; finishing
     * reverses the swap. Both branches set the arrow visibility outright, whatever it was before.
     */
    public void setTimesLoading(boolean setLoading) {
        if (setLoading) {
            frag.getLlProgressBarContainer().setVisibility(View.VISIBLE);
            frag.getLlDateProgressBarContainer().setVisibility(View.VISIBLE);
            frag.getTvSelectedDate().setVisibility(View.GONE);
            frag.getIvDatePickerArrow().setVisibility(View.GONE);
        }
        else {
            frag.getLlProgressBarContainer().setVisibility(View.GONE);

            frag.getLlDateProgressBarContainer().setVisibility(View.GONE);
            frag.getTvSelectedDate().setVisibility(View.VISIBLE);
            frag.getIvDatePickerArrow().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only switches the date progress container on; a false argument leaves every view unchanged.
     */
    public void setDateLoading(Boolean setLoading) {
        if (setLoading) {
            frag.getLlDateProgressBarContainer().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false when the store has no table time segment or the current time is outside its
     * table hours; otherwise it selects a period starting now and returns true.
     */
    public boolean autopickTimeForTableOrder() {
        if (store.tableTimeSegment == null) {
            return false;
        }
        else if (!storeHelper.containsTableDateTime(store, Util.getCurrentTime())) {
            return false;
        }
        else {
            // The current time is read again here, separately from the check above.
            DateTime now = Util.getCurrentTime();
            DateTime arrivalTime = Util.roundDate(now, 5);
            // Example: with a 30-minute order request window and an arrival time of 12:05, the end
            // is 12:35; it is passed on only for the RANGE picker format and is null otherwise.
            DateTime endTime = arrivalTime.plusMinutes(businessProfile.orderRequestTimeMinutesWindow);
            SelectedTimePeriod selectedTimePeriod = new SelectedTimePeriod(arrivalTime,
                                                                           timePickerFormat == TimePickerFormat.RANGE ? endTime : null,
                                                                           true);

            // The period goes through the strategy so that its callbacks update the labels in the
            // same way as a user choice would.
            mTimeStrategy.selectTimePeriod(selectedTimePeriod);
            return true;
        }
    }

    private void onShowDialog(String title, String message) {
        // show a dialog with a specific error message
        frag.showInfoDialog(title, message, null);
    }

    /**
     * This and the getters below keep no state of their own; each result comes from the strategy
     * built in the constructor.
     */
    public void invalidateOrderTimes() {
        mTimeStrategy.invalidateOrderTimes();
    }

    public boolean timePeriodChosen() {
        return mTimeStrategy.timePeriodChosen();
    }

    public Boolean isOrderAsap() {
        return mTimeStrategy.isOrderAsap();
    }

    public String getOrderTimeServerKey(){
        return mTimeStrategy.getOrderTimeServerKey();
    }

    public String getOrderTimeLocalLabel() { return mTimeStrategy.getOrderTimeLocalLabel(); }

    public String getOrderDateServerKey() { return mTimeStrategy.getOrderDateServerKey(); }

    public String getOrderDateLocalLabel() { return mTimeStrategy.getOrderDateLocalLabel(); }
}
