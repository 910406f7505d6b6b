/*
 * Holds one offered order time, a start with an optional end, plus ASAP and availability flags,
 * and renders it in two ways. getLabel formats it as HH:mm in the device's default zone for
 * display, and toString reuses it, so list widgets show the label. getServerTimeKey formats the
 * same instants in the store's zone for the server.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SelectedTimePeriod {
    private DateTime periodStart;
    private DateTime periodEnd;
    private boolean asap;
    private boolean isAvailable;

    public SelectedTimePeriod(DateTime periodStart, DateTime periodEnd, boolean asap) {
        this(periodStart, periodEnd, asap, true);
    }

    public SelectedTimePeriod(DateTime periodStart, DateTime periodEnd, boolean asap, boolean isAvailable) {
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
        this.asap = asap;
        this.isAvailable = isAvailable;
    }

    public DateTime getPeriodStart() {
        return periodStart;
    }

    public DateTime getPeriodEnd() {
        return periodEnd;
    }

    public void setAsap(boolean asap) {
        this.asap = asap;
    }

    /**
     * Example: start 09:00, end 09:30, asap and available gives "09:00 - 09:30 (ASAP)"; the same
     * period unavailable gives "09:00 - 09:30 (Unavailable)", because ASAP only shows on available
     * periods. A null end drops the " - " part.
     */
    public String getLabel() {
        DateTimeFormatter format = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        return format.print(periodStart) + (periodEnd != null ? " - " + format.print(periodEnd) : "") + (asap && isAvailable ? " (ASAP)" : "") + (isAvailable ? "" : " (Unavailable)");
    }

    public String getServerTimeKey(String storesTimezone) {
        // Produces the same HH:mm text without the suffixes; forID throws IllegalArgumentException
        // for an unknown zone id.
        DateTimeFormatter format = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.forID(storesTimezone));
        return format.print(periodStart) + (periodEnd != null ? " - " + format.print(periodEnd) : "");
    }

    public boolean isAsap() {
        return asap;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public String toString() {
        return getLabel();
    }

}
