package com.garrevio.whitelabel.checkout;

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

import org.robolectric.Robolectric;

/** Test navigation for the checkout jobs: start screen → menu → quick add → basket → checkout button. */
final class CheckoutNav {
	private CheckoutNav() {
	}

	/** Postcode search on the start screen, proceed to the menu; returns MainActivity. */
	static MainActivity toMenu(String postcode) {
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbSearch)), 15000);
		((EditText) start.findViewById(R.id.etPostcode)).setText(postcode);
		start.findViewById(R.id.cbSearch).performClick();
		AppTestSupport.waitFor(() -> shown(start.findViewById(R.id.cbProceedToMenu)), 15000);
		AppTestSupport.settle(300);
		start.findViewById(R.id.cbProceedToMenu).performClick();
		Intent next = waitForNext(start);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		AppTestSupport.settle(500);
		return main;
	}

	/** Opens the category, quick-adds the item (times), opens the basket tab and taps the checkout button. */
	static void addAndCheckout(MainActivity main, String category, String item, int times) {
		AppTestSupport.waitFor(() -> find(root(main), category) != null, 10000);
		clickable(find(root(main), category)).performClick();
		AppTestSupport.settle(300);
		for (int i = 0; i < times; i++) {
			AppTestSupport.waitFor(() -> find(root(main), item) != null, 10000);
			View row = find(root(main), item);
			while (row.findViewById(R.id.btPlus) == null) {
				row = (View) row.getParent();
			}
			row.findViewById(R.id.btPlus).performClick();
			AppTestSupport.settle(800);
		}
		main.findViewById(R.id.tabBasket).performClick();
		AppTestSupport.waitFor(() -> find(root(main), times + " items") != null, 10000);
		root(main).findViewById(R.id.cbCheckout).performClick();
		AppTestSupport.settle(500);
	}

	/** The root view of the open tab's current screen. */
	static View root(MainActivity main) {
		return main.fragmentAdapter.getPrimaryFragment().getView();
	}

	static Intent waitForNext(Activity a) {
		Intent[] out = new Intent[1];
		AppTestSupport.waitFor(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null, 15000);
		return out[0];
	}

	static boolean shown(View v) {
		return v != null && v.isShown();
	}

	/** The shown view with this id under root (fragments of several tabs may hold the same id). */
	static View shownIn(View root, int id) {
		if (root == null) {
			return null;
		}
		if (root.getId() == id && root.isShown()) {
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

	static View clickable(View v) {
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		return v;
	}
}
