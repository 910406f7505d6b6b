/*
 * Holds one opening interval as two Joda DateTimes and answers whether an instant falls inside it
 * or before its end. StoreTimeTableDay builds these from parsed segments and tests them.
 */
package com.garrevio.whitelabel.models.business;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.store.JStoreTimeSegment;

import org.joda.time.DateTime;

public final class StoreTimeSegment {
    public final DateTime startTime;

    public final DateTime endTime;

    /**
     * True if the segment starts on a different day of week than it ends (e.g. open past midnight).
     */
    public final boolean startsPreviousDay;

    /**
     * Both strings are parsed by Joda's DateTime constructor, so they must be in a form it
     * accepts, such as ISO-8601.
     */
    public StoreTimeSegment(String start, String end) {
        startTime = new DateTime(start);
        endTime = new DateTime(end);
        startsPreviousDay = startTime.getDayOfWeek() != endTime.getDayOfWeek();
    }

    public StoreTimeSegment(JStoreTimeSegment jStoreTimeSegment) {
        startTime = new DateTime(jStoreTimeSegment.startTime);
        endTime = new DateTime(jStoreTimeSegment.endTime);
        startsPreviousDay = startTime.getDayOfWeek() != endTime.getDayOfWeek();
    }

    @Override
    public String toString() {
        return startTime.toString() + " - " + endTime.toString();
    }

    /**
     * Only the end is checked, so a segment that has not started yet still counts as after the
     * instant.
     */
    public boolean isAfter(@NonNull DateTime dateTime) {
        return endTime.isAfter(dateTime);
    }

    /**
     * Inclusive at both ends, so the exact start and end instants both count as inside.
     */
    public boolean containsDateTime(@NonNull DateTime dateTime) {
        return (startTime.isBefore(dateTime) || startTime.isEqual(dateTime))
                && (endTime.isAfter(dateTime) || endTime.isEqual(dateTime));
    }
}
