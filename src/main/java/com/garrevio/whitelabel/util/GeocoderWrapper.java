/*
 * Turns a postcode or a latitude/longitude pair into at most one Android Address by asking the
 * platform Geocoder up to MAX_RETRIES times per call. Both methods share one Geocoder built from
 * the app context. They return null only when every attempt throws IOException.
 */
package com.garrevio.whitelabel.util;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.WhitelabelApp;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public final class GeocoderWrapper {

	/**
	 * This counts total attempts, not extra retries: with 2, the log reports 1 and then 0 attempts
	 * remaining.
	 */
	private static final int MAX_RETRIES = 2;

	private final Geocoder geocoder;

	public GeocoderWrapper(WhitelabelApp context) {

		geocoder = new Geocoder(context);
	}

	@Nullable
	public List<Address> geocodePostcode(@NonNull String postcode) {

		for (int i = 0; i < MAX_RETRIES; i++) {

			try {
				// The first call that does not throw is returned as is, so an empty list also ends
				// the loop.
				return geocoder.getFromLocationName(postcode, 1);
			} catch (IOException e) {
				Timber.e(e, "geocoder failed with message: %s", e.getMessage());
				Timber.e("attempts remaining: %s", (MAX_RETRIES - 1 - i));
			}
		}

		return null;
	}

	@Nullable
	public List<Address> geocodeLocation(@NonNull Location location) {

		for (int i = 0; i < MAX_RETRIES; i++) {

			try {
				return geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			} catch (IOException e) {
				Timber.e(e, "geocoder failed with message: %s", e.getMessage());
				Timber.e("attempts remaining: %s", (MAX_RETRIES - 1 - i));
			}
		}

		return null;
	}
}
