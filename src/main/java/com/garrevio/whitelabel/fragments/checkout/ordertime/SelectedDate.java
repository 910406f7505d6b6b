package com.garrevio.whitelabel.fragments.checkout.ordertime;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.business.StoreTimeTableDay;

import org.joda.time.LocalDate;

/**
 * A day that can be picked for the order, with the store's timetable of that day.
 */
public final class SelectedDate {
    private final LocalDate date;
    private final StoreTimeTableDay timeTable;

    public SelectedDate(@NonNull LocalDate date, @NonNull StoreTimeTableDay timeTable) {
        this.date = date;
        this.timeTable = timeTable;
    }

    public StoreTimeTableDay getTimeTable() {
        return timeTable;
    }

    public String getLabel() {
        return date.toString("EEEE, dd MMM yyyy");
    }

    /**
     * @param storesTimezone the store's time zone; the date is already the store's local date
     */
    public String getServerTimeKey(String storesTimezone) {
        return date.toString("yyyy-MM-dd");
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
