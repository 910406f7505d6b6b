/*
 * Robolectric tests for the account screen's stored payment cards and mobile verification, run
 * against the BackendServer stub. Each test first seeds the member's JSON on the stub, then
 * navigates through AccountNav and taps views. It finally asserts either on shown texts or on the
 * member JSON that the app changed through the stub. backendWithCard and weeklySubscription seed
 * data and must run before toCards, which opens the screen and reads whatever the stub holds at
 * that moment.
 */
package com.garrevio.whitelabel.account;

import static com.garrevio.whitelabel.account.AccountNav.find;
import static com.garrevio.whitelabel.account.AccountNav.root;
import static com.garrevio.whitelabel.account.AccountNav.shownIn;
import static com.garrevio.whitelabel.account.AccountNav.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Stored payment cards (Stripe, whose server can't be reached here) and verifying the mobile number. */
@RunWith(RobolectricTestRunner.class)
public class StoredCardsJobsTest {

	/**
	 * Seeds one card expiring 12/2030; storedCardsList expects the brand "visa" to be shown as
	 * "VISA" and the year as its last two digits, "30".
	 */
	private static BackendServer backendWithCard() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject card = new JsonObject();
		card.addProperty("id", "pm_visa4242");
		card.addProperty("brand", "visa");
		card.addProperty("last4", "4242");
		card.addProperty("exp_month", 12);
		card.addProperty("exp_year", 2030);
		JsonArray cards = new JsonArray();
		cards.add(card);
		backend.member(AccountNav.EMAIL).add("stripeCards", cards);
		return backend;
	}

	/** Gives the member a weekly subscription; the backend writes the card picked for it into the object returned. */
	private static JsonObject weeklySubscription(BackendServer backend) {
		JsonObject sub = new JsonObject();
		sub.addProperty("id", 77);
		sub.addProperty("cycle", "weekly");
		backend.member(AccountNav.EMAIL).add("subscription", sub);
		return sub;
	}

	/**
	 * Waits up to 10 seconds for the add button, then settles for another second before any rows
	 * are read.
	 */
	private static MainActivity toCards() {
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_stored_payment_cards));
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.btnAddPaymentCard) != null, 10000);
		AppTestSupport.settle(1000);
		return main;
	}

	@Test
	public void storedCardsList() {
		backendWithCard();
		MainActivity main = toCards();
		// The printed texts help diagnose a failure in the assertions below.
		System.out.println("CARDS " + AppTestSupport.texts(root(main)));
		assertNotNull(find(root(main), main.getString(R.string.stored_payment_cards_fragment_card_vh_label, "VISA", "4242")));
		assertNotNull(find(root(main), main.getString(R.string.stored_payment_cards_fragment_card_vh_expiry_date, "12", "30")));
	}

	@Test
	public void deleteCard() {
		BackendServer backend = backendWithCard();
		MainActivity main = toCards();
		// A long press on the first row opens a list dialog. Item position 1, the second entry, is
		// expected to delete, since the test then waits for the stub's card array to empty and for
		// the empty hint to appear.
		android.view.View row = ((androidx.recyclerview.widget.RecyclerView) shownIn(root(main), R.id.rvPaymentCards)).getChildAt(0);
		row.performLongClick();
		AppTestSupport.settle(300);
		android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		items.performItemClick(null, 1, 1);
		AppTestSupport.waitFor(() -> backend.member(AccountNav.EMAIL).getAsJsonArray("stripeCards").size() == 0, 10000);
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.tvListEmptyHint) != null, 10000);
	}

	@Test
	public void verifyMobile() {
		BackendServer backend = AppTestSupport.backend();
		backend.seed().getAsJsonObject("business").addProperty("loyalty_system", "refer");
		// The member starts unverified. The code typed below is read from the stub's stored
		// mobileCode, so submitting it should verify, which shows as mobileNotValidated turning to
		// "none".
		backend.member(AccountNav.EMAIL).addProperty("mobileNotValidated", "code_not_sent");
		MainActivity main = AccountNav.toAccount();
		tap(main, main.getString(R.string.account_fragment_button_verify_mobile_number));
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.etVerificationCode) != null, 10000);
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.etVerificationCode)).setText(backend.member(AccountNav.EMAIL).get("mobileCode").getAsString());
		AppTestSupport.tapShown(d.findViewById(R.id.btnSubmit));
		AppTestSupport.waitFor(() -> "none".equals(backend.member(AccountNav.EMAIL).get("mobileNotValidated").getAsString()), 10000);
		AppTestSupport.settle(1000);
		System.out.println("VERIFIED " + AppTestSupport.texts(root(main)));
	}

	@Test
	public void subscriptionCard() {
		BackendServer backend = backendWithCard();
		JsonObject sub = weeklySubscription(backend);
		MainActivity main = toCards();
		android.view.View row = ((androidx.recyclerview.widget.RecyclerView) shownIn(root(main), R.id.rvPaymentCards)).getChildAt(0);
		// Tapping the card row while a subscription exists assigns the card; the stub writes the
		// card's id into the same JsonObject that weeklySubscription returned, which the test
		// polls.
		AppTestSupport.tapShown(row);
		AppTestSupport.waitFor(() -> sub.has("paymentCard"), 10000);
		assertEquals("pm_visa4242", sub.get("paymentCard").getAsString());
	}

	@Test
	public void subscriptionRealexCard() {
		BackendServer backend = AppTestSupport.backend();
		for (int i = 0; i < 3; i++) { // every store saves cards with Realex
			JsonObject profile = AppTestSupport.storeProfile(backend, i);
			profile.addProperty("paymentCardSaving", "realex");
			profile.addProperty("realexMode", "test");
			profile.addProperty("realexMerchantAccount", "garrevio");
			profile.addProperty("realexUseApi", true);
		}
		JsonArray cards = new JsonArray();
		// This card list uses card_ref, and the assertion below expects the subscription to get
		// "ref501" rather than the numeric id 501.
		cards.add(com.google.gson.JsonParser.parseString("{id:501, member_id:1, card_ref:'ref501', brand:'VISA', last_digits:'1111', expiry_date:'12/30'}"));
		backend.member(AccountNav.EMAIL).add("realexCards", cards);
		JsonObject sub = weeklySubscription(backend);
		MainActivity main = toCards();
		AppTestSupport.tapShown(((androidx.recyclerview.widget.RecyclerView) shownIn(root(main), R.id.rvPaymentCards)).getChildAt(0));
		AppTestSupport.waitFor(() -> sub.has("paymentCard"), 10000);
		assertEquals("ref501", sub.get("paymentCard").getAsString());
	}

	@Test
	public void addStripeCard() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = toCards();
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnAddPaymentCard));
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.cardInputWidget) != null, 10000);
		com.stripe.android.view.CardInputWidget card = (com.stripe.android.view.CardInputWidget) shownIn(root(main), R.id.cardInputWidget);
		// These are well-known test card details; the first country in the dialog's list is then
		// picked and an address typed before submitting.
		card.setCardNumber("4242424242424242");
		card.setExpiryDate(12, 30);
		card.setCvcCode("123");
		AppTestSupport.tapShown(shownIn(root(main), R.id.etUpdatePaymentCardCountry));
		AppTestSupport.waitFor(() -> AppTestSupport.dialog() != null && AppTestSupport.dialog().findViewById(R.id.rvAddresses) != null, 10000);
		android.app.Dialog countries = AppTestSupport.dialog();
		AppTestSupport.settle(300);
		AppTestSupport.tapShown(((androidx.recyclerview.widget.RecyclerView) countries.findViewById(R.id.rvAddresses)).getChildAt(0));
		AppTestSupport.settle(300);
		AccountNav.type(main, R.id.etUpdatePaymentCardAddressLine, "12 Greek Street");
		AccountNav.type(main, R.id.etUpdatePaymentCardPostcode, "W1D 3QU");
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnUpdatePaymentCardUpdateCard));
		String issue = main.getString(R.string.update_payment_card_fragment_update_card_issue_title);
		// Success here means the update-issue dialog appears within 20 seconds and the stub still
		// holds no saved cards.
		AppTestSupport.waitFor(() -> AppTestSupport.dialog() != null && find(AppTestSupport.dialog().getWindow().getDecorView(), issue) != null, 20000);
		assertEquals(false, backend.member(AccountNav.EMAIL).has("stripeCards") && backend.member(AccountNav.EMAIL).getAsJsonArray("stripeCards").size() > 0);
	}
}
