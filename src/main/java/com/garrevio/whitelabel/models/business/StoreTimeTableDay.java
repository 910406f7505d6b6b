/*
 * Models one day of a store's timetable, with separate delivery and collection segment arrays
 * built from a parsed day entry. Each query picks one array by the isDelivery flag and scans it in
 * order, so the order of segments in the input decides which one wins. The two compute methods
 * read the current time from Util and use getOpenSegmentFor to find the segment an order would
 * fall into. orderRequestTimeMinutesWindow is fixed per day and only narrows contains.
 */
package com.garrevio.whitelabel.models.business;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.store.JStoreTimeSegment;
import com.garrevio.whitelabel.logic.usecases.store.JStoreTimeTableNormal;
import com.garrevio.whitelabel.util.Util;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class StoreTimeTableDay {
    @Nullable
    public final StoreTimeSegment[] timeSegmentsDelivery;

    @Nullable
    public final StoreTimeSegment[] timeSegmentsCollection;

    public final LocalDate date;

    /**
     * Minutes before a segment's end after which contains rejects an instant; one value applies to
     * every segment of the day.
     */
    public final int orderRequestTimeMinutesWindow;

    public String holidayMessage;

    /**
     * An absent or empty input array becomes null, so each segment field is either null or holds
     * at least one segment.
     */
    StoreTimeTableDay(@NonNull JStoreTimeTableNormal jStoreTimeTableNormal, int orderRequestTimeMinutesWindow) {
        date = new LocalDate(jStoreTimeTableNormal.date);
        holidayMessage = jStoreTimeTableNormal.holidayMessage;

        if (jStoreTimeTableNormal.deliveryTimes != null && jStoreTimeTableNormal.deliveryTimes.length > 0) {
            int count = jStoreTimeTableNormal.deliveryTimes.length;
            timeSegmentsDelivery = new StoreTimeSegment[count];
            for (int i = 0; i < count; i++) {
                timeSegmentsDelivery[i] = new StoreTimeSegment(jStoreTimeTableNormal.deliveryTimes[i]);
            }
        } else {
            timeSegmentsDelivery = null;
        }

        if (jStoreTimeTableNormal.collectionTimes != null && jStoreTimeTableNormal.collectionTimes.length > 0) {
            int count = jStoreTimeTableNormal.collectionTimes.length;
            timeSegmentsCollection = new StoreTimeSegment[count];
            for (int i = 0; i < count; i++) {
                timeSegmentsCollection[i] = new StoreTimeSegment(jStoreTimeTableNormal.collectionTimes[i]);
            }
        } else {
            timeSegmentsCollection = null;
        }
        this.orderRequestTimeMinutesWindow = orderRequestTimeMinutesWindow;
    }

    @Override
    public String toString() {
        return date.toString() + ", deliverySegments="
                + printSegments(timeSegmentsDelivery) + ", collectionSegments="
                + printSegments(timeSegmentsCollection);
    }

    /**
     * Joins each segment's text with ", "; a null array prints as "0".
     */
    private String printSegments(StoreTimeSegment[] timeSegments) {
        if (timeSegments != null) {
            String segments = "";
            int count = timeSegments.length;
            for (int i = 0; i < timeSegments.length; i++) {
                segments += timeSegments[i].toString();
                if (i != count - 1) {
                    segments += ", ";
                }
            }
            return segments;
        } else {
            return "0";
        }
    }

    /**
     * Delegates unchanged, so the result may be a segment that starts after dateTime, or null.
     */
    public StoreTimeSegment getNextOpenSegment(boolean isDelivery, @NonNull DateTime dateTime) {
        return getOpenSegmentFor(isDelivery, dateTime);
    }

    /**
     * @return null if there is no opening segments for that time.
     */
    public StoreTimeSegment getOpenSegmentFor(boolean isDelivery, @NonNull DateTime dateTime) {
        // Returns the first segment in array order whose end is strictly after dateTime, whether
        // or not it has started; at 10:00 with segments 12:00-14:00 and 18:00-22:00 it returns the
        // 12:00 one.
        StoreTimeSegment[] segments = isDelivery ? timeSegmentsDelivery : timeSegmentsCollection;

        if (segments != null) {
            for (StoreTimeSegment segment : segments) {
                if (segment.isAfter(dateTime) && segment.endTime.isAfter(dateTime)) {
                    return segment;
                }
            }
        }

        return null;
    }

    /**
     * True when some segment of the chosen kind contains dateTime or ends after it.
     */
    public boolean anyFutureTimeOnDate(boolean isDelivery, @NonNull DateTime dateTime) {
        StoreTimeSegment[] segments = isDelivery ? timeSegmentsDelivery : timeSegmentsCollection;

        if (segments != null) {
            for (StoreTimeSegment segment : segments) {
                if (segment.containsDateTime(dateTime) || segment.isAfter(dateTime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts an instant only if it lies inside a segment and more than the window before its end;
     * with 18:00-22:00 and a 30-minute window, 21:29 is accepted but 21:30 is not, because the
     * check is strictly after.
     */
    public boolean contains(boolean isDelivery, @NonNull DateTime dateTime) {
        StoreTimeSegment[] segments = isDelivery ? timeSegmentsDelivery : timeSegmentsCollection;

        if (segments != null) {
            for (StoreTimeSegment segment : segments) {
                if (segment.containsDateTime(dateTime)) {
                    if (segment.endTime
                            .minusMinutes(orderRequestTimeMinutesWindow)
                            .isAfter(dateTime)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean hasAnyTimes() {
        return (this.timeSegmentsCollection != null && this.timeSegmentsCollection.length > 0)
                || (this.timeSegmentsDelivery != null && this.timeSegmentsDelivery.length > 0);
    }

    public void setHolidayMessage(String m) {
        this.holidayMessage = m;
    }

    public String getHolidayMessage() {
        return this.holidayMessage;
    }

    /**
     * Returns the later of now and the start of the open segment, or null if none is open.
     */
    @Nullable
    public DateTime computeEarliestOrderAcceptance(boolean isDelivery) {
        // Because the found segment may start later, the result can be well ahead of now; at 10:00
        // with a 12:00-14:00 segment it returns 12:00.
        DateTime currentTime = Util.getCurrentTime();
        StoreTimeSegment segmentOpen = getOpenSegmentFor(isDelivery, currentTime);
        if (segmentOpen != null) {
            if (segmentOpen.startTime.isBefore(currentTime)) {
                return currentTime;
            } else {
                return segmentOpen.startTime;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public DateTime computeEarliestOrderCompletion(boolean isDelivery, int orderRequestTime, int deliveryTime, int prepareTime, OrderTimeModel timeModel) {
        DateTime currentTime = Util.getCurrentTime();
        // Only delivery orders add deliveryTime; collection adds 0.
        int preparationTime = isDelivery ? deliveryTime : 0;
        // The segment is searched at now plus all three delays, not at now.
        final DateTime acceptanceTimePlusPrepareTime = currentTime.plusMinutes(preparationTime + orderRequestTime + prepareTime);
        StoreTimeSegment openSegment = getOpenSegmentFor(isDelivery, acceptanceTimePlusPrepareTime);

        if (openSegment != null) {
            // The segment-start candidate adds orderRequestTime and the delivery minutes but not
            // prepareTime.
            final DateTime segmentStartTimeWithShiftedPreparation = openSegment.startTime.plusMinutes(orderRequestTime + preparationTime);
            boolean asap = false;
            // Every constant except SUBSCRIPTION sets asap, so the subscription model always gets
            // null here.
            switch (timeModel) {
                case NEXT_WORKING_DAYS:
                case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                case PREORDER_NEXT_SEGMENT:
                case PREORDER_SAME_DAY:
                case TIMETABLE_HOURS_ONLY_ASAP:
                case TIMETABLE_HOURS_ONLY:
                    asap = true;
            }
            if (asap) {
                // For delivery with orderRequestTime 10, deliveryTime 30 and prepareTime 15 at
                // 12:00, the probe is 12:55 and a 13:00-15:00 segment gives a candidate of 13:40,
                // which is returned; at 13:30 the probe 14:25 is later than 13:40 and is returned.
                if (acceptanceTimePlusPrepareTime.isAfter(segmentStartTimeWithShiftedPreparation)) {
                    return acceptanceTimePlusPrepareTime; // open segment has already started - return time with order prepare and request time from NOW
                } else {
                    return segmentStartTimeWithShiftedPreparation; // order placed before seg open - return time with order prepare and request time from OPEN SEGMENT START
                }
            }
        }
        // Null when no segment ends after the probe instant, or for the subscription model.
        return null;
    }
}
