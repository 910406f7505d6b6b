package com.garrevio.whitelabel.account;

import static com.garrevio.whitelabel.account.AccountNav.find;
import static com.garrevio.whitelabel.account.AccountNav.root;
import static com.garrevio.whitelabel.account.AccountNav.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the account tab: log in, password reset, register, profile, log out, account home, addresses, cards. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@Test
	public void logIn() {
		AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		AccountNav.loginAlice(start);
		assertEquals(start.getString(R.string.start_screen_log_out), ((TextView) start.findViewById(R.id.btnLogin)).getText().toString());
		assertTrue(AccountNav.shownIn(root(start), R.id.cbLogin) == null);
	}

	@Test
	public void logInWrongPassword() {
		AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		AccountNav.login(start, AccountNav.EMAIL, "wrongpass");
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
		MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertEquals(start.getString(R.string.login_failed_title), d.getTitleView().getText().toString());
		assertEquals(start.getString(R.string.start_screen_log_in), ((TextView) start.findViewById(R.id.btnLogin)).getText().toString());
	}

	@Test
	public void accountHome() {
		AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		AppTestSupport.waitFor(() -> find(root(main), "Alice Smith") != null, 10000);
		assertNotNull(find(root(main), AccountNav.EMAIL));
		assertNotNull(find(root(main), main.getString(R.string.account_fragment_button_delivery_addresses)));
		assertNotNull(find(root(main), main.getString(R.string.account_fragment_button_log_out)));
		System.out.println("ACCOUNT " + AppTestSupport.texts(root(main)));
	}

	@Test
	public void logOut() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_log_out));
		AppTestSupport.settle(2000);
		System.out.println("LOGOUT " + AppTestSupport.texts(root(main)) + " " + backend.records());
	}
}
