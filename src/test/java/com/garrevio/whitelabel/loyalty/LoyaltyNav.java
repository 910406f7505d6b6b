package com.garrevio.whitelabel.loyalty;

import static com.garrevio.whitelabel.AppTestSupport.dialog;
import static com.garrevio.whitelabel.AppTestSupport.clickable;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Test navigation for the loyalty, subscription and table jobs: start screen (log in, postcode search) → MainActivity. */
final class LoyaltyNav {
	private LoyaltyNav() {
	}

	/** The controller of the last start screen, to move it to the background. */
	static org.robolectric.android.controller.ActivityController<StartActivity> startController;

	/** The start screen, ready for a postcode. */
	static StartActivity start() {
		// The flags are static. They are cleared here so that a value left from an earlier start
		// cannot satisfy the wait below at once.
		StartupChecklist.appStyle = StartupChecklist.businessProfile = StartupChecklist.restoreSession = false;
		startController = Robolectric.buildActivity(StartActivity.class).setup();
		StartActivity start = startController.get();
		// Ready means the session restore has run and the search button exists. The wait allows up
		// to 15 seconds.
		AppTestSupport.waitFor(() -> StartupChecklist.restoreSession && start.findViewById(R.id.cbSearch) != null, 15000);
		AppTestSupport.settle(500);
		return start;
	}

	/** Answers the app's request for the location permission with "deny". */
	static void denyLocation(StartActivity start) {
		// Waits for the request itself, so the answer never comes before the app has asked.
		AppTestSupport.waitFor(() -> shadowOf(start).getLastRequestedPermission() != null, 5000);
		ShadowActivity.PermissionsRequest r = shadowOf(start).getLastRequestedPermission();
		// Only one grant result is passed, so this answers a request for a single permission.
		start.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
		AppTestSupport.settle(300);
	}

	/** Taps the store row showing this name, on the start screen or a picker over it. */
	static void tapStore(Activity a, String name) {
		// the row may come with a page sliding in: wait until it is on screen, scrolled to as a user scrolls
		waitShown(a, () -> onScreen(find(a.getWindow().getDecorView(), name)));
		AppTestSupport.tapShown(clickable(find(a.getWindow().getDecorView(), name)));
		AppTestSupport.settle(300);
	}

