package com.garrevio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.models.Session;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: the backend replacement on the port the app's setting names, and waiting on the main looper. */
public final class AppTestSupport {
	private static BackendServer backend;
	private static final java.time.ZoneId LONDON = java.time.ZoneId.of("Europe/London");

	private AppTestSupport() {
	}

	/** Starts the backend replacement afresh, in its seeded state, for a freshly started app, with the app's and its clocks at today's midday in
	 * London, so that stores with opening hours are open whenever the tests run. */
	public static synchronized BackendServer backend() {
		if (backend != null) {
			backend.stop();
		}
		// a fresh app: its start-up checklist is static, and would carry over from the test before in this JVM
		com.garrevio.whitelabel.activities.StartupChecklist.appStyle = false;
		com.garrevio.whitelabel.activities.StartupChecklist.businessProfile = false;
		com.garrevio.whitelabel.activities.StartupChecklist.restoreSession = false;
		java.time.ZonedDateTime midday = java.time.LocalDate.now(LONDON).atTime(12, 0).atZone(LONDON);
		java.time.Duration shift = java.time.Duration.between(java.time.Instant.now(), midday.toInstant());
		org.joda.time.DateTimeUtils.setCurrentMillisOffset(shift.toMillis());
		// another helper's test run may hold the port for a while: wait for it
		for (long end = System.currentTimeMillis() + 600000; ; ) {
			try {
				backend = BackendServer.start(port(), null, java.time.Clock.offset(java.time.Clock.systemDefaultZone(), shift));
				return backend;
			} catch (IllegalStateException busy) {
				if (System.currentTimeMillis() > end) {
					throw busy;
				}
				settle(1000);
			}
		}
	}

	/** The port of res/values/core_settings.xml's server_url_base, where the app looks for its server. */
	public static int port() {
		return android.net.Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url_base)).getPort();
	}

	/** The session token the app holds (the backend keys baskets by it). */
	public static String token() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString(Session.PREF_SESSION_TOKEN, null);
	}

	/** The seeded profile of the index-th store. */
	public static JsonObject storeProfile(BackendServer backend, int index) {
		return backend.seed().getAsJsonArray("stores").get(index).getAsJsonObject().getAsJsonObject("profile");
	}

	/** Opens the store every day all day, so that the test does not depend on the weekday it runs. */
	public static void openAllDay(BackendServer backend, int index) {
		JsonObject hours = backend.seed().getAsJsonArray("stores").get(index).getAsJsonObject().getAsJsonObject("hours");
		for (String day : new String[]{"mon", "tue", "wed", "thu", "fri", "sat", "sun"}) {
			JsonArray all = new JsonArray();
			all.add("00:00-23:59");
			hours.add(day, all);
		}
	}

	/** The first thing of this kind the backend recorded, or null. */
	public static JsonObject record(BackendServer backend, String kind) {
		for (JsonObject r : backend.records()) {
			if (kind.equals(r.get("kind").getAsString())) {
				return r;
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds (the backend answers on other threads). */
	public static void waitFor(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + timeoutMs + " ms");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the main looper run for a while, for answers that change nothing a test can wait on. */
	public static void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The showing dialog, or null. */
	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** The view itself, or its nearest clickable parent. */
	public static View clickable(View v) {
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		return v;
	}

	/** Taps the view as a user would: scrolled into view as a user scrolls, it must be shown on screen with a size. */
	public static void tapShown(View v) {
		if (v == null) {
			throw new AssertionError("nothing to tap");
		}
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		if (!onScreen(v)) {
			String name = v.getId() > 0 && v.getId() >>> 24 != 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
			throw new AssertionError(name + " is not shown on screen with a size");
		}
		v.performClick();
	}

	/** Scrolled into view as a user scrolls, is the view shown on screen with a size? */
	public static boolean onScreen(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		Rect visible = new Rect();
		return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(visible) && !visible.isEmpty();
	}

	/** The texts of the shown text views under root, in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** The device's last known location (fine-location permission granted) and the geocoder's postcode for it, as the
	 * start screen's location finder reads them. */
	public static void giveLocation(StartActivity start, double lat, double lng, String postcode) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		Address address = new Address(Locale.UK);
		address.setLatitude(lat);
		address.setLongitude(lng);
		address.setPostalCode(postcode);
		PostcodeSearchFlowFragment fragment = (PostcodeSearchFlowFragment) start.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof PostcodeSearchFlowFragment).findFirst().get();
		Object geocoderWrapper = ((dagger.Lazy<?>) field(fragment.getLocationFinderPresenter(), "geocoderWrapperLazy")).get();
		shadowOf((Geocoder) field(geocoderWrapper, "geocoder")).setFromLocation(Collections.singletonList(address));
	}

	/** What the device's address search behind the Google Places stand-in's client finds for the text typed. */
	public static void suggestPlace(PlacesClient places, String addressLine) {
		Address address = new Address(Locale.UK);
		address.setAddressLine(0, addressLine);
		shadowOf((Geocoder) field(places, "geocoder")).setFromLocation(Collections.singletonList(address));
	}

	private static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
