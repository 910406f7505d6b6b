/*
 * Drives the app under Robolectric against a stub backend, with one test per loyalty or ordering
 * journey. Each test first gets a BackendServer from AppTestSupport.backend(). It then edits the
 * backend's JSON seed or a member record before the screens that read them are built, and steps
 * through the UI with the LoyaltyNav and AppTestSupport helpers. Results are checked in two
 * places: on the views and dialogs Robolectric holds, and on what the stub stored, such as the
 * basket for the current token, member fields, or records keyed by kind. Waits poll a condition
 * with a timeout in milliseconds, so network-backed screens have time to load before assertions
 * run.
 */
package com.garrevio.whitelabel.loyalty;

import static com.garrevio.whitelabel.loyalty.LoyaltyNav.find;
import static com.garrevio.whitelabel.loyalty.LoyaltyNav.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Refer a friend, about, share, subscriptions and holidays, push for beer, tables, rooms and custom places; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {

	/**
	 * Tests add properties to the object this returns to switch business-wide features, and they
	 * do so before the app is started so the first load sees them.
	 */
	private static JsonObject business(BackendServer backend) {
		return backend.seed().getAsJsonObject("business");
	}

	@Test
	public void referAFriend() {
		BackendServer backend = AppTestSupport.backend();
		// Setting loyalty_system to refer before start() means the logged-in user action leads to
		// the referral screen rather than another loyalty view.
		business(backend).addProperty("loyalty_system", "refer");
		StartActivity start = LoyaltyNav.start();
		LoyaltyNav.login(start, "alice@example.com", "password1");
		AppTestSupport.tapShown(start.findViewById(R.id.btnUserAction));
		// The referral code loads after the screen opens, so the test polls for up to ten seconds
		// before reading it; ALICE1 is the code the stub holds for this member.
		AppTestSupport.waitFor(() -> LoyaltyNav.shown(start.findViewById(R.id.tvReferCode)), 10000);
		assertEquals("ALICE1", ((TextView) start.findViewById(R.id.tvReferCode)).getText().toString());
		AppTestSupport.tapShown(start.findViewById(R.id.btnInviteFriends));
		// The invite button starts a chooser, and the real send intent travels inside it as
		// EXTRA_INTENT, so the test unwraps it to read the text.
		Intent share = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		// The expected text is the without-reward invite string formatted with name, business and
		// code, plus a trailing full stop added by the app.
		assertEquals(start.getString(R.string.refer_a_friend_invite_message_without_reward, "Alice", "Garrevio Kitchen", "ALICE1") + ".",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void verificationDialog() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("loyalty_system", "refer");
		StartActivity start = LoyaltyNav.start();
		// The member flag is changed after start() but before login, so the profile returned at
		// login already marks the mobile number as unverified and the verify button shows.
		backend.member("alice@example.com").addProperty("mobileNotValidated", "code_not_sent");
		LoyaltyNav.login(start, "alice@example.com", "password1");
		AppTestSupport.tapShown(start.findViewById(R.id.btnUserAction));
		AppTestSupport.waitFor(() -> LoyaltyNav.shown(start.findViewById(R.id.btnVerifyMobileNumber)), 10000);
		AppTestSupport.tapShown(start.findViewById(R.id.btnVerifyMobileNumber));
		AppTestSupport.waitFor(() -> AppTestSupport.dialog() != null && AppTestSupport.dialog().findViewById(R.id.etVerificationCode) != null, 10000);
		// The code is read back from the stub's member record, so the test types whatever value
		// the backend stored under mobileCode instead of a fixed one.
		String code = backend.member("alice@example.com").get("mobileCode").getAsString();
		((EditText) AppTestSupport.dialog().findViewById(R.id.etVerificationCode)).setText(code);
		AppTestSupport.tapShown(AppTestSupport.dialog().findViewById(R.id.btnSubmit));
		AppTestSupport.waitFor(() -> LoyaltyNav.dialogTexts().contains(start.getString(R.string.refer_a_friend_verification_complete_title)), 10000);
		// Success is checked on both sides: the completion dialog title is among the dialog texts,
		// and the stub's flag has changed to none.
		assertEquals("none", backend.member("alice@example.com").get("mobileNotValidated").getAsString());
	}

	@Test
	public void about() {
		AppTestSupport.backend();
		// Only the default seed is used here; toMain goes from the start screen to the menu with
		// the postcode W1D 3QU.
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tab(main, R.id.tabAbout);
		View window = main.getWindow().getDecorView();
		// All visible texts are joined with | so one contains call can search them, and the wait
		// ends once Camden with its opening bracket appears.
		LoyaltyNav.waitShown(main, () -> String.join("|", AppTestSupport.texts(window)).contains("Garrevio Camden ("));
		String shown = String.join("|", AppTestSupport.texts(window));
		// The leading | makes each name match only at the start of one text; for example texts
		// About and Garrevio Soho (x) join as About|Garrevio Soho (x), which contains |Garrevio
		// Soho (.
		assertTrue(shown, shown.contains("|Garrevio Soho (") && shown.contains("|Garrevio Greenwich Hotel ("));
	}

	@Test
	public void facebookShare() {
		BackendServer backend = AppTestSupport.backend();
		// The facebookShare object must already exist in the seed, since getAsJsonObject is
		// chained on it; displayForAbout makes the share button appear on the About tab.
		business(backend).getAsJsonObject("facebookShare").addProperty("displayForAbout", true);
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tab(main, R.id.tabAbout);
		shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
		AppTestSupport.tapShown(LoyaltyNav.shownIn(root(main), R.id.facebookShareButton));
		AppTestSupport.settle(500);
		// The share starts an activity, and answering it with RESULT_CANCELED and no data acts as
		// the user backing out of the share.
		Intent facebook = shadowOf(main).getNextStartedActivity();
		shadowOf(main).receiveResult(facebook, android.app.Activity.RESULT_CANCELED, null);
		AppTestSupport.settle(500);
		// After the cancel, the About fragment must still be the primary page, and no
		// facebookShare record may have reached the stub.
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof com.garrevio.whitelabel.fragments.about.AboutFragment);
		assertTrue(backend.records().stream().noneMatch(r -> "facebookShare".equals(r.get("kind").getAsString())));
	}

	/** A "Call staff" (push for beer) category, with the feature on at Soho; returns Soho's seed. */
	private static JsonObject callStaffAtSoho(BackendServer backend) {
		// The category id 40 and parent 0 place a new top-level Call staff entry in the seeded
		// menu, flagged push_for_beer.
		JsonObject cat = new JsonObject();
		cat.addProperty("id", 40);
		cat.addProperty("parentId", 0);
		cat.addProperty("name", "Call staff");
		cat.addProperty("push_for_beer", true);
		backend.seed().getAsJsonObject("menu").getAsJsonArray("categories").add(cat);
		// Soho is taken as the first seeded store, so reordering the stores seed would move the
		// feature to another store.
		JsonObject soho = backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject();
		// The profile switch is written as the number 1, not a boolean.
		soho.getAsJsonObject("profile").addProperty("isPushForBeerEnabled", 1);
		return soho;
	}

	@Test
	public void pushForBeer() {
		BackendServer backend = AppTestSupport.backend();
		callStaffAtSoho(backend);
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tap(main, "Call staff");
		// Tapping Call staff is expected to open a dialog, and the wait also needs its table
		// spinner to hold three entries, so the tables have loaded before the button is pressed.
		LoyaltyNav.waitShown(main, () -> AppTestSupport.dialog() != null && AppTestSupport.dialog().findViewById(R.id.spinner_tables) != null
				&& ((android.widget.Spinner) AppTestSupport.dialog().findViewById(R.id.spinner_tables)).getCount() == 3);
		// With the spinner left at its default selection, the stub must record a tableAlert for
		// Table 1, and the dialog's on_way view must then show.
		AppTestSupport.tapShown(AppTestSupport.dialog().findViewById(R.id.btn_call_for_beer));
		AppTestSupport.waitFor(() -> backend.records().stream().anyMatch(r -> "tableAlert".equals(r.get("kind").getAsString())
				&& "Table 1".equals(r.get("tableName").getAsString())), 10000);
		AppTestSupport.waitFor(() -> AppTestSupport.dialog().findViewById(R.id.on_way).isShown(), 10000);
	}

	@Test
	public void pushForBeerWithoutTables() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject soho = callStaffAtSoho(backend);
		// Soho's tables are removed from the seed before the app starts, so the spinner in the
		// dialog has nothing to offer.
		soho.remove("tables");
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tap(main, "Call staff");
		LoyaltyNav.waitShown(main, () -> AppTestSupport.dialog() != null && AppTestSupport.dialog().findViewById(R.id.spinner_tables) != null);
		// There is no spinner count to wait on here, so a fixed pause lets the dialog finish
		// loading.
		AppTestSupport.settle(1500);
		// no table to call staff to: the call does nothing, and the dialog stays
		AppTestSupport.tapShown(AppTestSupport.dialog().findViewById(R.id.btn_call_for_beer));
		// A fixed pause is used rather than waitFor because the expected outcome is that nothing
		// happens, and a waitFor on an absence would pass at once.
		AppTestSupport.settle(1500);
		assertTrue(AppTestSupport.dialog().findViewById(R.id.btn_call_for_beer).isShown());
		assertTrue(backend.records().stream().noneMatch(r -> "tableAlert".equals(r.get("kind").getAsString())));
	}

	@Test
	public void subscriptionHolidays() {
		BackendServer backend = AppTestSupport.backend();
		// The subscription order time model is set so the account tab offers the subscription
		// holidays button used below.
		business(backend).addProperty("order_time_model", "subscription");
		JsonObject holiday = new JsonObject();
		holiday.addProperty("id", 70);
		// The seeded dates are ISO strings, and the list is expected to render them as January 1,
		// 2030 - January 7, 2030.
		holiday.addProperty("start", "2030-01-01");
		holiday.addProperty("end", "2030-01-07");
		// The holidays array must already exist on the member record, since add is called on it
		// directly.
		backend.member("alice@example.com").getAsJsonArray("holidays").add(holiday);
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tab(main, R.id.tabAccount);
		LoyaltyNav.tap(main, main.getString(R.string.account_fragment_button_my_subscription_holidays));
		AppTestSupport.waitFor(() -> find(root(main), "January 1, 2030 - January 7, 2030") != null, 10000);
		AppTestSupport.tapShown(LoyaltyNav.shownIn(root(main), R.id.btnAddSubscriptionHoliday));
		AppTestSupport.settle(300);
		// Adding a holiday confirms the AppCompat dialog with whatever defaults it offers; the
		// stub's count going from 1 to 2 shows the request arrived.
		AppTestSupport.tapShown(((androidx.appcompat.app.AlertDialog) AppTestSupport.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		AppTestSupport.waitFor(() -> backend.member("alice@example.com").getAsJsonArray("holidays").size() == 2, 10000);
		AppTestSupport.settle(500);
		// Deletion is a long click on the clickable view AppTestSupport.clickable gives for the
		// seeded holiday's text, confirmed through the MaterialDialog's positive action.
		AppTestSupport.clickable(find(root(main), "January 1, 2030 - January 7, 2030")).performLongClick();
		AppTestSupport.settle(300);
		AppTestSupport.tapShown(((com.afollestad.materialdialogs.MaterialDialog) AppTestSupport.dialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
		AppTestSupport.waitFor(() -> backend.member("alice@example.com").getAsJsonArray("holidays").size() == 1, 10000);
		// The row must leave the screen as well as the backend, so the list is shown to refresh
		// after the delete.
		AppTestSupport.waitFor(() -> find(root(main), "January 1, 2030 - January 7, 2030") == null, 10000);
	}

	@Test
	public void stripeSubscriptions() {
		BackendServer backend = AppTestSupport.backend();
		// The business id is set to 267, the same value as business_id in the subscription below.
		business(backend).addProperty("businessId", 267);
		// Gson's parseString reads this lenient JSON with unquoted keys and single quotes; the
		// list is expected to show sub_90, and the detail the cost_total 12.50 as £12.50.
		backend.member("alice@example.com").add("subscription", com.google.gson.JsonParser.parseString(
				"{id:90, stripe_subscription_id:'sub_90', business_id:267, created_at:'2026-11-02 10:00:00', updated_at:'2026-11-02 10:00:00',"
				+ " cycle:'weekly', order:{cost_total:'12.50', info:{email:'alice@example.com', contact_no:'07700900001', mobile_no:'07700900001', message:''},"
				+ " items:[{item_name:'Margherita', quantity:'2'}]}}"));
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tab(main, R.id.tabAccount);
		LoyaltyNav.tap(main, "Subscriptions");
		AppTestSupport.waitFor(() -> find(root(main), "sub_90") != null, 10000);
		AppTestSupport.tapShown(AppTestSupport.clickable(find(root(main), "sub_90")));
		AppTestSupport.settle(300);
		assertTrue(AppTestSupport.texts(root(main)).contains("£12.50"));
	}

	@Test
	public void cancelSubscription() {
		BackendServer backend = AppTestSupport.backend();
		// Member cancellation is enabled only on the first store's profile, and the subscription
		// carries just an id and a cycle.
		backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("profile").addProperty("cancelSubscriptionAction", "member_enabled");
		backend.member("alice@example.com").add("subscription", com.google.gson.JsonParser.parseString("{id:91, cycle:'weekly'}"));
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tab(main, R.id.tabAccount);
		String cancel = main.getString(R.string.account_fragment_button_cancel_subscription);
		LoyaltyNav.tap(main, cancel);
		AppTestSupport.tapShown(((com.afollestad.materialdialogs.MaterialDialog) AppTestSupport.dialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
		// Cancelling is checked twice: the stub drops the member's subscription field, then the
		// cancel button disappears from the account tab.
		AppTestSupport.waitFor(() -> !backend.member("alice@example.com").has("subscription"), 10000);
		AppTestSupport.waitFor(() -> find(root(main), cancel) == null, 10000);
	}

	@Test
	public void orderToTable() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = LoyaltyNav.start();
		// The order-to-your-table box is ticked before a store is picked, so the basket created
		// for Soho must carry the table order method.
		AppTestSupport.tapShown(start.findViewById(R.id.cbOrderToYourTable));
		LoyaltyNav.denyLocation(start);
		LoyaltyNav.tapStore(start, "Garrevio Soho");
		MainActivity main = LoyaltyNav.main(LoyaltyNav.next(start));
		JsonObject basket = backend.basket(AppTestSupport.token());
		// The basket is fetched from the stub by the app's current token, and it must name store
		// 1.
		assertEquals(1, basket.get("store_id").getAsInt());
		assertEquals("table", basket.getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void roomOrder() {
		BackendServer backend = AppTestSupport.backend();
		// The orderMethod interface makes the start screen list order methods, such as Order from
		// Room, that are tapped by name like stores.
		business(backend).addProperty("interface_type", "orderMethod");
		StartActivity start = LoyaltyNav.start();
		LoyaltyNav.tapStore(start, "Order from Room");
		LoyaltyNav.denyLocation(start);
		LoyaltyNav.tapStore(start, "Garrevio Greenwich Hotel");
		Intent next = LoyaltyNav.next(start);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		JsonObject basket = backend.basket(AppTestSupport.token());
		// Room ordering must land on store 3, the Greenwich hotel, with order_method
		// room_ordering.
		assertEquals(3, basket.get("store_id").getAsInt());
		assertEquals("room_ordering", basket.getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	public void customPlaceOrder() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("interface_type", "orderMethod");
		StartActivity start = LoyaltyNav.start();
		// Unlike the room order, no location refusal happens between the two taps here; the
		// basket's delivery_name must read Custom place.
		LoyaltyNav.tapStore(start, "Order To sun lounger");
		LoyaltyNav.tapStore(start, "Garrevio Greenwich Hotel");
		Intent next = LoyaltyNav.next(start);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		JsonObject basket = backend.basket(AppTestSupport.token());
		assertEquals(3, basket.get("store_id").getAsInt());
		assertEquals("Custom place", basket.getAsJsonObject("delivery").get("delivery_name").getAsString());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
	public void loyaltyCircles() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("loyalty_system", "orders");
		// Alice starts with 6 points; the test expects a 5-point redeem option but no 10-point
		// one.
		backend.member("alice@example.com").addProperty("loyaltyPoints", 6);
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tap(main, "Burgers");
		LoyaltyNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		LoyaltyNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		// Two taps of plus must bring the subtotal to exactly 18.0, that is two Veggie Burgers at
		// 9.0 each; the == compare holds because these values are exact in binary.
		LoyaltyNav.waitShown(main, () -> backend.basket(AppTestSupport.token()).get("cost_subtotal").getAsDouble() == 18.0);
		LoyaltyNav.tab(main, R.id.tabBasket);
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.shown(LoyaltyNav.shownIn(root(main), R.id.btnLoyaltyOrderPointsRedeem)));
		AppTestSupport.tapShown(LoyaltyNav.shownIn(root(main), R.id.btnLoyaltyOrderPointsRedeem));
		AppTestSupport.settle(300);
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.shownIn(root(main), R.id.btnRedeem5Points) != null);
		assertNull(LoyaltyNav.shownIn(root(main), R.id.btnRedeem10Points));
		AppTestSupport.tapShown(LoyaltyNav.shownIn(root(main), R.id.btnRedeem5Points));
		// Redeeming the 5-point option must store 5 points on the basket and a deductCost of 5.0,
		// checked to within 0.001.
		AppTestSupport.waitFor(() -> backend.basket(AppTestSupport.token()).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() == 5, 10000);
		assertEquals(5.0, backend.basket(AppTestSupport.token()).getAsJsonObject("loyaltyPoints").get("deductCost").getAsDouble(), 0.001);
	}

	@Test
	public void deepLinkPopup() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		// the start screen went to the background when the menu opened
		LoyaltyNav.startController.pause().stop();
		// The messaging service is built through Robolectric and given a message directly; its
		// data holds the popup text, a deep link to category 20, and campaign 5.
		com.garrevio.whitelabel.fcm.MyFirebaseMessagingService service = Robolectric.buildService(com.garrevio.whitelabel.fcm.MyFirebaseMessagingService.class).create().get();
		service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("app@fcm").addData("text", "Pizza week: two for one")
				.addData("deepLinkAction", "category:20").addData("campaignId", "5").build());
		// A one-element array lets the lambda keep the dialog it finds, since locals captured by a
		// lambda must be effectively final.
		android.app.Dialog[] popup = new android.app.Dialog[1];
		LoyaltyNav.waitShown(main, () -> main.getSupportFragmentManager().findFragmentByTag("DeepLinkDialog") != null
				&& (popup[0] = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DeepLinkDialog")).getDialog()) != null);
		assertTrue(AppTestSupport.texts(popup[0].getWindow().getDecorView()).contains("Pizza week: two for one"));
		// The stub must record a popupDisplay before the accept tap, so showing the popup reaches
		// the backend on its own.
		AppTestSupport.waitFor(() -> backend.records().stream().anyMatch(r -> "popupDisplay".equals(r.get("kind").getAsString())), 10000);
		AppTestSupport.tapShown(popup[0].findViewById(R.id.btnDeepLinkAccept));
		// the menu opens the campaign's category
		LoyaltyNav.waitShown(main, () -> find(root(main), "Stone-baked") != null);
		// After accepting, the menu shows Stone-baked from the linked category and no longer the
		// top-level Burgers entry.
		assertNull(find(root(main), "Burgers"));
	}

	@Test
	public void newUserPopup() throws ReflectiveOperationException {
		BackendServer backend = AppTestSupport.backend();
		// locationCheckOnLoad is on and intro slides are off, so the start screen asks for
		// location straight away, which the test reads back below.
		business(backend).addProperty("locationCheckOnLoad", true);
		business(backend).addProperty("hasIntroductionSlides", false);
		StartActivity start = LoyaltyNav.start();
		// the device is in Soho: its location services answer once the user allows the app to ask
		Location soho = new Location("fused");
		soho.setLatitude(51.5139);
		soho.setLongitude(-0.1359);
		// Reflection replaces the presenter's private fusedLocationClient with a subclass whose
		// getLastLocation returns an already completed Task holding the Soho fix; this must happen
		// before the permission result is delivered.
		Field presenter = StartActivity.class.getDeclaredField("newUserPopUpPresenter");
		presenter.setAccessible(true);
		Field client = NewUserPopUpPresenter.class.getDeclaredField("fusedLocationClient");
		client.setAccessible(true);
		client.set(presenter.get(start), new FusedLocationProviderClient(start) {
			@Override
			public Task<Location> getLastLocation() {
				return Tasks.forResult(soho);
			}
		});
		// The first permission asked for must be coarse location.
		ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
		// Granting on the shadow application and then calling onRequestPermissionsResult by hand
		// stands in for the system answering after the user allows.
		shadowOf(start.getApplication()).grantPermissions(asked.requestedPermissions);
		start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
		// The new-user popup for Soho must appear, and accepting it must put exactly one line in
		// the basket, item 102.
		AppTestSupport.waitFor(() -> AppTestSupport.dialog() != null && AppTestSupport.dialog().findViewById(R.id.btnDeepLinkAccept) != null, 10000);
		assertTrue(LoyaltyNav.dialogTexts().contains("New in Soho? A veggie burger on us with your first order!"));
		AppTestSupport.tapShown(AppTestSupport.dialog().findViewById(R.id.btnDeepLinkAccept));
		AppTestSupport.waitFor(() -> backend.basket(AppTestSupport.token()).getAsJsonArray("lines").size() == 1, 10000);
		assertEquals(102, backend.basket(AppTestSupport.token()).getAsJsonArray("lines").get(0).getAsJsonObject().get("itemId").getAsInt());
	}

	/**
	 * Returns true when any text under root contains the given text as a substring, so Garrevio
	 * Soho also matches Garrevio Soho Guest Services.
	 */
	private static boolean shows(View root, String text) {
		return AppTestSupport.texts(root).stream().anyMatch(t -> t.contains(text));
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
	public void cuisineFilter() {
		AppTestSupport.backend();
		StartActivity start = LoyaltyNav.start();
		LoyaltyNav.search(start, "W1D 3QU");
		AppTestSupport.tapShown(start.findViewById(R.id.tvViewOtherStores));
		AppTestSupport.settle(500);
		View[] picker = new View[1];

		// The picker's root view is found among the start activity's fragments, stored through the
		// array, and the wait ends once it lists Soho.
		LoyaltyNav.waitShown(start, () -> (picker[0] = start.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment).map(f -> f.getView())
				.findFirst().orElse(null)) != null && shows(picker[0], "Garrevio Soho"));
		AppTestSupport.tapShown(picker[0].findViewById(R.id.storeFilterRoot));
		AppTestSupport.settle(500);
		View window = start.getWindow().getDecorView();
		// The expected row label is built from the same resource with the cuisine Bar and the
		// count 1, so it matches the app's formatting exactly.
		String bar = start.getString(R.string.cuisine_filter_list_item_label, "Bar", 1);
		LoyaltyNav.waitShown(start, () -> LoyaltyNav.shownIn(window, R.id.rvCuisines) != null && find(LoyaltyNav.shownIn(window, R.id.rvCuisines), bar) != null);
		AppTestSupport.tapShown(AppTestSupport.clickable(find(LoyaltyNav.shownIn(window, R.id.rvCuisines), bar)));
		AppTestSupport.tapShown(LoyaltyNav.shownIn(window, R.id.tvDone));
		AppTestSupport.settle(500);
		// After Done, the picker must drop Soho, keep the hotel, and show Bar as the filter label.
		LoyaltyNav.waitShown(start, () -> !shows(picker[0], "Garrevio Soho"));
		assertTrue(shows(picker[0], "Garrevio Greenwich Hotel"));
		assertEquals("Bar", ((TextView) picker[0].findViewById(R.id.tvStoreFilterLabel)).getText().toString());
	}

	@Test
	public void guestServices() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("businessId", 766);
		business(backend).addProperty("interface_type", "storeList");
		// A deep copy of the first store becomes store 4, so setting its id, name and
		// guest-services flag leaves the original Soho entry untouched.
		JsonObject guest = backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject().deepCopy();
		guest.getAsJsonObject("profile").addProperty("id", 4);
		guest.getAsJsonObject("profile").addProperty("name", "Garrevio Soho Guest Services");
		guest.getAsJsonObject("profile").addProperty("isGuestServicesStore", true);
		backend.seed().getAsJsonArray("stores").add(guest);
		// This test builds StartActivity directly instead of through LoyaltyNav.start(), so
		// restoreSession is set false on the static checklist before setup.
		com.garrevio.whitelabel.activities.StartupChecklist.restoreSession = false;
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// the store list first asks for the location: not now
		androidx.appcompat.app.AlertDialog[] ask = new androidx.appcompat.app.AlertDialog[1];
		// The first showing AppCompat AlertDialog is taken as the location question, and its
		// negative button answers not now.
		LoyaltyNav.waitShown(start, () -> (ask[0] = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()).findFirst().orElse(null)) != null);
		AppTestSupport.tapShown(ask[0].getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
		LoyaltyNav.tapStore(start, "Garrevio Soho");
		LoyaltyNav.tapStore(start, "Guest Services");
		Intent next = LoyaltyNav.next(start);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Picking Soho and then Guest Services must open MainActivity with a basket on store 4,
		// using the table order method.
		assertEquals(4, backend.basket(AppTestSupport.token()).get("store_id").getAsInt());
		assertEquals("table", backend.basket(AppTestSupport.token()).getAsJsonObject("delivery").get("order_method").getAsString());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
	public void loyaltyCirclesBelowMinimumBasket() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("loyalty_system", "orders");
		// Alice again has 6 points, but one Cola makes the subtotal only 2.0.
		backend.member("alice@example.com").addProperty("loyaltyPoints", 6);
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tap(main, "Drinks");
		LoyaltyNav.tap(main, "Soft drinks");
		LoyaltyNav.tapInRow(main, "Cola", R.id.btPlus);
		LoyaltyNav.waitShown(main, () -> backend.basket(AppTestSupport.token()).get("cost_subtotal").getAsDouble() == 2.0);
		LoyaltyNav.tab(main, R.id.tabBasket);
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.shown(LoyaltyNav.shownIn(root(main), R.id.btnLoyaltyOrderPointsRedeem)));
		AppTestSupport.tapShown(LoyaltyNav.shownIn(root(main), R.id.btnLoyaltyOrderPointsRedeem));
		// Below the minimum basket, the redeem area shows the sum-up info, and the 5-point button
		// must be absent.
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.shownIn(root(main), R.id.tvSumUpInfo) != null);
		assertNull(LoyaltyNav.shownIn(root(main), R.id.btnRedeem5Points));
		// The expected message formats 10.0 with the app's PriceFormatter and the word Stars, so
		// it must match the string resource exactly.
		assertEquals(main.getString(R.string.loyalty_circles_redeem_sum_up_info, com.garrevio.whitelabel.util.PriceFormatter.format(10.0), "Stars"),
				((TextView) LoyaltyNav.shownIn(root(main), R.id.tvSumUpInfo)).getText().toString());
	}
}