	private static boolean onScreen(View v) {
		// Null means the row is not there yet. Returning false keeps waitShown polling.
		if (v == null) {
			return false;
		}
		// Robolectric draws no frames: draw one, as a device does, so that a page sliding in moves on
		View window = v.getRootView();
		// Bitmap.createBitmap throws on a zero width or height, so the window must already have
		// been laid out.
		window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				android.graphics.Bitmap.Config.ARGB_8888)));
		return AppTestSupport.onScreen(v);
	}

	/** Logs in from the start screen's login button. */
	static void login(StartActivity start, String email, String password) {
		AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
		// The login form opens as its own step, and its email field shows that it is ready.
		AppTestSupport.waitFor(() -> start.findViewById(R.id.etEmailLoginForAccount) != null, 5000);
		((EditText) start.findViewById(R.id.etEmailLoginForAccount)).setText(email);
		((EditText) start.findViewById(R.id.etPasswordLoginForAccount)).setText(password);
		AppTestSupport.tapShown(start.findViewById(R.id.cbLogin));
		// The login counts as finished once the email field has gone.
		AppTestSupport.waitFor(() -> start.findViewById(R.id.etEmailLoginForAccount) == null, 10000);
		AppTestSupport.settle(300);
	}

	/** Postcode search on the start screen. */
	static void search(Activity start, String postcode) {
		((EditText) start.findViewById(R.id.etPostcode)).setText(postcode);
		AppTestSupport.tapShown(start.findViewById(R.id.cbSearch));
		// The search counts as done once the proceed-to-menu button is shown.
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbProceedToMenu)), 15000);
		AppTestSupport.settle(300);
	}

	/** Postcode search on the start screen, proceed to the menu; returns MainActivity showing the menu. */
	static MainActivity toMain(Activity start, String postcode) {
		search(start, postcode);
		AppTestSupport.tapShown(start.findViewById(R.id.cbProceedToMenu));
		// Robolectric only records a start request. MainActivity is therefore built here from the
		// intent the start screen sent.
		return main(next(start));
	}

	static MainActivity main(Intent next) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The "Burgers" category is taken as the sign that the menu has loaded.
		AppTestSupport.waitFor(() -> find(root(main), "Burgers") != null, 10000);
		return main;
	}

	/** Logged in as Alice, postcode W1D 3QU, MainActivity showing the menu. */
	static MainActivity toMainAsAlice() {
		StartActivity start = start();
		login(start, "alice@example.com", "password1");
		return toMain(start, "W1D 3QU");
	}

	static Intent next(Activity a) {
		// A one-element array lets the lambda keep the intent it saw.
		Intent[] out = new Intent[1];
		waitShown(a, () -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
		return out[0];
	}

	/** Waits for the condition; on time-out fails with what the screen and the dialog show. */
	static void waitShown(Activity a, java.util.function.BooleanSupplier condition) {
		try {
			// the looper clock moves on too, so that layout passes and item animations run
			AppTestSupport.waitFor(() -> {
				// Each poll moves the main looper on by 20 ms before testing the condition.
				shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
				return condition.getAsBoolean();
			}, 10000);
		} catch (AssertionError e) {
			// The original time-out is kept as the cause.
			throw new AssertionError("screen: " + AppTestSupport.texts(a.getWindow().getDecorView()) + " dialog: " + dialogTexts()
					+ " token: " + AppTestSupport.token(), e);
		}
	}

	/** The root view of the open tab's current screen. */
	static View root(MainActivity main) {
		// getView is null while the fragment has no view. find and shownIn both return null for a
		// null root.
		return main.fragmentAdapter.getPrimaryFragment().getView();
	}

	static void tab(MainActivity main, int tabId) {
		AppTestSupport.tapShown(main.findViewById(tabId));
		AppTestSupport.settle(300);
	}

	/** Waits for the text on the open tab's screen and taps it (or its clickable parent). */
	static void tap(MainActivity main, String text) {
		AppTestSupport.waitFor(() -> find(root(main), text) != null, 10000);
		AppTestSupport.tapShown(clickable(find(root(main), text)));
		AppTestSupport.settle(300);
	}

	/** Taps the button with this id in the row that shows the text, on the open tab's screen. */
	static void tapInRow(MainActivity main, String text, int buttonId) {
		View[] button = new View[1];
		waitShown(main, () -> (button[0] = buttonInRow(root(main), find(root(main), text), buttonId)) != null);
		AppTestSupport.tapShown(button[0]);
		AppTestSupport.settle(300);
	}

	/** The view with this id in the nearest parent of v (under root) that holds one. */
	private static View buttonInRow(View root, View v, int buttonId) {
		// v must lie under root. The walk stops before root, so a button with this id elsewhere on
		// the screen is never taken for the row's.
		for (; v != null && v != root; v = (View) v.getParent()) {
			if (v.findViewById(buttonId) != null) {
				return v.findViewById(buttonId);
			}
		}
		return null;
	}

	static boolean shown(View v) {
		return v != null && v.isShown();
	}

	/** The shown view with this id under root. */
	static View shownIn(View root, int id) {
		// isShown also checks the parents, so a hidden subtree is skipped whole.
		if (root == null || !root.isShown()) {
			return null;
		}
		// The search is depth-first, and the first match in child order wins.
		if (root.getId() == id) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = shownIn(g.getChildAt(i), id);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The shown text view whose text is exactly this. */
	static TextView find(View root, String text) {
		if (root == null || !root.isShown()) {
			return null;
		}
		// Only the view's text is trimmed. text must match it exactly, so "£18.00" does not match
		// "£18.00 each".
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView v = find(g.getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	static String dialogTexts() {
		Dialog d = dialog();
		// No dialog gives an empty string, so a contains check on it fails rather than throws.
		return d == null ? "" : String.join(" | ", AppTestSupport.texts(d.getWindow().getDecorView()));
	}
}
