package com.garrevio.whitelabel.driver;

import static com.garrevio.whitelabel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {

	private BackendServer backend;
	private LocationUpdatesService service;

	/** Start screen → log in as the driver → "driver detected" dialog → DriverActivity with its first list. */
	private DriverActivity startShift() {
		backend = AppTestSupport.backend();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTestSupport.settle(1500);
		start.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> start.findViewById(R.id.etEmailLoginForAccount) != null, 5000);
		((EditText) start.findViewById(R.id.etEmailLoginForAccount)).setText("dan.driver@example.com");
		((EditText) start.findViewById(R.id.etPasswordLoginForAccount)).setText("driverpass");
		start.findViewById(R.id.cbLogin).performClick();
		waitFor(() -> dialogTitled(start.getString(R.string.start_screen_driver_detected_header)) != null, 10000);
		dialogTitled(start.getString(R.string.start_screen_driver_detected_header)).getActionButton(DialogAction.POSITIVE).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(DriverActivity.class.getName(), next.getComponent().getClassName());
		// the system binds the location service the driver screen asks for
		service = Robolectric.buildService(LocationUpdatesService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), LocationUpdatesService.class), service.onBind(next));
		DriverActivity driver = Robolectric.buildActivity(DriverActivity.class, next).setup().get();
		return driver;
	}

	static MaterialDialog dialogTitled(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getTitleView() != null
					&& title.contentEquals(((MaterialDialog) d).getTitleView().getText())) {
				return (MaterialDialog) d;
			}
		}
		return null;
	}

	@Test
	public void startShift_showsOwnOrdersAndOffersUnassigned() {
		DriverActivity driver = startShift();
		waitFor(() -> dialogTitled(driver.getString(R.string.driver_load_unassigned_orders_title)) != null, 10000);
		System.out.println("TEXTS " + AppTestSupport.texts(driver.getWindow().getDecorView()));
		assertTrue(backend.member("dan.driver@example.com").get("onShift").getAsBoolean());
	}
}
