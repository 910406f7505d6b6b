/*
 * Copies one Location into plain fields: latitude and longitude in degrees, accuracy in metres as
 * Location reports it, and the fix time as ISO 8601 text without milliseconds. @Keep stops code
 * shrinking from removing or renaming the fields.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * One position of the driver, as sent to the server.
 */
@Keep
public final class LocationData {
    public double lat;
    public double lng;
    public float accuracy;
    public String captureDate;

    public LocationData(@NonNull Location location) {
        lat = location.getLatitude();
        lng = location.getLongitude();
        accuracy = location.getAccuracy();
        // Location time is in epoch milliseconds; a joda DateTime built from it uses the default
        // time zone, so the text carries the device's offset.
        captureDate = ISODateTimeFormat.dateTimeNoMillis().print(new DateTime(location.getTime()));
    }
}
