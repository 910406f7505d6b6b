package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static com.garrevio.whitelabel.mainscreen.MainNav.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: basket jobs, each from the app's start (postcode search → menu → basket tab). */
@RunWith(RobolectricTestRunner.class)
public class BasketJobsTest {

	private static JsonObject basket(BackendServer backend) {
		return backend.basket(MainNav.token());
	}

	private static JsonArray lines(BackendServer backend) {
		return basket(backend).getAsJsonArray("lines");
	}

	private static MaterialDialog dialog() {
		AppTestSupport.waitFor(() -> MainNav.dialog() instanceof MaterialDialog, 10000);
		return (MaterialDialog) MainNav.dialog();
	}

	/** Start → menu, quick-adds the item, opens the basket tab. */
	private static MainActivity basketWith(BackendServer backend, String category, String item, int times) {
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, category);
		for (int i = 0; i < times; i++) {
			MainNav.tapInRow(main, item, R.id.btPlus);
			AppTestSupport.settle(500);
		}
		AppTestSupport.waitFor(() -> lines(backend).size() == 1 && lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == times, 10000);
		MainNav.tab(main, R.id.tabBasket);
		AppTestSupport.waitFor(() -> find(root(main), item) != null, 10000);
		return main;
	}

	private static void applyCoupon(MainActivity main, String code) {
		((EditText) shownIn(root(main), R.id.etVoucher)).setText(code);
		shownIn(root(main), R.id.tvApplyVoucher).performClick();
	}

	@Test
	public void viewTheBasket() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		System.out.println("BASKET " + AppTestSupport.texts(root(main)) + " " + basket(backend));
	}

	@Test
	public void changeLineQuantity() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 1);
		View row = find(root(main), "Veggie Burger");
		while (row.findViewById(R.id.tvBasketItemQuantity) == null) {
			row = (View) row.getParent();
		}
		View plus = shownIn(row, R.id.btnQuantityPlusDefault) != null ? shownIn(row, R.id.btnQuantityPlusDefault) : shownIn(row, R.id.btnQuantityPlusStyled);
		plus.performClick();
		AppTestSupport.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 2, 10000);
	}

	@Test
	public void editLine() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.tapInRow(main, "Pepperoni Pizza", R.id.btPlus);
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.cbAddToOrder) != null, 10000);
		shownIn(root(main), R.id.cbAddToOrder).performClick();
		AppTestSupport.waitFor(() -> lines(backend).size() == 1, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.tap(main, "Pepperoni Pizza");
		AppTestSupport.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		AppTestSupport.settle(300);
		shownIn(root(main), R.id.llSizePicker).performClick();
		MaterialDialog sizes = dialog();
		sizes.setSelectedIndex(1);
		sizes.getActionButton(DialogAction.POSITIVE).performClick();
		AppTestSupport.settle(300);
		shownIn(root(main), R.id.cbAddToOrder).performClick();
		AppTestSupport.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("sizeId").getAsInt() == 2, 10000);
		assertEquals(1, lines(backend).size());
	}

	@Test
	public void applyAndRemoveCoupon() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		applyCoupon(main, "SAVE10");
		AppTestSupport.waitFor(() -> basket(backend).has("coupon"), 10000);
		AppTestSupport.waitFor(() -> find(root(main), "10% off") != null, 10000);
		System.out.println("COUPON " + AppTestSupport.texts(root(main)));
		View remove = shownIn(root(main), R.id.btnRemoveCoupon) != null ? shownIn(root(main), R.id.btnRemoveCoupon) : shownIn(root(main), R.id.btnRemoveCouponStyled);
		remove.performClick();
		AppTestSupport.waitFor(() -> !basket(backend).has("coupon"), 10000);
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
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 1);
		applyCoupon(main, "SAVE10");
		dialog();
		System.out.println("MINSPEND " + MainNav.dialogTexts());
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.basket_coupon_min_spend_not_met_title)));
		assertFalse(basket(backend).has("coupon"));
	}

	@Test
	public void surcharges() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		AppTestSupport.waitFor(() -> find(root(main), "Service charge") != null, 10000);
		System.out.println("SURCH " + AppTestSupport.texts(root(main)) + basket(backend).get("surcharges"));
		MainNav.tapInRow(main, "Service charge", R.id.cbSurcharge);
		AppTestSupport.settle(1000);
		System.out.println("SURCH2 " + basket(backend).get("surcharges"));
	}

	@Test
	public void driverTip() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.vgDriverTipRoot) != null, 10000);
		shownIn(root(main), R.id.vgDriverTipRoot).performClick();
		MaterialDialog tips = dialog();
		tips.setSelectedIndex(2);
		tips.getActionButton(DialogAction.POSITIVE).performClick();
		AppTestSupport.waitFor(() -> basket(backend).getAsJsonObject("delivery").get("driverTip").getAsDouble() == 1.0, 10000);
	}

	@Test
	public void switchToCollection() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		System.out.println("METHOD " + basket(backend).getAsJsonObject("delivery"));
		shownIn(root(main), R.id.buttonCollection).performClick();
		AppTestSupport.settle(1000);
		System.out.println("AFTERCOLL " + MainNav.dialogTexts() + " / " + AppTestSupport.texts(root(main)) + basket(backend).getAsJsonObject("delivery"));
	}

	@Test
	public void storeOnAMap() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		View loc = shownIn(root(main), R.id.llViewLocationLayout);
		System.out.println("VIEWLOC " + loc);
		if (loc != null) {
			loc.performClick();
			AppTestSupport.settle(1000);
			System.out.println("MAP " + main.fragmentAdapter.getPrimaryFragment() + MainNav.dialogTexts());
		}
	}

	@Test
	public void redeemAndRemoveLoyaltyPoints() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU", "alice@example.com", "password1");
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		AppTestSupport.settle(500);
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		AppTestSupport.waitFor(() -> lines(backend).size() == 1 && lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 2, 10000);
		MainNav.tab(main, R.id.tabBasket);
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.btnOption1) != null, 10000);
		System.out.println("LOYALTY " + AppTestSupport.texts(root(main)));
		shownIn(root(main), R.id.btnOption1).performClick();
		AppTestSupport.waitFor(() -> basket(backend).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() > 0, 10000);
		AppTestSupport.waitFor(() -> shownIn(root(main), R.id.btnRemoveLoyalty) != null, 10000);
		shownIn(root(main), R.id.btnRemoveLoyalty).performClick();
		AppTestSupport.waitFor(() -> basket(backend).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() == 0, 10000);
	}

	@Test
	public void removeTimeRestrictedItems() {
		BackendServer backend = AppTestSupport.backend();
		java.time.LocalDate today = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/London")).toLocalDate();
		try {
			DateTimeUtils.setCurrentMillisFixed(today.atTime(12, 0).atZone(java.time.ZoneId.of("Europe/London")).toInstant().toEpochMilli());
			MainActivity main = MainNav.toMain("W1D 3QU");
			MainNav.tap(main, "Burgers");
			MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
			main.onBackPressed();
			AppTestSupport.settle(300);
			MainNav.tap(main, "Drinks");
			MainNav.tap(main, "Beer & wine");
			MainNav.tapInRow(main, "Craft Lager", R.id.btPlus);
			MaterialDialog age = dialog();
			age.getActionButton(DialogAction.POSITIVE).performClick();
			AppTestSupport.waitFor(() -> lines(backend).size() == 2, 10000);
			DateTimeUtils.setCurrentMillisFixed(today.atTime(23, 30).atZone(java.time.ZoneId.of("Europe/London")).toInstant().toEpochMilli());
			MainNav.tab(main, R.id.tabBasket);
			AppTestSupport.waitFor(() -> shownIn(root(main), R.id.cbCheckout) != null, 10000);
			shownIn(root(main), R.id.cbCheckout).performClick();
			MaterialDialog restricted = dialog();
			assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.basket_restricted_items_title)));
			restricted.getActionButton(DialogAction.POSITIVE).performClick();
			AppTestSupport.waitFor(() -> lines(backend).size() == 1, 10000);
			assertEquals(102, lines(backend).get(0).getAsJsonObject().get("itemId").getAsInt());
		} finally {
			DateTimeUtils.setCurrentMillisSystem();
		}
	}
}
