/*
 * Drives the app in Robolectric from the start screen to the menu, logged in as Alice, against a
 * stub backend whose seed is edited first, then checks subscription baskets both on screen and in
 * the backend's basket and member records. The start helper puts the backend in a static field
 * that the basket and lines helpers read, so each test must call it before anything else. The
 * tests cover changing and saving the cycle, discarding unsaved changes, per-weekday quantities,
 * and refusing an add when no day is chosen.
 */
package com.garrevio.whitelabel.loyalty;

import static com.garrevio.whitelabel.loyalty.LoyaltyNav.root;
import static com.garrevio.whitelabel.loyalty.LoyaltyNav.shownIn;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Subscription baskets (cycle, weekdays, save and discard), from the app's start, logged in as Alice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SubscriptionJobsTest {
	/**
	 * Set by start and read by basket() and lines(); it stays null until start runs.
	 */
	private static BackendServer backend;

	/** Business on the subscription model, Soho offering these cycles; Alice has a weekly subscription if subscribed. */
	private static MainActivity start(String cycles, boolean subscribed) {
		// The seed is edited before any navigation, so the screens built afterwards are loaded
		// from the edited data.
		backend = AppTestSupport.backend();
		backend.seed().getAsJsonObject("business").addProperty("order_time_model", "subscription");
		// Gson's parseString reads leniently, which is why the cycle strings may use single quotes
		// and unquoted keys.
		backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("profile").add("storeSubscription", JsonParser.parseString(cycles));
		if (subscribed) {
			// Only a subscribed Alice gets a member subscription record; the weekday tests pass
			// false and start without one.
			backend.member("alice@example.com").add("subscription", JsonParser.parseString("{id:91, cycle:'weekly'}"));
		}
		return LoyaltyNav.toMainAsAlice();
	}

	/**
	 * Fetched again on every call under the current session token, so the polling waits below
	 * always see the backend's latest basket.
	 */
	private static JsonObject basket() {
		return backend.basket(AppTestSupport.token());
	}

	private static JsonArray lines() {
		return basket().getAsJsonArray("lines");
	}

	/** Quick-adds a Veggie Burger and opens the basket tab. */
	private static void burgerInBasket(MainActivity main) {
		LoyaltyNav.tap(main, "Burgers");
		LoyaltyNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		// Waits for the backend to hold the line before switching tabs, so the basket tab opens on
		// a basket that already holds it.
		LoyaltyNav.waitShown(main, () -> lines().size() == 1);
		LoyaltyNav.tab(main, R.id.tabBasket);
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.find(root(main), "Veggie Burger") != null);
	}

	@Test
	public void subscriptionCycleAndSave() {
		MainActivity main = start("[{cycle:'weekly'}, {cycle:'fortnightly'}]", true);
		assertEquals("weekly", basket().get("subscriptionType").getAsString());
		burgerInBasket(main);
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnFortnightly));
		// Tapping Fortnightly must change the basket's type on the backend before the checkout
		// button turns into the update-subscription button.
		AppTestSupport.waitFor(() -> "fortnightly".equals(basket().get("subscriptionType").getAsString()), 10000);
		String update = main.getString(R.string.checkout_fragment_update_subscription);
		LoyaltyNav.waitShown(main, () -> shownIn(root(main), R.id.cbCheckout) != null
				&& update.contentEquals(((TextView) shownIn(root(main), R.id.cbCheckout)).getText()));
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbCheckout));
		// The save is confirmed on the member record: its cycle becomes fortnightly and its order
		// holds the burger as its first item.
		AppTestSupport.waitFor(() -> "fortnightly".equals(backend.member("alice@example.com").getAsJsonObject("subscription").get("cycle").getAsString()), 10000);
		assertEquals("Veggie Burger", backend.member("alice@example.com").getAsJsonObject("subscription").getAsJsonObject("order")
				.getAsJsonArray("items").get(0).getAsJsonObject().get("item_name").getAsString());
		// Once saved, the checkout button goes and the header switches to the active label.
		LoyaltyNav.waitShown(main, () -> shownIn(root(main), R.id.cbCheckout) == null);
		assertEquals(main.getString(R.string.subscription_basket_header_active_label),
				((TextView) shownIn(root(main), R.id.tvSubscriptionHeaderLabel)).getText().toString());
	}

	@Test
	public void subscriptionDiscard() {
		MainActivity main = start("[{cycle:'weekly'}]", true);
		burgerInBasket(main);
		// Adding to an existing subscription marks the basket as holding unsaved changes.
		assertEquals(main.getString(R.string.subscription_basket_header_unsaved_changes_label),
				((TextView) shownIn(root(main), R.id.tvSubscriptionHeaderLabel)).getText().toString());
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnSubscriptionDiscardChanges));
		AppTestSupport.settle(300);
		// Discarding asks for confirmation; its positive button empties the basket and clears the
		// unsaved flag.
		AppTestSupport.tapShown(((MaterialDialog) AppTestSupport.dialog()).getActionButton(DialogAction.POSITIVE));
		AppTestSupport.waitFor(() -> lines().size() == 0, 10000);
		assertEquals(false, basket().get("unsavedSubscriptionUpdate").getAsBoolean());
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.find(root(main), "Veggie Burger") == null);
	}

	@Test
	public void subscriptionWeekdays() {
		// Two offered days, Mon and Wed, so the item screen shows exactly two day rows.
		MainActivity main = start("[{cycle:'weekdays', Mon:{delivery:true, collection:true}, Wed:{delivery:true, collection:true}}]", false);
		assertEquals("weekdays", basket().get("subscriptionType").getAsString());
		LoyaltyNav.tap(main, "Pizza");
		LoyaltyNav.tapInRow(main, "Pepperoni Pizza", R.id.btPlus);
		LoyaltyNav.waitShown(main, () -> shownIn(root(main), R.id.cbAddToOrder) != null);
		ViewGroup days = (ViewGroup) shownIn(root(main), R.id.llSubscriptionDaysRoot);
		assertEquals(2, days.getChildCount());
		// The first row is tapped twice and the second once, giving one basket line per chosen
		// day.
		AppTestSupport.tapShown(days.getChildAt(0).findViewById(R.id.btnSubscriptionDayPlus));
		AppTestSupport.tapShown(days.getChildAt(0).findViewById(R.id.btnSubscriptionDayPlus));
		AppTestSupport.tapShown(days.getChildAt(1).findViewById(R.id.btnSubscriptionDayPlus));
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbAddToOrder));
		AppTestSupport.waitFor(() -> lines().size() == 2, 10000);
		for (int i = 0; i < 2; i++) {
			JsonObject line = lines().get(i).getAsJsonObject();
			// The line with weekday 1 must carry quantity 2 and the other line quantity 1, so the
			// first row's day is the one stored as weekday 1.
			assertEquals(line.get("weekday").getAsInt() == 1 ? 2 : 1, line.get("quantity").getAsInt());
		}
	}

	@Test
	public void subscriptionWeekdaysNoDayChosen() {
		MainActivity main = start("[{cycle:'weekdays', Mon:{delivery:true, collection:true}, Wed:{delivery:true, collection:true}}]", false);
		LoyaltyNav.tap(main, "Pizza");
		LoyaltyNav.tapInRow(main, "Pepperoni Pizza", R.id.btPlus);
		LoyaltyNav.waitShown(main, () -> shownIn(root(main), R.id.cbAddToOrder) != null);
		// With no day picked, the add is refused with the missing-day dialog and the backend
		// basket stays empty.
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbAddToOrder));
		String title = main.getString(R.string.subscription_missing_day_selection_title);
		LoyaltyNav.waitShown(main, () -> LoyaltyNav.dialogTexts().contains(title));
		assertEquals(0, lines().size());
	}
}
