package com.garrevio.whitelabel;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Formats the ISO-8601 date-times the server sends.
 */
public final class DatePresenter {

    private static final DatePresenter INSTANCE = new DatePresenter();

    public static DatePresenter getInstance() {
        return INSTANCE;
    }

    private DatePresenter() {
    }

    public Date getDate(@Nullable String json) {
        return new DateTime(json).toDate();
    }

    /** the time of day, e.g. "18:30" (or "06:30 PM" on 12-hour devices); "" when absent or unreadable */
    public String getJsonHour(@Nullable String json) {
        return format(json, WhitelabelApp.is24HourFormat() ? "HH:mm" : "hh:mm a");
    }

    /** the time of day, the separator, then the date as dd/MM/yy */
    public String getHourAndDate(@Nullable String json, String separator) {
        final String hour = getJsonHour(json);
        return hour.isEmpty() ? "" : hour + separator + format(json, "dd/MM/yy");
    }

    private static String format(@Nullable String json, String pattern) {
        if (json == null || json.isEmpty()) return "";
        try {
            final DateTimeFormatter printer = DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault());
            return printer.print(new DateTime(json));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
