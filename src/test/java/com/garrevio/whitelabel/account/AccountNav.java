/*
 * Shared helpers for the account tests, split between driving the app's UI and talking to the stub
 * backend directly over HTTP. The UI side builds activities with Robolectric, moves from the start
 * screen through login and postcode search to the account tab of MainActivity, and looks views up
 * by id or exact text, skipping views that are not shown. The HTTP side posts JSON to the
 * backend's /api endpoints on AppTestSupport.port(), using its own sessions rather than the app's.
 * That way it can place orders and play the driver before a test opens the screens. A failed post
 * raises an AssertionError, so setup errors fail the calling test.
 */
package com.garrevio.whitelabel.account;

import static com.garrevio.whitelabel.AppTestSupport.clickable;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.stubserver.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Test navigation for the account jobs: start screen (log in) → store search → MainActivity → account tab. */
final class AccountNav {
	/**
	 * These are the seeded member's credentials, which the backend accepts; tests also check that
	 * PASSWORD is still stored after a rejected reset.
	 */
	static final String EMAIL = "alice@example.com";
	static final String PASSWORD = "password1";

	private AccountNav() {
	}

	static StartActivity start() {
		// setup() takes the activity through create, start and resume so its views exist; the wait
		// for the search button then shows that the start screen has finished loading.
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 15000);
		AppTestSupport.settle(300);
		return start;
	}

	/** Opens the start screen's login form and types the credentials. */
	static View openLogin(Activity start) {
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		// The login form is looked up under the activity's own decor view, and that view is
		// returned for later searches.
		View root = start.getWindow().getDecorView();
		AppTestSupport.waitFor(() -> shownIn(root, R.id.cbLogin) != null, 5000);
		return root;
	}

	/**
	 * Fills and submits the login form but does not wait for the outcome; callers wait for the
	 * button label or for a failure dialog.
	 */
	static void login(Activity start, String email, String password) {
		View root = openLogin(start);
		((EditText) shownIn(root, R.id.etEmailLoginForAccount)).setText(email);
		((EditText) shownIn(root, R.id.etPasswordLoginForAccount)).setText(password);
		AppTestSupport.tapShown(shownIn(root, R.id.cbLogin));
	}

	static void loginAlice(Activity start) {
		login(start, EMAIL, PASSWORD);
		String out = start.getString(R.string.start_screen_log_out);
		// Success is judged by the start button's label turning into the log-out string.
		AppTestSupport.waitFor(() -> out.contentEquals(((TextView) start.findViewById(R.id.btnLogin)).getText()), 10000);
		AppTestSupport.settle(300);
	}

	/** Postcode search, proceed to the menu; returns MainActivity. */
	static MainActivity toMain(Activity start, String postcode) {
		((EditText) start.findViewById(R.id.etPostcode)).setText(postcode);
		AppTestSupport.tapShown(start.findViewById(R.id.cbSearch));
		// The proceed button appears only after the search has answered, hence the longer timeout.
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbProceedToMenu)), 15000);
		AppTestSupport.settle(300);
		AppTestSupport.tapShown(start.findViewById(R.id.cbProceedToMenu));
		// The one-element array lets the lambda store the intent, because captured locals must be
		// effectively final; assigning inside the condition keeps the first non-null intent.
		Intent[] next = new Intent[1];
		AppTestSupport.waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 15000);
		// Robolectric records a started activity rather than launching it, so MainActivity is
		// built here from the captured intent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		AppTestSupport.settle(500);
		return main;
	}

	/** Logs alice in on the start screen and opens the account tab of MainActivity. */
	static MainActivity toAccount() {
		StartActivity start = start();
		loginAlice(start);
		// Searches the postcode of the seeded address, which the address and order helpers use
		// too.
		MainActivity main = toMain(start, "W1D 3QU");
		AppTestSupport.tapShown(main.findViewById(R.id.tabAccount));
		String orders = main.getString(R.string.account_fragment_button_my_orders);
		AppTestSupport.settle(500);
		// After the settle, a fresh layout is requested on the pager before polling, because find
		// only matches views that are shown.
		main.findViewById(R.id.viewPager).requestLayout();
		try {
			AppTestSupport.waitFor(() -> find(root(main), orders) != null, 10000);
		} catch (AssertionError e) {
			System.out.println("NOACCOUNT " + AppTestSupport.texts(root(main)));
			throw e;
		}
		return main;
	}

	/** Taps the account button (or any shown view) with this text. */
	static void tap(Activity a, String text) {
		AppTestSupport.waitFor(() -> find(root(a), text) != null, 10000);
		// clickable maps the found text view to the view that is actually tapped; the short settle
		// lets the tap's effects start.
		AppTestSupport.tapShown(clickable(find(root(a), text)));
		AppTestSupport.settle(300);
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static boolean shown(View v) {
		return v != null && v.isShown();
	}

	/** The shown view with this id under root (the last one: dialogs and screens on top come later). */
	static View shownIn(View root, int id) {
		// Depth-first walk in which each later match replaces an earlier one, so the result is the
		// last shown view with this id in child order. For example, if a screen and a layer added
		// on top of it both hold etPostcode, the layer's view is returned. It returns null when
		// nothing matches.
		View found = root.getId() == id && root.isShown() ? root : null;
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = shownIn(g.getChildAt(i), id);
				if (v != null) {
					found = v;
				}
			}
		}
		return found;
	}

	/**
	 * Fails with a NullPointerException if no shown view has the id, and with a ClassCastException
	 * if that view is not an EditText.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) shownIn(root(a), id)).setText(text);
	}

	/** The shown text view whose text is exactly this. */
	static TextView find(View root, String text) {
		// A view that is not shown hides its whole subtree, so the search stops here without
		// visiting the children.
		if (!root.isShown()) {
			return null;
		}
		// contentEquals compares the characters of any CharSequence, so styled text matches like
		// plain text; the match is exact, with no trimming and no substrings.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			// Unlike shownIn, this returns the first match in depth-first order.
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView v = find(g.getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** Places a paid cash collection order for alice at Soho, as the app does (its own session). */
	static JsonObject placeOrderForAlice() {
		return placeOrderForAlice(false);
	}

	/** A paid cash order for alice at Soho, for delivery to her address or for collection. */
	static JsonObject placeOrderForAlice(boolean delivery) {
		// Logs in over HTTP with a fresh nonce, which gives a session separate from the token the
		// app stored.
		JsonObject r = post("userLogin.json", "{\"nonce\":\"" + nonce() + "\",\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}");
		String token = r.get("sessionToken").getAsString();
		String t = "\"sessionToken\":\"" + token + "\"";
		// All later calls carry this token, so they act on one basket. With delivery true, the
		// method part expands to "delivery","postcode":"W1D 3QU"; with false it is just
		// "collection".
		post("changeSelectedStore.json", "{" + t + ",\"store_id\":1,\"method\":\"" + (delivery ? "delivery\",\"postcode\":\"W1D 3QU" : "collection") + "\"}");
		// Adds two of item 102, which the repeat-order test later expects to find back in the
		// app's basket.
		post("changeItemBasketQuantity.json", "{" + t + ",\"itemId\":102,\"quantityChange\":2}");
		// Billing details are always sent, and the delivery address fields are added only for
		// delivery orders.
		post("setBasketAddresses.json", "{" + t + ",\"nonce\":\"" + nonce() + "\",\"email\":\"" + EMAIL
				+ "\",\"firstName\":\"Alice\",\"lastName\":\"Smith\",\"telephone\":\"07700900001\",\"addressLine1\":\"12 Greek Street\",\"town\":\"London\",\"postcode\":\"W1D 3QU\""
				+ (delivery ? ",\"deliveryAddressLine1\":\"12 Greek Street\",\"deliveryTown\":\"London\",\"deliveryPostcode\":\"W1D 3QU\"" : "") + "}");
		JsonObject order = post("createSourceOrder.json", "{" + t + ",\"paymentGateway\":\"cash\",\"asap\":true}");
		// A false status fails the caller at once, with the whole response in the message.
		if (!order.getAsJsonObject("result").get("status").getAsBoolean()) {
			throw new AssertionError("order not placed: " + order);
		}
		return order.getAsJsonObject("result");
	}

	/** Dan the driver takes the unassigned order of this business order id and sets off with it. */
	static void driverSetsOff(BackendServer backend, int businessOrderId) {
		JsonObject r = post("userLogin.json", "{\"nonce\":\"" + nonce() + "\",\"username\":\"dan.driver@example.com\",\"password\":\"driverpass\"}");
		String t = "\"sessionToken\":\"" + r.get("sessionToken").getAsString() + "\"";
		// Requests the unassigned orders in the driver's session before the backend's driver order
		// list is read.
		post("getDriverOrders.json", "{" + t + ",\"getUnassignedOrders\":true}");
		int id = 0;
		// Picks the driver order whose businessOrderId matches; the last match wins, and id stays
		// 0 if none matches.
		for (JsonObject o : backend.driverOrders()) {
			if (o.get("businessOrderId").getAsInt() == businessOrderId) {
				id = o.get("id").getAsInt();
			}
		}
		// The order is accepted first, then set en route with a position, in that order.
		post("updateDriverOrder.json", "{" + t + ",\"orderId\":" + id + ",\"status\":\"accepted\"}");
		post("updateDriverOrder.json", "{" + t + ",\"orderId\":" + id + ",\"status\":\"enroute\",\"latitude\":51.514,\"longitude\":-0.133}");
	}

	/** The backend's basket of the app's own session. */
	static JsonObject appBasket(BackendServer backend) {
		// The backend keys baskets by session token, so this is the basket the app itself is
		// filling.
		return backend.basket(appToken());
	}

	/** The session token the app holds. */
	static String appToken() {
		// Reads the test application's default shared preferences and returns the empty string
		// when no token is stored.
		return android.preference.PreferenceManager.getDefaultSharedPreferences(
				org.robolectric.RuntimeEnvironment.getApplication()).getString("sessionToken", "");
	}

	private static String nonce() {
		// Each call fetches a new nonce from the backend; login and setting the basket addresses
		// each use their own.
		return post("getNonce.json", "{}").getAsJsonObject("result").get("nonce").getAsString();
	}

	static JsonObject post(String endpoint, String body) {
		try {
			// Every endpoint sits under /api/ on localhost, at the stub server's port.
			HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + AppTestSupport.port() + "/api/" + endpoint).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream os = c.getOutputStream()) {
				os.write(body.getBytes(StandardCharsets.UTF_8));
			}
			// A Scanner with the \A delimiter reads the whole body as one token; next() throws
			// NoSuchElementException on an empty body.
			try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
				return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
			}
		} catch (java.io.IOException e) {
			// Any IOException becomes an AssertionError that fails the test, including the one
			// HttpURLConnection throws from getInputStream on an error status.
			throw new AssertionError(e);
		}
	}
}
