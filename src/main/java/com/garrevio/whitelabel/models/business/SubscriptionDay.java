/*
 * Records which services a subscription weekday offers and provides static helpers that convert
 * weekday numbers between Joda's numbering and the server's and turn a set of weekdays into a
 * label string.
 */
package com.garrevio.whitelabel.models.business;

import androidx.annotation.CheckResult;

import com.garrevio.whitelabel.logic.usecases.store.JStoreSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

public final class SubscriptionDay {
    public final boolean hasDelivery;
    public final boolean hasCollection;

    public SubscriptionDay(JStoreSubscription.JSubscriptionDay jSubscriptionDay) {
        hasDelivery = jSubscriptionDay.delivery;
        hasCollection = jSubscriptionDay.collection;
    }

    /**
     * True picks hasDelivery; false picks hasCollection.
     */
    public boolean offers(boolean delivery) {
        if (delivery) {
            return hasDelivery;
        } else {
            return hasCollection;
        }
    }

    @CheckResult
    public static Integer translateDayIndexToServer(int dayIndex) {
        // Joda: Mon = 1, Sun = 7;
        // Server: Mon = 1, Sun = 0;
        if (dayIndex < 0) {
            return null;
        } else if (dayIndex == 7) {
            return 0;
        } else {
            return dayIndex;
        }
    }

    @CheckResult
    public static Integer translateDayIndexFromServer(Integer dayIndex) {
        // Joda: Mon = 1, Sun = 7;
        // Server: Mon = 1, Sun = 0;
        if (dayIndex == null || dayIndex < 0 || dayIndex > 6) {
            return null;
        } else {
            return dayIndex == 0 ? 7 : dayIndex;
        }
    }

    @CheckResult
    public static String getDaysLabels(Set<Integer> daysOfWeek) {
        if (daysOfWeek != null) {
            List<Integer> days = new ArrayList<>();
            for (Integer dayOfWeek : daysOfWeek) {
                days.add(dayOfWeek);
            }
            Collections.sort(days);
            List<String> labelList = new ArrayList<>();
            for (Integer dayOfWeek : days) {
                // Builds a date in the current week on that weekday only to read its short
                // localized name.
                labelList.add(((new LocalDate()).withDayOfWeek(dayOfWeek)).dayOfWeek().getAsShortText());
            }

            StringBuilder labels = new StringBuilder();
            for (String label : labelList) {
                if (labels.length() > 0) {
                    labels.append(", ");
                }
                labels.append(label);
            }
            return labels.toString();
        } else {
            return null;
        }
    }
}
