/*
 * Tests the past order screens. Each test first places an order straight through the backend API
 * with AccountNav, then opens the app and checks the order in the list, its details and status,
 * repeating it into the basket, screens opened from a push message, driver tracking or a store
 * review. Pushes are simulated by calling onMessageReceived directly on a Robolectric-built
 * messaging service with a hand-built RemoteMessage. Dialogs are reached through ShadowDialog's
 * latest dialog or AppTestSupport.dialog(), and the backend is read back after the app has acted.
 */
package com.garrevio.whitelabel.account;

import static com.garrevio.whitelabel.account.AccountNav.find;
import static com.garrevio.whitelabel.account.AccountNav.root;
import static com.garrevio.whitelabel.account.AccountNav.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the past orders: list, details, repeat, from a push, driver tracking, status. */
@RunWith(RobolectricTestRunner.class)
public class PastOrdersJobsTest {

	/**
	 * Opens my orders from the account tab and waits for the store name that each placed order's
	 * row is expected to show.
	 */
	private static MainActivity toMyOrders() {
		MainActivity main = AccountNav.toAccount();
		tapText(main, main.getString(R.string.account_fragment_button_my_orders));
		AppTestSupport.waitFor(() -> find(root(main), "Garrevio Soho") != null, 10000);
		return main;
	}

	/** Taps the shown text (or its clickable parent) as a user would. */
	private static void tapText(MainActivity main, String text) {
		AppTestSupport.waitFor(() -> find(root(main), text) != null, 10000);
		AppTestSupport.tapShown(AppTestSupport.clickable(find(root(main), text)));
		AppTestSupport.settle(300);
	}

	@Test
	public void pastOrdersList() {
		AppTestSupport.backend();
		// The order is placed before the app starts, so the first load of the list already
		// includes it.
		JsonObject order = AccountNav.placeOrderForAlice();
		MainActivity main = toMyOrders();
		System.out.println("ORDERS " + AppTestSupport.texts(root(main)));
		// The row shows the total in pounds with two decimals; for example, a totalCost of 12.5 is
		// looked for as "£12.50", and Locale.UK fixes the decimal point.
		assertNotNull(find(root(main), String.format(java.util.Locale.UK, "£%.2f", order.get("totalCost").getAsDouble())));
	}

