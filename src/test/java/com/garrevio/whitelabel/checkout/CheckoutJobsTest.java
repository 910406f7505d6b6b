/*
 * Runs the app's checkout from end to end under Robolectric, against an in-process test backend
 * whose seeded JSON each test may edit before the app reads it. Each step types into fields and
 * taps views, then checks two things: what the screen shows, and the basket, member or order
 * records the backend kept. Before acting, helpers wait until MainActivity's fragment adapter
 * holds the expected primary fragment, so each tap lands on the new screen and not the one being
 * left. toOrderTime and deliverToBobAt hold the shared front parts of the path. The gateway tests
 * stop at the payment service and assert that the last order stays unpaid.
 */
package com.garrevio.whitelabel.checkout;

import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static com.garrevio.whitelabel.mainscreen.MainNav.shownIn;
import static com.garrevio.whitelabel.mainscreen.MainNav.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.mainscreen.MainNav;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.google.gson.JsonArray;
import com.realexpayments.hpp.HPPError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout and payment jobs, each from the app's start through the basket's checkout button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CheckoutJobsTest {
	private static final int CONTINUE = uk.co.hungrrr.villatoscana.R.id.cbContinue;

	/**
	 * Waits up to 10 s for two things: the adapter's primary fragment must be of the given class,
	 * and MainNav.root must give a view. It then settles for 300 ms so that the new screen's views
	 * exist before the caller uses them.
	 */
	private static void waitScreen(MainActivity main, Class<?> fragment) {
		// Both checks are needed, because the primary fragment can change before its view is in
		// place.
		waitFor(() -> fragment.isInstance(main.fragmentAdapter.getPrimaryFragment()) && root(main) != null, 10000);
		MainNav.settle(300);
	}

	/**
	 * Waits up to 10 s for a shown view with this id under the current root, taps it, then settles
	 * for 500 ms so that the work the tap starts can run before the next step.
	 */
	private static void click(MainActivity main, int id) {
		waitFor(() -> shownIn(root(main), id) != null, 10000);
		// The view is looked up again here, not reused from the wait, so the tap goes to the view
		// that is shown now.
		AppTestSupport.tapShown(shownIn(root(main), id));
		MainNav.settle(500);
	}

	/** Taps the showing dialog's positive button. */
	private static void confirm() {
		AppTestSupport.tapShown(dialog().getActionButton(DialogAction.POSITIVE));
	}

	/**
	 * Sets the text directly, without waiting or tapping. The field must already be in the current
	 * root; if it is not, findViewById gives null and setText throws a NullPointerException.
	 */
	private static void type(MainActivity main, int id, String text) {
		((EditText) root(main).findViewById(id)).setText(text);
	}

	/**
	 * Blocks until AppTestSupport.dialog() returns a MaterialDialog, so confirm() and callers that
	 * set a selected index act only once such a dialog is up.
	 */
	private static MaterialDialog dialog() {
		waitFor(() -> AppTestSupport.dialog() instanceof MaterialDialog, 10000);
		return (MaterialDialog) AppTestSupport.dialog();
	}

	/**
	 * Expected texts are built from the app's own string resources and format arguments, so the
	 * asserts follow the same wording the screens use.
	 */
	private static String text(int id, Object... args) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
	}

	/** Goes on as a guest from the checkout's login step and fills Bob's name, telephone and email. */
	private static void continueAsGuestBob(MainActivity main) {
		// The guest path: no login, and the details step starts empty. A telephone number is
		// filled here, which is the field missingRequiredField leaves out.
		click(main, R.id.cbContinueAsGuest);
		waitScreen(main, UserDetailsFragment.class);
		type(main, R.id.etFirstName, "Bob");
		type(main, R.id.etLastName, "Jones");
		type(main, R.id.etTelephone, "07700900002");
		type(main, R.id.etEmailCheckoutUserDetails, "bob@example.com");
	}

	/** Checkout as Alice (logged in at the checkout), her billing details, delivery to her billing address: the time and
	 * payment screen. */
	private static MainActivity toOrderTime() {
		// Arrives at checkout logged out, so the first screen is the login step and not the
		// details step.
		MainActivity main = MainNav.toCheckout(null, null);
		waitScreen(main, LoginForCheckoutFragment.class);
		type(main, R.id.etEmailLoginForCheckout, "alice@example.com");
		type(main, R.id.etPasswordLoginForCheckout, "password1");
		click(main, R.id.cbLogin);
		waitScreen(main, UserDetailsFragment.class);
		// The terms box is ticked before Continue on every path through the details step in this
		// class.
		click(main, R.id.cbTermsAndConditions);
		click(main, CONTINUE);
		waitScreen(main, DeliveryAddressFragment.class);
		// Uses the billing address on file as the delivery address, so no delivery fields are
		// typed.
		click(main, R.id.cbUseBilling);
		click(main, R.id.cbContinueToOrder);
		waitScreen(main, OrderTimeFragment.class);
		return main;
	}

	private static JsonObject lastOrder(BackendServer backend) {
		// The backend lists orders in the order it received them, so the last one belongs to the
		// payment just tried. On an empty list the index is -1 and get throws.
		List<JsonObject> orders = backend.orders();
		return orders.get(orders.size() - 1);
	}

	private static void payCash(MainActivity main) {
		// Cash goes through one confirmation dialog before the order is placed.
		click(main, R.id.bPayCash);
		confirm();
		waitScreen(main, OrderCompleteFragment.class);
	}

	/** What reaches the main thread's uncaught-exception handler from now on: RxJava's main-thread scheduler hands it an
	 * exception thrown by an answer's subscriber (such as the order complete screen's onViewCreated), and it only logs it. */
	private static List<Throwable> mainLooperExceptions() {
		// Replaces the current thread's handler with one that only collects.
		// assertOrderCompleteShows puts null back, so a caller that skips it leaves this handler
		// on the thread.
		List<Throwable> thrown = new ArrayList<>();
		Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
		return thrown;
	}

	/** The order complete screen shows these texts (the order's lines, its total, its requested time) on screen, and nothing
	 * was thrown on the way there. */
	private static void assertOrderCompleteShows(MainActivity main, List<Throwable> thrown, String... texts) {
		// The handler is reset before any assert, so a failing assert below cannot leave the
		// collecting handler installed.
		Thread.currentThread().setUncaughtExceptionHandler(null);
		assertTrue(thrown.toString(), thrown.isEmpty());
		for (String text : texts) {
			// Each text is matched as a prefix and must also be on screen, not only present
			// somewhere in the view tree. A view pushed below a tall screen's bottom therefore
			// fails.
			TextView v = MainNav.findPrefix(root(main), text);
			assertTrue(text + " not in " + AppTestSupport.texts(root(main)), v != null);
			assertTrue(text + " has no room on screen", AppTestSupport.onScreen(v));
		}
	}

	/** The requested time the time and payment screen shows. */
	private static String timeShown(MainActivity main) {
		// Read before paying, because the order complete screen must later show this same
		// requested time.
		return ((TextView) root(main).findViewById(R.id.tvTimePeriod)).getText().toString();
	}

	// ---- checkout steps ----

	@Test
	public void loginAtCheckout() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toCheckout(null, null);
		waitScreen(main, LoginForCheckoutFragment.class);
		type(main, R.id.etEmailLoginForCheckout, "alice@example.com");
		type(main, R.id.etPasswordLoginForCheckout, "password1");
		click(main, R.id.cbLogin);
		waitScreen(main, UserDetailsFragment.class);
		List<String> shown = AppTestSupport.texts(root(main));
		// The details step is filled in from the logged-in account: name, email and the billing
		// address on file.
		assertTrue(shown.toString(), shown.contains("Alice") && shown.contains("alice@example.com") && shown.contains("12 Greek Street"));
		assertEquals(null, shownIn(root(main), R.id.etPasswordCheckoutUserDetails)); // no new password for a logged-in customer
	}

	@Test
	public void billingDetailsRegisterAtCheckout() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toCheckout(null, null);
		waitScreen(main, LoginForCheckoutFragment.class);
		continueAsGuestBob(main);
		// The guest's billing address; it must reach the backend's basket as billingDetails.
		type(main, R.id.etAddress1, "1 Frith Street");
		type(main, R.id.etTown, "London");
		type(main, R.id.etPostCode, "W1D 3QU");
		// Ticking register is what brings the password fields into use, so the passwords are typed
		// only after this tap.
		click(main, R.id.cbRegister);
		type(main, R.id.etPasswordCheckoutUserDetails, "secret12");
		type(main, R.id.etVerifyPasswordCheckoutUserDetails, "secret12");
		click(main, R.id.cbTermsAndConditions);
		click(main, CONTINUE);
		waitScreen(main, DeliveryAddressFragment.class);
		// Continuing with register ticked creates the member on the backend with the typed name
		// and password, and also stores the billing address on the basket.
		JsonObject bob = backend.member("bob@example.com");
		assertEquals("Bob", bob.get("firstName").getAsString());
		assertEquals("secret12", bob.get("password").getAsString());
		assertEquals("1 Frith Street", backend.basket(AppTestSupport.token()).getAsJsonObject("billingDetails").get("addressLine1").getAsString());
	}

	@Test
	public void missingRequiredField() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toCheckout(null, null);
		waitScreen(main, LoginForCheckoutFragment.class);
		click(main, R.id.cbContinueAsGuest);
		waitScreen(main, UserDetailsFragment.class);
		type(main, R.id.etFirstName, "Bob");
		type(main, R.id.etLastName, "Jones");
		type(main, R.id.etEmailCheckoutUserDetails, "bob@example.com");
		click(main, R.id.cbTermsAndConditions);
		click(main, CONTINUE); // no telephone
		// The app stops on a dialog titled from user_details_fragment_dialog_complete_title
		// instead of moving on.
		assertTrue(MainNav.dialogTexts().contains(text(R.string.user_details_fragment_dialog_complete_title)));
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof UserDetailsFragment);
		// Nothing was sent: the basket's billingDetails is still JSON null.
		assertTrue(backend.basket(AppTestSupport.token()).get("billingDetails").isJsonNull());
	}

	@Test
	public void deliveryAddressFromSavedAddresses() {
		BackendServer backend = AppTestSupport.backend();
		// Already logged in, so checkout opens at the details step and skips the login step.
		MainActivity main = MainNav.toCheckout("alice@example.com", "password1");
		waitScreen(main, UserDetailsFragment.class);
		click(main, R.id.cbTermsAndConditions);
		click(main, CONTINUE);
		waitScreen(main, DeliveryAddressFragment.class);
		click(main, R.id.cbUseSavedAddress);
		View address = MainNav.find(AppTestSupport.dialog().getWindow().getDecorView(), "12 Greek Street, London, W1D 3QU");
		// The text view itself may not take clicks, so the tap goes to its clickable ancestor.
		AppTestSupport.tapShown(AppTestSupport.clickable(address));
		MainNav.settle(300);
		// Picking a saved address fills the delivery form; the postcode field shows that address's
		// postcode.
		assertEquals("W1D 3QU", ((EditText) root(main).findViewById(R.id.etPostCodeDelivery)).getText().toString());
		click(main, R.id.cbContinueToOrder);
		waitScreen(main, OrderTimeFragment.class);
		// Continuing writes the chosen address to the basket's deliveryDetails.
		JsonObject delivery = backend.basket(AppTestSupport.token()).getAsJsonObject("deliveryDetails");
		assertEquals("12 Greek Street", delivery.get("addressLine1").getAsString());
		assertEquals("W1D 3QU", delivery.get("postcode").getAsString());
	}

	/** Checkout as the guest Bob without a billing address, delivery to 1 Frith Street at the postcode given: Continue. */
	private static MainActivity deliverToBobAt(String postcode) {
		// Returns right after tapping Continue without waiting for a screen, so callers can check
		// either outcome: moving on to the time step or staying on the delivery step.
		MainActivity main = MainNav.toCheckout(null, null);
		waitScreen(main, LoginForCheckoutFragment.class);
		continueAsGuestBob(main);
		click(main, R.id.cbTermsAndConditions);
		// Continuing this way leaves the basket with no billing address, which
		// missingBillingAddressForCard relies on.
		click(main, CONTINUE); // no billing address
		waitScreen(main, DeliveryAddressFragment.class);
		type(main, R.id.etAddress1Delivery, "1 Frith Street");
		type(main, R.id.etTownDelivery, "London");
		type(main, R.id.etPostCodeDelivery, postcode);
		click(main, R.id.cbContinueToOrder);
		return main;
	}

	@Test
	public void deliveryPostcodeNotFound() {
		AppTestSupport.backend();
		// A postcode the seeded backend does not place.
		MainActivity main = deliverToBobAt("SW1A 1AA");
		String locating = text(R.string.progress_location);
		// Waits until no showing dialog still shows the locating progress text, meaning the lookup
		// has ended either way.
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
				&& AppTestSupport.texts(d.getWindow().getDecorView()).contains(locating)), 10000);
		// The lookup failed, so the app stays on the delivery step.
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof DeliveryAddressFragment);
	}

	@Test
	public void missingBillingAddressForCard() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = deliverToBobAt("W1D 3QU");
		waitScreen(main, OrderTimeFragment.class);
		// Card payment needs a billing address, and this guest has none.
		click(main, R.id.bPayWithStripe);
		// This prompt is a platform AlertDialog and not a MaterialDialog, so confirm() cannot
		// press it; its positive button is tapped directly.
		waitFor(() -> AppTestSupport.dialog() instanceof android.app.AlertDialog, 10000);
		assertTrue(MainNav.dialogTexts().contains(text(R.string.order_time_fragment_no_billing_address_dialog_title)));
		AppTestSupport.tapShown(((android.app.AlertDialog) AppTestSupport.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		// The positive button sends the user back to the details step to add the address.
		waitScreen(main, UserDetailsFragment.class);
		// The check happens before any order is placed, so the backend has no orders.
		assertTrue(backend.orders().isEmpty());
	}

	@Test
	public void cashOrderComplete() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = toOrderTime();
		// Installed before paying, so that an exception thrown while the order complete screen
		// builds itself is caught and fails the test.
		List<Throwable> thrown = mainLooperExceptions();
		String time = timeShown(main);
		payCash(main);
		// Beyond the thanks header, the screen must show the seeded basket's item, its total
		// including delivery and charges, and the requested time read earlier.
		assertOrderCompleteShows(main, thrown, text(R.string.order_complete_thanks_for_order_header), "Veggie Burger", "£21.20", time);
		JsonObject order = lastOrder(backend);
		assertEquals("cash", order.get("paymentGateway").getAsString());
		// A cash order counts as paid as soon as it is placed.
		assertTrue(order.get("paid").getAsBoolean());
		assertEquals(21.2, order.get("totalCost").getAsDouble(), 0.001);
	}

	@Test
	public void dateAndTimeNotesAndSubstitutions() {
		BackendServer backend = AppTestSupport.backend();
		// Edits the seed before the app starts, so the menu the app loads marks this item as open
		// to substitution. That is what shows the substitutions checkbox later.
		backend.seed().getAsJsonObject("menu").getAsJsonArray("items").get(1).getAsJsonObject().addProperty("allowSubstitution", true); // Veggie Burger
		MainActivity main = toOrderTime();
		click(main, R.id.llTimePeriod);
		MaterialDialog times = dialog();
		// Picks the third slot in the times dialog; in the seeded schedule, the slot at index 2
		// reads 13:15.
		times.setSelectedIndex(2);
		confirm();
		MainNav.settle(300);
		// The chosen slot is shown on the time and payment screen before the order is paid.
		assertTrue(AppTestSupport.texts(root(main)).contains("13:15"));
		type(main, R.id.etAdditionalInformation, "Ring the bell twice");
		click(main, R.id.cbAllowSubstitutions); // ticked by default: no substitutions
		payCash(main);
		JsonObject order = lastOrder(backend);
		assertEquals("Ring the bell twice", order.get("orderMessage").getAsString());
		// One tap unticks the box, so the order goes out with substitutionsAllowed false.
		assertFalse(order.get("substitutionsAllowed").getAsBoolean());
		assertEquals("13:15", order.get("orderTime").getAsString());
	}

	private static JsonObject soho(BackendServer backend) {
		// The first seeded store. Tests change its profile, charges and rooms before the app loads
		// them.
		return backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject();
	}

	/**
	 * Checks only the last order: it names the gateway and is not marked paid. An order is
	 * therefore placed before the payment step fails or is abandoned.
	 */
	private static void assertUnpaid(BackendServer backend, String gateway) {
		JsonObject order = lastOrder(backend);
		assertEquals(gateway, order.get("paymentGateway").getAsString());
		assertFalse(order.get("paid").getAsBoolean());
	}

	private static void enterCard(MainActivity main) {
		// The card widget's fields are set directly. Tapping the charge text then sends the card
		// to the payment service, where these tests expect the charge to fail.
		com.stripe.android.view.CardInputWidget card = root(main).findViewById(R.id.cardInputWidget);
		card.setCardNumber("4242424242424242");
		card.setExpiryDate(12, 2030);
		card.setCvcCode("123");
		click(main, R.id.tvChargeCard);
	}

	private static WebViewWrappedPaymentGateways.JSInterface bridge(MainActivity main) {
		// The wrapped gateways open in a WebView screen; this waits for it.
		waitScreen(main, WebViewWrappedPaymentGateways.class);
		WebView web = root(main).findViewById(R.id.wvPayPal);
		// The page must be loaded from the gateway URL the seed set, which begins with this host.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://pay.example.com/"));
		// Returns the object the screen registered under the JavaScript name "Android". Calling
		// its methods acts as the page would when it reports back.
		return (WebViewWrappedPaymentGateways.JSInterface) shadowOf(web).getJavascriptInterface("Android");
	}

	@Test
	public void loyaltyPointsOrderComplete() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject loyalty = backend.seed().getAsJsonObject("loyalty");
		// The seed is changed so that points can cover everything: any number of points may be
		// spent, and delivery and surcharges are removed. The cost to cover is then the items
		// alone.
		loyalty.addProperty("pointsToCurrencyRatio", 0.2);
		loyalty.addProperty("minimumPointsSpend", 0);
		soho(backend).getAsJsonObject("delivery").addProperty("cost", 0);
		soho(backend).add("surcharges", new JsonArray());
		MainActivity main = MainNav.toCheckout("alice@example.com", "password1");
		waitScreen(main, UserDetailsFragment.class);
		// Back to the basket, where the points suggestions are offered to a logged-in member.
		main.onBackPressed();
		waitScreen(main, BasketFragment.class);
		waitFor(() -> shownIn(root(main), R.id.btnOption1) != null, 10000);
		// Chooses the highest suggestion button that is shown, falling back to option 2 and then
		// option 1.
		int most = shownIn(root(main), R.id.btnOption3) != null ? R.id.btnOption3 : shownIn(root(main), R.id.btnOption2) != null ? R.id.btnOption2 : R.id.btnOption1;
		click(main, most); // the largest suggestion covers the whole basket
		// Waits until the backend's basket deducts 18.0 in points, the whole cost of the items.
		waitFor(() -> backend.basket(AppTestSupport.token()).getAsJsonObject("loyaltyPoints").get("deductCost").getAsDouble() == 18.0, 10000);
		click(main, R.id.cbCheckout);
		waitScreen(main, UserDetailsFragment.class);
		click(main, R.id.cbTermsAndConditions);
		click(main, CONTINUE);
		waitScreen(main, DeliveryAddressFragment.class);
		click(main, R.id.cbUseBilling);
		click(main, R.id.cbContinueToOrder);
		waitScreen(main, OrderTimeFragment.class);
		List<Throwable> thrown = mainLooperExceptions();
		String time = timeShown(main);
		// With the total covered by points, this button places the order without any payment
		// service.
		click(main, R.id.bPayLoyaltyPoints);
		waitScreen(main, OrderCompleteFragment.class);
		assertOrderCompleteShows(main, thrown, "Veggie Burger", "£0.00", time);
		JsonObject order = lastOrder(backend);
		assertEquals("loyalty_points", order.get("paymentGateway").getAsString());
		assertTrue(order.get("paid").getAsBoolean());
		assertEquals(0, order.get("totalCost").getAsDouble(), 0.001);
		// The member's balance is the seeded 500 points less the number the order recorded as
		// redeemed.
		assertEquals(500 - order.get("pointsRedeemed").getAsInt(), backend.member("alice@example.com").get("loyaltyPoints").getAsInt());
	}

	@Test
	public void chargeToRoomOrderComplete() throws Exception {
		BackendServer backend = AppTestSupport.backend();
		// Turns on charge-to-room for the store and seeds a single room, so the room list has one
		// entry.
		soho(backend).getAsJsonObject("profile").addProperty("acceptsChargeToRoom", true);
		soho(backend).add("rooms", JsonParser.parseString("[{\"name\": \"Room 7\", \"displayOrder\": 1}]"));
		// This path starts from the start screen's order-to-table flow and not from
		// MainNav.toCheckout, so the basket is built by hand.
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitFor(() -> MainNav.shown(start.findViewById(R.id.cbOrderToYourTable)), 15000);
		// Gives the start screen a position and postcode, so it can list nearby stores.
		AppTestSupport.giveLocation(start, 51.5137, -0.134, "W1D 3QU");
		AppTestSupport.tapShown(start.findViewById(R.id.cbOrderToYourTable));
		View startRoot = start.getWindow().getDecorView();
		// A one-element array lets the lambda below store the store's full name; a plain local
		// variable could not be assigned inside it, because Java requires it to be effectively
		// final.
		String[] soho = new String[1];
		// The store's row text only begins with the store name, so the full text is found first
		// and then used for the exact lookup.
		waitFor(() -> (soho[0] = AppTestSupport.texts(startRoot).stream().filter(t -> t.startsWith("Garrevio Soho")).findFirst().orElse(null)) != null, 20000);
		AppTestSupport.tapShown(AppTestSupport.clickable(MainNav.find(startRoot, soho[0])));
		confirm();
		// The start screen only records the MainActivity intent, so the activity is built from
		// that intent here.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, MainNav.next(start)).setup().get();
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		MainNav.tab(main, R.id.tabBasket);
		// Picks the only seeded room (index 0) in the table selector before checkout.
		click(main, R.id.flTableSelector);
		MaterialDialog tables = dialog();
		tables.setSelectedIndex(0);
		confirm();
		MainNav.settle(500);
		click(main, R.id.cbCheckout);
		waitScreen(main, LoginForCheckoutFragment.class);
		continueAsGuestBob(main);
		click(main, R.id.cbTermsAndConditions);
		click(main, CONTINUE);
		// No delivery step on this path: the details step leads straight to the time and payment
		// screen.
		waitScreen(main, OrderTimeFragment.class);
		click(main, R.id.bChargeRoom);
		// The first confirm picks the room, and the second places the order.
		confirm(); // the room
		MainNav.settle(500);
		confirm();
		waitScreen(main, OrderCompleteFragment.class);
		JsonObject order = lastOrder(backend);
		assertEquals("charge_to_room", order.get("paymentGateway").getAsString());
		assertEquals("Room 7", order.get("room").getAsString());
		assertTrue(order.get("paid").getAsBoolean());
	}

	// ---- gateways that stop at the payment service (card SDKs, stand-ins, unpaid orders) ----

	@Test
	public void stripeNewCardNotPaid() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = toOrderTime();
		click(main, R.id.bPayWithStripe);
		waitScreen(main, CardPaymentCheckoutFragment.class);
		enterCard(main);
		// The card charge fails at the payment service, and an error dialog titled
		// stripe_error_title shows.
		waitFor(() -> MainNav.dialogTexts().contains(text(R.string.stripe_error_title)), 15000);
		// After the failure the card screen stays, so the user can try again.
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof CardPaymentCheckoutFragment);
		assertUnpaid(backend, "stripe");
	}

	/** Alice's saved Visa card, picked and confirmed at the order-time step. */
	private static MainActivity payWithSavedStripeCard(BackendServer backend) {
		JsonObject alice = backend.seed().getAsJsonArray("members").get(0).getAsJsonObject();
		// Gives the first seeded member one saved card, so the card gateway opens the saved-card
		// list instead of a new-card form.
		alice.add("stripeCards", JsonParser.parseString("[{\"id\": \"pm_alice\", \"brand\": \"visa\", \"last4\": \"4242\", \"exp_month\": 12, \"exp_year\": 2030}]"));
		MainActivity main = toOrderTime();
		click(main, R.id.bPayWithStripe);
		waitScreen(main, SelectPaymentCardFragment.class);
		// The saved card is listed by brand and last four digits; the tap goes to the clickable
		// row that holds that text.
		AppTestSupport.tapShown(AppTestSupport.clickable(MainNav.find(root(main), "VISA ending 4242")));
		confirm();
		return main;
	}

	@Test
	public void stripeSavedCardNotPaid() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = payWithSavedStripeCard(backend);
		waitFor(() -> MainNav.dialogTexts().contains("The payment was not taken"), 10000);
		// Declined on the saved card, the app stays on the card list.
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof SelectPaymentCardFragment);
		assertUnpaid(backend, "stripe");
	}

	@Test
	public void stripeSubscriptionNotPaid() {
		BackendServer backend = AppTestSupport.backend();
		backend.seed().getAsJsonObject("business").addProperty("businessId", 267);
		MainActivity main = payWithSavedStripeCard(backend);
		waitFor(() -> MainNav.dialogTexts().contains("Sorry, we can't process your payment"), 15000);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof SelectPaymentCardFragment);
		assertUnpaid(backend, "stripe");
	}

	@Test
	public void realexCardNotPaid() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject profile = soho(backend).getAsJsonObject("profile");
		// Sets up the gateway in test mode. realexUseApi makes the app take the card in its own
		// form; without it, realexHostedPageCancelled opens the hosted page instead.
		profile.addProperty("realexMode", "test");
		profile.addProperty("realexMerchantAccount", "garrevio");
		profile.addProperty("realexUseApi", true);
		MainActivity main = toOrderTime();
		click(main, R.id.bPayWithRealex);
		waitScreen(main, CardPaymentCheckoutFragment.class);
		// Soho saves cards with Stripe, not Realex: no offer to save this card
		assertEquals(View.GONE, main.findViewById(R.id.cbSaveCardForFutureCheckout).getVisibility());
		enterCard(main);
		waitFor(() -> MainNav.dialogTexts().contains("The payment was not taken"), 10000);
		assertUnpaid(backend, "realex");
	}

	@Test
	public void realexHostedPageCancelled() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject profile = soho(backend).getAsJsonObject("profile");
		profile.addProperty("realexMode", "test");
		profile.addProperty("realexMerchantAccount", "garrevio");
		MainActivity main = toOrderTime();
		click(main, R.id.bPayWithRealex);
		// With no API flag the app opens the hosted payment page; the order is already placed and
		// unpaid at this point.
		waitScreen(main, RealexHPPFragment.class); // the hosted page stand-in ends cancelled: the app stays put
		assertUnpaid(backend, "realex");
		main.hppManagerFailedWithError(new HPPError()); // a page failing instead: the app's error, back to payment
		waitScreen(main, OrderTimeFragment.class);
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> AppTestSupport.texts(d.getWindow().getDecorView())
				.contains(text(R.string.realex_payment_general_error_dialog_title))));
	}

	@Test
	public void squareCardEntryCancelled() {
		BackendServer backend = AppTestSupport.backend();
		soho(backend).getAsJsonObject("profile").addProperty("squareApplicationId", "sq0idp-garrevio");
		MainActivity main = toOrderTime();
		click(main, R.id.bPayWithSquare);
		// The order is created before card entry starts, so the wait is on the backend holding an
		// order.
		waitFor(() -> !backend.orders().isEmpty(), 10000);
		// the card entry stand-in ends cancelled: no nonce, nothing verified, the time and payment screen stays
		main.fragmentAdapter.getPrimaryFragment().onActivityResult(1, android.app.Activity.RESULT_CANCELED, null);
		MainNav.settle(500);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof OrderTimeFragment);
		assertUnpaid(backend, "square");
	}

	@Test
	public void googlePayNotReady() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject profile = soho(backend).getAsJsonObject("profile");
		// The gateway and public key are set, so the only thing that keeps the button hidden is
		// the wallet's readiness answer.
		profile.addProperty("googlePayGateway", "stripe");
		profile.addProperty("stripeKeyPublic", "pk_test_replacement");
		MainActivity main = toOrderTime();
		// without Google Play services the wallet answers "not ready": the app keeps its Google Pay button hidden
		assertEquals(View.GONE, root(main).findViewById(R.id.bGooglePay).getVisibility());
		// No order is placed just by reaching the payment screen.
		assertTrue(backend.orders().isEmpty());
	}

	@Test
	public void payPalNotPaid() {
		BackendServer backend = AppTestSupport.backend();
		// Configures the gateway's client id and page URL on the business; bridge() checks that
		// the page came from this URL.
		backend.seed().getAsJsonObject("business").addProperty("paypalClientId", "paypal-client");
		backend.seed().getAsJsonObject("business").addProperty("paypal_hpp_url", "https://pay.example.com/paypal");
		MainActivity main = toOrderTime();
		click(main, R.id.bPayPal);
		bridge(main).paypalSuccess(); // the page says done, the backend says the order is not paid
		// After the backend reports the order as unpaid, the app goes back to the basket.
		waitScreen(main, BasketFragment.class);
		assertUnpaid(backend, "paypal");
		// The basket keeps its single line, so the user can pay again.
		assertEquals(1, backend.basket(AppTestSupport.token()).getAsJsonArray("lines").size());
	}

	private static MainActivity payWithWiPay(BackendServer backend) {
		// Turns the gateway on for the store with its checkout URL and keys, then opens it from
		// the time and payment screen.
		JsonObject profile = soho(backend).getAsJsonObject("profile");
		profile.addProperty("wiPayEnabled", true);
		profile.addProperty("wiPayCheckoutUrl", "https://pay.example.com/wipay");
		profile.addProperty("wiPayDeveloperId", "dev1");
		profile.addProperty("wiPayMerchantKey", "key1");
		MainActivity main = toOrderTime();
		click(main, R.id.bPayWithWiPay);
		return main;
	}

	@Test
	public void wiPayCancelled() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = payWithWiPay(backend);
		// The page reports an error with this message.
		bridge(main).onError("Payment cancelled");
		waitScreen(main, BasketFragment.class);
		// The page's error text is shown to the user as a toast, word for word.
		assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
		assertUnpaid(backend, "wipay");
	}

	@Test
	public void wiPayNotPaid() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = payWithWiPay(backend);
		// The page reports success, but the backend's order stays unpaid, so the app goes back to
		// the basket just as in the cancel case.
		bridge(main).transactionSuccess(); // the page says done, the backend says the order is not paid
		waitScreen(main, BasketFragment.class);
		assertUnpaid(backend, "wipay");
	}
}
