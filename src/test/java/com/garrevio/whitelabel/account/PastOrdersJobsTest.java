package com.garrevio.whitelabel.account;

import static com.garrevio.whitelabel.account.AccountNav.find;
import static com.garrevio.whitelabel.account.AccountNav.root;
import static com.garrevio.whitelabel.account.AccountNav.tap;
import static org.junit.Assert.assertNotNull;

import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the past orders: list, details, repeat, from a push, driver tracking, status. */
@RunWith(RobolectricTestRunner.class)
public class PastOrdersJobsTest {

	@Test
	public void pastOrdersList() {
		AppTestSupport.backend();
		AccountNav.placeOrderForAlice();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_my_orders));
		AppTestSupport.waitFor(() -> find(root(main), "Garrevio Soho") != null, 10000);
		System.out.println("ORDERS " + AppTestSupport.texts(root(main)));
		tap(main, "Garrevio Soho");
		AppTestSupport.settle(1500);
		System.out.println("DETAILS " + AppTestSupport.texts(root(main)));
	}
}
