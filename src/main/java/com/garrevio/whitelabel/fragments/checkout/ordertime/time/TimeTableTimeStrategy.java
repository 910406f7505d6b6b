/*
 * Offers order dates and time slots to the checkout from a store's timetables. The order-time
 * model decides whether slots come from today's timetable or from a chosen day of a multi-day
 * timetable. init builds the date list and picks a date first, then builds the slot list from that
 * date, so the slots always follow the date state. Both pickers rebuild their lists from the
 * current time before showing a dialog. The chosen date lives in selectedDate and the chosen slot
 * in the inherited selectedTimePeriod, and date changes are reported through onDateSelected.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.checkout.ordertime.SelectedDate;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreTimeSegment;
import com.garrevio.whitelabel.models.business.StoreTimeTableDay;
import com.garrevio.whitelabel.models.user.StoreUserLocationData;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

public class TimeTableTimeStrategy extends TimeStrategy {

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StoreHelper storeHelper;

    /**
     * Copied from the profile at construction; getTimePeriods reads both this copy and
     * businessProfile.orderTimeModel directly.
     */
    private final OrderTimeModel orderTimeModel;
    private final boolean isDatePickerEnabled;
    /**
     * Called with the chosen date, or with null when the picker is off or no date exists.
     */
    private Action1<SelectedDate> onDateSelected;

    /**
     * Last result of getDatesList; null when the store has no multi-day timetable.
     */
    private List<SelectedDate> datesList;
    /**
     * Stays null unless the date picker is enabled and a date exists; getTimePeriods reads it for
     * both NEXT_WORKING_DAYS models.
     */
    private SelectedDate selectedDate;

    TimeTableTimeStrategy(
            Context context,
            Store store,
            OrderMethod orderMethod,
            TimePickerFormat timePickerFormat,
            Action1<SelectedTimePeriod> onTimePeriodSelected,
            Action2<String, String> onShowDialog,
            Action0 onNoAvailableTimes,
            boolean isDatePickerEnabled,
            Action1<SelectedDate> onDateSelected) {
        super(context, store, orderMethod, timePickerFormat, onTimePeriodSelected, onShowDialog, onNoAvailableTimes);

        // Injection must come first: the next line reads businessProfile, which is unset until
        // then.
        DI.getAppComponent().inject(this);
        this.orderTimeModel = businessProfile.orderTimeModel;
        this.isDatePickerEnabled = isDatePickerEnabled;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public void init() {
        super.init();
        // The date is chosen before the slots because getTimePeriods reads selectedDate to pick
        // the day's timetable.
        datesList = getDatesList();
        if (datesList != null && !datesList.isEmpty() && isDatePickerEnabled) {
            selectedDate = datesList.get(0);
        }
        else {
            selectedDate = null;
        }
        // Called even with null, so listeners learn that no date is chosen.
        onDateSelected.call(selectedDate);

        // getTimePeriods may return null as well as an empty list; both lead to selecting null.
        timePeriods = getTimePeriods();
        if (timePeriods != null && !timePeriods.isEmpty()) {
            selectTimePeriod(timePeriods.get(0));
        }
        else {
            selectTimePeriod(null);
        }
    }

    /**
     * Returns an empty list when the store has no user location data, and null when no timetable
     * or no segments apply; for the two next-working-days models a null selectedDate means no
     * timetable.
     */
    private List<SelectedTimePeriod> getTimePeriods() {
        List<SelectedTimePeriod> timePeriods = new ArrayList<>();

        StoreUserLocationData locationData = store.getStoreUserLocationData();
        if (locationData == null) {
            return timePeriods;
        }

        StoreTimeTableDay selectedTimeTable;
        // Both next-working-days models take the selected day's timetable; every other model uses
        // today's.
        if (businessProfile.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) {
            selectedTimeTable = selectedDate == null ? null : selectedDate.getTimeTable();
        } else if (businessProfile.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS) {
            if (selectedDate == null) {
                selectedTimeTable = null;
            } else {
                selectedTimeTable = selectedDate.getTimeTable();
            }
        } else {
            selectedTimeTable = store.timeTableToday;
        }
        if (selectedTimeTable == null) {
            return null;
        }

        // Earliest completion is now plus the total order delay for this store, location and order
        // method.
        DateTime earliestOrderCompletionTime = Util.getCurrentTime();
        int orderDelayTimeMinutes = storeHelper.computeTotalOrderDelayTime(store, locationData, isForDelivery());
        earliestOrderCompletionTime = earliestOrderCompletionTime.plusMinutes(orderDelayTimeMinutes);

        // calculate this so that we get the right start time
        earliestOrderCompletionTime = Util.roundDate(earliestOrderCompletionTime, DateTimeConstants.MINUTES_PER_HOUR / 12); // rounds to 5 minutes

        // A null result ends the method with null rather than an empty list.
        StoreTimeSegment[] timeSegments = getSegmentsForOrderModel(selectedTimeTable, earliestOrderCompletionTime);
        if (timeSegments == null) {
            return null;
        }

        // get suitable time segment
        for (StoreTimeSegment segment : timeSegments) {
            // A null entry comes from PREORDER_NEXT_SEGMENT when no segment is open; segments
            // without an end are skipped too.
            if (segment == null || segment.endTime == null) {
                continue;
            }
            // Segments that close at or before the earliest completion give no slots.
            if (earliestOrderCompletionTime.isBefore(segment.endTime)) {
                // possible segment
                DateTime segmentStartTime = segment.startTime.plusMinutes(storeHelper.getBuildTimeMinutes(store, isForDelivery()) + (isForDelivery() ? locationData.deliveryTimeMinutes : 0));
                // The first slot starts at the later of the earliest completion and the segment
                // start plus build time, plus the location's delivery minutes for delivery.
                DateTime startTime;
                if (earliestOrderCompletionTime.isAfter(segmentStartTime)) {
                    // earliest is later so we want to take that
                    startTime = new DateTime(earliestOrderCompletionTime);
                } else {
                    // segment start time is later so we want to take that instead
                    startTime = new DateTime(segmentStartTime);
                }

                // Example for collection: segment 12:00 to 14:00, build 15, window 30, interval
                // 15, earliest 11:50 gives starts 12:15, 12:30, 12:45, 13:00 and 13:15, since the
                // next end, 14:00, is not before the close.
                DateTime endTime = startTime.plusMinutes(businessProfile.orderRequestTimeMinutesWindow);
                // A do-while, so the first slot is added even when its end passes the segment's
                // close.
                do {
                    // The end time is kept only for the RANGE picker format; the asap flag starts
                    // false.
                    SelectedTimePeriod timePeriod = new SelectedTimePeriod(
                            startTime,
                            timePickerFormat == TimePickerFormat.RANGE ? endTime : null,
                            false
                    );
                    timePeriods.add(timePeriod);

                    if (orderTimeModel == OrderTimeModel.TIMETABLE_HOURS_ONLY_ASAP) {
                        // ASAP selected. no other times so we should break out here.
                        break;
                    }

                    // Move to next non-ASAP time period
                    startTime = startTime.plusMinutes(businessProfile.orderRequestTimeMinutesInterval);
                    // Start and end move together, so every slot keeps the same window length.
                    endTime = endTime.plusMinutes(businessProfile.orderRequestTimeMinutesInterval);
                } while (endTime.isBefore(segment.endTime));
            }
        }

        // NEXT_WORKING_DAYS_WITHOUT_SELECT is not excluded here, so its single slot is marked asap
        // too.
        if (orderTimeModel != OrderTimeModel.NEXT_WORKING_DAYS && !timePeriods.isEmpty()) {
            // we are not preordering the next day so the first time is asap (!not the time = now)
            SelectedTimePeriod firstPeriod = timePeriods.get(0);
            firstPeriod.setAsap(true);
            timePeriods.set(0, firstPeriod);
        }

        if (orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT && !timePeriods.isEmpty()) {
            // Just taking the first is enough. It will be ASAP on the earliest possible day.
            List<SelectedTimePeriod> firstOnly = new ArrayList<>();
            firstOnly.add(timePeriods.get(0));
            return firstOnly;
        }

        return timePeriods;
    }

    /**
     * Picks the segments getTimePeriods walks: the delivery or collection set by order method,
     * then narrowed by the model; null means no slots.
     */
    @Nullable
    private StoreTimeSegment[] getSegmentsForOrderModel(StoreTimeTableDay timeTable, DateTime earliestOrderCompletionTime) {

        boolean forDelivery = isForDelivery();
        StoreTimeSegment[] timeSegments = forDelivery ? timeTable.timeSegmentsDelivery : timeTable.timeSegmentsCollection;

        switch (orderTimeModel) {
            case PREORDER_SAME_DAY:
            case NEXT_WORKING_DAYS:
                // allow all segments of the day
                return timeSegments;
            case PREORDER_NEXT_SEGMENT:
                // use the next available time segment
                StoreTimeSegment possibleTimeSegment = timeTable.getNextOpenSegment(forDelivery, earliestOrderCompletionTime);
                return new StoreTimeSegment[]{possibleTimeSegment};
            // Only the first segment of the day is offered.
            case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                if (timeSegments == null) {
                    String msg = "timeSegments for " + (forDelivery ? "delivery" : "collection") + " are null!";
                    // The error is logged, not thrown, so the picker just shows no slots.
                    Timber.e(new NullPointerException(msg)); // log to monitor
                    return null;
                }
                return new StoreTimeSegment[]{timeSegments[0]};
            // Other models keep only the segment containing the earliest completion, or return
            // null if none does.
            default:
                if (timeSegments == null) {
                    String msg = "timeSegments for " + (forDelivery ? "delivery" : "collection") + " are null!";
                    Timber.e(new NullPointerException(msg)); // log to monitor
                    return null;
                }
                // allow only segments currently open
                for (StoreTimeSegment timeSegment : timeSegments) {
                    if (timeSegment.containsDateTime(earliestOrderCompletionTime)) {
                        return new StoreTimeSegment[]{timeSegment};
                    }
                }
                return null;
        }
    }

    @Override
    public List<SelectedDate> getDatesList() {
        if (store.timeTableMultipleDays != null) {
            List<SelectedDate> dates = new ArrayList<>();
            StoreTimeTableDay[] timeTables = store.timeTableMultipleDays.days;
            DateTime earliestOrderCompletionTime = storeHelper.computeEarliestOrderCompletion(
                    store,
                    isForDelivery(),
                    businessProfile.orderTimeModel);
            for (int i = 0; i < timeTables.length; i++) {
                StoreTimeTableDay timeTable = timeTables[i];
                if (timeTable.anyFutureTimeOnDate(isForDelivery(), earliestOrderCompletionTime)) {
                    SelectedDate selectedDate = new SelectedDate(timeTable.date, timeTable);
                    dates.add(selectedDate);
                }
            }
            return dates;
        }
        return null;
    }

    @Override
    public void onDatePickerClicked() {
        // Rebuilt before each opening so days that have passed drop out.
        datesList = getDatesList();
        // Stays -1, leaving no item preselected, when the current date is absent from the new
        // list.
        int selectedDateIndexPosition = -1;
        if (datesList != null && !datesList.isEmpty()) {
            // select current if found
            if (selectedDate != null) {
                int index = 0;
                for (SelectedDate date : datesList) {
                    // Dates are matched by label because the rebuilt list holds new SelectedDate
                    // objects.
                    if (date.getLabel().equals(selectedDate.getLabel())) {
                        selectedDateIndexPosition = index;
                        break;
                    }
                    index++;
                }
            }
            //region Date picker dialog interactions
            DialogHelper.builderWithAppStyle(context)
                    .title(R.string.select_time_date_picker_title)
                    .items(datesList)
                    .positiveText(R.string.ok).onPositive((dialog, which) -> {
                // The date is only stored and reported on OK; cancel leaves selectedDate
                // unchanged.
                int position = dialog.getSelectedIndex();
                if (position != -1) {
                    selectedDate = datesList.get(position);
                    onDateSelected.call(selectedDate);
                }
            })
                    .negativeText(R.string.cancel).onNegative((dialog, which) -> {
                dialog.cancel();
            })
                    .itemsCallbackSingleChoice(selectedDateIndexPosition, (dialog, view, i, text) -> {

                        // Each tap re-checks the slots against selectedDate as currently stored.
                        verifyTimeStillOk();

                        return true;
                    })
                    .show();
            //endregion
        } else {
            // no dates available
            onShowDialog.call(context.getString(R.string.select_time_no_dates_available_title), context.getString(R.string.select_time_no_dates_available_message));
        }
    }

    /**
     * Recomputes the slots and keeps the chosen slot if one with the same label survives;
     * otherwise it selects the first slot, or null when none exist.
     */
    private void verifyTimeStillOk() {
        timePeriods = getTimePeriods();
        if (timePeriods != null && !timePeriods.isEmpty()) {
            if (selectedTimePeriod != null) {
                String selectedLabel = selectedTimePeriod.getLabel();
                for (SelectedTimePeriod timePeriod : timePeriods) {
                    if (timePeriod.getLabel().equals(selectedLabel)) {
                        // selected time still available
                        selectTimePeriod(timePeriod);
                        return;
                    }
                }
            }
            //not found
            selectTimePeriod(this.timePeriods.get(0));
        }
        else {
            selectTimePeriod(null);
        }
    }

    @Override
    public String getOrderDateServerKey() {
        // The server key is formed in the store's time zone; null when no date is chosen, as when
        // the picker is disabled.
        if (selectedDate != null) {
            return selectedDate.getServerTimeKey(store.timeZone);
        } else {
            return null;
        }
    }

    @Override
    public void onTimePickerClicked() {
        // Bring up the time picker dialog
        timePeriods = getTimePeriods();
        // Slots are rebuilt from the current time on each opening, so passed slots are no longer
        // offered.
        if (timePeriods != null && !timePeriods.isEmpty()) {
            int indexPosition = -1;
            // select current if found
            if (selectedTimePeriod != null) {
                int index = 0;
                for (SelectedTimePeriod timePeriod : timePeriods) {
                    // Matched by label, as the rebuilt list holds new objects.
                    if (timePeriod.getLabel().equals(selectedTimePeriod.getLabel())) {
                        indexPosition = index;
                        break;
                    }
                    index++;
                }
            }
            //region Time picker dialog interactions
            DialogHelper.builderWithAppStyle(context)
                    .title(R.string.select_time_picker_title)
                    .items(timePeriods)
                    .positiveText(R.string.ok).onPositive((dialog, which) -> {
                int position = dialog.getSelectedIndex();
                if (position != -1) {
                    // Only OK applies the choice; the single-choice callback below just returns
                    // true and changes nothing.
                    selectTimePeriod(timePeriods.get(position));
                }
            })
                    .negativeText(R.string.cancel).onNegative((dialog, which) -> {
                dialog.cancel();
            })
                    .itemsCallbackSingleChoice(indexPosition, (dialog, view, i, text) -> {
                        return true;
                    })
                    .show();
            //endregion
        } else {
            // No available slots so bring up dialog informing user.
            String storeNameTimeFullDynamicLabel = context.getString(businessProfile.getStoreNamePerNameModel(false));
            String errorTitle = context.getString(R.string.checkout_fragment_time_segment_error_title, getOrderMethodLabel());
            String errorMessage = context.getString(R.string.checkout_fragment_time_segment_error_message, getOrderMethodLabel().toLowerCase(), storeNameTimeFullDynamicLabel);
            onShowDialog.call(errorTitle, errorMessage);
            // Listeners are told separately that no times exist, after the dialog request.
            onNoAvailableTimes.call();
        }
    }

    private boolean isForDelivery() {
        // Both delivery methods count; any other method uses the collection segments and adds no
        // delivery minutes.
        return (orderMethod == OrderMethod.DELIVERY || orderMethod == OrderMethod.DELIVERY_BY_AGENT);
    }
}
