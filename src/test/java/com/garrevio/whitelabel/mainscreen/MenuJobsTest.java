/*
 * Each test edits the stub backend's seed JSON (menu, business, stores) before MainNav.toMain
 * starts the app, then works the screens by tapping texts and view ids. Results are checked either
 * on screen or in the server's own basket and records, read for the session's
 * AppTestSupport.token(). MainNav's finders only walk shown views, so the tall w400dp-h4000dp
 * screen lets more rows be laid out at once; localSearch overrides it with a short screen. Basket
 * checks poll the server with waitFor, since a tap returning does not mean the server has the
 * change yet.
 */
package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static com.garrevio.whitelabel.mainscreen.MainNav.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Main screen, menu, items, search, basket and gallery jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MenuJobsTest {

	/**
	 * Returns the server-side basket lines for the current token; callers wrap it in waitFor and
	 * compare sizes, 0 for empty.
	 */
	private static JsonArray lines(BackendServer backend) {
		return backend.basket(AppTestSupport.token()).getAsJsonArray("lines");
	}

	/**
	 * Waits up to 10 s until the dialog AppTestSupport reports is a MaterialDialog; any other kind
	 * of dialog keeps the wait going until it times out.
	 */
	private static MaterialDialog dialog() {
		MainNav.waitFor(() -> AppTestSupport.dialog() instanceof MaterialDialog, 10000);
		return (MaterialDialog) AppTestSupport.dialog();
	}

	/**
	 * Opens the category, then taps the plus in the item's row the given number of times, giving
	 * the looper 500 ms after each tap so one is handled before the next.
	 */
	private static void quickAdd(MainActivity main, String category, String item, int times) {
		MainNav.tap(main, category);
		for (int i = 0; i < times; i++) {
			MainNav.tapInRow(main, item, R.id.btPlus);
			MainNav.settle(500);
		}
	}

	/** A banner category that applies the SAVE10 voucher (10% off over £15) when tapped. */
	private static void addVoucherBanner(BackendServer backend) {
		// Adds a top-level (parentId 0) category whose bannerData is clickable and carries the
		// voucher code; tests find and tap it by its subtitle.
		backend.seed().getAsJsonObject("menu").getAsJsonArray("categories").add(JsonParser.parseString(
				"{\"id\": 40, \"parentId\": 0, \"name\": \"10% off over £15\", \"subtitle\": \"Tap to apply SAVE10\","
						+ " \"bannerData\": {\"clickable\": true, \"voucherCode\": \"SAVE10\", \"fontAlpha\": 255}}"));
	}

	/** Quick-adds this many Veggie Burgers, goes back to the categories and taps the voucher banner. */
	private static MainActivity tapVoucherBannerWithBurgers(BackendServer backend, int burgers) {
		MainActivity main = MainNav.toMain("W1D 3QU");
		quickAdd(main, "Burgers", "Veggie Burger", burgers);
		// Repeated quick-adds of one item are expected to raise a single line's quantity, so one
		// line is awaited whatever the burgers count.
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		// Back leaves the Burgers list for the top-level categories where the banner is; 1500 ms
		// lets that screen return before the banner is looked up.
		main.onBackPressed();
		MainNav.settle(1500);
		MainNav.tap(main, "Tap to apply SAVE10");
		return main;
	}

	@Test
	public void basketBadge() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		TextView badge = main.findViewById(R.id.btnBasketBadge);
		// An empty basket hides the badge.
		assertEquals(View.GONE, badge.getVisibility());
		quickAdd(main, "Burgers", "Veggie Burger", 1);
		MainNav.waitFor(() -> badge.getVisibility() == View.VISIBLE, 10000);
		// £12.20 total less the £2.50 delivery: the badge leaves delivery out
		assertTrue(badge.getText().toString().contains("9.70"));
		// Tapping the badge is expected to switch to the basket tab.
		AppTestSupport.tapShown(badge);
		MainNav.settle(300);
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof BasketFragment);
	}

	@Test
	public void multibuyMenu() {
		BackendServer backend = AppTestSupport.backend();
		JsonObject menu = backend.seed().getAsJsonObject("menu");
		// The multibuy entry ties items 301 and 302 to an overlay text, and category 31 is put
		// into single-column grid mode; the test then expects that overlay text to be shown and
		// tappable in the Soft drinks list.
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
		MainNav.tap(main, "Any 2 soft drinks for £4");
		// Tapping the overlay must lead to a view whose multibuy label repeats the same text.
		MainNav.waitFor(() -> shownIn(root(main), R.id.tvMultiBuyDiscountLabel) != null, 10000);
		assertEquals("Any 2 soft drinks for £4", ((TextView) shownIn(root(main), R.id.tvMultiBuyDiscountLabel)).getText().toString());
	}

	@Test
	public void quickAddRemove() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		quickAdd(main, "Burgers", "Veggie Burger", 1);
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		// The test expects id 102 for Veggie Burger in the seed.
		assertEquals(102, lines(backend).get(0).getAsJsonObject().get("itemId").getAsInt());
		// After the add the row shows "Qty 1"; tapInRow climbs from that text to the ancestor
		// holding btMinus, and one tap must empty the basket.
		MainNav.tapInRow(main, "Qty 1", R.id.btMinus);
		MainNav.waitFor(() -> lines(backend).size() == 0, 10000);
	}

	@Test
	public void addComplexItem() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.tapInRow(main, "Margherita", R.id.btPlus);
		// Margherita's plus opens its options screen instead of adding it straight away.
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		MainNav.settle(500);
		AppTestSupport.tapShown(shownIn(root(main), R.id.llSizePicker));
		MaterialDialog sizes = dialog();
		// Index 1 is the second size in the picker; the line's sizeId of 2 checked at the end
		// follows from this choice.
		sizes.setSelectedIndex(1);
		AppTestSupport.tapShown(sizes.getActionButton(DialogAction.POSITIVE));
		MainNav.settle(300);
		// the first topping: the picker lists the option's values with their cost for the size
		AppTestSupport.tapShown(AppTestSupport.clickable(shownIn(shownIn(root(main), R.id.rvOptions), R.id.tvNamePrice)));
		// Each picker value shows its name followed by its cost, so findPrefix is used where the
		// exact-text find would miss.
		MainNav.waitFor(() -> AppTestSupport.dialog() != null && MainNav.findPrefix(AppTestSupport.dialog().getWindow().getDecorView(), "Mushrooms") != null, 10000);
		AppTestSupport.tapShown(AppTestSupport.clickable(MainNav.findPrefix(AppTestSupport.dialog().getWindow().getDecorView(), "Mushrooms")));
		AppTestSupport.tapShown(((MaterialDialog) AppTestSupport.dialog()).getActionButton(DialogAction.POSITIVE));
		MainNav.settle(300);
		// Once picked, the option row shows the value and its cost as a single text.
		assertNotNull(find(root(main), "Mushrooms+£1.50"));
		// Margherita takes no instructions
		assertNull(shownIn(root(main), R.id.etItemCustomInstructions));
		AppTestSupport.tapShown(shownIn(root(main), R.id.cbAddToOrder));
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		JsonObject line = lines(backend).get(0).getAsJsonObject();
		assertEquals(2, line.get("sizeId").getAsInt());
		// optionValues is keyed by option id as a string; option "3" must hold value 31, the
		// Mushrooms choice.
		assertEquals(31, line.getAsJsonObject("optionValues").getAsJsonArray("3").get(0).getAsInt());
		// the first topping is free (the option's extra cost starts at its second instance)
		assertEquals(12.5, line.get("unitPrice").getAsDouble(), 0.001);
	}

	@Test
	public void editAndRemoveComplexLine() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		// Adds the pizza with its options left as they are; the basket line then shows in the menu
		// with its size text "10 inch".
		MainNav.addAsItStands(main, "Pepperoni Pizza");
		MainNav.waitFor(() -> lines(backend).size() == 1, 10000);
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof MenuFragment, 10000);
		MainNav.settle(500);
		// On this size row the minus is expected to lead to a view with a remove button rather
		// than lower a quantity by itself.
		MainNav.tapInRow(main, "10 inch", R.id.btMinus);
		MainNav.waitFor(() -> shownIn(root(main), R.id.btnRemoveItem) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.btnRemoveItem));
		MainNav.waitFor(() -> lines(backend).size() == 0, 10000);
	}

	@Test
	@Config(qualifiers = "w400dp-h700dp")
	public void localSearch() {
		BackendServer backend = AppTestSupport.backend();
		// the search bar shows when the category's items don't fit on the screen
		JsonArray items = backend.seed().getAsJsonObject("menu").getAsJsonArray("items");
		// Ids 111 to 150, all in category 10 beside Classic and Veggie Burger, make the Burgers
		// list too long for the 700dp-tall screen set on this test.
		for (int i = 1; i <= 40; i++) {
			items.add(JsonParser.parseString("{\"id\": " + (110 + i) + ", \"categoryId\": 10, \"name\": \"Burger No. " + i
					+ "\", \"price\": 8.0, \"menuPrice\": 8.0, \"compatibleMethods\": \"delivery,collection\", \"quickAdd\": true}"));
		}
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Burgers");
		MainNav.waitFor(() -> find(root(main), "Classic Burger") != null, 10000);
		((EditText) shownIn(root(main), R.id.etSearch)).setText("veg");
		// "veg" keeps Veggie Burger and drops Classic Burger; none of the "Burger No." items
		// contain it either.
		MainNav.settle(500);
		assertNotNull(find(root(main), "Veggie Burger"));
		assertNull(find(root(main), "Classic Burger"));
	}

	@Test
	public void globalSearch() {
		BackendServer backend = AppTestSupport.backend();
		// With useGlobalSearch set, etSearch is expected on the first menu screen, without opening
		// a category.
		backend.seed().getAsJsonObject("business").addProperty("useGlobalSearch", true);
		MainActivity main = MainNav.toMain("W1D 3QU");
		EditText search = (EditText) shownIn(root(main), R.id.etSearch);
		// tapping into the field focuses it (it may hold the focus already)
		search.clearFocus();
		search.requestFocus();
		// Focusing the field must bring up the results list before any text is typed; typing
		// "marg" then must produce a Margherita row.
		MainNav.waitFor(() -> shownIn(root(main), R.id.recyclerViewSearchResults) != null, 10000);
		search.setText("marg");
		MainNav.waitFor(() -> find(root(main), "Margherita") != null, 10000);
		MainNav.tap(main, "Margherita");
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof ComplexItemFragment, 10000);
		MainNav.settle(300);
		// The item's name is expected again on the options screen the result leads to.
		assertNotNull(find(root(main), "Margherita"));
	}

	@Test
	public void globalSearchFindsCategory() {
		BackendServer backend = AppTestSupport.backend();
		backend.seed().getAsJsonObject("business").addProperty("useGlobalSearch", true);
		MainActivity main = MainNav.toMain("W1D 3QU");
		EditText search = (EditText) shownIn(root(main), R.id.etSearch);
		search.clearFocus();
		search.requestFocus();
		search.setText("beer");
		// the category's result row names it, and leads to its items
		MainNav.tap(main, "Beer & wine");
		// Craft Lager showing means the category's own item list opened.
		MainNav.waitFor(() -> find(root(main), "Craft Lager") != null, 10000);
	}

	@Test
	public void bannerVoucher() {
		BackendServer backend = AppTestSupport.backend();
		addVoucherBanner(backend);
		// One Veggie Burger comes to £9.70 of items (see basketBadge), so two make £19.40, over
		// the £15 minimum; bannerVoucherRefused uses one, which is under it.
		MainActivity main = tapVoucherBannerWithBurgers(backend, 2);
		MainNav.waitFor(() -> backend.basket(AppTestSupport.token()).has("coupon"), 10000);
		assertEquals("SAVE10", backend.basket(AppTestSupport.token()).getAsJsonObject("coupon").get("code").getAsString());
		// Besides the server-side coupon, a dialog must confirm that the voucher applied.
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.banner_voucher_applied)));
	}

	@Test
	public void bannerVoucherRefused() {
		BackendServer backend = AppTestSupport.backend();
		addVoucherBanner(backend);
		MainActivity main = tapVoucherBannerWithBurgers(backend, 1);
		// under the £15 minimum spend: the refusal shows, and no banner says the voucher applies
		MainNav.waitFor(() -> MainNav.dialogTexts().contains(main.getString(R.string.basket_coupon_min_spend_not_met_title)), 10000);
		// After dismissing the refusal, 1500 ms of looper time gives any late confirmation a
		// chance to show before checking that none did.
		AppTestSupport.dialog().dismiss();
		MainNav.settle(1500);
		assertTrue(!MainNav.dialogTexts().contains(main.getString(R.string.banner_voucher_applied)));
		assertTrue(!backend.basket(AppTestSupport.token()).has("coupon"));
	}

	@Test
	public void bannerVoucherNeedsABasket() {
		BackendServer backend = AppTestSupport.backend();
		addVoucherBanner(backend);
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Tap to apply SAVE10");
		// dialog() here only waits for the message; with an empty basket the banner must explain
		// that and leave the server basket without a coupon.
		dialog();
		assertTrue(MainNav.dialogTexts().contains(main.getString(R.string.banner_voucher_empty_basket)));
		assertTrue(!backend.basket(AppTestSupport.token()).has("coupon"));
	}

	@Test
	public void allergenLegend() {
		BackendServer backend = AppTestSupport.backend();
		// Item 101 gets two markers, Gluten marked as an allergen and Vegetarian not; the legend
		// dialog must list only the allergen.
		for (com.google.gson.JsonElement i : backend.seed().getAsJsonObject("menu").getAsJsonArray("items")) {
			if (i.getAsJsonObject().get("id").getAsInt() == 101) {
				i.getAsJsonObject().add("markers", JsonParser.parseString(
						"[{\"letter\": \"G\", \"short_name\": \"Gluten\", \"description\": \"Contains gluten\", \"allergen\": true, \"image\": \"gluten.png\"},"
								+ "{\"letter\": \"V\", \"short_name\": \"Vegetarian\", \"allergen\": false, \"image\": \"veg.png\"}]"));
			}
		}
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Burgers");
		// The view opened by Classic Burger's plus is where the marker strip is expected to show.
		MainNav.tapInRow(main, "Classic Burger", R.id.btPlus);
		MainNav.waitFor(() -> shownIn(root(main), R.id.llItemAllergenMarkers) != null, 10000);
		AppTestSupport.tapShown(shownIn(root(main), R.id.llItemAllergenMarkers));
		dialog();
		assertTrue(MainNav.dialogTexts().contains("Gluten"));
		assertTrue(!MainNav.dialogTexts().contains("Vegetarian"));
	}

	@Test
	public void gallery() {
		AppTestSupport.backend();
		// the gallery is fetched at the end of a fresh process's start-up, after the FCM registration (Play services
		// are missing here: start as registered)
		StartupChecklist.registerFCM = true;
		// Clearing the static gallery flag makes toMain wait for this start-up's gallery fetch
		// instead of seeing a value left by an earlier test.
		MainNav.freshGallery();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tab(main, R.id.tabGallery);
		MainNav.tap(main, "Food");
		MainNav.waitFor(() -> main.fragmentAdapter.getPrimaryFragment() instanceof GalleryImagesFragment, 10000);
		MainNav.settle(300);
		View thumb = shownIn(root(main), R.id.ivGalleryThumbnail);
		AppTestSupport.tapShown(AppTestSupport.clickable(thumb));
		// Robolectric records the started intent but does not launch the activity, so the detail
		// screen is built by hand from it.
		Intent next = MainNav.next(main);
		ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, next).setup().get();
		MainNav.settle(300);
		// The detail screen for the first Food thumbnail is expected to show the text Classic
		// Burger.
		assertNotNull(find(detail.getWindow().getDecorView(), "Classic Burger"));
	}

	@Test
	public void pushForBeer() {
		BackendServer backend = AppTestSupport.backend();
		// The call-the-bar category works only with isPushForBeerEnabled set on the first store's
		// profile, set here as 1.
		backend.seed().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("profile").addProperty("isPushForBeerEnabled", 1);
		backend.seed().getAsJsonObject("menu").getAsJsonArray("categories").add(JsonParser.parseString(
				"{\"id\": 50, \"parentId\": 0, \"name\": \"Call the bar\", \"push_for_beer\": true}"));
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Call the bar");
		// The dialog counts as ready once its table spinner holds 3 entries; before that the call
		// button is not tapped.
		MainNav.waitFor(() -> AppTestSupport.dialog() != null
				&& ((android.widget.Spinner) AppTestSupport.dialog().findViewById(R.id.spinner_tables)).getCount() == 3, 10000);
		android.app.Dialog call = AppTestSupport.dialog();
		AppTestSupport.tapShown(call.findViewById(R.id.btn_call_for_beer));
		MainNav.waitFor(() -> call.findViewById(R.id.on_way).isShown(), 10000);
		// The server keeps a record of each request by kind; the first tableAlert sent without
		// touching the spinner must name Table 1.
		JsonObject alert = backend.records().stream().filter(r -> "tableAlert".equals(r.get("kind").getAsString())).findFirst().get();
		assertEquals("Table 1", alert.get("tableName").getAsString());
	}
}
