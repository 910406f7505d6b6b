package com.garrevio.whitelabel.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10: checkout steps, from the start screen through the basket's checkout button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CheckoutJobsTest {

	private static MainActivity toCheckout() {
		MainActivity main = CheckoutNav.toMenu("W1D 3QU");
		CheckoutNav.addAndCheckout(main, "Burgers", "Veggie Burger", 2);
		return main;
	}

	private static String dialogTexts() {
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
		Dialog d = ShadowDialog.getLatestDialog();
		return String.join(" | ", AppTestSupport.texts(d.getWindow().getDecorView()));
	}

	@Test
	public void logInAtCheckout() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = toCheckout();
		AppTestSupport.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof LoginForCheckoutFragment, 10000);
		((EditText) CheckoutNav.shownIn(CheckoutNav.root(main), R.id.etEmailLoginForCheckout)).setText("alice@example.com");
		((EditText) CheckoutNav.shownIn(CheckoutNav.root(main), R.id.etPasswordLoginForCheckout)).setText("password1");
		CheckoutNav.shownIn(CheckoutNav.root(main), R.id.cbLogin).performClick();
		AppTestSupport.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof UserDetailsFragment, 10000);
		AppTestSupport.settle(300);
		assertEquals("Alice", ((EditText) CheckoutNav.shownIn(CheckoutNav.root(main), R.id.etFirstName)).getText().toString());
	}

	@Test
	public void billingDetailsMissingRequiredField() {
		AppTestSupport.backend();
		MainActivity main = toCheckout();
		AppTestSupport.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof LoginForCheckoutFragment, 10000);
		CheckoutNav.shownIn(CheckoutNav.root(main), R.id.cbContinueAsGuest).performClick();
		AppTestSupport.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof UserDetailsFragment, 10000);
		AppTestSupport.settle(300);
		((EditText) CheckoutNav.shownIn(CheckoutNav.root(main), R.id.etFirstName)).setText("Bob");
		CheckoutNav.shownIn(CheckoutNav.root(main), R.id.cbContinue).performClick();
		assertTrue(dialogTexts().contains(main.getString(R.string.user_details_fragment_dialog_complete_title)));
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof UserDetailsFragment);
	}
}
