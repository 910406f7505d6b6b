package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static com.garrevio.whitelabel.mainscreen.MainNav.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Issue 9: main screen, menu, items, search, basket and gallery jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

	private static JsonArray lines(BackendServer backend) {
		return backend.basket(MainNav.token()).getAsJsonArray("lines");
	}

	private static MaterialDialog dialog() {
		MainNav.waitFor(() -> MainNav.dialog() instanceof MaterialDialog, 10000);
		return (MaterialDialog) MainNav.dialog();
	}

	private static void quickAdd(MainActivity main, String category, String item, int times) {
		MainNav.tap(main, category);
		for (int i = 0; i < times; i++) {
			MainNav.tapInRow(main, item, R.id.btPlus);
			MainNav.settle(500);
		}
	}

	// ---- main screen ----

	@Test
	public void tabs() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof MenuFragment);
		MainNav.tab(main, R.id.tabBasket);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof BasketFragment);
		MainNav.tab(main, R.id.tabAccount);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof AccountFragment);
		MainNav.tab(main, R.id.tabGallery);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof GalleryCategoryFragment);
		MainNav.tab(main, R.id.tabAbout);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof AboutFragment);
	}

	@Test
	public void backToTheStart() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		main.findViewById(R.id.btnNavToStartActivity).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void basketBadge() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		TextView badge = main.findViewById(R.id.btnBasketBadge);
		assertEquals(View.GONE, badge.getVisibility());
		quickAdd(main, "Burgers", "Veggie Burger", 1);
		MainNav.waitFor(() -> badge.getVisibility() == View.VISIBLE, 10000);
		System.out.println("BADGE " + badge.getText() + " " + backend.basket(MainNav.token()));
		assertTrue(badge.getText().toString().contains("9.00"));
		badge.performClick();
		MainNav.settle(300);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof BasketFragment);
	}

	@Test
	public void contentRefresh() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		WhitelabelApp app = (WhitelabelApp) RuntimeEnvironment.getApplication();
		app.onForeground();
		backend.seed().getAsJsonObject("business").addProperty("brandingLabel", "Now open late");
		ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
		app.onForeground();
		MainNav.waitFor(() -> "Now open late".equals(DI.getAppComponent().businessProfile().brandingLabel), 10000);
		MainNav.settle(500);
		assertTrue(!main.isFinishing());
	}

	// ---- menu and items ----

	@Test
	public void browseTheMenu() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Drinks");
		MainNav.waitFor(() -> find(root(main), "Beer & wine") != null, 10000);
		MainNav.tap(main, "Soft drinks");
		MainNav.waitFor(() -> find(root(main), "Cola") != null, 10000);
		System.out.println("SOFT " + AppTestSupport.texts(root(main)));
		assertNotNull(find(root(main), "Fresh Lemonade"));
	}

	@Test
	public void multibuyMenu() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject menu = backend.seed().getAsJsonObject("menu");
		menu.add("multibuyDiscounts", JsonParser.parseString(
				"[{\"discountId\": 5, \"itemIds\": [301, 302], \"overlayText\": \"Any 2 soft drinks for £4\"}]"));
		for (com.google.gson.JsonElement c : menu.getAsJsonArray("categories")) {
			if (c.getAsJsonObject().get("id").getAsInt() == 31) {
				c.getAsJsonObject().addProperty("gridMode", true);
				c.getAsJsonObject().addProperty("gridStyle", "single_column");
			}
		}
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Drinks");
		MainNav.tap(main, "Soft drinks");
		MainNav.waitFor(() -> find(root(main), "Cola") != null, 10000);
		System.out.println("GRID " + AppTestSupport.texts(root(main)));
		MainNav.tap(main, "Any 2 soft drinks for £4");
		MainNav.waitFor(() -> shownIn(root(main), R.id.tvMultiBuyDiscountLabel) != null, 10000);
		System.out.println("MULTI " + AppTestSupport.texts(root(main)));
		assertEquals("Any 2 soft drinks for £4", ((TextView) shownIn(root(main), R.id.tvMultiBuyDiscountLabel)).getText().toString());
	}

	@Test
	public void quickAddRemove() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		quickAdd(main, "Burgers", "Veggie Burger", 1);
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		assertEquals(102, lines(backend).get(0).getAsJsonObject().get("itemId").getAsInt());
		System.out.println("AFTERADD " + AppTestSupport.texts(root(main)));
		MainNav.tapInRow(main, "Veggie Burger", R.id.btMinus);
		MainNav.waitFor(() -> lines(backend).size() == 0, 10000);
	}

	@Test
	public void addComplexItem() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.tapInRow(main, "Margherita", R.id.btPlus);
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		MainNav.settle(500);
		System.out.println("COMPLEX " + AppTestSupport.texts(root(main)));
		shownIn(root(main), R.id.llSizePicker).performClick();
		MaterialDialog sizes = dialog();
		System.out.println("SIZES " + MainNav.dialogTexts());
		sizes.setSelectedIndex(1);
		sizes.getActionButton(DialogAction.POSITIVE).performClick();
		MainNav.settle(300);
		((EditText) shownIn(root(main), R.id.etItemCustomInstructions)).setText("well done");
		shownIn(root(main), R.id.cbAddToOrder).performClick();
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		JsonObject line = lines(backend).get(0).getAsJsonObject();
		System.out.println("LINE " + line);
		assertEquals(2, line.get("sizeId").getAsInt());
		assertEquals("well done", line.get("customerInstructions").getAsString());
	}

	@Test
	public void editAndRemoveComplexLine() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.tapInRow(main, "Pepperoni Pizza", R.id.btPlus);
		MainNav.waitFor(() -> shownIn(root(main), R.id.cbAddToOrder) != null, 10000);
		shownIn(root(main), R.id.cbAddToOrder).performClick();
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof MenuFragment, 10000);
		MainNav.settle(500);
		System.out.println("MENUWITHLINE " + AppTestSupport.texts(root(main)));
		MainNav.tapInRow(main, "Pepperoni Pizza", R.id.btMinus);
		MainNav.waitFor(() -> shownIn(root(main), R.id.btnRemoveItem) != null, 10000);
		shownIn(root(main), R.id.btnRemoveItem).performClick();
		MainNav.waitFor(() -> lines(backend).size() == 0, 10000);
	}

	@Test
	public void localSearch() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Burgers");
		MainNav.waitFor(() -> find(root(main), "Classic Burger") != null, 10000);
		((EditText) shownIn(root(main), R.id.etSearch)).setText("veg");
		MainNav.settle(500);
		System.out.println("LOCAL " + AppTestSupport.texts(root(main)));
		assertNotNull(find(root(main), "Veggie Burger"));
		assertNull(find(root(main), "Classic Burger"));
	}

	@Test
	public void globalSearch() {
		BackendServer backend = AppTestSupport.backend();
		backend.seed().getAsJsonObject("business").addProperty("useGlobalSearch", true);
		MainActivity main = MainNav.toMain("W1D 3QU");
		EditText search = (EditText) shownIn(root(main), R.id.etSearch);
		search.requestFocus();
		search.setText("marg");
		MainNav.waitFor(() -> find(root(main), "Margherita") != null, 10000);
		System.out.println("GLOBAL " + AppTestSupport.texts(root(main)));
		MainNav.tap(main, "Margherita");
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		MainNav.settle(300);
		assertNotNull(find(root(main), "Margherita"));
	}

	@Test
	public void bannerVoucher() {
		BackendServer backend = AppTestSupport.backend();
		backend.seed().getAsJsonObject("menu").getAsJsonArray("categories").add(JsonParser.parseString(
				"{\"id\": 40, \"parentId\": 0, \"name\": \"10% off over £15\", \"subtitle\": \"Tap to apply SAVE10\","
						+ " \"bannerData\": {\"clickable\": true, \"voucherCode\": \"SAVE10\", \"fontAlpha\": 255}}"));
		MainActivity main = MainNav.toMain("W1D 3QU");
		quickAdd(main, "Burgers", "Veggie Burger", 2);
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		main.onBackPressed();
		MainNav.settle(500);
		System.out.println("ROOTMENU " + AppTestSupport.texts(root(main)));
		MainNav.tap(main, "Tap to apply SAVE10");
		MainNav.waitFor(() -> backend.basket(MainNav.token()).has("coupon"), 10000);
		assertEquals("SAVE10", backend.basket(MainNav.token()).getAsJsonObject("coupon").get("code").getAsString());
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.banner_voucher_applied)));
	}

	@Test
	public void allergenLegend() {
		BackendServer backend = AppTestSupport.backend();
		for (com.google.gson.JsonElement i : backend.seed().getAsJsonObject("menu").getAsJsonArray("items")) {
			if (i.getAsJsonObject().get("id").getAsInt() == 101) {
				i.getAsJsonObject().add("markers", JsonParser.parseString(
						"[{\"letter\": \"G\", \"short_name\": \"Gluten\", \"description\": \"Contains gluten\", \"allergen\": true, \"image\": \"gluten.png\"},"
								+ "{\"letter\": \"V\", \"short_name\": \"Vegetarian\", \"allergen\": false, \"image\": \"veg.png\"}]"));
			}
		}
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Classic Burger", R.id.btPlus);
		MainNav.waitFor(() -> shownIn(root(main), R.id.llItemAllergenMarkers) != null, 10000);
		shownIn(root(main), R.id.llItemAllergenMarkers).performClick();
		dialog();
		System.out.println("ALLERGEN " + MainNav.dialogTexts());
		assertTrue(MainNav.dialogTexts().contains("Gluten"));
		assertTrue(!MainNav.dialogTexts().contains("Vegetarian"));
	}

	// ---- basket ----

	@Test
	public void viewTheBasket() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		quickAdd(main, "Burgers", "Veggie Burger", 2);
		MainNav.waitFor(() -> lines(backend).size() == 1 && lines(backend).get(0).getAsJsonObject().get("quantity").getAsInt() == 2, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> find(root(main), "Veggie Burger") != null, 10000);
		System.out.println("BASKET " + AppTestSupport.texts(root(main)) + " " + backend.basket(MainNav.token()));
	}

	@Test
	public void startCheckout() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		quickAdd(main, "Burgers", "Veggie Burger", 2);
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		MainNav.tab(main, R.id.tabBasket);
		MainNav.waitFor(() -> shownIn(root(main), R.id.cbCheckout) != null, 10000);
		shownIn(root(main), R.id.cbCheckout).performClick();
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof LoginForCheckoutFragment, 10000);
	}

	// ---- gallery ----

	@Test
	public void gallery() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tab(main, R.id.tabGallery);
		MainNav.tap(main, "Food");
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof GalleryImagesFragment, 10000);
		MainNav.settle(300);
		View thumb = shownIn(root(main), R.id.ivGalleryThumbnail);
		MainNav.clickable(thumb).performClick();
		Intent next = MainNav.next(main);
		ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, next).setup().get();
		MainNav.settle(300);
		System.out.println("DETAIL " + AppTestSupport.texts(detail.getWindow().getDecorView()));
		assertNotNull(find(detail.getWindow().getDecorView(), "Classic Burger"));
	}
}
