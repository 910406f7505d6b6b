package com.garrevio.whitelabel.start;

import static com.garrevio.whitelabel.AppTestSupport.dialog;
import static com.garrevio.whitelabel.AppTestSupport.clickable;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test navigation for the start screen jobs (and the Brewdog start flow's). */
public final class StartNav {
	private StartNav() {
	}

	/** Launches StartActivity and waits until the start-up calls have answered and the flow's screen is laid out. */
	static StartActivity start() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The pager container appearing is the sign that the flow's screen exists; settle then
		// lets the start-up calls land.
		AppTestSupport.waitFor(() -> start.findViewById(R.id.vp2Container) != null, 15000);
		AppTestSupport.settle(500);
		return start;
	}

	/** Lets the window draw its frames for a second, as a device does (Robolectric draws none): page changes and
	 * animations run to their end, so that the next page is on screen. */
	public static void frames(Activity a) {
		View decor = a.getWindow().getDecorView();
		// The decor view must already be laid out: a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// 60 frames at 16 ms each make about one second at a device's frame rate.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			decor.draw(new Canvas(bitmap));
		}
	}

	/** Types the postcode, taps Search and waits for the suggested store. */
	static void search(Activity start, String postcode) {
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 15000);
		// Drawing frames first lets the page change end, so the postcode field is the one on
		// screen.
		frames(start);
		((EditText) start.findViewById(R.id.etPostcode)).setText(postcode);
		AppTestSupport.tapShown(start.findViewById(R.id.cbSearch));
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.storeDescriptionLayout)), 15000);
		AppTestSupport.settle(500);
	}

	/** Waits like AppTestSupport.waitFor, printing what the screen shows when the condition is not met. */
	static void waitFor(Activity a, java.util.function.BooleanSupplier condition, long ms) {
		try {
			AppTestSupport.waitFor(condition, ms);
		} catch (AssertionError e) {
			// Prints the screen and every showing dialog, then rethrows so the test still fails.
			System.out.println("SCREEN " + AppTestSupport.texts(a.getWindow().getDecorView()));
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing()) {
					System.out.println("DIALOG " + AppTestSupport.texts(d.getWindow().getDecorView()));
				}
			}
			throw e;
		}
	}

	static Intent waitForNext(Activity a) {
		Intent[] out = new Intent[1];
		// The started intent is consumed by this read, as in MainNav.next.
		waitFor(a, () -> (out[0] = shadowOf(a).getNextStartedActivity()) != null, 15000);
		return out[0];
	}

	static boolean shown(View v) {
		return v != null && v.isShown();
	}

	/** The first shown view under root whose text equals text. */
	static View find(View root, String text) {
		if (root == null || !root.isShown()) {
			return null;
		}
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

	/** The first shown text view under root whose text starts with prefix (store rows add e.g. the distance). */
	static View findPrefix(View root, String prefix) {
		if (root == null || !root.isShown()) {
			return null;
		}
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = findPrefix(g.getChildAt(i), prefix);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/**
	 * Static fields only: the null target fails on an instance field.
	 */
	static void setStatic(Class<?> c, String name, Object value) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static List<String> dialogTexts() {
		Dialog d = dialog();
		return d == null ? new ArrayList<>() : AppTestSupport.texts(d.getWindow().getDecorView());
	}

	static String text(Activity a, int id) {
		TextView tv = a.findViewById(id);
		// Null when the id is not in the layout; a view that is not a TextView throws
		// ClassCastException.
		return tv == null ? null : tv.getText().toString();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		try {
			// A Class argument reads a static field of that class; any other object reads its own
			// field, searching superclasses until one declares the name.
			Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
			while (c != null) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					// The cast is unchecked, so a wrong type surfaces only at the caller, as a
					// ClassCastException.
					return (T) f.get(o instanceof Class ? null : o);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
				}
			}
			throw new AssertionError("no field " + name);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}
