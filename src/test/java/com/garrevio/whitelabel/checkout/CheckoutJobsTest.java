package com.garrevio.whitelabel.checkout;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

	@Test
	public void explore() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = CheckoutNav.toMenu("W1D 3QU");
		System.out.println("MENU: " + AppTestSupport.texts(main.getWindow().getDecorView()));
		CheckoutNav.addAndCheckout(main, "Burgers", "Veggie Burger", 2);
		System.out.println("AFTER CHECKOUT: " + AppTestSupport.texts(main.getWindow().getDecorView()));
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
			System.out.println("DIALOG: " + AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}
}
