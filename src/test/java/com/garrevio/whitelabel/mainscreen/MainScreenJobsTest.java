/*
 * Drives the app from its start screen to the main screen through MainNav, then checks tab
 * switching, the way back to the start screen and the content refresh on returning to the
 * foreground. Each test first calls AppTestSupport.backend(); any edit to that server's seed has
 * to come before MainNav.toMain, because the start-up fetches from it. MainNav.toMain runs the
 * postcode search and builds MainActivity from the intent the start screen fires, so each test
 * begins on a main screen that already shows the menu.
 */
package com.garrevio.whitelabel.mainscreen;

import static com.garrevio.whitelabel.mainscreen.MainNav.find;
import static com.garrevio.whitelabel.mainscreen.MainNav.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Main screen jobs (the tabs, back to the start, content refresh) and browsing the menu, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

	// ---- main screen ----

	@Test
	public void tabs() {
		AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		// The menu is the primary fragment right after toMain, which returns only once the
		// "Burgers" category is shown.
		assertTrue(main.fragmentAdapter.getPrimaryFragment() instanceof MenuFragment);
		// MainNav.tab gives the main looper 300 ms after the tap, so the adapter's primary
		// fragment has switched before the assertion reads it.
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
		AppTestSupport.tapShown(main.findViewById(R.id.btnNavToStartActivity));
		// The started intent is read once, with no waiting, so it must already be recorded when
		// tapShown returns.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		// Leaving for the start screen must both launch StartActivity and finish this activity.
		assertTrue(main.isFinishing());
	}

	@Test
	public void contentRefresh() {
		BackendServer backend = AppTestSupport.backend();
		MainActivity main = MainNav.toMain("W1D 3QU");
		WhitelabelApp app = (WhitelabelApp) RuntimeEnvironment.getApplication();
		// Foreground is signalled before the seed changes and again after the clock moves on; only
		// the second, later signal has a changed brandingLabel on the server to pick up.
		app.onForeground();
		backend.seed().getAsJsonObject("business").addProperty("brandingLabel", "Now open late");
		// This moves Robolectric's system clock, not wall time, so the 11-minute gap costs no real
		// waiting.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
		app.onForeground();
		MainNav.waitFor(() -> "Now open late".equals(DI.getAppComponent().businessProfile().brandingLabel), 10000);
		// Extra looper time lets whatever the refresh sets off run before checking that the
		// activity was not finished by it.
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
		// Cola showing means the soft drinks list is laid out, so Fresh Lemonade is looked up
		// without a wait of its own.
		assertNotNull(find(root(main), "Fresh Lemonade"));
	}
}
