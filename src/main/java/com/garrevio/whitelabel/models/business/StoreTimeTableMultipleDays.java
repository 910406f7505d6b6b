/*
 * Holds a store's timetable as StoreTimeTableDay entries, one per parsed day in input order, and
 * finds the first day with a segment still usable at a given instant.
 */
package com.garrevio.whitelabel.models.business;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.store.JStoreTimeTableNormal;
import com.garrevio.whitelabel.util.Util;

import org.joda.time.DateTime;

public final class StoreTimeTableMultipleDays {
    public final StoreTimeTableDay[] days;

    @CheckResult
    @Nullable
    public StoreTimeTableDay getNextOpenTable(boolean isDelivery, int minuteOffsetFromNow) {
        return getNextOpenTable(isDelivery, Util.getCurrentTime().plusMinutes(minuteOffsetFromNow));
    }

    @CheckResult
    @Nullable
    public StoreTimeTableDay getNextOpenTable(boolean isDelivery, @NonNull DateTime dateTime) {
        // Returns the first day in array order whose getOpenSegmentFor finds a segment ending
        // after dateTime; null when none does, including when there are no days.
        for (StoreTimeTableDay day : days) {
            if (day.getOpenSegmentFor(isDelivery, dateTime) != null) {
                return day;
            }
        }
        return null;
    }

    /**
     * Every day gets the same orderRequestTimeMinutesWindow.
     */
    public StoreTimeTableMultipleDays(@NonNull JStoreTimeTableNormal[] stores, int orderRequestTimeMinutesWindow) {
        days = new StoreTimeTableDay[stores.length];
        for (int i = 0; i < days.length; i++) {
            JStoreTimeTableNormal jStoreTimeTableNormal = stores[i];
            days[i] = new StoreTimeTableDay(jStoreTimeTableNormal, orderRequestTimeMinutesWindow);
        }
    }
}
