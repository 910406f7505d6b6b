/*
 * Robolectric tests that launch F1StartActivity against the BackendServer stub and drive the start
 * flow through welcome slides, login, order type choice, store search by postcode, location or
 * autocomplete, and the hand-off to MainActivity. Each test seeds the stub first, then moves
 * through the screens with start, tap and search, polling with AppTestSupport.waitFor instead of
 * fixed sleeps. Private fragments of the host fragment, and their fields, are reached through the
 * reflective field helper. Results are checked on shown texts, on the next started Intent, or on
 * the basket the stub holds for the current session token.
 */
package com.garrevio.whitelabel.brewdog;

import static com.garrevio.whitelabel.AppTestSupport.dialog;
import static com.garrevio.whitelabel.AppTestSupport.clickable;
import static com.garrevio.whitelabel.AppTestSupport.openAllDay;
import static com.garrevio.whitelabel.AppTestSupport.record;
import static com.garrevio.whitelabel.AppTestSupport.storeProfile;
import static com.garrevio.whitelabel.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderType;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.start.StartNav;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLocationManager;

/** The Brewdog start flow's jobs, each from F1StartActivity's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BrewdogJobsTest {

	@Before
	public void freshProcess() {
		// statics outlive a test (AppTestSupport.backend() resets the start-up checklist); Play services are missing here,
		// so start as after FCM registration
		StartupChecklist.registerFCM = true;
	}

	// ---- navigation ----

	/** Launches F1StartActivity (welcome slides off unless asked) and waits for the order type buttons. */
	private static F1StartActivity start(boolean slides) {
		// commit writes synchronously, so the slides preference is stored before the activity
		// reads it during setup.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(BackgroundWorkPresenter.TAG_SHOW_INTRODUCTION_SLIDES, slides).commit();
		// setup drives the activity through create, start and resume before the flow is touched.
		F1StartActivity start = Robolectric.buildActivity(F1StartActivity.class).setup().get();
		// With slides on, the carousel comes first, so the order type buttons are not waited for
		// here.
		if (!slides) {
			waitForText(start, getString(R.string.f1_order_type_fragment_delivery_btn));
		}
		return start;
	}

	private static View waitForText(F1StartActivity a, String text) {
		// A one-element array lets the polling lambda hand back the view it found, since a lambda
		// can only read effectively final locals.
		View[] out = new View[1];
		try {
			AppTestSupport.waitFor(() -> (out[0] = find(a.getWindow().getDecorView(), text)) != null, 15000);
		} catch (AssertionError e) {
			// On a timeout, the screen's texts, the fragments and the dialog texts are printed,
			// and the same AssertionError is rethrown so the test still fails.
			System.out.println("DUMP texts " + AppTestSupport.texts(a.getWindow().getDecorView()) + " frags " + a.getSupportFragmentManager().getFragments()
					+ " dialog " + dialogTexts());
			throw e;
		}
		AppTestSupport.settle(300);
		return out[0];
	}

	private static void tap(F1StartActivity a, String text) {
		// The text is waited for before tapping, and the settle afterwards gives the next screen
		// time to appear.
		AppTestSupport.tapShown(clickable(waitForText(a, text)));
		AppTestSupport.settle(500);
		StartNav.frames(a);
	}

	/** Picks the order type, types the postcode, taps Search and waits for the found store. */
	private static F1ChooseStoreFragment search(F1StartActivity a, String orderTypeText, String postcode) {
		// Returns the store picker without waiting for a result; callers follow with waitForStore
		// or with a dialog wait.
		tap(a, orderTypeText);
		AppTestSupport.waitFor(() -> shown(a.findViewById(R.id.cbSearch)), 10000);
		((EditText) a.findViewById(R.id.etPostcode)).setText(postcode);
		AppTestSupport.tapShown(a.findViewById(R.id.cbSearch));
		AppTestSupport.settle(300);
		return chooseStore(a);
	}

	private static F1ChooseStoreFragment chooseStore(F1StartActivity a) {
		// frag2 is a private field of the host fragment, so it is read by reflection.
		return field(hostFragment(a), "frag2");
	}

	private static F1HostFragment hostFragment(F1StartActivity a) {
		return (F1HostFragment) a.getSupportFragmentManager().findFragmentById(R.id.flF1Container);
	}

	private static void waitForStore(F1StartActivity a, String name) {
		// Matching is by prefix, so a store name text that carries more after the name still
		// counts.
		AppTestSupport.waitFor(() -> shown(a.findViewById(R.id.clStoreDetail))
				&& text(a, R.id.tvStoreName).startsWith(name), 15000);
		AppTestSupport.settle(300);
	}

	private static void assertGoesToMenu(F1StartActivity a) {
		Intent next = waitForNext(a);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	private static Intent waitForNext(F1StartActivity a) {
		Intent[] out = new Intent[1];
		// Robolectric's getNextStartedActivity removes the intent it returns, so each expected
		// launch can be read only once.
		AppTestSupport.waitFor(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null, 15000);
		return out[0];
	}

	/** Grants location, puts the device at lat/lng and makes the geocoder answer postcode there. */
	private static void giveLocation(GeocoderWrapper geocoder, double lat, double lng, String postcode) {
		// The permission, an enabled GPS provider and a last known location timestamped now are
		// all in place before the app asks for a location.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager slm = shadowOf(lm);
		slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		slm.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		Address address = new Address(Locale.UK);
		address.setLatitude(lat);
		address.setLongitude(lng);
		address.setPostalCode(postcode);
		// The wrapper's private geocoder field is reached so that its shadow answers reverse
		// lookups with a single address carrying the given postcode.
		ShadowGeocoder shadowGeocoder = shadowOf((Geocoder) field(geocoder, "geocoder"));
		shadowGeocoder.setFromLocation(Collections.singletonList(address));
	}

	private static void login(F1StartActivity a, String email, String password) {
		// Opens the login form, fills it and submits; the caller waits for the outcome.
		AppTestSupport.tapShown(a.findViewById(R.id.btnLogin));
		AppTestSupport.waitFor(() -> shown(a.findViewById(R.id.cbLogin)), 10000);
		((EditText) a.findViewById(R.id.etEmailLoginForAccount)).setText(email);
		((EditText) a.findViewById(R.id.etPasswordLoginForAccount)).setText(password);
		AppTestSupport.tapShown(a.findViewById(R.id.cbLogin));
	}

	// ---- small helpers ----

	private static String getString(int id, Object... args) {
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	private static JsonObject basket(BackendServer backend) {
		return backend.basket(token());
	}

	private static boolean shown(View v) {
		// isShown is true only when the view and all its ancestors are visible, so views on hidden
		// screens count as absent.
		return v != null && v.isShown();
	}

	private static String text(F1StartActivity a, int id) {
		TextView tv = a.findViewById(id);
		// An absent view yields an empty string, so comparisons in polls return false instead of
		// throwing.
		return tv == null ? "" : tv.getText().toString();
	}

	private static java.util.List<String> dialogTexts() {
		Dialog d = dialog();
		// With no dialog the list is empty, so contains checks in polls just keep waiting.
		return d == null ? new java.util.ArrayList<>() : AppTestSupport.texts(d.getWindow().getDecorView());
	}

	/** The first shown view under root whose text starts with text. */
	private static View find(View root, String text) {
		// Hidden subtrees are skipped whole, and children are searched depth first in order, so
		// the first visible match wins.
		if (root == null || !root.isShown()) {
			return null;
		}
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = find(g.getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) {
		try {
			// Starts at the runtime class and climbs the superclasses, because getDeclaredField
			// sees only the fields declared by that exact class; a name found nowhere fails the
			// test with an AssertionError.
			Class<?> c = o.getClass();
			while (c != null) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					// The cast is unchecked, so a wrong type shows up as a ClassCastException
					// where the caller assigns the result.
					return (T) f.get(o);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
				}
			}
			throw new AssertionError("no field " + name);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	// ---- jobs ----

	@Test
	public void startUpCalls() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		JsonObject business = backend.seed().getAsJsonObject("business");
		// The branding text is the label and the name joined with no separator.
		assertEquals(business.get("brandingLabel").getAsString() + business.get("brandingName").getAsString(), text(start, R.id.tvBranding));
		// A session token and a basket for it on the stub show that a session was created.
		AppTestSupport.waitFor(() -> token() != null && basket(backend) != null, 10000);
		// the start-up chain ran: app style, business profile and session, each from the backend
		assertTrue(StartupChecklist.appStyle && StartupChecklist.businessProfile && StartupChecklist.restoreSession);
		assertNotNull(backend.basket(token()));
	}

	@Test
	public void welcomeSlides() {
		AppTestSupport.backend();
		F1StartActivity start = start(true);
		// The carousel is found by its fragment tag, and its content is ready once the progress
		// container is no longer shown.
		AppTestSupport.waitFor(() -> start.getSupportFragmentManager().findFragmentByTag("welcomeSlides") != null, 15000);
		CarouselDialog carousel = (CarouselDialog) start.getSupportFragmentManager().findFragmentByTag("welcomeSlides");
		AppTestSupport.waitFor(() -> carousel.getDialog() != null && !shown(carousel.getDialog().findViewById(R.id.llProgressBarContainer)), 10000);
		AppTestSupport.tapShown(carousel.getDialog().findViewById(R.id.tvCarouselDialogClose));
		AppTestSupport.settle(300);
		MaterialDialog again = (MaterialDialog) dialog();
		assertEquals(getString(R.string.start_introduction_dialog_show_again_title), again.getTitleView().getText().toString());
		// Closing the carousel asks whether to show it again, and declining must store false; the
		// read below defaults to true, so a missing key fails the assertion.
		AppTestSupport.tapShown(again.getActionButton(DialogAction.NEGATIVE));
		AppTestSupport.settle(200);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(start)
				.getBoolean(BackgroundWorkPresenter.TAG_SHOW_INTRODUCTION_SLIDES, true));
		assertNotNull(waitForText(start, getString(R.string.f1_order_type_fragment_delivery_btn)));
	}

	@Test
	public void logInAndOut() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		assertEquals(getString(R.string.start_screen_log_in), text(start, R.id.btnLogin));
		// The same button logs in and out, so its label is polled to follow each change.
		login(start, "alice@example.com", "password1");
		AppTestSupport.waitFor(() -> getString(R.string.start_screen_log_out).equals(text(start, R.id.btnLogin)), 10000);
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		AppTestSupport.waitFor(() -> getString(R.string.start_screen_log_in).equals(text(start, R.id.btnLogin)), 10000);
	}

	@Test
	public void pickOrderType() {
		BackendServer backend = AppTestSupport.backend();
		// a delivery-only business: its stores deliver and take no collections
		for (int i = 0; i < 3; i++) {
			storeProfile(backend, i).addProperty("hasDelivers", true);
			storeProfile(backend, i).addProperty("hasCollections", false);
		}
		F1StartActivity start = start(false);
		// These stores are not offered for collection, while table and custom-place ordering still
		// are.
		assertNull(find(start.getWindow().getDecorView(), getString(R.string.f1_order_type_fragment_collection_text_uk)));
		assertNotNull(find(start.getWindow().getDecorView(), getString(R.string.f1_order_type_fragment_order_to_table_btn)));
		assertNotNull(find(start.getWindow().getDecorView(), "Order To sun lounger"));
		tap(start, getString(R.string.f1_order_type_fragment_delivery_btn));
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 10000);
		// The choice is read from the store picker's userDetailsCache, and the go-back holder
		// becomes visible.
		assertEquals(F1OrderType.DELIVERY, chooseStore(start).userDetailsCache.getOrderType());
		assertTrue(shown(start.findViewById(R.id.clGoBackHolder)));
	}

	@Test
	public void pickCollectionWithCustomPlacesOffered() {
		AppTestSupport.backend();
		F1StartActivity start = start(false);
		assertNotNull(find(start.getWindow().getDecorView(), "Order To sun lounger"));
		tap(start, getString(R.string.f1_order_type_fragment_collection_text_uk));
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 10000);
		// Collection is recorded as the order method on frag1's private storeCache, which is
		// reached through two reflective reads.
		StoreCache storeCache = field(field(hostFragment(start), "frag1"), "storeCache");
		assertEquals(OrderMethod.COLLECTION, storeCache.orderMethod);
	}

	@Test
	public void orderToTable() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		F1OrderTypeFragment frag1 = field(hostFragment(start), "frag1");
		// The geocoder comes from frag1's view model through a dagger Lazy, and the location is
		// set before the table option is tapped.
		dagger.Lazy<GeocoderWrapper> geocoder = field(field(frag1, "viewModel"), "geocoderWrapperLazy");
		giveLocation(geocoder.get(), 51.5137, -0.134, "W1D 3QU");
		tap(start, getString(R.string.f1_order_type_fragment_order_to_table_btn));
		tap(start, "Garrevio Soho");
		// the replacement's seeded location puts the user some way off: the app asks before ordering to a table there
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.table_order_select_query_distance_select_button, "Garrevio Soho")), 10000);
		AppTestSupport.tapShown(((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE));
		assertGoesToMenu(start);
		// The chosen store has id 1 in the basket, and the basket's delivery block records the
		// table order method.
		assertEquals(1, basket(backend).get("store_id").getAsInt());
		assertEquals("table", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void orderToCustomPlace() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		tap(start, "Order To sun lounger");
		tap(start, "Garrevio Greenwich Hotel");
		assertGoesToMenu(start);
		// The chosen place's store appears in the basket with id 3, with no store search in
		// between.
		assertEquals(3, basket(backend).get("store_id").getAsInt());
	}

	@Test
	public void findStoreByPostcode() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		search(start, getString(R.string.f1_order_type_fragment_delivery_btn), "W1D 3QU");
		waitForStore(start, "Garrevio Soho");
	}

	@Test
	public void findStoreByLocation() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		tap(start, getString(R.string.f1_order_type_fragment_delivery_btn));
		F1ChooseStoreFragment frag2 = chooseStore(start);
		// The location is given to frag2's own geocoder before the current-location link is
		// tapped, and the reverse-geocoded postcode then fills the postcode field.
		giveLocation(frag2.viewModel.getGeocoderWrapper(), 51.5137, -0.134, "W1D 3QU");
		AppTestSupport.tapShown(start.findViewById(R.id.tvUseCurrentLocationF1));
		waitForStore(start, "Garrevio Soho");
		assertEquals("W1D 3QU", ((EditText) start.findViewById(R.id.etPostcode)).getText().toString());
	}

	@Test
	public void findStoreByAutocomplete() {
		BackendServer backend = AppTestSupport.backend();
		// These two settings turn on full-address search, whose suggestions come from the places
		// client stubbed below.
		backend.seed().getAsJsonObject("business").addProperty("fullAddressStoreSearch", true);
		backend.seed().getAsJsonObject("business").addProperty("googlePlacesApiKey", "places-key");
		F1StartActivity start = start(false);
		tap(start, getString(R.string.f1_order_type_fragment_delivery_btn));
		String camden = "1 Camden High Street, London NW1 8AB";
		AppTestSupport.suggestPlace(field(chooseStore(start), "mPlacesClient"), camden);
		((EditText) start.findViewById(R.id.etPostcode)).setText("1 Camden Hi");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search waits for a pause in typing
		// The full text of the suggestion is tapped, and it replaces the partial input in the
		// field.
		AppTestSupport.tapShown(clickable(waitForText(start, camden)));
		waitForStore(start, "Garrevio Camden");
		assertEquals(camden, ((EditText) start.findViewById(R.id.etPostcode)).getText().toString());
	}

	@Test
	public void confirmStoreAndGoToMenu() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		search(start, getString(R.string.f1_order_type_fragment_delivery_btn), "W1D 3QU");
		waitForStore(start, "Garrevio Soho");
		// Continue on the shown store starts MainActivity and leaves a basket for store 1 with the
		// delivery method.
		AppTestSupport.tapShown(start.findViewById(R.id.cbContinue));
		assertGoesToMenu(start);
		assertEquals(1, basket(backend).get("store_id").getAsInt());
		assertEquals("delivery", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	@Config(qualifiers = "w400dp-h4000dp") // the store picker lists every store
	public void otherStores() {
		BackendServer backend = AppTestSupport.backend();
		// Store index 1 is opened all day; picking it from the other stores list sets the basket's
		// store_id to 2 without any tap on continue.
		openAllDay(backend, 1);
		F1StartActivity start = start(false);
		search(start, getString(R.string.f1_order_type_fragment_delivery_btn), "W1D 3QU");
		waitForStore(start, "Garrevio Soho");
		AppTestSupport.tapShown(start.findViewById(R.id.tvViewOtherStores));
		tap(start, "Garrevio Camden");
		waitForStore(start, "Garrevio Camden");
		assertEquals(2, basket(backend).get("store_id").getAsInt());
	}

	@Test
	public void comingSoon() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		// This postcode finds no store, so the coming-soon dialog appears with an email field and
		// the business's comingSoonText.
		search(start, getString(R.string.f1_order_type_fragment_delivery_btn), "SW19 5AE");
		AppTestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.etEmailAddress) != null, 10000);
		MaterialDialog comingSoon = (MaterialDialog) dialog();
		assertTrue(dialogTexts().contains(backend.seed().getAsJsonObject("business").get("comingSoonText").getAsString()));
		((EditText) comingSoon.findViewById(R.id.etEmailAddress)).setText("new.customer@example.com");
		AppTestSupport.tapShown(comingSoon.getActionButton(DialogAction.POSITIVE));
		// The stub records the submitted email together with the searched postcode, and a
		// confirmation message follows.
		AppTestSupport.waitFor(() -> record(backend, "comingSoon") != null, 10000);
		assertEquals("new.customer@example.com", record(backend, "comingSoon").get("email").getAsString());
		assertEquals("SW19 5AE", record(backend, "comingSoon").get("postcode").getAsString());
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.start_new_stores_email_sent_message)), 10000);
	}

	@Test
	public void noStoreForDeliverySuggestsCollection() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		// the stores stop delivering after the first screen offered Delivery: the search reads their profiles afresh
		storeProfile(backend, 0).addProperty("hasDelivers", false);
		storeProfile(backend, 1).addProperty("hasDelivers", false);
		search(start, getString(R.string.f1_order_type_fragment_delivery_btn), "W1D 3QU");
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.flow_one_no_store_to_deliver_dialog_body_delivery)), 10000);
		AppTestSupport.tapShown(((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE));
		// searched again for collection: a store is found, and as nobody delivers here the coming-soon form follows
		AppTestSupport.waitFor(() -> dialogTexts().contains(backend.seed().getAsJsonObject("business").get("comingSoonText").getAsString()), 10000);
		assertEquals(F1OrderType.COLLECTION, chooseStore(start).userDetailsCache.getOrderType());
	}

	@Test
	public void deliveryAgentRedirect() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject redirect = new JsonObject();
		redirect.addProperty("name", "QuickEats");
		redirect.addProperty("url", "https://quickeats.example/soho");
		// Store index 0 carries a delivery redirect and is opened all day, so continue leads to an
		// order method dialog that offers the delivery agent.
		storeProfile(backend, 0).add("deliveryRedirect", redirect);
		openAllDay(backend, 0);
		F1StartActivity start = start(false);
		search(start, getString(R.string.f1_order_type_fragment_delivery_btn), "W1D 3QU");
		waitForStore(start, "Garrevio Soho");
		AppTestSupport.tapShown(start.findViewById(R.id.cbContinue));
		AppTestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.btnOrderMethodDeliveryAgent) != null, 10000);
		// The button label includes the agent's name from the seeded redirect.
		assertTrue(dialogTexts().contains(getString(R.string.order_method_picker_delivery_agent, "QuickEats")));
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnOrderMethodDeliveryAgent));
		Intent out = waitForNext(start);
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		// the app opens the redirect of the store it shows, not yet selected in the session
		assertEquals("https://quickeats.example/soho", out.getDataString());
	}

	@Test
	public void privacyPolicyLink() {
		BackendServer backend = AppTestSupport.backend();
		F1StartActivity start = start(false);
		AppTestSupport.tapShown(start.findViewById(R.id.tvPrivacyPolicyLink));
		Intent browser = waitForNext(start);
		// Tapping the link starts a VIEW intent carrying the business's privacyPolicyLink.
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(backend.seed().getAsJsonObject("business").get("privacyPolicyLink").getAsString(), browser.getDataString());
	}
}
