package com.garrevio.whitelabel.tmpcheck;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpStartFlowsSmoke {

	private static void closeCarousel(FragmentActivity a) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f instanceof CarouselDialog) ((CarouselDialog) f).cancelDialog();
		}
		AppTestSupport.settle(1500);
	}

	private static void dump(String title, View root) {
		System.out.println("=== " + title);
		for (String t : AppTestSupport.texts(root)) System.out.println("  " + t);
	}

	@Test
	public void postcodeFlow() {
		AppTestSupport.backend();
		StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTestSupport.settle(4000);
		closeCarousel(a);
		View root = a.getWindow().getDecorView();
		EditText et = root.findViewById(R.id.etPostcode);
		et.setText("W1D 3QU");
		root.findViewById(R.id.cbSearch).performClick();
		AppTestSupport.settle(3000);
		dump("after search", root);
		View proceed = root.findViewById(R.id.cbProceedToMenu);
		System.out.println("proceed visible " + (proceed.getVisibility() == View.VISIBLE));
		if (proceed.getVisibility() == View.VISIBLE) {
			proceed.performClick();
			AppTestSupport.settle(3000);
		}
		Intent next = shadowOf(a).getNextStartedActivity();
		System.out.println("next activity " + (next == null ? null : next.getComponent()));
	}

	@Test
	public void f1Flow() {
		AppTestSupport.backend();
		F1StartActivity a = Robolectric.buildActivity(F1StartActivity.class).setup().get();
		AppTestSupport.settle(4000);
		closeCarousel(a);
		View root = a.getWindow().getDecorView();
		dump("f1 after carousel", root);
		View btn = null;
		android.view.ViewGroup c = root.findViewById(R.id.llOrderTypesContainer);
		for (int i = 0; c != null && i < c.getChildCount(); i++) {
			if (((android.widget.Button) c.getChildAt(i)).getText().toString().equals("Collection")) btn = c.getChildAt(i);
		}
		System.out.println("collection button " + btn);
		btn.performClick();
		AppTestSupport.settle(1500);
		View store = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			for (Fragment ch : f.getChildFragmentManager().getFragments()) {
				if (ch.getClass().getSimpleName().equals("F1ChooseStoreFragment")) store = ch.getView();
			}
		}
		System.out.println("choose store view " + store);
		((EditText) store.findViewById(R.id.etPostcode)).setText("W1D 3QU");
		store.findViewById(R.id.cbSearch).performClick();
		AppTestSupport.settle(3000);
		dump("f1 after search", store);
		View cont = store.findViewById(R.id.cbContinue);
		if (cont.getVisibility() == View.VISIBLE) {
			cont.performClick();
			AppTestSupport.settle(3000);
		}
		Intent next = shadowOf(a).getNextStartedActivity();
		System.out.println("next activity " + (next == null ? null : next.getComponent()));
	}
}
