/*
 * Runs driver mode from end to end under Robolectric against the in-process test backend. Each
 * test logs in on the start screen as the seeded driver, wires the location service binding for
 * the DriverActivity that login starts, and then works the order list, order details, delivery,
 * refund, cash and shift screens by tapping shown text. The results are checked in the backend's
 * driver and order records. The class's own waitFor moves the main looper's clock forward in 50 ms
 * steps, so that delayed fetches run. The static shown activity and the showing dialogs form a
 * stack of windows that view, find and tap search from the top down. The controllers kept in
 * fields let @After shut both activities down.
 */
package com.garrevio.whitelabel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Driver mode: each job from the start screen's log in as the seeded driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {

	/**
	 * The login email of the seeded driver; backend.member looks up the same record by it.
	 */
	private static final String DRIVER = "dan.driver@example.com";
	/** The pending order dialog's question (PendingDriverOrderDialog). */
	private static final String PENDING_ORDER = "Accept or Decline order?";
	/**
	 * Set by tests that edit the seed before the shift starts; logInToDriverMode creates it only
	 * when it is still null.
	 */
	private BackendServer backend;
	private DriverActivity driver;
	private ActivityController<DriverActivity> driverController;
	private ActivityController<StartActivity> startController;

	/** Closes driver mode, so that its refresh timers stop (the next test's app is a fresh one). */
	@After
	public void closeDriverMode() {
		// Goes through pause, stop and destroy in lifecycle order; a test that failed before
		// building an activity leaves its controller null.
		if (driverController != null) {
			driverController.pause().stop().destroy();
		}
		if (startController != null) {
			startController.pause().stop().destroy();
		}
	}

	// ---- navigation ----

	/** Start screen → log in as the driver → "driver detected" dialog → DriverActivity with its first list. */
	private DriverActivity startShift() {
		// Granted before login, so the driver screen can fetch orders straight away.
		// openSettings_forMissingLocationPermission leaves this out on purpose.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		logInToDriverMode();
		waitFor(() -> find("14 Greek Street") != null, 10000);
		return driver;
	}

	private void logInToDriverMode() {
		// Keeps a backend that the test already created and edited, instead of replacing it with
		// fresh seed data.
		if (backend == null) {
			backend = AppTestSupport.backend();
		}
		// a fresh process: nothing of the start-up done yet
		StartupChecklist.appStyle = StartupChecklist.businessProfile = StartupChecklist.restoreSession = false;
		startController = Robolectric.buildActivity(StartActivity.class).setup();
		StartActivity start = startController.get();
		// From here on, view, find and tap search the start screen's window beneath any dialogs.
		shown = start;
		// The search button showing means the start screen has finished starting up and the login
		// button can be tapped.
		waitFor(() -> start.findViewById(R.id.cbSearch) != null && start.findViewById(R.id.cbSearch).isShown(), 15000);
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		waitFor(() -> view(R.id.etEmailLoginForAccount) != null, 5000);
		((EditText) view(R.id.etEmailLoginForAccount)).setText(DRIVER);
		((EditText) view(R.id.etPasswordLoginForAccount)).setText("driverpass");
		AppTestSupport.tapShown(view(R.id.cbLogin));
		// After a driver login the start screen asks whether to enter driver mode; Yes starts
		// DriverActivity.
		tap(start.getString(R.string.yes), start.getString(R.string.start_screen_driver_detected_header));
		// Robolectric does not launch the started activity, so its intent is taken and checked
		// here, then used to build the driver screen.
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(DriverActivity.class.getName(), next.getComponent().getClassName());
		// the system binds the location service the driver screen asks for
		LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), LocationUpdatesService.class), service.onBind(next));
		// Built from the captured intent, so the screen sees the extras the start screen put in
		// it.
		driverController = Robolectric.buildActivity(DriverActivity.class, next).setup();
		driver = driverController.get();
		shown = driver;
	}

	/** Starts the shift and answers the "load unassigned orders" question with no. */
	private DriverActivity startShiftKeepingOwnOrders() {
		startShift();
		// Answering No keeps the list to orders already assigned to this driver;
		// loadUnassignedOrders answers Yes instead.
		tap(s(R.string.no), s(R.string.driver_load_unassigned_orders_title));
		return driver;
	}

	private void openOrder(String addressLine) {
		tap(addressLine);
		// The copy-postcode button appears only on the order details screen, so it shows that the
		// details have opened.
		waitFor(() -> view(R.id.btnCopyPostcode) != null, 5000);
	}

	/** Starts the shift and opens the notes and refunds of the order to 3 Berwick Street, at its items. */
	private void openItemsOfTheBerwickStreetOrder() {
		startShiftKeepingOwnOrders();
		openOrder("3 Berwick Street");
		AppTestSupport.tapShown(view(R.id.btnOrderNotes));
		waitFor(() -> view(R.id.btnOrderItems) != null, 5000);
		// The notes screen opens on its own tab, and the items tab must be tapped to list the
		// order's lines.
		AppTestSupport.tapShown(view(R.id.btnOrderItems));
	}

	private JsonObject order(int id) {
		// Searches the backend's live order records, which tests may change in place. It returns
		// null for an id not found, and status then throws on that null.
		for (JsonObject o : backend.driverOrders()) {
			if (o.get("id").getAsInt() == id) {
				return o;
			}
		}
		return null;
	}

	private String status(int id) {
		return order(id).get("status").getAsString();
	}

	// ---- jobs ----

	@Test
	public void startShift_showsOwnOrdersAndOffersUnassigned() {
		startShift();
		// The question about unassigned orders appears after the driver's own orders have loaded.
		waitFor(() -> dialog(s(R.string.driver_load_unassigned_orders_title)) != null, 10000);
		assertNotNull(find("3 Berwick Street"));
		// Logging in to driver mode marks the member as on shift on the backend.
		assertTrue(backend.member(DRIVER).get("onShift").getAsBoolean());
	}

	@Test
	public void refreshList_pullShowsNewlyAssignedOrder() {
		startShiftKeepingOwnOrders();
		// the dispatcher assigns Sam's order to Dan meanwhile
		JsonObject sams = order(9003);
		// 601 is this driver's id, as loadUnassignedOrders_takesTheUnassignedOrder asserts after
		// taking the order.
		sams.addProperty("driverId", 601);
		sams.addProperty("lastUpdatedTime", "2026-01-01T00:00:00Z");
		SwipeRefreshLayout srl = (SwipeRefreshLayout) view(R.id.srlRefresh);
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
		waitFor(() -> find("7 Camden High Street") != null, 10000);
	}

	@Test
	public void loadUnassignedOrders_takesTheUnassignedOrder() {
		startShift();
		tap(s(R.string.yes), s(R.string.driver_load_unassigned_orders_title));
		waitFor(() -> find("7 Camden High Street") != null, 10000);
		// Taking the unassigned orders assigns this order to the driver on the backend.
		assertEquals(601, order(9003).get("driverId").getAsInt());
	}

	@Test
	public void acceptPendingOrder() {
		startShiftKeepingOwnOrders();
		tap("14 Greek Street");
		tap(s(R.string.driver_pending_order_accept), PENDING_ORDER);
		// Accepting updates the order's status on the backend; the wait polls the record.
		waitFor(() -> "accepted".equals(status(9001)), 10000);
	}

	@Test
	public void declinePendingOrder_handsItBack() {
		startShiftKeepingOwnOrders();
		tap("14 Greek Street");
		tap(s(R.string.driver_pending_order_decline), PENDING_ORDER);
		// Declining removes the driver from the order, and then the order leaves the list.
		waitFor(() -> !order(9001).has("driverId"), 10000);
		waitFor(() -> find("14 Greek Street") == null, 10000);
	}

	@Test
	public void orderDetails_copyPostcodeAndCallCustomer() {
		startShiftKeepingOwnOrders();
		openOrder("3 Berwick Street");
		// the customer, the address and the total are on screen
		for (String shown : new String[]{"Tom Brown", "3 Berwick Street", "£14.00"}) {
			// getGlobalVisibleRect returns true only if some part of the view is visible on
			// screen, which is more than being present in the tree.
			assertTrue(shown, find(shown).getGlobalVisibleRect(new Rect()));
		}
		AppTestSupport.tapShown(view(R.id.btnCopyPostcode));
		ClipboardManager clipboard = (ClipboardManager) driver.getSystemService(Context.CLIPBOARD_SERVICE);
		// The postcode goes to the clipboard as the first item of the primary clip.
		assertEquals("W1F 0DS", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		AppTestSupport.tapShown(view(R.id.btnCallCustomer));
		// Calling asks for confirmation first.
		tap("Call", "Make Call?");
		// no dialer on this device: the app shows the number instead
		waitFor(() -> dialog("tel:07700900102") != null, 5000);
	}

	@Test
	public void markEnRoute() {
		startShiftKeepingOwnOrders();
		openOrder("3 Berwick Street");
		// On an accepted order, the first tap of this button marks it en route, not delivered.
		AppTestSupport.tapShown(view(R.id.btnOrderDelivered));
		waitFor(() -> "enRoute".equals(status(9002)), 10000);
	}

	@Test
	public void markEnRoute_automaticallyOnLeavingTheStore() {
		backend = AppTestSupport.backend();
		backend.member(DRIVER).addProperty("automaticEnRouteDetection", true);
		startShiftKeepingOwnOrders();
		AppTestSupport.settle(500);
		// The first position is at the store and the second at the customer's door; leaving the
		// store while carrying the order is what must set en route.
		moveTo(51.5136, -0.1318); // at the Soho store
		moveTo(51.5139, -0.1359); // at Tom's door, with his order
		waitFor(() -> "enRoute".equals(status(9002)), 10000);
	}

	@Test
	public void markDelivered_afterEnRouteWarning() {
		startShiftKeepingOwnOrders();
		openOrder("3 Berwick Street");
		AppTestSupport.tapShown(view(R.id.btnOrderDelivered));
		waitFor(() -> "enRoute".equals(status(9002)), 10000);
		// Once the order is en route, the same button's label changes to the delivered text.
		waitFor(() -> s(R.string.driver_order_details_order_delivered).contentEquals(((TextView) view(R.id.btnOrderDelivered)).getText()), 5000);
		AppTestSupport.tapShown(view(R.id.btnOrderDelivered));
		// marked en route a moment ago: the app asks first
		tap(s(R.string.driver_en_route_warning_confirm), s(R.string.driver_en_route_warning_title));
		// A second confirmation, with its own title, stands before the status becomes processed.
		tap("Delivered", s(R.string.driver_updating_order_to_delivered_warning_title));
		waitFor(() -> "processed".equals(status(9002)), 10000);
	}

	@Test
	public void markDeliveredWithAgeProof_idDateOfBirthCashAndSignature() {
		backend = AppTestSupport.backend();
		// Priya's order (a lager in it, paid in cash) is on its way
		order(9001).addProperty("status", "enRoute");
		startShiftKeepingOwnOrders();
		openOrder("14 Greek Street");
		AppTestSupport.tapShown(view(R.id.btnOrderDelivered));
		waitFor(() -> view(R.id.btnNo) != null, 5000);
		// Answering No to the age question leads to the ID steps.
		AppTestSupport.tapShown(view(R.id.btnNo)); // she may be under 18: check her ID
		tap("Passport");
		AppTestSupport.tapShown(view(R.id.btnNext));
		waitFor(() -> view(R.id.dpDateOfBirth) != null, 5000);
		((DatePicker) view(R.id.dpDateOfBirth)).updateDate(1990, 4, 1);
		AppTestSupport.tapShown(view(R.id.btnNext));
		waitFor(() -> view(R.id.etCashTendered) != null, 5000);
		((EditText) view(R.id.etCashTendered)).setText("30");
		// 30 tendered with 8.50 change due means the order has 21.50 to collect in cash. The
		// expected text is formatted with the app's PriceFormatter.
		assertEquals(s(R.string.driver_age_proof_cash_collected_change_due, PriceFormatter.format(8.5)), ((TextView) view(R.id.tvChangeDue)).getText().toString());
		AppTestSupport.tapShown(view(R.id.btnNext));
		// Waits for the pad to be laid out with a height, so that the touch points fall inside it.
		waitFor(() -> view(R.id.signaturePad) != null && view(R.id.signaturePad).getHeight() > 0, 5000);
		sign(view(R.id.signaturePad));
		AppTestSupport.tapShown(view(R.id.btnNext));
		waitFor(() -> "processed".equals(status(9001)), 10000);
		JsonObject proof = order(9001).getAsJsonObject("proof");
		assertEquals("1990-05-01", proof.get("customerDob").getAsString());
		assertEquals("Passport", proof.getAsJsonArray("customerDobIds").get(0).getAsJsonObject().get("name").getAsString());
		assertTrue(proof.get("signature").getAsBoolean());
	}

	@Test
	public void unableToDeliver_withReasonAndNote() {
		startShiftKeepingOwnOrders();
		openOrder("3 Berwick Street");
		AppTestSupport.tapShown(view(R.id.btnUnableToDeliver));
		waitFor(() -> view(R.id.etUnableToDeliverExplanation) != null, 5000);
		((EditText) view(R.id.etUnableToDeliverExplanation)).setText("Nobody answered");
		// The same button id on the explanation screen sends the report.
		AppTestSupport.tapShown(view(R.id.btnUnableToDeliver));
		tap("Undelivered", s(R.string.driver_undelivered_confirmation_header));
		waitFor(() -> "unableToDeliver".equals(status(9002)), 10000);
		assertEquals("Nobody answered", order(9002).get("undeliveredNotes").getAsString());
		// The stored type is the backend's value for this report; the test picks no other reason.
		assertEquals("locationUnreachable", order(9002).get("undeliveredType").getAsString());
	}

	@Test
	public void orderNotesAndRefund_missingItem() {
		openItemsOfTheBerwickStreetOrder();
		tap("Margherita");
		tap(s(R.string.driver_app_return_reason_missing));
		AppTestSupport.tapShown(view(R.id.btnUpdateOrder));
		tap(s(R.string.driver_app_notes_refund_button), s(R.string.driver_app_notes_refund_title));
		// Reporting the first line as missing refunds 9.0 for it.
		waitFor(() -> order(9002).getAsJsonArray("items").get(0).getAsJsonObject().get("refundAmount").getAsDouble() == 9.0, 10000);
	}

	@Test
	public void refundOptions_afterTheProcessWasKilled() {
		openItemsOfTheBerwickStreetOrder();
		tap("Margherita");
		waitFor(() -> find(s(R.string.driver_app_return_reason_missing)) != null, 5000);
		Bundle saved = new Bundle();
		// The state is saved while the refund options dialog is showing.
		driverController.saveInstanceState(saved);
		// the system starts the driver screen again from its saved state, in a new process: the dialog's order item is gone
		DriverActivity again = Robolectric.buildActivity(DriverActivity.class, driver.getIntent()).setup(saved).get();
		AppTestSupport.settle(500);
		// The refund options dialog is not restored, because the order item it needs is gone.
		assertNull(again.getSupportFragmentManager().findFragmentByTag(RefundOptionsDialog.class.getSimpleName()));
	}

	@Test
	public void quantityUpdate_customerKeepsOneOfTwo() {
		openItemsOfTheBerwickStreetOrder();
		tap("Cola");
		tap(s(R.string.driver_app_return_reason_damaged_returned));
		waitFor(() -> view(R.id.npQuantity) != null, 5000);
		((NumberPicker) view(R.id.npQuantity)).setValue(1);
		AppTestSupport.tapShown(view(R.id.btnQuantityUpdateSave));
		waitFor(() -> view(R.id.btnUpdateOrder) != null, 5000);
		AppTestSupport.tapShown(view(R.id.btnUpdateOrder));
		tap(s(R.string.driver_app_notes_refund_button), s(R.string.driver_app_notes_refund_title));
		// The second line gets a refund of 2.0 for the one item returned.
		waitFor(() -> order(9002).getAsJsonArray("items").get(1).getAsJsonObject().get("refundAmount").getAsDouble() == 2.0, 10000);
	}

	@Test
	public void cashOwed_perStore() {
		backend = AppTestSupport.backend();
		// Tom's order was delivered and paid in cash earlier in the shift
		order(9002).addProperty("status", "processed");
		order(9002).addProperty("paymentType", "cash");
		startShiftKeepingOwnOrders();
		waitFor(() -> view(R.id.btnCashOwed) != null, 5000);
		AppTestSupport.tapShown(view(R.id.btnCashOwed));
		// The cash owed list groups the cash by store; the store's name must show in it.
		waitFor(() -> view(R.id.rvCashOwedList) != null && find("Garrevio Soho") != null, 5000);
	}

	@Test
	public void locationUpdate_reachesServer() {
		startShiftKeepingOwnOrders();
		Location location = new Location("gps");
		location.setLatitude(51.52);
		location.setLongitude(-0.14);
		location.setTime(System.currentTimeMillis());
		// what the service does with each position from the location provider
		Intent intent = new Intent(LocationUpdatesService.ACTION_BROADCAST);
		intent.setPackage(driver.getPackageName());
		intent.putExtra(LocationUpdatesService.EXTRA_LOCATION, location);
		driver.sendBroadcast(intent);
		waitFor(() -> backend.member(DRIVER).has("lastLat"), 10000);
		// The server's record of the driver holds the latitude that was sent.
		assertEquals(51.52, backend.member(DRIVER).get("lastLat").getAsDouble(), 1e-6);
	}

	@Test
	public void endShift_logsOutAndLeavesDriverMode() {
		backend = AppTestSupport.backend();
		// Lifts the backend's end-of-shift restriction, so the shift can end even though orders
		// are still pending.
		backend.member(DRIVER).addProperty("endDriverShiftRestrictions", "none");
		startShiftKeepingOwnOrders();
		AppTestSupport.tapShown(view(R.id.btnEndShift));
		tap(s(R.string.driver_end_shift_button), s(R.string.driver_end_shift_title));
		waitFor(() -> !backend.member(DRIVER).get("onShift").getAsBoolean(), 10000);
		Intent[] next = new Intent[1];
		// Polls until the driver screen starts the next activity, keeping the intent in the array
		// so it can be checked after the lambda.
		waitFor(() -> (next[0] = shadowOf(driver).getNextStartedActivity()) != null, 10000);
		assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
	}

	@Test
	public void endShift_refusedWithPendingDeliveries() {
		startShiftKeepingOwnOrders();
		AppTestSupport.tapShown(view(R.id.btnEndShift));
		waitFor(() -> dialog(s(R.string.driver_end_shift_title)) != null, 5000);
		// With the default restrictions, pending deliveries block the end of shift: the dialog
		// says so, and the driver stays on shift.
		assertNotNull(find(s(R.string.driver_end_shift_pending_deliveries)));
		assertTrue(backend.member(DRIVER).get("onShift").getAsBoolean());
	}

	@Test
	public void offlineStatusChange_keptAndSentLater() {
		startShiftKeepingOwnOrders();
		setNetwork(false);
		openOrder("3 Berwick Street");
		AppTestSupport.tapShown(view(R.id.btnOrderDelivered));
		// kept on the phone: the order shows en route, the server doesn't know yet
		waitFor(() -> s(R.string.driver_order_details_order_delivered).contentEquals(((TextView) view(R.id.btnOrderDelivered)).getText()), 5000);
		assertEquals("accepted", status(9002));
		setNetwork(true);
		// The connectivity broadcast in setNetwork(true) is what leads the app to send the change
		// it kept.
		waitFor(() -> "enRoute".equals(status(9002)), 10000);
	}

	@Test
	public void openSettings_forMissingLocationPermission() {
		// Skips startShift, so no location permission is granted and the driver screen offers its
		// settings button.
		logInToDriverMode();
		waitFor(() -> view(R.id.btnSettings) != null, 5000);
		AppTestSupport.tapShown(view(R.id.btnSettings));
		Intent settings = shadowOf(driver).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// The settings intent opens the details page for the app's own package.
		assertEquals("package:com.garrevio.whitelabel", settings.getData().toString());
		// back from the settings with the permission granted: the orders show
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Pause then resume acts like coming back from settings, which is when the screen checks
		// the permission again.
		driverController.pause().resume();
		waitFor(() -> find("14 Greek Street") != null, 10000);
	}

	/** What the location service does with a new position; waits until the server has it. */
	private void moveTo(double lat, double lng) {
		// Builds the same broadcast that locationUpdate_reachesServer sends.
		Location location = new Location("gps");
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		Intent intent = new Intent(LocationUpdatesService.ACTION_BROADCAST);
		intent.setPackage(driver.getPackageName());
		intent.putExtra(LocationUpdatesService.EXTRA_LOCATION, location);
		driver.sendBroadcast(intent);
		// Waits until the server's latitude equals exactly this one, so that two moves in a row
		// are told apart; then it settles for 300 ms.
		waitFor(() -> backend.member(DRIVER).has("lastLat") && backend.member(DRIVER).get("lastLat").getAsDouble() == lat, 10000);
		AppTestSupport.settle(300);
	}

	private void setNetwork(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means offline; the other case is a connected Wi-Fi network.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		// The connectivity broadcast makes the app's receivers read the new network state.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// A condition that is already true skips the loop, so this only runs the main looper's due
		// tasks once.
		waitFor(() -> true, 0);
	}

	/** A stroke of the finger over the signature pad. */
	private static void sign(View pad) {
		// One down event, five moves 20 ms apart, each 30 px right and 12 px down, then up at
		// t+120. The last move reaches (10+5×30, 10+5×12) = (160, 70), where the finger lifts.
		long t = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int i = 1; i <= 5; i++) {
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 30, 10 + i * 12, 0));
		}
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 160, 70, 0));
		waitFor(() -> true, 0);
	}

	// ---- screen helpers ----

	private static Activity shown;

	/**
	 * Resolves a string resource without format arguments.
	 */
	private String s(int res) {
		return RuntimeEnvironment.getApplication().getString(res);
	}

	private String s(int res, Object... args) {
		return RuntimeEnvironment.getApplication().getString(res, args);
	}

	/** Runs the main looper, its clock moving on (the driver screen posts its fetches with a delay), until cond holds. */
	static void waitFor(BooleanSupplier cond, long timeoutMs) {
		// The timeout is measured in wall-clock time, while the looper's clock moves 50 ms for
		// each round.
		long end = System.currentTimeMillis() + timeoutMs;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				// Before failing, prints the texts of every shown window, top one first.
				for (View r : roots()) {
					System.out.println("SHOWN " + AppTestSupport.texts(r));
				}
				throw new AssertionError("condition not met within " + timeoutMs + " ms");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				// Gives background threads real time, for example for answers from the backend,
				// between looper steps.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A final idle runs the tasks that are due now, so the caller sees the effects that
		// followed the condition.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shown windows, the top one first. */
	static List<View> roots() {
		List<View> out = new ArrayList<>();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Walks the shown dialogs from last to first, so the dialog shown most recently comes
		// first; dialogs that are no longer showing are skipped.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				out.add(dialogs.get(i).getWindow().getDecorView());
			}
		}
		// The activity's window always comes after the dialogs.
		if (shown != null) {
			out.add(shown.getWindow().getDecorView());
		}
		return out;
	}

	/**
	 * Returns the decor view of the topmost showing dialog that has a shown text starting with
	 * text, or null if there is none.
	 */
	static View dialog(String text) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			View r = dialogs.get(i).getWindow().getDecorView();
			if (dialogs.get(i).isShowing() && find(r, text) != null) {
				return r;
			}
		}
		return null;
	}

	/** The shown view with this id, top window first (within a window, the last one: screens on top come later). */
	static View view(int id) {
		// The first window, top down, that has the id wins; the window's match is chosen by byId.
		for (View r : roots()) {
			View v = byId(r, id);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	private static View byId(View root, int id) {
		// A view that is not shown hides its whole subtree, so a view under a hidden screen is
		// never returned.
		if (!root.isShown()) {
			return null;
		}
		// Every child is searched and each later match replaces the earlier one, so the last match
		// in depth-first order is kept.
		View found = root.getId() == id ? root : null;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = byId(((ViewGroup) root).getChildAt(i), id);
				if (v != null) {
					found = v;
				}
			}
		}
		return found;
	}

	/** A shown text view whose text starts with this text, top window first. */
	static TextView find(String text) {
		for (View r : roots()) {
			TextView v = find(r, text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	private static TextView find(View root, String text) {
		if (!root.isShown()) {
			return null;
		}
		// Matches by prefix and returns the first match in depth-first order, unlike byId and
		// last, which keep the last match.
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The last shown text view under root whose text is this (a dialog's buttons come after its title). */
	private static TextView last(View root, String text) {
		// Unlike find, the whole text must match exactly (contentEquals), and the last match in
		// tree order wins.
		TextView found = root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()) ? (TextView) root : null;
		if (root instanceof ViewGroup && root.isShown()) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView v = last(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					found = v;
				}
			}
		}
		return found;
	}

	/** Taps the shown text (or the clickable row holding it). */
	static void tap(String text) {
		// Waits up to 10 s for the text, then taps it. If the text never appears, the assertion
		// error from waitFor ends the test.
		waitFor(() -> find(text) != null, 10000);
		View v = find(text);
		// Climbs to the nearest clickable ancestor. If there is none, the topmost view reached is
		// tapped.
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		AppTestSupport.tapShown(v);
		waitFor(() -> true, 0);
	}

	/** Taps a button of the dialog that shows this title. */
	static void tap(String button, String dialogTitle) {
		// Both the dialog and the button inside it must be shown. dialog() is called again after
		// the wait, because the dialog's window may change between polls.
		waitFor(() -> dialog(dialogTitle) != null && last(dialog(dialogTitle), button) != null, 10000);
		// last picks the final match, so a button whose text repeats the title is chosen over the
		// title itself.
		View v = last(dialog(dialogTitle), button);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		AppTestSupport.tapShown(v);
		waitFor(() -> true, 0);
	}
}
