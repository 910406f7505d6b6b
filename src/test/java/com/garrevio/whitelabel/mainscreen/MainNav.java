package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.AppTestSupport.dialog;
import static com.garrevio.whitelabel.AppTestSupport.clickable;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test navigation for the main screen and checkout jobs: start screen (postcode search) → proceed to menu → MainActivity
 * (→ basket → checkout button). */
public final class MainNav {
	private MainNav() {
	}

	/** Postcode search on the start screen, proceed to the menu; returns MainActivity showing the menu. */
	public static MainActivity toMain(String postcode) {
		return toMain(postcode, null, null);
	}

	/** As {@link #toMain(String)}, logging in on the start screen first when an email is given. */
	public static MainActivity toMain(String postcode, String email, String password) {
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The search button showing is the sign that the start-up calls have answered and the
		// search form is usable.
		waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 15000);
		// Passing null only reads the static flag; a flag already set by an earlier start-up in
		// this process skips the wait.
		if (!galleryFetched(null)) {
			// the gallery is the start-up's last fetch: the gallery tab shows what it holds when the store screen opens
			try {
				// A timeout here is caught, so a start-up that never fetches the gallery costs up
				// to 8 s but does not fail the test.
				waitFor(() -> galleryFetched(null), 8000);
			} catch (AssertionError notYet) {
				// the start-up did not get that far: go on with what it has
			}
		}
		if (email != null) {
			AppTestSupport.tapShown(start.findViewById(R.id.btnLogin));
			waitFor(() -> shown(start.findViewById(R.id.cbLogin)), 10000);
			((EditText) start.findViewById(R.id.etEmailLoginForAccount)).setText(email);
			((EditText) start.findViewById(R.id.etPasswordLoginForAccount)).setText(password);
			AppTestSupport.tapShown(start.findViewById(R.id.cbLogin));
			waitFor(() -> start.getString(R.string.start_screen_log_out)
					.contentEquals(((TextView) start.findViewById(R.id.btnLogin)).getText()), 10000);
		}
		((EditText) start.findViewById(R.id.etPostcode)).setText(postcode);
		AppTestSupport.tapShown(start.findViewById(R.id.cbSearch));
		waitFor(() -> shown(start.findViewById(R.id.cbProceedToMenu)), 15000);
		// The proceed button is tapped only after a few more frames, once it shows.
		settle(300);
		AppTestSupport.tapShown(start.findViewById(R.id.cbProceedToMenu));
		// Robolectric does not launch the started activity itself, so its intent is taken and
		// MainActivity is built from it by hand.
		Intent next = next(start);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Kept so that a later timeout in waitFor can print this screen's texts.
		current = main;
		// The "Burgers" category is the sign that the menu has loaded; a seed without it times out
		// here.
		waitFor(() -> find(root(main), "Burgers") != null, 10000);
		return main;
	}

	/** Start → W1D 3QU (Garrevio Soho) → menu → two Veggie Burgers → basket tab → checkout button. */
	public static MainActivity toCheckout(String email, String password) {
		MainActivity main = toMain("W1D 3QU", email, password);
		tap(main, "Burgers");
		tapInRow(main, "Veggie Burger", R.id.btPlus);
		settle(500);
		tapInRow(main, "Veggie Burger", R.id.btPlus);
		settle(500);
		tab(main, R.id.tabBasket);
		waitFor(() -> shownIn(root(main), R.id.cbCheckout) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbCheckout));
		settle(500);
		return main;
	}

	/**
	 * Polls until the activity has started another one. getNextStartedActivity consumes the
	 * intent, so a second call for the same start returns null.
	 */
	public static Intent next(Activity a) {
		Intent[] out = new Intent[1];
		waitFor(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null, 15000);
		return out[0];
	}

	/** The root view of the open tab's current screen. */
	public static View root(MainActivity main) {
		// Null while the primary fragment has no view yet; find and shownIn take null and return
		// null.
		return main.fragmentAdapter.getPrimaryFragment().getView();
	}

	public static void tab(MainActivity main, int tabId) {
		AppTestSupport.tapShown(main.findViewById(tabId));
		settle(300);
	}

	/** Waits for the text on the open tab's screen and taps it (or its clickable parent). */
	public static void tap(MainActivity main, String text) {
		waitFor(() -> find(root(main), text) != null, 10000);
		AppTestSupport.tapShown(clickable(find(root(main), text)));
		settle(300);
	}

	/** Opens the item's options from its row's plus and adds it to the basket as it stands. */
	public static void addAsItStands(MainActivity main, String item) {
		tapInRow(main, item, R.id.btPlus);
		waitFor(() -> shownIn(root(main), R.id.cbAddToOrder) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbAddToOrder));
	}

	/** Taps the button with this id in the row that shows the text, on the open tab's screen. */
	public static void tapInRow(MainActivity main, String text, int buttonId) {
		waitFor(() -> find(root(main), text) != null, 10000);
		View row = find(root(main), text);
		// Climbs from the text to the first ancestor that holds the button. If none does, the
		// climb runs off the view tree and throws.
		while (row.findViewById(buttonId) == null) {
			row = (View) row.getParent();
		}
		AppTestSupport.tapShown(row.findViewById(buttonId));
		settle(300);
	}

	public static boolean shown(View v) {
		return v != null && v.isShown();
	}

	/** The shown view with this id under root. */
	public static View shownIn(View root, int id) {
		// A hidden view is skipped with all its children, so views in hidden tabs or pages never
		// match. The first match depth-first wins.
		if (root == null || !root.isShown()) {
			return null;
		}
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
	public static TextView find(View root, String text) {
		if (root == null || !root.isShown()) {
			return null;
		}
		// The match is exact and case-sensitive; a row text with a suffix needs findPrefix.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

	/** The shown text view whose text starts with this. */
	public static TextView findPrefix(View root, String prefix) {
		if (root == null || !root.isShown()) {
			return null;
		}
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView v = findPrefix(((ViewGroup) root).getChildAt(i), prefix);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	public static String dialogTexts() {
		Dialog d = dialog();
		// The empty string stands for no dialog, so contains() checks on it are simply false.
		return d == null ? "" : String.join(" | ", AppTestSupport.texts(d.getWindow().getDecorView()));
	}

	/** Runs the main looper, moving its clock on so that layout passes (frames) run too, until the condition holds. */
	public static void waitFor(BooleanSupplier condition, long timeoutMs) {
		// The deadline is wall-clock time, while each pass moves the looper clock 20 ms. Scheduled
		// delays and real background work both get a chance to finish.
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The check runs after an idle pass, so a condition that already holds still lets one
			// 20 ms step run.
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + timeoutMs + " ms; screen: " + screen());
			}
			// The real-time pause lets network threads deliver results that the looper alone would
			// not.
			sleep();
		}
	}

	/**
	 * Runs the looper for this much wall time with no condition, for work that leaves nothing to
	 * wait on.
	 */
	public static void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			sleep();
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// An interrupt becomes a test failure instead of silently ending the wait early.
			throw new AssertionError(e);
		}
	}

	/**
	 * Static, so after a test it still points at that test's activity until toMain sets a new one.
	 */
	private static MainActivity current;

	private static String screen() {
		try {
			// Any error while describing the screen gives "?", so it cannot hide the timeout being
			// reported.
			return (current == null ? "" : AppTestSupport.texts(root(current))) + " dialog: " + dialogTexts();
		} catch (RuntimeException e) {
			return "?";
		}
	}

	/** A fresh app process starts with the gallery not fetched yet (the start-up flag is static, so it outlives a test). */
	public static void freshGallery() {
		galleryFetched(false);
	}

	/** Reads (value null) or sets the start-up flag "gallery fetched" of BackgroundWorkPresenter. */
	private static boolean galleryFetched(Boolean value) {
		try {
			// The flag is read by name through reflection, so renaming the field fails every
			// caller with an AssertionError.
			java.lang.reflect.Field f = BackgroundWorkPresenter.class.getDeclaredField("getGallery");
			f.setAccessible(true);
			if (value != null) {
				// The null target works only because the field is static.
				f.setBoolean(null, value);
			}
			return f.getBoolean(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
