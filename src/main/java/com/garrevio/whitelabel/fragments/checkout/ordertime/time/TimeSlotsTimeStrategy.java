/*
 * Time strategy for stores with fixed slots. It asks the server for slots for the current order
 * method. If the response carries slot dates, it builds a list of selectable dates; otherwise it
 * builds the time periods directly and auto-selects the first available one. Picking a date stores
 * it and fetches that date's slots, which then flow through processStoreTimeSlotsResponse into the
 * base class's timePeriods and selectTimePeriod. A TimesLoadingListener holds the loading flag,
 * and both pickers ignore taps while it is set.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import android.content.Context;
import android.util.Pair;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class TimeSlotsTimeStrategy extends TimeStrategy {
    private TimeSlotsTimeStrategy.TimesLoadingListener timesLoadingListener;
    /**
     * Date the user picked; it stays null until a choice is made in the date dialog, and while it
     * is null slot requests carry no date.
     */
    SelectedDate selectedDate;
    /**
     * Dates from the last response that had slot dates; null until such a response arrives, and
     * while null the date picker reports no available times.
     */
    List<SelectedDate> datePeriods;
    Action1<Boolean> setTimeSlotPickerVisibility;
    OrderTimeModel orderTimeMode;
    Action1<SelectedDate> onSelectedDate;

    @Inject
    UCGetStoreTimeSlots ucGetStoreTimeSlots;

    TimeSlotsTimeStrategy(Context context, Store store, OrderMethod orderMethod, TimePickerFormat timePickerFormat, Action1<SelectedTimePeriod> onSelectedTimePeriod, Action1<SelectedDate> onSelectedDate, Action2<String, String> onShowDialog, Action0 onNoAvailableTimes, TimesLoadingListener timesLoadingListener, Action1<Boolean> setTimeSlotPickerVisibility, OrderTimeModel orderTimeMode) {
        super(context, store, orderMethod, timePickerFormat, onSelectedTimePeriod, onShowDialog, onNoAvailableTimes);
        // Injection into this subclass fills the @Inject use case field that both request methods
        // call, so it must happen before init().
        DI.getAppComponent().inject(this);
        this.timesLoadingListener = timesLoadingListener;
        this.onSelectedDate = onSelectedDate;
        this.setTimeSlotPickerVisibility = setTimeSlotPickerVisibility;
        this.orderTimeMode = orderTimeMode;
    }

    @Override
    public void init() {
        // The base init clears the selection and notifies onSelectedTimePeriod with null, so no
        // stale period survives a reload.
        super.init();
        // In TIMETABLE_HOURS_ONLY the picker is signalled visible first, and the request then
        // signals it hidden again until its response is handled.
        if (orderTimeMode == OrderTimeModel.TIMETABLE_HOURS_ONLY) {
            setTimeSlotPickerVisibility.call(true);
            sendGetTimeTableSlotsRequest();
        } else {
            sendGetTimeTableSlotsRequest();
        }
    }

    @Override
    public void invalidateOrderTimes() {
        // Reloads from the top-level request, which carries no selected date.
        sendGetTimeTableSlotsRequest();
    }

    private void sendGetTimeTableSlotsRequest() {
        UCGetStoreTimeSlots.Request req = UCGetStoreTimeSlots.createRequest(orderMethod);
        setTimeSlotPickerVisibility.call(false);

        // Loading is set before the call so taps on either picker are ignored until a callback
        // clears the flag; the trailing callback clears it as well, so the flag is not left set
        // when that path runs instead of the response handler.
        timesLoadingListener.setTimesLoading(true);
        ucGetStoreTimeSlots.requestAsync(req).subscribe(response -> {
            // A non-empty slotDates means the user must choose a date first: only the date list is
            // built, and the time picker stays hidden until getTimeSlotsForDate answers. Otherwise
            // the response's time slots are used directly and the picker is shown.
            if (response.result.slotDates != null && response.result.slotDates.length != 0) {
                processDatesResponse(response);
                timesLoadingListener.setTimesLoading(false);
            } else {
                timesLoadingListener.setTimesLoading(false);
                processStoreTimeSlotsResponse(response);
                setTimeSlotPickerVisibility.call(true);
            }
        }, true, () -> timesLoadingListener.setTimesLoading(false));
    }

    /**
     * Fetches the slots of the chosen date, sending its component2() value as the request date;
     * with no date chosen the request goes out without one. The response always rebuilds
     * timePeriods and shows the time picker.
     */
    private void getTimeSlotsForDate() {
        UCGetStoreTimeSlots.Request req = UCGetStoreTimeSlots.createRequest(orderMethod);

        if (selectedDate != null) {
            req.selectedDate = selectedDate.component2();
        }
        timesLoadingListener.setTimesLoading(true);
        ucGetStoreTimeSlots.requestAsync(req).subscribe(response -> {
            timesLoadingListener.setTimesLoading(false);
            processStoreTimeSlotsResponse(response);
            setTimeSlotPickerVisibility.call(true);
        }, true, () -> timesLoadingListener.setTimesLoading(false));


    }

    @Override
    public String getOrderDateServerKey() {
        // Returns the same value that getTimeSlotsForDate sends as the request date, or null
        // before a date is chosen; the base getOrderDateLocalLabel returns this too.
        return selectedDate == null ? null : selectedDate.component2();
    }

    /**
     * Rebuilds timePeriods from timeSlots, marks each period whose key appears in unavailable, and
     * selects the first available one, or null when there is none. Every map in both arrays must
     * be non-empty, because firstKey throws NoSuchElementException on an empty TreeMap.
     */
    private void processStoreTimeSlotsResponse(UCGetStoreTimeSlots.Response response) {
        SelectedTimePeriod newSelectedTimePeriod = null;
        timePeriods = new ArrayList<>();
        TreeMap<String, String>[] timeSlots = response.result.timeSlots;
        TreeMap<String, String>[] unavailable = response.result.unavailable;
        List<Pair<String, String>> skippedOutStartingSlots = new ArrayList<>();

        // Keys of unavailable slots; later matching uses only the key, and the stored value is
        // never read.
        HashMap<String, String> takenSlots = new HashMap<>();
        if (timeSlots != null)
            for (TreeMap<String, String> timeSlot : timeSlots) {
                // only the first entry of each slot map is used
                String first = timeSlot.firstKey();
                String timeSlotValue = timeSlot.get(first);
                skippedOutStartingSlots.add(new Pair<>(first, timeSlotValue));
            }
        if (unavailable != null)
            for (TreeMap<String, String> unavailableSlot : unavailable) {
                // Duplicate keys simply overwrite, so the slot is still marked unavailable once.
                String first = unavailableSlot.firstKey();
                String value = unavailableSlot.get(first);
                takenSlots.put(first, value);
            }

        List<Pair<String, String>> allSlots = new ArrayList<>();

        if (!skippedOutStartingSlots.isEmpty()) {
            for (Pair<String, String> slot : skippedOutStartingSlots) {
                allSlots.add(new Pair<>(slot.first, slot.second));
            }
            // draw up the list of time periods
            for (int i = 0; i < allSlots.size(); i++) {
                Pair<String, String> slot = allSlots.get(i);
                // Each value must have the form "<start> - <end>" with two date-time strings Joda
                // can parse. A value without the separator splits into one element, and
                // startEnd[1] then throws ArrayIndexOutOfBoundsException.
                String[] startEnd = slot.second.split(" - ");
                DateTime start = new DateTime(startEnd[0]);
                DateTime end = new DateTime(startEnd[1]);
                // Only the first slot can be ASAP, and only when the business profile enables it.
                // If that slot is taken, the flag stays set but getLabel hides the suffix.
                boolean isAsap = i == 0 && businessProfile.deliveryTimeSlotsDisplayAsap;
                boolean isAvailable = !takenSlots.containsKey(slot.first);
                // The end time is kept only for the RANGE picker format, so other formats label
                // and key each period by its start alone.
                SelectedTimePeriod timePeriod = new SelectedTimePeriod(start, timePickerFormat == TimePickerFormat.RANGE ? end : null, isAsap, isAvailable);
                timePeriods.add(timePeriod);
            }

            // select the first available time slot automatically
            newSelectedTimePeriod = null;
            // Example: with four slots where the first two keys are listed as unavailable, the
            // third is selected; with all four taken, the selection stays null.
            for (SelectedTimePeriod timePeriod : timePeriods) {
                if (timePeriod.isAvailable()) {
                    newSelectedTimePeriod = timePeriod;
                    break;
                }
            }
        }
        // Runs even when timeSlots is null or empty, which clears the selection and notifies the
        // listener with null.
        selectTimePeriod(newSelectedTimePeriod);
    }

    /**
     * Replaces datePeriods with one SelectedDate per slotDates string, pairing a display string
     * from SelectedDate.Helper with the raw string; timePeriods and selectedDate are left as they
     * were.
     */
    private void processDatesResponse(UCGetStoreTimeSlots.Response response) {
        datePeriods = new ArrayList<>();
        if (response.result.slotDates != null && response.result.slotDates.length > 0) {
            datePeriods.clear();

            for (int i = 0; i < response.result.slotDates.length; i++) {
                String allSlot = response.result.slotDates[i];
                SelectedDate slot = new SelectedDate(SelectedDate.Helper.getParsedDisplayString(allSlot), allSlot);
                datePeriods.add(slot);
            }
        }
    }

    @Override
    public void onTimePickerClicked() {
        // Taps during a request are ignored outright.
        if (timesLoadingListener.areTimesLoading())
            return;
        if (timePeriods == null || timePeriods.isEmpty()) {
            onNoAvailableTimes();
            return;
        }
        // first, see if we have this orders selectedTimePeriod inside our time slots
        // set the value of the dialog radio buttons to the one currently set.
        int selectedIndex = -1;
        // The preselected row is the first available period whose label equals the current
        // selection's label, so matching is by displayed HH:mm text rather than by identity; -1
        // leaves no row preselected.
        if (selectedTimePeriod != null) {
            int i = 0;
            for (SelectedTimePeriod tp : timePeriods) {
                if (tp.getLabel().equals(selectedTimePeriod.getLabel()) && tp.isAvailable()) {
                    selectedIndex = i;
                    break;
                }
                i++;
            }
        }
        List<Integer> availableTimes = new ArrayList<>();
        List<Integer> unavailableTimes = new ArrayList<>();

        // Indices are split so unavailable rows can be listed but disabled in the dialog.
        for (int i = 0; i < timePeriods.size(); i++) {
            SelectedTimePeriod slot = timePeriods.get(i);
            if (slot.isAvailable()) {
                availableTimes.add(i);
            } else {
                unavailableTimes.add(i);
            }
        }

        if (availableTimes.size() > 0) {
            String dialogTitle = context.getString(R.string.select_time_choose_slot_title, getOrderMethodLabel());
            // The items are the periods themselves, shown through toString, which is getLabel.
            // Pressing OK with nothing chosen (index -1) keeps the current selection, and the
            // single-choice callback returns true so any enabled row can be picked.
            DialogHelper.builderWithAppStyle(context).title(dialogTitle).items(timePeriods).itemsDisabledIndices(unavailableTimes.toArray(new Integer[0])).positiveText(R.string.ok).onPositive((dialog, which) -> {
                final int selectedItem = dialog.getSelectedIndex();
                if (selectedItem != -1) {
                    selectTimePeriod(timePeriods.get(selectedItem));
                }
            }).negativeText(R.string.cancel).onNegative((dialog, which) -> dialog.cancel())
                    .itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> true).show();

            // only 1 available slot found
            if (availableTimes.size() == 1) {
                // With exactly one available slot, an explanatory dialog is also requested through
                // onShowDialog right after the picker is shown.
                String title = context.getString(R.string.select_time_only_one_available_slot_title);
                String message = context.getString(R.string.select_time_only_one_available_slot_message);
                onShowDialog.call(title, message);
            }
        } else {
            // Reached when every period is unavailable.
            onNoAvailableTimes();
        }
    }

    /**
     * Shows the no-slots message using the lower-cased order method label and the store naming
     * label, then calls onNoAvailableTimes; inside this method that name refers to the Action0
     * field, not to this method.
     */
    private void onNoAvailableTimes() {
        String storeNameLabel = context.getString(businessProfile.getStoreNamePerNameModel(false));
        String title = context.getString(R.string.select_time_no_time_slots_available_title, getOrderMethodLabel());
        String message = context.getString(R.string.select_time_no_time_slots_available_message, getOrderMethodLabel().toLowerCase(), storeNameLabel);
        onShowDialog.call(title, message);
        onNoAvailableTimes.call();
    }

    @Override
    public void showTimesLoadingDialog() {
        // Only requests the loading message; it neither reads nor changes the loading flag.
        String title = context.getString(R.string.select_time_fragment_order_slots_loading_dialog_title);
        String message = context.getString(R.string.select_time_fragment_order_slots_loading_dialog_content);
        onShowDialog.call(title, message);
    }

    @Override
    public void onDatePickerClicked() {
        if (timesLoadingListener.areTimesLoading())
            return;

        // An empty or never-loaded date list is treated the same as having no times.
        if (datePeriods == null || datePeriods.isEmpty()) {
            onNoAvailableTimes();
            return;
        }

        // first, see if the currently selected date is among the offered dates
        // set the value of the dialog radio buttons to the one currently set.
        int selectedIndex = -1;
        if (selectedDate != null) {
            int i = 0;
            for (SelectedDate date : datePeriods) {
                // Dates are matched on their component2() value, the same string that is used as
                // the server key.
                if (date.component2().equals(selectedDate.component2())) {
                    selectedIndex = i;
                    break;
                }
                i++;
            }
        }
        List<String> dateTimes = new ArrayList<>();

        for (SelectedDate allSlotDate : datePeriods) {
            // Labels are recomputed from component2() through the same helper that was used when
            // the dates were built.
            dateTimes.add(SelectedDate.Helper.getParsedDisplayString(allSlotDate.component2()));
        }

        if (datePeriods.size() > 0) {
            String dialogTitle = context.getString(R.string.select_date_choose_slot_title, getOrderMethodLabel());
            DialogHelper.builderWithAppStyle(context).title(dialogTitle).items(dateTimes).positiveText(R.string.ok).onPositive((dialog, which) -> {
                final int selectedItem = dialog.getSelectedIndex();
                if (selectedItem != -1) {
                    // The local variable shadows the field, hence this.selectedDate below.
                    SelectedDate selectedDate = datePeriods.get(selectedItem);
                    onSelectedDate.call(selectedDate);
                    // The field must be set before getTimeSlotsForDate runs, because that method
                    // reads it to fill the request date.
                    this.selectedDate = selectedDate;
                    getTimeSlotsForDate();
                }
            }).negativeText(R.string.cancel).onNegative((dialog, which) -> dialog.cancel())
                    .itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> true).show();
        } else {
            onNoAvailableTimes();
        }
    }

    /**
     * Holds the loading flag that the pickers check; each request sets it to true before calling
     * and back to false when a callback runs.
     */
    public interface TimesLoadingListener {
        boolean areTimesLoading();
        void setTimesLoading(boolean loading);
    }

}