	@Test
	public void pastOrderDetails() {
		AppTestSupport.backend();
		JsonObject order = AccountNav.placeOrderForAlice();
		MainActivity main = toMyOrders();
		tapText(main, "Garrevio Soho");
		// Tapping the row is expected to open the details screen, and its order number label
		// appearing shows that it is ready.
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.tvOrderNo) != null, 10000);
		System.out.println("DETAILS " + AppTestSupport.texts(root(main)));
		// The order number label must contain the backend's businessOrderId; it need not equal it.
		assertTrue(((TextView) shownIn(root(main), R.id.tvOrderNo)).getText().toString().contains(order.get("businessOrderId").getAsString()));
		// A freshly placed cash order is expected to show the status Accepted.
		assertEquals("Accepted", ((TextView) shownIn(root(main), R.id.tvOrderStatus)).getText().toString());
		View line = find(root(main), "Veggie Burger"); // its line, on screen with room to be seen
		assertNotNull(line);
		// The item line must exist and also lie within the visible screen area.
		assertTrue(AppTestSupport.onScreen(line));
	}

	@Test
	public void pastOrderFromPush() {
		AppTestSupport.backend();
		JsonObject order = AccountNav.placeOrderForAlice();
		MainActivity main = AccountNav.toAccount();
		// The service is built and created by Robolectric and then called directly, as if the
		// message had arrived.
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		// orderIdUpdate carries the placed order's id, so the push refers to that order.
		service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("text", "Your order is ready")
				.addData("orderIdUpdate", order.get("orderId").getAsString()).addData("orderTokenUpdate", "t").build());
		// The first dialog shows the push text, and its positive button goes on to the order.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog, 10000);
		MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
		AppTestSupport.tapShown(d.getActionButton(DialogAction.POSITIVE));
		// Waits for a different dialog, then checks that it shows the past-order title formatted
		// with the business order id.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() != null, 10000);
		Dialog shown = ShadowDialog.getLatestDialog();
		System.out.println("PUSH " + AppTestSupport.texts(shown.getWindow().getDecorView()));
		assertNotNull(find(shown.getWindow().getDecorView(),
				main.getString(R.string.past_order_dialog_title, order.get("businessOrderId").getAsString())));
	}

	@Test
	public void driverTracking() {
		BackendServer backend = AppTestSupport.backend();
		// A delivery order is needed, since the driver takes it.
		JsonObject order = AccountNav.placeOrderForAlice(true);
		// The driver accepts the order and sets off before the app opens, so the order has a
		// driver position to show.
		AccountNav.driverSetsOff(backend, order.get("businessOrderId").getAsInt());
		MainActivity main = toMyOrders();
		tapText(main, "Garrevio Soho");
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);
		// Tapping the order opens an options dialog, whose view driver location button is used
		// next.
		View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		AppTestSupport.tapShown(options.findViewById(R.id.btnViewDriverLocation));
		// The expected header is the driver header string formatted with the driver's first name.
		String header = main.getString(R.string.driver_location_dialog_header_with_name, "Dan");
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), header) != null, 10000);
	}

	@Test
	public void orderStatus() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject order = AccountNav.placeOrderForAlice(true);
		AccountNav.driverSetsOff(backend, order.get("businessOrderId").getAsInt());
		// The status is read after the driver has set off; the test's own order is taken as the
		// first in the backend's list.
		String status = backend.orders().get(0).get("status").getAsString();
		MainActivity main = toMyOrders();
		tapText(main, "Garrevio Soho");
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);
		// The view order button in the options dialog opens the details screen, whose status must
		// match the backend's.
		AppTestSupport.tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.btnViewOrder));
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.tvOrderStatus) != null, 10000);
		assertEquals(status, ((TextView) shownIn(root(main), R.id.tvOrderStatus)).getText().toString());
	}

	@Test
	public void repeatOrder() {
		BackendServer backend = AppTestSupport.backend();
		AccountNav.placeOrderForAlice(true);
		MainActivity main = toMyOrders();
		tapText(main, "Garrevio Soho");
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.btRepeatOrder) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.btRepeatOrder));
		// The settle lets the confirmation dialog appear before its positive button is tapped.
		AppTestSupport.settle(300);
		AppTestSupport.tapShown(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
		// The app's own basket, keyed by its stored token, must end with exactly one line matching
		// the placed order: item 102, quantity 2.
		AppTestSupport.waitFor(() -> AccountNav.appBasket(backend).getAsJsonArray("lines").size() == 1, 10000);
		JsonObject line = AccountNav.appBasket(backend).getAsJsonArray("lines").get(0).getAsJsonObject();
		assertEquals(102, line.get("itemId").getAsInt());
		assertEquals(2, line.get("quantity").getAsInt());
	}

	@Test
	public void rateStore() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject order = AccountNav.placeOrderForAlice();
		MainActivity main = AccountNav.toAccount();
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		// storeReview with the store's name and address and the order id asks the app to open a
		// review for that order.
		service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("text", "How was it?").addData("storeReview", "1")
				.addData("storeName", "Garrevio Soho").addData("storeAddress", "12 Greek Street")
				.addData("orderId", order.get("orderId").getAsString()).addData("hash", "h1").build());
		// Waits until the current dialog is the review dialog, recognised by its rating bar.
		AppTestSupport.waitFor(() -> AppTestSupport.dialog() != null && AppTestSupport.dialog().findViewById(R.id.rbStoreRating) != null, 10000);
		Dialog review = AppTestSupport.dialog();
		// The dialog must show the store address that the push carried.
		assertEquals("12 Greek Street", ((TextView) review.findViewById(R.id.tvStoreAddress)).getText().toString());
		((android.widget.RatingBar) review.findViewById(R.id.rbStoreRating)).setRating(5f);
		AppTestSupport.tapShown(review.findViewById(R.id.btnSubmit));
		// The review must land on the test's order in the backend with the chosen rating, and then
		// a dialog with the submitted title must appear.
		AppTestSupport.waitFor(() -> backend.orders().get(0).has("review"), 10000);
		assertEquals(5, backend.orders().get(0).getAsJsonObject("review").get("rating").getAsInt());
		String done = main.getString(R.string.store_review_submitted_title);
		AppTestSupport.waitFor(() -> AppTestSupport.dialog() != null && find(AppTestSupport.dialog().getWindow().getDecorView(), done) != null, 10000);
	}
}
