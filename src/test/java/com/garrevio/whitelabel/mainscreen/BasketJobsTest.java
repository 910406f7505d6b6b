package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static com.garrevio.whitelabel.mainscreen.MainNav.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Locale;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		MainNav.waitFor(() -> MainNav.dialog() instanceof MaterialDialog, 10000);
		return (MaterialDialog) MainNav.dialog();
	}

	/** Start → menu, quick-adds the item, opens the basket tab. */
	private static MainActivity basketWith(BackendServer backend, String category, String item, int times) {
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
		MainNav.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 2, 10000);
	}

	@Test
	public void editLine() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.tapInRow(main, "Pepperoni Pizza", R.id.btPlus);
		MainNav.waitFor(() -> shownIn(root(main), R.id.cbAddToOrder) != null, 10000);
		shownIn(root(main), R.id.cbAddToOrder).performClick();
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.tap(main, "Pepperoni Pizza");
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		MainNav.settle(300);
		shownIn(root(main), R.id.llSizePicker).performClick();
		MaterialDialog sizes = dialog();
		sizes.setSelectedIndex(1);
		sizes.getActionButton(DialogAction.POSITIVE).performClick();
		MainNav.settle(300);
		shownIn(root(main), R.id.cbAddToOrder).performClick();
		MainNav.waitFor(() -> lines(backend).get(0).getAsJsonObject().get("sizeId").getAsInt() == 2, 10000);
		assertEquals(1, lines(backend).size());
	}

	@Test
	public void applyAndRemoveCoupon() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		applyCoupon(main, "SAVE10");
		MainNav.waitFor(() -> basket(backend).has("coupon"), 10000);
		MainNav.waitFor(() -> find(root(main), "10% off") != null, 10000);
		System.out.println("COUPON " + AppTestSupport.texts(root(main)));
		View remove = shownIn(root(main), R.id.btnRemoveCoupon) != null ? shownIn(root(main), R.id.btnRemoveCoupon) : shownIn(root(main), R.id.btnRemoveCouponStyled);
		remove.performClick();
		MainNav.waitFor(() -> !basket(backend).has("coupon"), 10000);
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
		MainNav.waitFor(() -> find(root(main), "Service charge") != null, 10000);
		System.out.println("SURCH " + AppTestSupport.texts(root(main)) + basket(backend).get("surcharges"));
		MainNav.tapInRow(main, "Service charge", R.id.cbSurcharge);
		MainNav.settle(1000);
		System.out.println("SURCH2 " + basket(backend).get("surcharges"));
	}

	@Test
	public void driverTip() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		MainNav.waitFor(() -> shownIn(root(main), R.id.vgDriverTipRoot) != null, 10000);
		shownIn(root(main), R.id.vgDriverTipRoot).performClick();
		MaterialDialog tips = dialog();
		tips.setSelectedIndex(2);
		tips.getActionButton(DialogAction.POSITIVE).performClick();
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("delivery").get("driverTip").getAsDouble() == 1.0, 10000);
	}

	@Test
	public void switchToCollection() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = basketWith(backend, "Burgers", "Veggie Burger", 2);
		System.out.println("METHOD " + basket(backend).getAsJsonObject("delivery"));
		shownIn(root(main), R.id.buttonCollection).performClick();
		MainNav.settle(1000);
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
			MainNav.settle(1000);
			System.out.println("MAP " + main.fragmentAdapter.getPrimaryFragment() + MainNav.dialogTexts());
		}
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
		System.out.println("LOYALTY " + AppTestSupport.texts(root(main)));
		shownIn(root(main), R.id.btnOption1).performClick();
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() > 0, 10000);
		MainNav.waitFor(() -> shownIn(root(main), R.id.btnRemoveLoyalty) != null, 10000);
		shownIn(root(main), R.id.btnRemoveLoyalty).performClick();
		MainNav.waitFor(() -> basket(backend).getAsJsonObject("loyaltyPoints").get("loyaltyPoints").getAsInt() == 0, 10000);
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
			MainNav.settle(300);
			MainNav.tap(main, "Drinks");
			MainNav.tap(main, "Beer & wine");
			MainNav.tapInRow(main, "Craft Lager", R.id.btPlus);
			MaterialDialog age = dialog();
			age.getActionButton(DialogAction.POSITIVE).performClick();
			MainNav.waitFor(() -> lines(backend).size() == 2, 10000);
			DateTimeUtils.setCurrentMillisFixed(today.atTime(23, 30).atZone(java.time.ZoneId.of("Europe/London")).toInstant().toEpochMilli());
			MainNav.tab(main, R.id.tabBasket);
			MainNav.waitFor(() -> shownIn(root(main), R.id.cbCheckout) != null, 10000);
			shownIn(root(main), R.id.cbCheckout).performClick();
			MaterialDialog restricted = dialog();
			assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.basket_restricted_items_title)));
			restricted.getActionButton(DialogAction.POSITIVE).performClick();
			MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
			assertEquals(102, lines(backend).get(0).getAsJsonObject().get("itemId").getAsInt());
		} finally {
			DateTimeUtils.setCurrentMillisSystem();
		}
	}

	private static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void pickATable() throws Exception {
		AppTestSupport.backend();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		MainNav.waitFor(() -> MainNav.shown(start.findViewById(R.id.cbOrderToYourTable)), 15000);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(51.5137);
		location.setLongitude(-0.134);
		location.setTime(System.currentTimeMillis());
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		Address address = new Address(Locale.UK);
		address.setLatitude(51.5137);
		address.setLongitude(-0.134);
		address.setPostalCode("W1D 3QU");
		Object geocoderWrapper = ((dagger.Lazy<?>) field(field(start, "locationFinderPresenter"), "geocoderWrapperLazy")).get();
		shadowOf((Geocoder) field(geocoderWrapper, "geocoder")).setFromLocation(Collections.singletonList(address));
		start.findViewById(R.id.cbOrderToYourTable).performClick();
		View startRoot = start.getWindow().getDecorView();
		MainNav.waitFor(() -> find(startRoot, "Garrevio Soho") != null, 15000);
		MainNav.clickable(find(startRoot, "Garrevio Soho")).performClick();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, MainNav.next(start)).setup().get();
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> shownIn(root(main), R.id.flTableSelector) != null, 10000);
		shownIn(root(main), R.id.flTableSelector).performClick();
		MaterialDialog tables = dialog();
		System.out.println("TABLES " + MainNav.dialogTexts());
		tables.setSelectedIndex(1);
		tables.getActionButton(DialogAction.POSITIVE).performClick();
		MainNav.waitFor(() -> find(root(main), "Table 2") != null, 10000);
		assertEquals("Table 2", DI.getAppComponent().storeCache().selectedTable);
	}
}
