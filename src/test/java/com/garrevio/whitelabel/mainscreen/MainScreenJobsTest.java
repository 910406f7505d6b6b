package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: main screen, menu and basket jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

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
		View badge = main.findViewById(R.id.btnBasketBadge);
		assertEquals(View.GONE, badge.getVisibility());
		MainNav.tap(main, "Burgers");
		MainNav.tapInRow(main, "Veggie Burger", R.id.btPlus);
		AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE, 10000);
		System.out.println("BADGE " + ((android.widget.TextView) badge).getText() + " " + backend.basket(MainNav.token()));
	}

	@Test
	public void browseTheMenu() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		System.out.println("MENU " + AppTestSupport.texts(root(main)));
		MainNav.tap(main, "Drinks");
		MainNav.tap(main, "Soft drinks");
		AppTestSupport.waitFor(() -> find(root(main), "Cola") != null, 10000);
		System.out.println("SOFT " + AppTestSupport.texts(root(main)));
	}

	@Test
	public void complexItem() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		MainNav.tap(main, "Pizza");
		MainNav.tapInRow(main, "Margherita", R.id.btPlus);
		AppTestSupport.settle(1000);
		System.out.println("COMPLEX " + main.fragmentAdapter.getPrimaryFragment() + AppTestSupport.texts(root(main)));
	}
}
