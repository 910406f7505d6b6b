/*
 * Each test builds its own stub backend, drives the app through MainNav from a postcode search to
 * the menu, fills the basket by quick-adds and then checks that the basket screen and the
 * backend's basket JSON agree. The jobs are line quantities, editing a line, coupons, surcharges,
 * driver tips, delivery against collection, the store map, loyalty points, time-restricted items,
 * starting checkout and picking a table. The helpers take the backend as a parameter and fetch the
 * basket again under the current session token on every call. For this reason the polling waits
 * see each update whether it reaches the backend or the screen first.
 */
package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static com.garrevio.whitelabel.mainscreen.MainNav.shownIn;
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
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Basket jobs, each from the app's start (postcode search → menu → basket tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class BasketJobsTest {

	/**
	 * Fetched fresh on every call, so it can be polled inside waits.
	 */
	private static JsonObject basket(BackendServer backend) {
		return backend.basket(AppTestSupport.token());
	}

	private static JsonArray lines(BackendServer backend) {
		return basket(backend).getAsJsonArray("lines");
	}

	/**
	 * Polls for up to 10 s until the current dialog is a MaterialDialog, then returns it; several
	 * tests call it only to wait for the dialog.
	 */
	private static MaterialDialog dialog() {
		MainNav.waitFor(() -> AppTestSupport.dialog() instanceof MaterialDialog, 10000);
		return (MaterialDialog) AppTestSupport.dialog();
	}

	/** Start → menu, quick-adds the item, opens the basket tab. */
	private static MainActivity basketWith(BackendServer backend, String category, String item, int times) {
		// Repeated quick-adds of one item must merge into a single line: with times 2, the wait
		// below expects one line of quantity 2.
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, category);
		for (int i = 0; i < times; i++) {
			MainNav.tapInRow(main, item, R.id.btPlus);
			MainNav.settle(500);
		}
		MainNav.waitFor(() -> lines(backend).size() == 1 && lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == times, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> find(root(main), item) != null, 10000);
		return main;
	}

	/** The basket row (a child of the basket list) showing this text. */
	private static View rowOf(MainActivity main, String text) {
		// Climbs from the text up to the direct child of a RecyclerView, so the text must sit
		// inside a list row.
		View row = find(root(main), text);
		while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
			row = (View) row.getParent();
		}
		return row;
	}

	/** The basket's total at the bottom (the rows have a cost view of the same id). */
	private static TextView total(MainActivity main) {
		// Looked up inside the bottom container, because each row has a cost view with the same
		// tvCost id and a lookup from the root could return a row's.
		return root(main).findViewById(R.id.llBottomTotalCostContainer).findViewById(R.id.tvCost);
	}

	/** The row's plus or minus button: plain, or styled when the app's traits ask for styled buttons. */
	private static View quantityButton(View row, boolean plus) {
		// The default ids are tried first and the styled ones only when no default button is
		// shown.
		View plain = shownIn(row, plus ? R.id.btnQuantityPlusDefault : R.id.btnQuantityMinusDefault);
		return plain != null ? plain : shownIn(row, plus ? R.id.btnQuantityPlusStyled : R.id.btnQuantityMinusStyled);
	}

	private static void applyCoupon(MainActivity main, String code) {
		((EditText) shownIn(root(main), R.id.etVoucher)).setText(code);
		AppTestSupport.tapShown(shownIn(root(main), R.id.tvApplyVoucher));
	}

	@Test
	public void viewTheBasket() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		JsonObject basket = basket(backend);
		assertEquals(21.2, basket.get("cost_total").getAsDouble(), 0.001);
		assertNotNull(find(rowOf(main, "Veggie Burger"), "2"));
		// Two burgers show as £18.00, which is £9.00 each; changeLineQuantity waits for the same
		// figure at quantity 2.
		assertNotNull(find(root(main), "£18.00"));
		assertNotNull(find(root(main), "Service charge"));
		assertNotNull(find(root(main), "Packaging"));
		assertEquals("£21.20", total(main).getText().toString());
		// the recommendations: the items the basket does not hold yet, each added from its own plus
		MainNav.waitFor(() -> find(root(main), "Craft Lager") != null, 10000);
		// Cola is added from the recommendations' own plus, which makes a second basket line next
		// to the burger.
		MainNav.tapInRow(main, "Cola", R.id.btPlus);
		MainNav.waitFor(() -> lines(backend).size() == 2, 10000);
	}

	@Test
	public void changeLineQuantity() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 1);
		AppTestSupport.tapShown(quantityButton(rowOf(main, "Veggie Burger"), true));
		MainNav.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 2, 10000);
		MainNav.waitFor(() -> find(root(main), "£18.00") != null, 10000);
		AppTestSupport.tapShown(quantityButton(rowOf(main, "Veggie Burger"), false));
		MainNav.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 1, 10000);
	}

	@Test
	public void editLine() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.addAsItStands(main, "Pepperoni Pizza");
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.tap(main, "Pepperoni Pizza");
		// Tapping a basket line opens the item screen again to edit it.
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		MainNav.settle(300);
		AppTestSupport.tapShown(shownIn(root(main), R.id.llSizePicker));
		MaterialDialog sizes = dialog();
		// Index 1 is the second size: the backend must then hold sizeId 2 at a unit price of 14.5
		// while keeping a single line, so the edit replaces the line rather than adding one.
		sizes.setSelectedIndex(1);
		AppTestSupport.tapShown(sizes.getActionButton(DialogAction.POSITIVE));
		MainNav.settle(300);
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbAddToOrder));
		MainNav.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("sizeId").getAsInt() == 2, 10000);
		assertEquals(1, lines(backend).size());
		assertEquals(14.5, lines(backend).get(0).getAsJsonObject().get("unitPrice").getAsDouble(), 0.001);
	}

	@Test
	public void applyAndRemoveCoupon() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		applyCoupon(main, "SAVE10");
		MainNav.waitFor(() -> basket(backend).has("coupon"), 10000);
		MainNav.waitFor(() -> find(root(main), "10% off") != null, 10000);
		// SAVE10 on £18.00 of burgers: 10% of 18.00 is 1.80, shown as -£1.80.
		assertNotNull(find(root(main), "-£1.80"));
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnRemoveCoupon));
		MainNav.waitFor(() -> !basket(backend).has("coupon"), 10000);
		MainNav.waitFor(() -> find(root(main), "10% off") == null, 10000);
	}

	@Test
	public void wrongCouponCode() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		applyCoupon(main, "NOPE");
		dialog();
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.basket_coupon_code_not_recognised_title)));
		assertFalse(basket(backend).has("coupon"));
	}

	@Test
	public void couponMinSpendNotMet() {
		BackendServer backend = AppTestSupport.backend();
		// With one burger (£9.00) SAVE10 fails its minimum spend, while with two (£18.00) it
		// applies, so the seeded minimum lies between these two amounts.
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 1);
		applyCoupon(main, "SAVE10");
		dialog();
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.basket_coupon_min_spend_not_met_title)));
		assertFalse(basket(backend).has("coupon"));
	}

	@Test
	public void surcharges() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		MainNav.tapInRow(main, "Service charge", R.id.cbSurcharge);
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("surcharges").getAsJsonArray("lines").get(0).getAsJsonObject().get("removed").getAsBoolean(), 10000);
		// Unticking the service charge marks its surcharge line removed, and the total falls from
		// £21.20 to £20.70, so the charge counts for £0.50.
		MainNav.waitFor(() -> "£20.70".contentEquals(total(main).getText()), 10000);
		assertFalse(((android.widget.CheckBox) shownIn(rowOf(main, "Service charge"), R.id.cbSurcharge)).isChecked());
	}

	@Test
	public void driverTip() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		MainNav.waitFor(() -> shownIn(root(main), R.id.vgDriverTipRoot) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.vgDriverTipRoot));
		MaterialDialog tips = dialog();
		// Index 2 is the third tip option, which the backend must record as 1.0 and the screen
		// show as £1.00.
		tips.setSelectedIndex(2);
		AppTestSupport.tapShown(tips.getActionButton(DialogAction.POSITIVE));
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("delivery").get("driverTip").getAsDouble() == 1.0, 10000);
		MainNav.waitFor(() -> "£1.00".contentEquals(((TextView) shownIn(root(main), R.id.tvDriverTipValue)).getText()), 10000);
	}

	/** Collection from the basket: the app lists the stores that collect, the one tapped becomes the basket's store. */
	private static void switchToCollection(MainActivity main) {
		AppTestSupport.tapShown(shownIn(root(main), R.id.buttonCollection));
		// A prefix match is used because the store rows show more text after the store name.
		MainNav.waitFor(() -> pickerView(main) != null && MainNav.findPrefix(pickerView(main), "Garrevio Soho") != null, 10000);
		// the picker lists the stores for delivery, then those for collection: the last "Garrevio Soho" is for collection
		List<String> texts = AppTestSupport.texts(pickerView(main));
		// reduce keeps the last match, which is the collection entry given the picker's order.
		String soho = texts.stream().filter(t -> t.startsWith("Garrevio Soho")).reduce((a, b) -> b).get();
		AppTestSupport.tapShown(AppTestSupport.clickable(lastWithText(pickerView(main), soho)));
	}

	/**
	 * A depth-first walk in which each later match replaces the earlier one, so it returns the
	 * last exact match in view order; unlike find, it does not check that views are shown.
	 */
	private static TextView lastWithText(View root, String text) {
		TextView last = null;
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			last = (TextView) root;
		}
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				TextView v = lastWithText(((android.view.ViewGroup) root).getChildAt(i), text);
				last = v != null ? v : last;
			}
		}
		return last;
	}

	/** The store picker the basket opens over the screen, or null. */
	private static View pickerView(MainActivity main) {
		// Searches the activity's fragments for a StorePickerFragment whose view exists and is
		// shown.
		return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StorePickerFragment)
				.map(f -> f.getView()).filter(v -> v != null && v.isShown()).findFirst().orElse(null);
	}

	@Test
	public void switchDeliveryAndCollection() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		switchToCollection(main);
		MainNav.waitFor(() -> "collection".equals(basket(backend).getAsJsonObject("delivery").get("order_method").getAsString()), 10000);
		// the delivery cost row goes (the Delivery toggle stays)
		MainNav.waitFor(() -> shownIn(root(main), R.id.llDeliveryCostLayout) == null && find(root(main), "£2.50") == null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.buttonDelivery));
		MainNav.waitFor(() -> "delivery".equals(basket(backend).getAsJsonObject("delivery").get("order_method").getAsString()), 10000);
	}

	@Test
	public void storeOnAMap() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		switchToCollection(main);
		// The location row only appears once collection is chosen, which is why switchToCollection
		// runs first.
		MainNav.waitFor(() -> shownIn(root(main), R.id.llViewLocationLayout) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.llViewLocationLayout));
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof MapFragment, 10000);
		MainNav.settle(500);
		// The map screen shows the collection store's address.
		assertNotNull(find(root(main), "10 Greek Street, Soho, London, W1D 4DH"));
	}

	@Test
	public void redeemAndRemoveLoyaltyPoints() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU", "alice@example.com", "password1");
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		MainNav.settle(500);
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		MainNav.waitFor(() -> lines(backend).size() == 1 && lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 2, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> shownIn(root(main), R.id.btnOption1) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnOption1));
		// Redeeming sets 166 points on the backend and the total drops from £21.20 to £19.54, a
		// drop of £1.66.
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() == 166, 10000);
		MainNav.waitFor(() -> shownIn(root(main), R.id.btnRemoveLoyalty) != null, 10000);
		assertEquals("£19.54", total(main).getText().toString());
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnRemoveLoyalty));
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() == 0, 10000);
		MainNav.waitFor(() -> shownIn(root(main), R.id.btnRemoveLoyalty) == null, 10000);
	}

	@Test
	public void removeTimeRestrictedItems() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		// Back from the Burgers list to the categories, so Drinks can be tapped.
		main.onBackPressed();
		MainNav.settle(300);
		MainNav.tap(main, "Drinks");
		MainNav.tap(main, "Beer & wine");
		MainNav.tapInRow(main, "Craft Lager", R.id.btPlus);
		MaterialDialog age = dialog();
		// The lager asks for an age confirmation before it is added.
		AppTestSupport.tapShown(age.getActionButton(DialogAction.POSITIVE));
		MainNav.waitFor(() -> lines(backend).size() == 2, 10000);
		// the store sells alcohol 10:00-23:00: the clock moves on to half past eleven at night
		DateTimeUtils.setCurrentMillisOffset(DateTimeUtils.currentTimeMillis() - System.currentTimeMillis() + java.time.Duration.ofMinutes(11 * 60 + 30).toMillis());
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> shownIn(root(main), R.id.cbCheckout) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbCheckout));
		MaterialDialog restricted = dialog();
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.basket_restricted_items_title)));
		// Confirming removes the restricted lager, leaving one line that must carry itemId 102.
		AppTestSupport.tapShown(restricted.getActionButton(DialogAction.POSITIVE));
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		assertEquals(102, lines(backend).get(0).getAsJsonObject().get("itemId").getAsInt());
	}

	@Test
	public void startCheckout() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbCheckout));
		// Here no one is logged in, and checkout must lead to the login-for-checkout screen.
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof LoginForCheckoutFragment, 10000);
	}

	@Test
	public void pickATable() throws Exception {
		AppTestSupport.backend();
		// The table path skips MainNav: the start screen gets a location, then Order to your
		// table, a tap on the Soho store and the dialog's confirmation, and MainActivity is built
		// from the intent the start screen fired.
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		MainNav.waitFor(() -> MainNav.shown(start.findViewById(R.id.cbOrderToYourTable)), 15000);
		AppTestSupport.giveLocation(start, 51.5137, -0.134, "W1D 3QU");
		AppTestSupport.tapShown(start.findViewById(R.id.cbOrderToYourTable));
		View startRoot = start.getWindow().getDecorView();
		MainNav.waitFor(() -> MainNav.findPrefix(startRoot, "Garrevio Soho") != null, 15000);
		AppTestSupport.tapShown(AppTestSupport.clickable(MainNav.findPrefix(startRoot, "Garrevio Soho")));
		AppTestSupport.tapShown(dialog().getActionButton(DialogAction.POSITIVE));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, MainNav.next(start)).setup().get();
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> shownIn(root(main), R.id.flTableSelector) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.flTableSelector));
		MaterialDialog tables = dialog();
		assertTrue(MainNav.dialogTexts().contains("Table 1 | Table 2 | Table 3"));
		// Index 1 of Table 1, Table 2, Table 3 is Table 2, which must show on the basket and be
		// kept in the store cache as the selected table.
		tables.setSelectedIndex(1);
		AppTestSupport.tapShown(tables.getActionButton(DialogAction.POSITIVE));
		MainNav.waitFor(() -> ((TextView) shownIn(root(main), R.id.tvTableName)).getText().toString().contains("Table 2"), 10000);
		assertEquals("Table 2", DI.getAppComponent().storeCache().selectedTable);
	}
}
