/*
 * Drives the account screens end to end under Robolectric against a stub backend, one test per
 * job. Every test first calls AppTestSupport.backend() to get the backend it later inspects,
 * sometimes edits its seed, then reaches the screen through AccountNav (start screen, login,
 * postcode search, account tab) and acts on views found by id or by exact text. The app answers
 * asynchronously, so each step that depends on a response polls with AppTestSupport.waitFor and a
 * timeout in milliseconds instead of asserting at once. Results are then checked on screen, in the
 * backend's member record, or both.
 */
package com.garrevio.whitelabel.account;

import static com.garrevio.whitelabel.account.AccountNav.find;
import static com.garrevio.whitelabel.account.AccountNav.root;
import static com.garrevio.whitelabel.account.AccountNav.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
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
		// The start screen is built and loaded, but nobody is logged in yet.
		StartActivity start = AccountNav.start();
		AccountNav.loginAlice(start);
		// After a successful login, the start screen's login button switches its label to the
		// log-out string, which is how the test tells that a session is open.
		assertEquals(start.getString(R.string.start_screen_log_out), ((TextView) start.findViewById(R.id.btnLogin)).getText().toString());
		// The login form's own button must be gone as well; shownIn returns null when no shown
		// view has that id.
		assertTrue(AccountNav.shownIn(root(start), R.id.cbLogin) == null);
	}

	@Test
	public void logInWrongPassword() {
		AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		// Uses the seeded email with a wrong password; login does not wait for an outcome, so the
		// failure dialog is awaited below.
		AccountNav.login(start, AccountNav.EMAIL, "wrongpass");
		String failed = start.getString(R.string.login_failed_title);
		// Matches on the dialog's title text as well as its type, so that some other
		// MaterialDialog cannot satisfy the wait.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
				&& failed.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()), 10000);
		// The label staying on the log-in string shows that no session was opened.
		assertEquals(start.getString(R.string.start_screen_log_in), ((TextView) start.findViewById(R.id.btnLogin)).getText().toString());
	}

	@Test
	public void accountHome() {
		AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		// Waits for the member's full name, which appears once the profile has come back from the
		// backend; after that, the email and button texts are checked without waiting.
		AppTestSupport.waitFor(() -> find(root(main), "Alice Smith") != null, 10000);
		assertNotNull(find(root(main), AccountNav.EMAIL));
		assertNotNull(find(root(main), main.getString(R.string.account_fragment_button_delivery_addresses)));
		assertNotNull(find(root(main), main.getString(R.string.account_fragment_button_log_out)));
		// The printed list of visible texts is diagnostic output only and does not affect the
		// result.
		System.out.println("ACCOUNT " + AppTestSupport.texts(root(main)));
	}

	@Test
	public void accountHomeWithoutAPointsName() {
		BackendServer backend = AppTestSupport.backend();
		// The empty loyalty points name is set before toAccount starts the app, so the app never
		// sees the seeded name.
		backend.seed().getAsJsonObject("business").addProperty("loyaltyPointsName", "");
		MainActivity main = AccountNav.toAccount();
		AppTestSupport.waitFor(() -> find(root(main), "Alice Smith") != null, 10000);
		// find needs an exact match, so this holds only if a label reads exactly "Points: ", with
		// the trailing space and nothing after it.
		assertNotNull(find(root(main), "Points: "));
	}

	@Test
	public void logOut() {
		AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		// appToken reads the session token the app stored; after logout the stored value must
		// differ from this one, which also holds if it is cleared to the empty default.
		String before = AccountNav.appToken();
		tap(main, main.getString(R.string.account_fragment_button_log_out));
		AppTestSupport.waitFor(() -> !before.equals(AccountNav.appToken()), 10000);
	}

	@Test
	public void passwordResetCode() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		// openLogin returns the activity's decor view, and every later lookup for the reset form
		// searches under it.
		View root = AccountNav.openLogin(start);
		// The email must be in the login form before forgot password is tapped, so that the
		// backend can record a resetCode on this member, which the final assertion checks.
		AccountNav.type(start, R.id.etEmailLoginForAccount, AccountNav.EMAIL);
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.tvForgotPassword));
		// The reset code field appearing shows that the form moved on to its second step.
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root, R.id.etResetCode) != null, 10000);
		assertTrue(backend.member(AccountNav.EMAIL).has("resetCode"));
	}

	@Test
	public void passwordReset() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		View root = AccountNav.openLogin(start);
		AccountNav.type(start, R.id.etEmailLoginForAccount, AccountNav.EMAIL);
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.tvForgotPassword));
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root, R.id.etResetCode) != null, 10000);
		// The code is read from the backend's member record, so the test types exactly what the
		// backend issued.
		AccountNav.type(start, R.id.etResetCode, backend.member(AccountNav.EMAIL).get("resetCode").getAsString());
		AccountNav.type(start, R.id.etNewPassword, "newpass99");
		AccountNav.type(start, R.id.etVerifyPassword, "newpass99");
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.btnResetPassword));
		String out = start.getString(R.string.start_screen_log_out);
		// The test expects a successful reset to end logged in, so it waits for the start button
		// to show the log-out label.
		AppTestSupport.waitFor(() -> out.contentEquals(((TextView) start.findViewById(R.id.btnLogin)).getText()), 10000);
		// The member's stored password must now equal the new one.
		assertEquals("newpass99", backend.member(AccountNav.EMAIL).get("password").getAsString());
	}

	@Test
	public void register() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		View root = AccountNav.openLogin(start);
		// Tapping register is expected to show the profile form; its update button appearing shows
		// that the form is ready for typing.
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.tvRegister));
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root, R.id.btnUpdateProfile) != null, 10000);
		AccountNav.type(start, R.id.etFirstName, "Bob");
		AccountNav.type(start, R.id.etLastName, "Jones");
		AccountNav.type(start, R.id.etEmailUserProfile, "bob@example.com");
		AccountNav.type(start, R.id.etTelephone, "07700900009");
		AccountNav.type(start, R.id.etChoosePassword, "bobpass12");
		AccountNav.type(start, R.id.etConfirmPassword, "bobpass12");
		// The terms row may not be shown; its checkbox is ticked only when the row is, and the
		// short settle lets the tick register before submitting.
		View terms = AccountNav.shownIn(root, R.id.llTermsAndConditions);
		if (terms != null) {
			AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.cbTermsAndConditions));
			AppTestSupport.settle(300);
		}
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.btnUpdateProfile));
		// backend.member returns null until the backend has an account for that email, so this
		// waits for the registration to arrive.
		AppTestSupport.waitFor(() -> backend.member("bob@example.com") != null, 10000);
		// The extra settle lets the app finish reacting before the diagnostic print and the field
		// check.
		AppTestSupport.settle(1000);
		System.out.println("REGISTER " + AppTestSupport.texts(root) + " " + backend.member("bob@example.com"));
		assertEquals("Bob", backend.member("bob@example.com").get("firstName").getAsString());
	}

	@Test
	public void editProfile() {
		// The backend is kept because the edited fields are read back from the member record.
		BackendServer backend = AppTestSupport.backend();
		// alice ticked the terms and conditions on this device when she registered
		android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
				.edit().putBoolean("hasUserAcceptedTermsAndConditions", true).commit();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_edit_member_profile));
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root(main), R.id.btnUpdateProfile) != null, 10000);
		// The form is prefilled from the member record, so the first name starts as the seeded
		// one.
		assertEquals("Alice", ((TextView) AccountNav.shownIn(root(main), R.id.etFirstName)).getText().toString());
		AccountNav.type(main, R.id.etFirstName, "Alicia");
		AccountNav.type(main, R.id.etTelephone, "07700900123");
		AppTestSupport.tapShown(AccountNav.shownIn(root(main), R.id.btnUpdateProfile));
		// Waits on the backend rather than the screen; the telephone is checked only once the new
		// first name shows that the update has arrived.
		AppTestSupport.waitFor(() -> "Alicia".equals(backend.member(AccountNav.EMAIL).get("firstName").getAsString()), 10000);
		AppTestSupport.settle(1000);
		System.out.println("EDITED " + AppTestSupport.texts(root(main)));
		assertEquals("07700900123", backend.member(AccountNav.EMAIL).get("telephone").getAsString());
	}

	@Test
	public void deliveryAddressesList() {
		AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_delivery_addresses));
		// The seeded member's one address must appear before the list counts as loaded.
		AppTestSupport.waitFor(() -> find(root(main), "12 Greek Street") != null, 10000);
		System.out.println("ADDRESSES " + AppTestSupport.texts(root(main)));
	}

	@Test
	public void addDeliveryAddress() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_delivery_addresses));
		AppTestSupport.waitFor(() -> find(root(main), "12 Greek Street") != null, 10000);
		AppTestSupport.tapShown(AccountNav.shownIn(root(main), R.id.btnAddDeliveryAddress));
		// The settle gives the postcode dialog time to show before it is taken as the latest
		// dialog.
		AppTestSupport.settle(300);
		MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
		EditText pc = d.getCustomView().findViewById(R.id.etPostcode);
		pc.setText("W1D 3QU");
		// The positive button starts the postcode lookup.
		AppTestSupport.tapShown(d.getActionButton(DialogAction.POSITIVE));
		// A new latest dialog means the results list has replaced the postcode dialog; that
		// dialog's decor view is searched for the matching address.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != d, 10000);
		View results = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		AppTestSupport.waitFor(() -> find(results, "14 Greek Street, London, W1D 3QU") != null, 5000);
		// clickable maps the address text to the view to tap, and choosing a result opens the
		// address form with its save button.
		AppTestSupport.tapShown(AppTestSupport.clickable(find(results, "14 Greek Street, London, W1D 3QU")));
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root(main), R.id.btnSave) != null, 10000);
		AppTestSupport.tapShown(AccountNav.shownIn(root(main), R.id.btnSave));
		// The seeded member starts with one address, so a count of two means the new one was
		// saved; it is expected at index 1, after the seeded one.
		AppTestSupport.waitFor(() -> backend.member(AccountNav.EMAIL).getAsJsonArray("addresses").size() == 2, 10000);
		assertEquals("14 Greek Street", backend.member(AccountNav.EMAIL).getAsJsonArray("addresses").get(1).getAsJsonObject().get("address1").getAsString());
	}

	@Test
	public void editDeliveryAddress() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_delivery_addresses));
		// tap itself waits for this text, so no separate wait for the list is needed.
		tap(main, "12 Greek Street");
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root(main), R.id.btnSave) != null, 10000);
		AccountNav.type(main, R.id.etAddressLine2, "Flat 2");
		AppTestSupport.tapShown(AccountNav.shownIn(root(main), R.id.btnSave));
		// Index 0 is the only seeded address, so it must now carry the new second line, and the
		// list on screen must show it too.
		AppTestSupport.waitFor(() -> "Flat 2".equals(backend.member(AccountNav.EMAIL).getAsJsonArray("addresses").get(0).getAsJsonObject().get("address2").getAsString()), 10000);
		AppTestSupport.waitFor(() -> find(root(main), "Flat 2") != null, 10000);
	}

	@Test
	public void deleteDeliveryAddress() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_delivery_addresses));
		AppTestSupport.waitFor(() -> find(root(main), "12 Greek Street") != null, 10000);
		// A long press on the address row opens a list dialog; index 1 is the entry this test
		// expects to delete the address.
		AppTestSupport.clickable(find(root(main), "12 Greek Street")).performLongClick();
		AppTestSupport.settle(300);
		android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(menu).clickOnItem(1);
		// A count of zero in the backend, then the empty-list hint on screen, confirm that both
		// sides were updated.
		AppTestSupport.waitFor(() -> backend.member(AccountNav.EMAIL).getAsJsonArray("addresses").size() == 0, 10000);
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root(main), R.id.tvListEmptyHint) != null, 10000);
	}

	@Test
	public void addressLookupNotDelivered() {
		AppTestSupport.backend();
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_delivery_addresses));
		AppTestSupport.waitFor(() -> find(root(main), "12 Greek Street") != null, 10000);
		AppTestSupport.tapShown(AccountNav.shownIn(root(main), R.id.btnAddDeliveryAddress));
		AppTestSupport.settle(300);
		MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
		((EditText) d.getCustomView().findViewById(R.id.etPostcode)).setText("SW19 5AE");
		AppTestSupport.tapShown(d.getActionButton(DialogAction.POSITIVE));
		String title = main.getString(R.string.update_address_fragment_no_addresses_found_title);
		// Requires a dialog other than the postcode one whose title is the no-addresses-found
		// string.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() instanceof MaterialDialog
				&& title.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()), 10000);
	}

	@Test
	public void passwordResetWrongCode() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = AccountNav.start();
		View root = AccountNav.openLogin(start);
		AccountNav.type(start, R.id.etEmailLoginForAccount, AccountNav.EMAIL);
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.tvForgotPassword));
		AppTestSupport.waitFor(() -> AccountNav.shownIn(root, R.id.etResetCode) != null, 10000);
		// Picks a code that always differs from the one issued: if the backend issued "000000" the
		// test types "111111", and otherwise it types "000000".
		AccountNav.type(start, R.id.etResetCode, "000000".equals(backend.member(AccountNav.EMAIL).get("resetCode").getAsString()) ? "111111" : "000000");
		AccountNav.type(start, R.id.etNewPassword, "newpass99");
		AccountNav.type(start, R.id.etVerifyPassword, "newpass99");
		AppTestSupport.tapShown(AccountNav.shownIn(root, R.id.btnResetPassword));
		String title = start.getString(R.string.forgot_password_invalid_reset_code_title);
		// The invalid-code dialog title is matched exactly.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
				&& title.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()), 10000);
		// After the rejected code, the password must still be the seeded one.
		assertEquals(AccountNav.PASSWORD, backend.member(AccountNav.EMAIL).get("password").getAsString());
	}
}
