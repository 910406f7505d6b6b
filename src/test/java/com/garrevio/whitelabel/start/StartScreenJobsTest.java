/*
 * Drives the start screen through its user-facing jobs under Robolectric, each test starting the
 * app's StartActivity against a BackendServer whose seed JSON it first edits. Tests shape the
 * business and store profiles, launch through StartNav, act on views and dialogs, then check the
 * next Intent, the UI text or what the backend recorded (basket, records, member fields). Static
 * start-up flags in StartupChecklist and BackgroundWorkPresenter carry over between tests, so the
 * @Before method and some tests set them before launching. Push messages are fed straight into a
 * MyFirebaseMessagingService instance, which raises the deep-link and store-review popups checked
 * below.
 */
package com.garrevio.whitelabel.start;

import static com.garrevio.whitelabel.AppTestSupport.dialog;
import static com.garrevio.whitelabel.AppTestSupport.openAllDay;
import static com.garrevio.whitelabel.AppTestSupport.record;
import static com.garrevio.whitelabel.AppTestSupport.storeProfile;
import static com.garrevio.whitelabel.AppTestSupport.token;
import static com.garrevio.whitelabel.start.StartNav.dialogTexts;
import static com.garrevio.whitelabel.start.StartNav.field;
import static com.garrevio.whitelabel.start.StartNav.find;
import static com.garrevio.whitelabel.start.StartNav.shown;
import static com.garrevio.whitelabel.start.StartNav.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start screen's jobs, each from the app's own start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenJobsTest {

	@Before
	public void freshProcess() {
		// statics outlive a test: start as after FCM registration (as in BrewdogJobsTest); AppTestSupport.backend() resets
		// the rest of the start-up checklist, so the session and basket are restored
		StartupChecklist.registerFCM = true;
	}

	/**
	 * Returns the seed's business object itself, not a copy, so properties added here before
	 * StartNav.start() are what the app fetches as its business profile.
	 */
	private static JsonObject business(BackendServer backend) {
		return backend.seed().getAsJsonObject("business");
	}

	/**
	 * Picks the plain or formatting getString by argument count, e.g. a resource with one format
	 * slot plus the redirect's name gives the label the delivery-agent button shows.
	 */
	private static String getString(int id, Object... args) {
		return args.length == 0 ? RuntimeEnvironment.getApplication().getString(id) : RuntimeEnvironment.getApplication().getString(id, args);
	}

	/**
	 * Waits up to 10 s for the button to be shown before tapping, since the start screen reveals
	 * its proceed buttons only after a search or location lookup completes.
	 */
	private static void proceedTo(StartActivity start, int buttonId) {
		StartNav.waitFor(start, () -> shown(start.findViewById(buttonId)), 10000);
		AppTestSupport.tapShown(start.findViewById(buttonId));
	}

	/**
	 * Success means StartActivity asked to open MainActivity, judged by the component of the next
	 * started Intent.
	 */
	private static void assertGoesToMenu(StartActivity start) {
		Intent next = StartNav.waitForNext(start);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	/**
	 * The basket is keyed by the current session token, so it is null until a session exists and
	 * changes owner after a log-in.
	 */
	private static JsonObject basket(BackendServer backend) {
		return backend.basket(token());
	}

	/**
	 * Opens the log-in form with btnLogin, fills email and password, submits, and returns only
	 * once the same button reads the log-out text, which is how a finished log-in is detected.
	 */
	private static void login(StartActivity start, String email, String password) {
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		// The submit control cbLogin appears only after the form is opened by the first tap.
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbLogin)), 10000);
		((EditText) start.findViewById(R.id.etEmailLoginForAccount)).setText(email);
		((EditText) start.findViewById(R.id.etPasswordLoginForAccount)).setText(password);
		AppTestSupport.tapShown(start.findViewById(R.id.cbLogin));
		// Times out after 10 s for a failed log-in, so callers must pass credentials the backend's
		// members accept.
		AppTestSupport.waitFor(() -> getString(R.string.start_screen_log_out).equals(text(start, R.id.btnLogin)), 10000);
	}

	/**
	 * Arguments are read in key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
	 * the missing value.
	 */
	private static void fcm(String... keyValues) {
		RemoteMessage.Builder b = new RemoteMessage.Builder("app@fcm.googleapis.com");
		for (int i = 0; i < keyValues.length; i += 2) {
			b.addData(keyValues[i], keyValues[i + 1]);
		}
		// Hands the message straight to a freshly set-up service, so the app's push handling runs
		// without any Firebase delivery.
		Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(b.build());
	}

	@Test
	public void startUpCalls() {
		// a fresh process: nothing fetched yet
		StartNav.setStatic(BackgroundWorkPresenter.class, "getRootCategories", false);
		StartNav.setStatic(BackgroundWorkPresenter.class, "getGallery", false);
		// Play services are missing here, so Firebase never hands out a token and the start-up chain would stop at
		// FCM (the app retries later): start as after a successful registration; the registration itself is below
		StartupChecklist.registerFCM = true;
		// backend() also resets the rest of the start-up checklist, so registerFCM must be set
		// before it only as above, not cleared by it.
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = StartNav.start();
		JsonObject seed = business(backend);

		// The branding view joins label and name with nothing between them, e.g. label "Order from
		// " and name "X" read "Order from X".
		assertEquals(seed.get("brandingLabel").getAsString() + seed.get("brandingName").getAsString(), text(start, R.id.tvBranding));
		// A restored session is proven by the checklist flag and a non-null token, which basket()
		// then needs.
		AppTestSupport.waitFor(() -> StartupChecklist.restoreSession && token() != null, 10000);
		assertNotNull(basket(backend));
		// Reads private fields by reflection to reach the item cache the presenter fills.
		BackgroundWorkPresenter bwp = field(start, "backgroundWorkPresenter");
		ItemCache itemCache = field(bwp, "itemCache");
		AppTestSupport.waitFor(() -> itemCache.getSubcategoriesForCategory(ItemCache.ROOT_CATEGORY_ID) != null, 10000);
		assertEquals("Burgers", itemCache.getSubcategoriesForCategory(ItemCache.ROOT_CATEGORY_ID)[0].name);
		// The gallery flag turns true once the gallery fetch has run, mirroring the false set at
		// the start.
		AppTestSupport.waitFor(() -> StartNav.<Boolean>field(BackgroundWorkPresenter.class, "getGallery"), 10000);

		// A new push token must be sent to the backend, which stores it as the "fcm" record's
		// registerId.
		Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
		AppTestSupport.waitFor(() -> record(backend, "fcm") != null, 10000);
		assertEquals("fcm-token-1", record(backend, "fcm").get("registerId").getAsString());
	}

	@Test
	public void introCarousel() {
		AppTestSupport.backend();
		StartActivity start = StartNav.start();
		// The carousel is found by the tag equal to its class's simple name, and may appear some
		// time after start.
		AppTestSupport.waitFor(() -> start.getSupportFragmentManager().findFragmentByTag(CarouselDialog.class.getSimpleName()) != null, 10000);
		CarouselDialog carousel = (CarouselDialog) start.getSupportFragmentManager().findFragmentByTag(CarouselDialog.class.getSimpleName());
		// Taps are only safe once the slides' progress container is hidden, i.e. the slides have
		// loaded.
		AppTestSupport.waitFor(() -> carousel.getDialog() != null && !shown(carousel.getDialog().findViewById(R.id.llProgressBarContainer)), 10000);

		// Closing the carousel asks whether to show it again; the settle lets that dialog open.
		AppTestSupport.tapShown(carousel.getDialog().findViewById(R.id.tvCarouselDialogClose));
		AppTestSupport.settle(300);
		MaterialDialog again = (MaterialDialog) dialog();
		assertEquals(getString(R.string.start_introduction_dialog_show_again_title), again.getTitleView().getText().toString());
		// Answering no stores false under TAG_SHOW_INTRODUCTION_SLIDES; the default of true in the
		// read makes a missing key fail the assertion.
		AppTestSupport.tapShown(again.getActionButton(DialogAction.NEGATIVE));
		AppTestSupport.settle(200);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(start)
				.getBoolean(BackgroundWorkPresenter.TAG_SHOW_INTRODUCTION_SLIDES, true));
	}

	@Test
	public void appUpdatePrompt() {
		BackendServer backend = AppTestSupport.backend();
		// Sets an update version and forces the update before the app starts, so the update
		// fragment is shown at launch.
		business(backend).addProperty("androidBuildUpdateVersion", "2030500");
		business(backend).addProperty("forceAppUpdate", true);
		StartActivity start = StartNav.start();
		AppTestSupport.waitFor(() -> start.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppUpdateFragment), 10000);
		// A forced update must not be covered by the intro carousel.
		assertTrue(start.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CarouselDialog));

		// Back must not close the screen while an update is forced.
		start.onBackPressed();
		assertFalse(start.isFinishing());
		AppTestSupport.tapShown(start.findViewById(R.id.btnUpdate));
		Intent store = StartNav.waitForNext(start);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store Intent's data must name this app's package so the update opens its own
		// listing.
		assertTrue(store.getDataString(), store.getDataString().contains(start.getPackageName()));
	}

	@Test
	public void orderMethodFirst() {
		BackendServer backend = AppTestSupport.backend();
		// With this interface type the order methods are offered before any search.
		business(backend).addProperty("interface_type", "orderMethod");
		StartActivity start = StartNav.start();
		AppTestSupport.waitFor(() -> find(start.findViewById(R.id.llOrderTypesContainer), "Collection") != null, 10000);
		// The labels appear in exactly this order; adding or hiding a method in the seed changes
		// the list.
		assertEquals(java.util.Arrays.asList("Delivery", "Collection", "Order To Your Table", "Order from Room", "Order To sun lounger"),
				AppTestSupport.texts(start.findViewById(R.id.llOrderTypesContainer)));

		// The settle lets the screen switch to the postcode search after the method is chosen.
		AppTestSupport.tapShown(find(start.findViewById(R.id.llOrderTypesContainer), "Collection"));
		AppTestSupport.settle(800);
		StartNav.search(start, "W1D 3QU");
		proceedTo(start, R.id.cbProceedToMenu);
		assertGoesToMenu(start);
		// Store id 1 is the store the seed's postcode search returns; the chosen method is saved
		// as "collection" in the basket.
		assertEquals(1, basket(backend).get("store_id").getAsInt());
		assertEquals("collection", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void postcodeSearch() {
		AppTestSupport.backend();
		StartActivity start = StartNav.start();
		// The result text may land in either the centred or the plain availability view, so both
		// are joined before the name is looked for.
		StartNav.search(start, "W1D 3QU");
		assertTrue(String.valueOf(text(start, R.id.tvAvailabilityBodyCentered)) + text(start, R.id.tvAvailabilityBody),
				(text(start, R.id.tvAvailabilityBodyCentered) + text(start, R.id.tvAvailabilityBody)).contains("Garrevio Soho"));
	}

	@Test
	public void nearestStoreByLocation() {
		AppTestSupport.backend();
		StartActivity start = StartNav.start();
		// Feeds a device location with its postcode; the arrow appears only once a location is
		// known.
		AppTestSupport.giveLocation(start, 51.5389, -0.1425, "NW1 8AB");
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.ivLocationArrow)), 10000);
		AppTestSupport.tapShown(start.findViewById(R.id.ivLocationArrow));
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.storeDescriptionLayout)), 15000);
		AppTestSupport.settle(300);
		// Tapping the arrow fills the postcode field with the location's postcode and searches
		// from it.
		assertEquals("NW1 8AB", text(start, R.id.etPostcode));
		assertTrue((text(start, R.id.tvAvailabilityBodyCentered) + text(start, R.id.tvAvailabilityBody)).contains("Garrevio Camden"));
	}

	@Test
	public void postcodeAutocomplete() {
		BackendServer backend = AppTestSupport.backend();
		// Full-address search with a places key switches the postcode field to place autocomplete.
		business(backend).addProperty("fullAddressStoreSearch", true);
		business(backend).addProperty("googlePlacesApiKey", "places-key");
		StartActivity start = StartNav.start();
		PostcodeSearchFlowFragment search = (PostcodeSearchFlowFragment) start.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof PostcodeSearchFlowFragment).findFirst().get();
		String camden = "1 Camden High Street, London NW1 8AB";
		// Primes the presenter's places client, read by reflection, to suggest this one address.
		AppTestSupport.suggestPlace(field(search.getAutocompletePlacesPresenter(), "mPlacesClient"), camden);
		((EditText) start.findViewById(R.id.etPostcode)).setText("1 Camden Hi");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search waits for a pause in typing
		View suggestions = start.findViewById(R.id.rvAutocompletePlaces);
		// The list must be shown and contain the suggestion before it can be tapped.
		StartNav.waitFor(start, () -> shown(start.findViewById(R.id.llAutocompletePlaces)) && find(suggestions, camden) != null, 10000);
		AppTestSupport.tapShown(AppTestSupport.clickable(find(suggestions, camden)));
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.storeDescriptionLayout)), 15000);
		AppTestSupport.settle(300);
		// Picking a suggestion puts its full text in the field, hides the list and searches for
		// that address.
		assertEquals(camden, text(start, R.id.etPostcode));
		assertFalse(shown(start.findViewById(R.id.llAutocompletePlaces)));
		assertTrue((text(start, R.id.tvAvailabilityBodyCentered) + text(start, R.id.tvAvailabilityBody)).contains("Garrevio Camden"));
	}

	@Test
	public void reviewSuggestedStoreAndGoToMenu() {
		BackendServer backend = AppTestSupport.backend();
		// With "separate_options" the test proceeds through the separate Collection button instead
		// of cbProceedToMenu.
		business(backend).addProperty("startScreenAppContinueButton", "separate_options");
		StartActivity start = StartNav.start();
		StartNav.search(start, "W1D 3QU");
		proceedTo(start, R.id.btnCollection);
		assertGoesToMenu(start);
		assertEquals(1, basket(backend).get("store_id").getAsInt());
		assertEquals("collection", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	@Config(qualifiers = "w400dp-h4000dp") // the store picker lists every store
	public void otherStores() {
		BackendServer backend = AppTestSupport.backend();
		// Keeps the seed's store at index 1 open all day, so it can be picked at any test time.
		openAllDay(backend, 1);
		StartActivity start = StartNav.start();
		StartNav.search(start, "W1D 3QU");
		proceedTo(start, R.id.tvViewOtherStores);
		View root = start.getWindow().getDecorView();
		// Store rows are matched by text prefix, as a row's text may carry more after the store
		// name.
		StartNav.waitFor(start, () -> StartNav.findPrefix(root, "Garrevio Camden") != null, 10000);
		AppTestSupport.tapShown(AppTestSupport.clickable(StartNav.findPrefix(root, "Garrevio Camden")));
		StartNav.waitFor(start, () -> (text(start, R.id.tvAvailabilityBodyCentered) + text(start, R.id.tvAvailabilityBody)).contains("Garrevio Camden"), 10000);
		// Seed index 1 is store id 2, so picking it from the list makes it the basket's store.
		assertEquals(2, basket(backend).get("store_id").getAsInt());
	}

	/** On the store list, declines giving the location, taps Garrevio Camden and then Collection. */
	private static void collectAtCamdenFromTheStoreList(StartActivity start) {
		// The settle lets the location question appear before the dialogs are searched.
		AppTestSupport.settle(500);
		View root = start.getWindow().getDecorView();
		// Takes the first showing AppCompat dialog whose negative button is visible; get() throws
		// if none is open.
		androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()
						&& shown(((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_NEGATIVE))).findFirst().get();
		AppTestSupport.tapShown(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
		// Once location is declined the store list fills without it, and rows are matched by
		// prefix.
		StartNav.waitFor(start, () -> StartNav.findPrefix(root, "Garrevio Camden") != null, 10000);
		AppTestSupport.tapShown(AppTestSupport.clickable(StartNav.findPrefix(root, "Garrevio Camden")));
		StartNav.waitFor(start, () -> find(root, "Collection") != null, 10000);
		StartNav.frames(start);
		AppTestSupport.tapShown(find(root, "Collection"));
	}

	@Test
	public void storeListFirst() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("interface_type", "storeList");
		// Opens store index 1 so picking it and then Collection goes straight on to the menu.
		openAllDay(backend, 1);
		StartActivity start = StartNav.start();
		collectAtCamdenFromTheStoreList(start);
		assertGoesToMenu(start);
		assertEquals(2, basket(backend).get("store_id").getAsInt());
		assertEquals("collection", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void storeListFirst_anotherMenuEmptiesTheBasket() {
		BackendServer backend = AppTestSupport.backend();
		openAllDay(backend, 1);
		// Store index 1 (id 2) gets menu group 2, unlike the store found by the search.
		storeProfile(backend, 1).addProperty("menuGroupId", 2); // Camden has a menu of its own
		StartActivity first = StartNav.start();
		StartNav.search(first, "W1D 3QU");
		// Adds item 102 through a deep-link push so the basket has one line before the store
		// changes.
		acceptDeepLink("add:102"); // fries in the basket at Soho
		StartNav.waitFor(first, () -> basket(backend).getAsJsonArray("lines").size() == 1, 10000);
		assertGoesToMenu(first);
		// Switches the interface only now, after the first start already fetched the profile.
		business(backend).addProperty("interface_type", "storeList");
		// Clearing the flag makes the second StartActivity fetch the changed profile; without it
		// the old interface would remain.
		StartupChecklist.businessProfile = false; // the next start fetches the business profile again
		StartActivity start = StartNav.start();
		collectAtCamdenFromTheStoreList(start);
		assertGoesToMenu(start);
		assertEquals(2, basket(backend).get("store_id").getAsInt());
		// Moving to a store on another menu group empties the basket's lines, 1 before and 0
		// after.
		assertEquals(0, basket(backend).getAsJsonArray("lines").size());
	}

	@Test
	public void orderToTable() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = StartNav.start();
		// A location near the searched store makes the table flow list it with its distance.
		AppTestSupport.giveLocation(start, 51.5137, -0.134, "W1D 3QU");
		proceedTo(start, R.id.cbOrderToYourTable);
		View root = start.getWindow().getDecorView();
		StartNav.waitFor(start, () -> StartNav.findPrefix(root, "Garrevio Soho") != null, 15000);
		AppTestSupport.tapShown(AppTestSupport.clickable(StartNav.findPrefix(root, "Garrevio Soho")));
		// the app asks whether to order to a table of a store some distance away
		AppTestSupport.waitFor(() -> dialogTexts().contains("Select Garrevio Soho"), 10000);
		// Confirming the distance dialog sets the store and the "table" order method.
		AppTestSupport.tapShown(((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE));
		assertGoesToMenu(start);
		assertEquals(1, basket(backend).get("store_id").getAsInt());
		assertEquals("table", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void oneTapCollectionOrder() {
		BackendServer backend = AppTestSupport.backend();
		// Removing index 0 twice drops the first two stores, leaving only the seed's third store,
		// id 3, at index 0.
		JsonArray stores = backend.seed().getAsJsonArray("stores");
		stores.remove(0);
		stores.remove(0);
		// With order-to-table off and one open store, the table button instead places a collection
		// order in one tap.
		storeProfile(backend, 0).addProperty("hasOrderToTable", false);
		openAllDay(backend, 0);
		StartActivity start = StartNav.start();
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbOrderToYourTable)), 10000);
		// The search button is hidden in this one-store mode.
		assertFalse(shown(start.findViewById(R.id.cbSearch)));
		AppTestSupport.tapShown(start.findViewById(R.id.cbOrderToYourTable));
		assertGoesToMenu(start);
		assertEquals(3, basket(backend).get("store_id").getAsInt());
		assertEquals("collection", basket(backend).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void deliveryAgentRedirect() {
		BackendServer backend = AppTestSupport.backend();
		// A redirect on store index 0 (id 1) makes its order-method picker offer the delivery
		// agent.
		JsonObject redirect = new JsonObject();
		redirect.addProperty("name", "QuickEats");
		redirect.addProperty("url", "https://quickeats.example/soho");
		storeProfile(backend, 0).add("deliveryRedirect", redirect);
		// no intro carousel: it may open over the agent dialog
		business(backend).addProperty("hasIntroductionSlides", false);
		StartActivity start = StartNav.start();
		StartNav.search(start, "W1D 3QU");
		// a store picked in the store picker is the one shown, whose agent opens
		proceedTo(start, R.id.tvViewOtherStores);
		View root = start.getWindow().getDecorView();
		StartNav.waitFor(start, () -> StartNav.findPrefix(root, "Garrevio Soho") != null, 10000);
		// Choosing the store in the picker makes it the session's store before proceeding.
		AppTestSupport.tapShown(AppTestSupport.clickable(StartNav.findPrefix(root, "Garrevio Soho")));
		// the picker has closed (Camden is listed only there) and the store is the session's
		StartNav.waitFor(start, () -> StartNav.findPrefix(root, "Garrevio Camden") == null
				&& basket(backend).get("store_id").getAsInt() == 1, 10000);
		AppTestSupport.settle(500);
		proceedTo(start, R.id.cbProceedToMenu);
		// Proceeding opens the order-method dialog, which holds the agent button for a store with
		// a redirect.
		StartNav.waitFor(start, () -> dialog() != null && dialog().findViewById(R.id.btnOrderMethodDeliveryAgent) != null, 10000);
		assertTrue(dialogTexts().contains(getString(R.string.order_method_picker_delivery_agent, "QuickEats")));
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnOrderMethodDeliveryAgent));
		Intent out = StartNav.waitForNext(start);
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		// The agent button opens the redirect URL as an ACTION_VIEW Intent.
		assertEquals("https://quickeats.example/soho", out.getDataString());
	}

	@Test
	public void deliveryAgentRedirect_ofTheShownStore() {
		BackendServer backend = AppTestSupport.backend();
		// Both stores get a redirect whose URL ends in its seed index, 0 or 1, so the opened URL
		// tells which store it came from.
		for (int i = 0; i < 2; i++) {
			JsonObject redirect = new JsonObject();
			redirect.addProperty("name", "QuickEats");
			redirect.addProperty("url", "https://quickeats.example/" + i);
			storeProfile(backend, i).add("deliveryRedirect", redirect);
		}
		business(backend).addProperty("hasIntroductionSlides", false);
		StartActivity start = StartNav.start();
		StartNav.search(start, "W1D 3QU");
		// straight on from the search: the store shown (Soho or Camden) is not yet the session's, and its agent opens
		int shown = StartNav.findPrefix(start.getWindow().getDecorView(), "Restaurants: Garrevio Soho") != null ? 0 : 1;
		// The index comes from the shown text: a match on the first store's name gives 0,
		// otherwise 1.
		proceedTo(start, R.id.cbProceedToMenu);
		StartNav.waitFor(start, () -> dialog() != null && dialog().findViewById(R.id.btnOrderMethodDeliveryAgent) != null, 10000);
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnOrderMethodDeliveryAgent));
		// E.g. the first store shown gives shown = 0 and an opened URL ending in "/0".
		assertEquals("https://quickeats.example/" + shown, StartNav.waitForNext(start).getDataString());
	}

	@Test
	public void comingSoonEmail() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = StartNav.start();
		// The search button appears only after start-up has loaded the profile.
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 15000);
		((EditText) start.findViewById(R.id.etPostcode)).setText("SW19 5AE");
		AppTestSupport.tapShown(start.findViewById(R.id.cbSearch));
		// A postcode with no store in reach opens the coming-soon dialog with an email field.
		AppTestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.etEmailAddress) != null, 10000);
		MaterialDialog comingSoon = (MaterialDialog) dialog();
		assertTrue(dialogTexts().contains(business(backend).get("comingSoonText").getAsString()));
		((EditText) comingSoon.findViewById(R.id.etEmailAddress)).setText("new.customer@example.com");
		AppTestSupport.tapShown(comingSoon.getActionButton(DialogAction.POSITIVE));
		// Sending records the email with the searched postcode in the backend's "comingSoon"
		// record.
		AppTestSupport.waitFor(() -> record(backend, "comingSoon") != null, 10000);
		assertEquals("new.customer@example.com", record(backend, "comingSoon").get("email").getAsString());
		assertEquals("SW19 5AE", record(backend, "comingSoon").get("postcode").getAsString());
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.start_new_stores_email_sent_message)), 10000);
	}

	@Test
	public void logInAndOut() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = StartNav.start();
		assertEquals(getString(R.string.start_screen_log_in), text(start, R.id.btnLogin));
		login(start, "alice@example.com", "password1");
		// The log-in must leave a session whose token has a basket.
		assertTrue(backend.basket(token()) != null);
		// The same button logs out once logged in; its label turning back to log-in marks the end
		// of the session.
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		AppTestSupport.waitFor(() -> getString(R.string.start_screen_log_in).equals(text(start, R.id.btnLogin)), 10000);
	}

	@Test
	public void driverButton() {
		AppTestSupport.backend();
		StartActivity start = StartNav.start();
		login(start, "dan.driver@example.com", "driverpass");
		// A driver account opens a driver-detected dialog and relabels the user action button.
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.start_screen_driver_detected_header)), 10000);
		assertEquals(getString(R.string.start_screen_driver), text(start, R.id.btnUserAction));
		AppTestSupport.tapShown(((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE));
		Intent next = StartNav.waitForNext(start);
		assertEquals(DriverActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void brandingAndPrivacy() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = StartNav.start();
		// Only the ending is checked here, since the label comes before the name.
		assertTrue(text(start, R.id.tvBranding).endsWith(business(backend).get("brandingName").getAsString()));
		AppTestSupport.tapShown(start.findViewById(R.id.tvPrivacyPolicyLink));
		Intent browser = StartNav.waitForNext(start);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(business(backend).get("privacyPolicyLink").getAsString(), browser.getDataString());
	}

	@Test
	public void mobileVerification() {
		BackendServer backend = AppTestSupport.backend();
		// Marks the member's mobile as unverified with no code sent, so a verification can be
		// requested.
		backend.member("alice@example.com").addProperty("mobileNotValidated", "code_not_sent");
		StartActivity start = StartNav.start();
		login(start, "alice@example.com", "password1");
		UserDetailsCache userDetails = field(start, "userDetailsCache");
		// Requested directly on the cache read by reflection, not through any screen control.
		userDetails.requestMobileVerification();
		// Waits for both the backend to hold a code and the code dialog to be shown.
		AppTestSupport.waitFor(() -> backend.member("alice@example.com").has("mobileCode")
				&& dialog() != null && dialog().findViewById(R.id.etVerificationCode) != null, 10000);
		// Uses the backend's own code so the submission must succeed.
		String code = backend.member("alice@example.com").get("mobileCode").getAsString();
		((EditText) dialog().findViewById(R.id.etVerificationCode)).setText(code);
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnSubmit));
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.refer_a_friend_verification_complete_title)), 10000);
		// A right code clears the member's flag to "none".
		assertEquals("none", backend.member("alice@example.com").get("mobileNotValidated").getAsString());
	}

	/**
	 * Sends a push with text, a deep-link action and a campaign id, and waits for the deep-link
	 * dialog to show its text.
	 */
	private static void deepLinkPush(String action) {
		fcm("text", "Free fries tonight!", "deepLinkAction", action, "campaignId", "5");
		AppTestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.btnDeepLinkAccept) != null, 10000);
		assertTrue(dialogTexts().contains("Free fries tonight!"));
	}

	/**
	 * Accepting runs the deep-link action, e.g. "add:102" adds item 102 to the basket.
	 */
	private static void acceptDeepLink(String action) {
		deepLinkPush(action);
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnDeepLinkAccept));
	}

	/**
	 * The orderId and hash travel with the push; the dialog is the one with a rating bar.
	 */
	private static void storeReviewPush() {
		fcm("text", "How was your order?", "storeReview", "1", "storeName", "Garrevio Soho", "storeAddress", "10 Greek Street",
				"orderId", "4321", "hash", "h4321");
		AppTestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.rbStoreRating) != null, 10000);
		assertTrue(dialogTexts().contains("Garrevio Soho"));
	}

	@Test
	public void deepLinkPopup() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = StartNav.start();
		StartNav.search(start, "W1D 3QU");
		acceptDeepLink("add:102");
		// The basket is read from the backend, so the wait sees the line only once the app has
		// sent it.
		StartNav.waitFor(start, () -> basket(backend).getAsJsonArray("lines").size() == 1, 10000);
		assertEquals(102, basket(backend).getAsJsonArray("lines").get(0).getAsJsonObject().get("itemId").getAsInt());
		assertGoesToMenu(start);
	}

	@Test
	public void storeReviewPrompt() {
		BackendServer backend = AppTestSupport.backend();
		// Adds an order with the pushed orderId to the backend's order list, read by reflection,
		// so the review names an existing order.
		List<JsonObject> orders = field(field(backend, "orders"), "all");
		JsonObject order = new JsonObject();
		order.addProperty("orderId", 4321);
		order.addProperty("businessOrderId", 74321);
		orders.add(order);
		StartActivity start = StartNav.start();
		storeReviewPush();
		((RatingBar) dialog().findViewById(R.id.rbStoreRating)).setRating(4);
		((EditText) dialog().findViewById(R.id.etStoreReviewDescription)).setText("Great burgers");
		// The rating and comment set above are what the backend stores as the "storeReview"
		// record.
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnSubmit));
		AppTestSupport.waitFor(() -> record(backend, "storeReview") != null, 10000);
		assertEquals(4, record(backend, "storeReview").get("rating").getAsInt());
		assertEquals("Great burgers", record(backend, "storeReview").get("comment").getAsString());
		AppTestSupport.waitFor(() -> dialogTexts().contains(getString(R.string.store_review_submitted_title)), 10000);
	}

	// rules and error paths

	@Test
	public void popupsAfterTheProcessWasKilled() {
		AppTestSupport.backend();
		// A controller is kept so the screen's instance state can be saved below.
		ActivityController<StartActivity> shown = Robolectric.buildActivity(StartActivity.class).setup();
		AppTestSupport.waitFor(() -> shown.get().findViewById(R.id.vp2Container) != null, 15000);
		// Shows both popups on the first screen before its state is saved.
		deepLinkPush("category:20");
		storeReviewPush();
		Bundle saved = new Bundle();
		// Saves the state the system would keep for a later restart.
		shown.saveInstanceState(saved);
		// the system starts the screen again from its saved state, in a new process: the popups' data are gone
		StartActivity again = Robolectric.buildActivity(StartActivity.class).setup(saved).get();
		AppTestSupport.settle(500);
		// Neither popup fragment, found by its class-name tag, is restored on the screen started
		// from that state.
		assertNull(again.getSupportFragmentManager().findFragmentByTag(DeepLinkDialog.class.getSimpleName()));
		assertNull(again.getSupportFragmentManager().findFragmentByTag(StoreReviewDialog.class.getSimpleName()));
	}

	@Test
	public void tooShortPostcodeIsNotSearched() {
		AppTestSupport.backend();
		StartActivity start = StartNav.start();
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 15000);
		((EditText) start.findViewById(R.id.etPostcode)).setText("W1");
		// "W1" is rejected with the too-short message and no search is made.
		AppTestSupport.tapShown(start.findViewById(R.id.cbSearch));
		StartNav.waitFor(start, () -> dialogTexts().contains(getString(R.string.startup_postcode_too_short_UK)), 10000);
		assertFalse(shown(start.findViewById(R.id.storeDescriptionLayout)));
	}

	@Test
	public void wrongPasswordStaysLoggedOut() {
		AppTestSupport.backend();
		StartActivity start = StartNav.start();
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbLogin)), 10000);
		((EditText) start.findViewById(R.id.etEmailLoginForAccount)).setText("alice@example.com");
		((EditText) start.findViewById(R.id.etPasswordLoginForAccount)).setText("wrong-password");
		AppTestSupport.tapShown(start.findViewById(R.id.cbLogin));
		// A fixed settle is used, as a rejected log-in changes nothing there is to wait for.
		AppTestSupport.settle(1500);
		// The form stays open, the button still reads log-in and the user action button stays
		// hidden.
		assertTrue(shown(start.findViewById(R.id.cbLogin)));
		assertEquals(getString(R.string.start_screen_log_in), text(start, R.id.btnLogin));
		assertFalse(shown(start.findViewById(R.id.btnUserAction)));
	}

	@Test
	public void referMemberGetsInviteFriendsButton() {
		BackendServer backend = AppTestSupport.backend();
		// The "refer" loyalty system gives a logged-in member the invite-friends action.
		business(backend).addProperty("loyalty_system", "refer");
		StartActivity start = StartNav.start();
		login(start, "alice@example.com", "password1");
		assertEquals(getString(R.string.start_screen_invite_friends), text(start, R.id.btnUserAction));
		AppTestSupport.tapShown(start.findViewById(R.id.btnUserAction));
		StartNav.waitFor(start, () -> start.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReferFriendInfoFragment), 10000);
	}

	@Test
	public void wrongVerificationCodeAsksAgain() {
		BackendServer backend = AppTestSupport.backend();
		backend.member("alice@example.com").addProperty("mobileNotValidated", "code_not_sent");
		StartActivity start = StartNav.start();
		login(start, "alice@example.com", "password1");
		// Requests a code as in mobileVerification, then enters a different one.
		StartNav.<UserDetailsCache>field(start, "userDetailsCache").requestMobileVerification();
		AppTestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.etVerificationCode) != null, 10000);
		String code = backend.member("alice@example.com").get("mobileCode").getAsString();
		((EditText) dialog().findViewById(R.id.etVerificationCode)).setText(code.equals("0000") ? "1111" : "0000");
		// The typed code always differs: "1111" when the real code is "0000", otherwise "0000".
		AppTestSupport.tapShown(dialog().findViewById(R.id.btnSubmit));
		StartNav.waitFor(start, () -> dialogTexts().contains(getString(R.string.refer_a_friend_incorrect_code_title)), 10000);
		// A wrong code leaves the member at "code_sent", the state after the code was requested.
		assertEquals("code_sent", backend.member("alice@example.com").get("mobileNotValidated").getAsString());
	}
}
