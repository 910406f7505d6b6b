package com.garrevio.whitelabel.loyalty;

import static com.garrevio.whitelabel.loyalty.LoyaltyNav.find;
import static com.garrevio.whitelabel.loyalty.LoyaltyNav.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 11: loyalty, refer a friend, about, share, deep links, store filter, push for beer; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {

	private static JsonObject business(BackendServer backend) {
		return backend.seed().getAsJsonObject("business");
	}

	@Test
	public void referAFriend() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("loyalty_system", "refer");
		StartActivity start = LoyaltyNav.start();
		LoyaltyNav.login(start, "alice@example.com", "password1");
		start.findViewById(R.id.btnUserAction).performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.shown(start.findViewById(R.id.tvReferCode)), 10000);
		assertEquals("ALICE1", ((TextView) start.findViewById(R.id.tvReferCode)).getText().toString());
		start.findViewById(R.id.btnInviteFriends).performClick();
		Intent share = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(start.getString(R.string.refer_a_friend_invite_message_without_reward, "Alice", "Garrevio Kitchen", "ALICE1") + ".",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void verificationDialog() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("loyalty_system", "refer");
		StartActivity start = LoyaltyNav.start();
		backend.member("alice@example.com").addProperty("mobileNotValidated", "code_not_sent");
		LoyaltyNav.login(start, "alice@example.com", "password1");
		start.findViewById(R.id.btnUserAction).performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.shown(start.findViewById(R.id.btnVerifyMobileNumber)), 10000);
		start.findViewById(R.id.btnVerifyMobileNumber).performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.dialog() != null && LoyaltyNav.dialog().findViewById(R.id.etVerificationCode) != null, 10000);
		String code = backend.member("alice@example.com").get("mobileCode").getAsString();
		((EditText) LoyaltyNav.dialog().findViewById(R.id.etVerificationCode)).setText(code);
		LoyaltyNav.dialog().findViewById(R.id.btnSubmit).performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.dialogTexts().contains(start.getString(R.string.refer_a_friend_verification_complete_title)), 10000);
		assertEquals("none", backend.member("alice@example.com").get("mobileNotValidated").getAsString());
	}

	@Test
	public void about() {
		AppTestSupport.backend();
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tab(main, R.id.tabAbout);
		AppTestSupport.waitFor(() -> find(root(main), "Garrevio Camden") != null, 10000);
		System.out.println("ABOUT " + AppTestSupport.texts(root(main)));
		assertNotNull(find(root(main), "Garrevio Soho"));
	}

	@Test
	public void facebookShare() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).getAsJsonObject("facebookShare").addProperty("displayForAbout", true);
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tab(main, R.id.tabAbout);
		View share = LoyaltyNav.shownIn(root(main), R.id.facebookShareButton);
		System.out.println("ABOUTFB " + AppTestSupport.texts(root(main)) + " " + share);
		share.performClick();
		AppTestSupport.settle(500);
		Intent next = shadowOf(main).getNextStartedActivity();
		System.out.println("FBNEXT " + next);
	}

	@Test
	public void cuisineFilter() {
		AppTestSupport.backend();
		StartActivity start = LoyaltyNav.start();
		LoyaltyNav.search(start, "W1D 3QU");
		start.findViewById(R.id.tvViewOtherStores).performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.shown(start.findViewById(R.id.storeFilterRoot)), 10000);
		System.out.println("PICKER " + AppTestSupport.texts(start.getWindow().getDecorView()));
		start.findViewById(R.id.storeFilterRoot).performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.find(start.getWindow().getDecorView(), "Bar") != null, 10000);
		LoyaltyNav.clickable(LoyaltyNav.find(start.getWindow().getDecorView(), "Bar")).performClick();
		start.findViewById(R.id.tvDone).performClick();
		AppTestSupport.settle(500);
		System.out.println("FILTERED " + AppTestSupport.texts(start.getWindow().getDecorView()));
	}

	@Test
	public void deepLink() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = LoyaltyNav.start();
		LoyaltyNav.search(start, "W1D 3QU");
		MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
		fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
				.addData("text", "Pizza night!").addData("deepLinkAction", "category:20").addData("campaignId", "5").build());
		AppTestSupport.waitFor(() -> LoyaltyNav.dialog() != null && LoyaltyNav.dialog().findViewById(R.id.btnDeepLinkAccept) != null, 10000);
		assertTrue(LoyaltyNav.dialogTexts(), LoyaltyNav.dialogTexts().contains("Pizza night!"));
		LoyaltyNav.dialog().findViewById(R.id.btnDeepLinkAccept).performClick();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, LoyaltyNav.next(start)).setup().get();
		AppTestSupport.waitFor(() -> find(root(main), "Margherita") != null, 10000);
		System.out.println("DEEPLINK2 " + AppTestSupport.texts(root(main)) + backend.records());
	}

	@Test
	public void loyaltyCircles() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject b = business(backend);
		b.addProperty("loyalty_system", "orders");
		b.addProperty("loyalty_orders_5", "2.50");
		b.addProperty("loyalty_orders_10", "6.00");
		b.addProperty("loyalty_order_minimum_earn_basket_value", "0");
		backend.seed().getAsJsonObject("loyalty").addProperty("pointsToCurrencyRatio", 0.5);
		backend.seed().getAsJsonObject("loyalty").addProperty("minimumPointsSpend", 5);
		backend.member("alice@example.com").addProperty("loyaltyPoints", 7);
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tap(main, "Pizza");
		LoyaltyNav.tapInRow(main, "Margherita", R.id.btPlus);
		AppTestSupport.settle(1000);
		System.out.println("CIRCLES1 " + main.fragmentAdapter.getPrimaryFragment() + AppTestSupport.texts(root(main)));
		LoyaltyNav.tab(main, R.id.tabBasket);
		AppTestSupport.settle(1000);
		System.out.println("CIRCLES2 " + AppTestSupport.texts(root(main)));
		View redeem = LoyaltyNav.shownIn(root(main), R.id.btnLoyaltyOrderPointsRedeem);
		redeem.performClick();
		AppTestSupport.waitFor(() -> LoyaltyNav.shownIn(root(main), R.id.btnRedeem5Points) != null, 10000);
		System.out.println("CIRCLES3 " + AppTestSupport.texts(root(main)));
		LoyaltyNav.shownIn(root(main), R.id.btnRedeem5Points).performClick();
		AppTestSupport.settle(1000);
		System.out.println("CIRCLES4 " + backend.basket(LoyaltyNav.token()));
	}

	@Test
	public void pushForBeer() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject cat = new JsonObject();
		cat.addProperty("id", 40);
		cat.addProperty("parentId", 0);
		cat.addProperty("name", "Call staff");
		cat.addProperty("push_for_beer", true);
		backend.seed().getAsJsonObject("menu").getAsJsonArray("categories").add(cat);
		backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("profile").addProperty("isPushForBeerEnabled", 1);
		MainActivity main = LoyaltyNav.toMain(LoyaltyNav.start(), "W1D 3QU");
		LoyaltyNav.tap(main, "Call staff");
		AppTestSupport.waitFor(() -> LoyaltyNav.dialog() != null && LoyaltyNav.dialog().findViewById(R.id.btn_call_for_beer) != null, 10000);
		AppTestSupport.settle(1000);
		System.out.println("BEER " + LoyaltyNav.dialogTexts());
		LoyaltyNav.dialog().findViewById(R.id.btn_call_for_beer).performClick();
		AppTestSupport.settle(1000);
		System.out.println("BEER2 " + LoyaltyNav.dialogTexts() + backend.records());
	}

	@Test
	public void subscriptionHolidays() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("order_time_model", "subscription");
		JsonObject holiday = new JsonObject();
		holiday.addProperty("id", 70);
		holiday.addProperty("start", "2030-01-01");
		holiday.addProperty("end", "2030-01-07");
		backend.member("alice@example.com").getAsJsonArray("holidays").add(holiday);
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tab(main, R.id.tabAccount);
		LoyaltyNav.tap(main, main.getString(R.string.account_fragment_button_my_subscription_holidays));
		AppTestSupport.waitFor(() -> find(root(main), "January 1, 2030 - January 7, 2030") != null, 10000);
		LoyaltyNav.shownIn(root(main), R.id.btnAddSubscriptionHoliday).performClick();
		AppTestSupport.settle(300);
		((androidx.appcompat.app.AlertDialog) LoyaltyNav.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> backend.member("alice@example.com").getAsJsonArray("holidays").size() == 2, 10000);
		AppTestSupport.settle(500);
		System.out.println("HOLIDAYS " + AppTestSupport.texts(root(main)));
		LoyaltyNav.clickable(find(root(main), "January 1, 2030 - January 7, 2030")).performLongClick();
		AppTestSupport.settle(300);
		((com.afollestad.materialdialogs.MaterialDialog) LoyaltyNav.dialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
		AppTestSupport.waitFor(() -> backend.member("alice@example.com").getAsJsonArray("holidays").size() == 1, 10000);
		AppTestSupport.waitFor(() -> find(root(main), "January 1, 2030 - January 7, 2030") == null, 10000);
	}

	@Test
	public void stripeSubscriptions() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("businessId", 267);
		backend.member("alice@example.com").add("subscription", com.google.gson.JsonParser.parseString(
				"{id:90, stripe_subscription_id:'sub_90', business_id:267, created_at:'2026-11-02 10:00:00', updated_at:'2026-11-02 10:00:00',"
				+ " cycle:'weekly', order:{cost_total:'12.50', info:{email:'alice@example.com', contact_no:'07700900001', mobile_no:'07700900001', message:''},"
				+ " items:[{item_name:'Margherita', quantity:'2'}]}}"));
		MainActivity main = LoyaltyNav.toMainAsAlice();
		LoyaltyNav.tab(main, R.id.tabAccount);
		LoyaltyNav.tap(main, "Subscriptions");
		AppTestSupport.waitFor(() -> find(root(main), "sub_90") != null, 10000);
		LoyaltyNav.clickable(find(root(main), "sub_90")).performClick();
		AppTestSupport.settle(300);
		System.out.println("STRIPESUBS " + AppTestSupport.texts(root(main)));
	}

	@Test
	public void orderToTable() {
		BackendServer backend = AppTestSupport.backend();
		StartActivity start = LoyaltyNav.start();
		start.findViewById(R.id.cbOrderToYourTable).performClick();
		AppTestSupport.waitFor(() -> find(start.getWindow().getDecorView(), "Garrevio Soho") != null, 10000);
		System.out.println("TABLEPICK " + AppTestSupport.texts(start.getWindow().getDecorView()));
		LoyaltyNav.clickable(find(start.getWindow().getDecorView(), "Garrevio Soho")).performClick();
		AppTestSupport.settle(500);
		System.out.println("TABLEPICK2 " + LoyaltyNav.dialogTexts());
		MainActivity main = LoyaltyNav.main(LoyaltyNav.next(start));
		System.out.println("TABLE " + backend.basket(LoyaltyNav.token()));
	}

	@Test
	public void orderMethods() {
		BackendServer backend = AppTestSupport.backend();
		business(backend).addProperty("interface_type", "orderMethod");
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTestSupport.settle(3000);
		System.out.println("METHODS " + AppTestSupport.texts(start.getWindow().getDecorView()));
	}
}
