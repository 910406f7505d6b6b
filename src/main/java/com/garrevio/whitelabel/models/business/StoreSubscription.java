/*
 * Models a store's subscription schedule built from a JStoreSubscription. It holds a cycle type
 * parsed from a string and, for per-weekday schedules, a map from Joda day-of-week numbers (Monday
 * 1 to Sunday 7) to SubscriptionDay entries. The constructor fills the map and precomputes
 * delivery and collection day counts. The query methods then answer whether the cycle is usable
 * and which order types or dates are open. A null cycle type, from a missing or unrecognised
 * string, makes every query return false or an empty set.
 */
package com.garrevio.whitelabel.models.business;

import android.content.Context;
import android.util.SparseArray;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.logic.usecases.store.JStoreSubscription;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public final class StoreSubscription {
    public final CycleType cycleType;
    public final String info;
    /**
     * Keyed by DateTimeConstants day numbers; a weekday absent from the source object has no
     * entry, so get returns null for it.
     */
    public final SparseArray<SubscriptionDay> days;

    /**
     * Set only by the constructor and only for a WEEKDAYS cycle, so both counts stay 0 for other
     * cycle types.
     */
    public int weekdaysCountForDelivery = 0;
    public int weekdaysCountForCollection = 0;

    /**
     * Collects day keys flagged for delivery, or for collection when isDelivery is false. Example:
     * Monday with delivery only and Wednesday with both gives {1, 3} for delivery and {3} for
     * collection. Non-weekday cycles always give an empty set.
     */
    public Set<Integer> getDaysIndexes(boolean isDelivery) {
        Set<Integer> daysIndexes = new HashSet<>();
        if (cycleType != null && cycleType == CycleType.WEEKDAYS && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                Integer dayIndex = days.keyAt(i);
                SubscriptionDay subscriptionDay = days.valueAt(i);
                if (isDelivery && subscriptionDay.hasDelivery) {
                    daysIndexes.add(dayIndex);
                }
                if (!isDelivery && subscriptionDay.hasCollection) {
                    daysIndexes.add(dayIndex);
                }
            }
        }
        return daysIndexes;
    }

    /**
     * Passing null returns false even when this subscription's cycle type is null.
     */
    public boolean hasCycleType(final CycleType cycleType) {
        return this.cycleType != null && this.cycleType == cycleType;
    }

    /**
     * A weekday cycle counts as valid only if at least one stored day has delivery or collection;
     * the break falls through to return false.
     */
    public boolean hasValidSubscriptionCycle() {
        if (cycleType != null) {
            switch (cycleType) {
                case WEEKDAYS: {
                    for (int i = 0; i < days.size(); i++) {
                        SubscriptionDay day = days.valueAt(i);
                        if (day.hasCollection || day.hasDelivery) {
                            return true;
                        }
                    }
                    break;
                }
                case MONTHLY:
                case FORTNIGHTLY:
                case WEEKLY:
                    return true;
            }
        }
        return false;
    }

    /**
     * getDayOfWeek yields 1 to 7, matching the map keys. A weekday with no entry is treated as
     * closed.
     */
    public boolean isOpenFor(boolean isDelivery, DateTime date) {
        if (cycleType != null) {
            switch (cycleType) {
                case WEEKDAYS: {
                    SubscriptionDay day = days.get(date.getDayOfWeek());
                    return day != null && day.offers(isDelivery);
                }
                case FORTNIGHTLY:
                case WEEKLY:
                case MONTHLY:
                    return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasValidSubscriptionCycle, this checks one order type through offers, so a schedule
     * with collection days only returns false for delivery.
     */
    public boolean hasOrderType(boolean isDelivery) {
        if (cycleType != null) {
            switch (cycleType) {
                case WEEKDAYS: {
                    for (int i = 0; i < days.size(); i++) {
                        SubscriptionDay day = days.valueAt(i);
                        if (day.offers(isDelivery)) {
                            return true;
                        }
                    }
                    break;
                }
                case MONTHLY:
                case FORTNIGHTLY:
                case WEEKLY:
                    return true;
            }
        }
        return false;
    }

    /**
     * Non-weekday cycles return false here, even though isOpenFor and hasOrderType report them as
     * open.
     */
    public boolean hasDeliveryDays() {
        if (cycleType != null) {
            switch (cycleType) {
                case WEEKDAYS: {
                    for (int i = 0; i < days.size(); i++) {
                        SubscriptionDay day = days.valueAt(i);
                        if (day.offers(true)) {
                            return true;
                        }
                    }
                    break;
                }
                case MONTHLY:
                case FORTNIGHTLY:
                case WEEKLY:
                    return false;
            }
        }
        return false;
    }


    public StoreSubscription(JStoreSubscription jStoreSubscription) {
        // An unknown or null cycle string leaves cycleType null, which disables every query below.
        cycleType = CycleType.fromString(jStoreSubscription.cycle);
        info = jStoreSubscription.info;
        days = new SparseArray<>();
        if (jStoreSubscription.Mon != null) {
            days.put(DateTimeConstants.MONDAY, new SubscriptionDay(jStoreSubscription.Mon));
        }
        if (jStoreSubscription.Tue != null) {
            days.put(DateTimeConstants.TUESDAY, new SubscriptionDay(jStoreSubscription.Tue));
        }
        if (jStoreSubscription.Wed != null) {
            days.put(DateTimeConstants.WEDNESDAY, new SubscriptionDay(jStoreSubscription.Wed));
        }
        if (jStoreSubscription.Thu != null) {
            days.put(DateTimeConstants.THURSDAY, new SubscriptionDay(jStoreSubscription.Thu));
        }
        if (jStoreSubscription.Fri != null) {
            days.put(DateTimeConstants.FRIDAY, new SubscriptionDay(jStoreSubscription.Fri));
        }
        if (jStoreSubscription.Sat != null) {
            days.put(DateTimeConstants.SATURDAY, new SubscriptionDay(jStoreSubscription.Sat));
        }
        if (jStoreSubscription.Sun != null) {
            days.put(DateTimeConstants.SUNDAY, new SubscriptionDay(jStoreSubscription.Sun));
        }
        // A day with both flags adds to both counters, so the two totals can add up to more than
        // the number of stored days.
        if (cycleType != null && cycleType == CycleType.WEEKDAYS && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                SubscriptionDay subscriptionDay = days.valueAt(i);
                if (subscriptionDay.hasDelivery) {
                    weekdaysCountForDelivery++;
                }
                if (subscriptionDay.hasCollection) {
                    weekdaysCountForCollection++;
                }
            }
        }
    }

    public enum CycleType {
        WEEKDAYS,
        WEEKLY,
        FORTNIGHTLY,
        MONTHLY;

        /**
         * Matching is exact and case-sensitive: "Weekly" or " weekly" returns null rather than a
         * cycle.
         */
        public static CycleType fromString(String value) {
            if (value == null) {
                return null;
            }
            switch (value) {
                case "weekdays":
                    return WEEKDAYS;
                case "weekly":
                    return WEEKLY;
                case "fortnightly":
                    return FORTNIGHTLY;
                case "monthly":
                    return MONTHLY;
                default:
                    return null;
            }
        }

        /**
         * Produces the same lowercase strings fromString accepts, so the two round-trip for every
         * non-null value.
         */
        public static String toString(CycleType value) {
            if (value != null) {
                switch (value) {
                    case WEEKDAYS:
                        return "weekdays";
                    case WEEKLY:
                        return "weekly";
                    case FORTNIGHTLY:
                        return "fortnightly";
                    case MONTHLY:
                        return "monthly";
                }
            }
            return null;
        }

        /**
         * Resolves a localized label through string resources; a null type returns null without
         * touching the context.
         */
        public static String getLabel(Context context, CycleType type) {
            if (type != null) {
                switch (type) {
                    case WEEKDAYS:
                        return context.getString(R.string.cycle_type_label_weekday);
                    case WEEKLY:
                        return context.getString(R.string.cycle_type_label_weekly);
                    case FORTNIGHTLY:
                        return context.getString(R.string.cycle_type_label_fortnightly);
                    case MONTHLY:
                        return context.getString(R.string.cycle_type_label_monthly);
                }
            }
            return null;
        }
    }
}
