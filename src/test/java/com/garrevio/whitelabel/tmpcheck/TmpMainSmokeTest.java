package com.garrevio.whitelabel.tmpcheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpMainSmokeTest {
	@Test
	public void mainScreen() throws Exception {
		AppTestSupport.backend();
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTestSupport.settle(4000);
		((EditText) start.findViewById(R.id.etPostcode)).setText("W1D 3QU");
		start.findViewById(R.id.cbSearch).performClick();
		AppTestSupport.settle(3000);
		System.out.println("START: " + AppTestSupport.texts(start.getWindow().getDecorView()));
		for (int id : new int[]{R.id.btnDelivery, R.id.cbProceedToMenu}) {
			View b = start.findViewById(id);
			System.out.println("button " + id + " " + (b != null ? b.isShown() : null));
		}
		View b = start.findViewById(R.id.btnDelivery);
		if (b != null && b.isShown()) b.performClick(); else start.findViewById(R.id.cbProceedToMenu).performClick();
		AppTestSupport.settle(3000);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
			System.out.println("started " + next);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		System.out.println("NEXT: " + next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		AppTestSupport.settle(4000);
		System.out.println("MAIN: " + AppTestSupport.texts(main.getWindow().getDecorView()));
		main.findViewById(R.id.tabGallery).performClick();
		AppTestSupport.settle(1500);
		System.out.println("GALLERY: " + AppTestSupport.texts(main.getWindow().getDecorView()));
		main.findViewById(R.id.tabBasket).performClick();
		AppTestSupport.settle(1500);
		System.out.println("BASKET: " + AppTestSupport.texts(main.getWindow().getDecorView()));
		main.findViewById(R.id.tabAbout).performClick();
		AppTestSupport.settle(1000);
		main.onBackPressed();
		AppTestSupport.settle(500);
		System.out.println("after back, current tab item " + ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
	}
}
