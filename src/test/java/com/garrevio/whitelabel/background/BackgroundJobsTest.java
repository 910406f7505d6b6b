/*
 * Exercises the app's work that runs without a visible screen, under Robolectric: Firebase token
 * registration, incoming push messages, network loss and return, and the periodic profile refresh.
 * Most tests launch StartActivity through startApp, which waits until the business profile and
 * session-restore steps of StartupChecklist are done. They then drive the background piece
 * directly: the messaging service, connectivity broadcasts, or the refresh presenter read by
 * reflection. Results are checked on the backend's recorded calls, the posted notifications and
 * the shown dialogs. setUp runs before each test and sets up Firebase's init provider so that
 * Firebase calls work during start-up.
 */
package com.garrevio.whitelabel.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.stubserver.BackendServer;
import com.garrevio.whitelabel.AppTestSupport;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The parts that run without a screen, each started from where its host starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

	/**
	 * Its seed is read by the app at start-up, so edits to it must come before an activity is
	 * built; records() lists what the app sent, such as FCM registrations.
	 */
	private BackendServer backend;
	private WhitelabelApp app;

	@Before
	public void setUp() {
		backend = AppTestSupport.backend();
		// This runs before any activity exists, so the first business profile the app reads
		// already has hasIntroductionSlides set to false.
		backend.seed().getAsJsonObject("business").addProperty("hasIntroductionSlides", false);
		// registerFCM is a static flag and keeps its value from one test to the next, so each test
		// resets it here; startWithoutPlayServicesShowsDialog then checks that start-up leaves it
		// false.
		StartupChecklist.registerFCM = false;
		app = (WhitelabelApp) RuntimeEnvironment.getApplication();
		// Robolectric creates no provider at start: reach Firebase's init provider as the host would
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.garrevio.whitelabel.firebaseinitprovider");
	}

	/** The app started as the launcher starts it, with its start-up calls answered. */
	private ActivityController<StartActivity> startApp() {
		// setup() runs create, start and resume synchronously, but the start-up calls finish
		// later. The wait polls both checklist flags for up to 10 seconds, and the 300 ms settle
		// lets dialogs raised at the end of start-up appear.
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		AppTestSupport.waitFor(() -> StartupChecklist.businessProfile && StartupChecklist.restoreSession, 10000);
		AppTestSupport.settle(300);
		return controller;
	}

	private MyFirebaseMessagingService messagingService() {
		return Robolectric.setupService(MyFirebaseMessagingService.class);
	}

	/**
	 * Arguments alternate key then value, so message("text", "Hi", "link", "u") builds {text=Hi,
	 * link=u}; an odd count throws ArrayIndexOutOfBoundsException when it reaches the last key.
	 */
	private static RemoteMessage message(String... keyValues) {
		Bundle bundle = new Bundle();
		for (int i = 0; i < keyValues.length; i += 2) {
			bundle.putString(keyValues[i], keyValues[i + 1]);
		}
		return new RemoteMessage(bundle);
	}

	private List<Notification> notifications() {
		// Lists every notification posted through the shadow NotificationManager since the test
		// began, so counts add up across messages.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static MaterialDialog latestMaterialDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns null when the latest dialog is of another type or has been dismissed, so an
		// assertNotNull on the result also proves it is still on screen.
		return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
	}

	private void setNetwork(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connected case is a Wi-Fi network in the CONNECTED state; passing null leaves the
		// device with no active network.
		shadowOf(cm).setActiveNetworkInfo(connected
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
		// The broadcast tells the app's receivers about the change, and idling the main looper
		// runs them before this method returns; without the idle, the isNetworkOk checks that
		// follow could still see the old state.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tokenRegistration() {
		startApp();
		// A non-null instance id shows that the Firebase init provider set up in setUp has run.
		assertNotNull(FirebaseInstanceId.getInstance().getId());

		// The service is called directly, the same call Firebase makes when it issues a token; the
		// app sends the registration asynchronously, so the check has to poll.
		messagingService().onNewToken("fcm-token-123");

		AppTestSupport.waitFor(() -> backend.records().stream().anyMatch(r -> "fcm".equals(r.get("kind").getAsString())
				&& "fcm-token-123".equals(r.get("registerId").getAsString())), 10000);
		// Only the first fcm record is read, since the wait above already found one carrying the
		// new token; the test then checks its businessId.
		JsonObject record = backend.records().stream().filter(r -> "fcm".equals(r.get("kind").getAsString())).findFirst().get();
		assertEquals(7, record.get("businessId").getAsInt());
	}

	// At start: no Google Play services on this device, so the start says so in a dialog and goes on without a token
	@Test
	public void startWithoutPlayServicesShowsDialog() {
		StartActivity activity = startApp().get();

		// Filtering on android.app.AlertDialog picks the Play services notice out of every dialog
		// shown during start-up; get() fails the test if there is none.
		Dialog playServices = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog).findFirst().get();
		assertTrue(playServices.isShowing());
		assertTrue(AppTestSupport.texts(playServices.getWindow().getDecorView()).get(0).contains("Google Play services"));
		assertFalse(activity.isFinishing());
		// The flag is still false and no fcm record reached the backend, which shows that start-up
		// went on without registering a token.
		assertFalse(StartupChecklist.registerFCM);
		assertFalse(backend.records().stream().anyMatch(r -> "fcm".equals(r.get("kind").getAsString())));
	}

	@Test
	public void messageShowsNotificationAndDialog() {
		startApp();
		// The shadow ActivityManager is given a single running task whose base is MainActivity
		// before the message arrives.
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(app, MainActivity.class);
		shadowOf(am).setTasks(Collections.singletonList(task));
		messagingService().onMessageReceived(message("text", "Your order is on its way"));
		AppTestSupport.settle(300);

		List<Notification> posted = notifications();
		assertEquals(1, posted.size());
		assertEquals("Your order is on its way", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		// getSavedIntent reads back the intent inside the notification's PendingIntent, which is
		// what tapping the notification would start.
		Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

		MaterialDialog dialog = latestMaterialDialog();
		assertNotNull(dialog);
		assertEquals(app.getString(R.string.notification_title), dialog.getTitleView().getText().toString());
		assertEquals("Your order is on its way", dialog.getContentView().getText().toString());
		// The 100 ms settle lets the dismissal run before isShowing is checked.
		AppTestSupport.tapShown(dialog.getActionButton(DialogAction.POSITIVE));
		AppTestSupport.settle(100);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void linkMessageOpensLinkOnVisit() {
		StartActivity activity = startApp().get();

		messagingService().onMessageReceived(message("text", "Our new menu is out", "link", "https://www.example.com/menu"));
		AppTestSupport.settle(300);

		MaterialDialog dialog = latestMaterialDialog();
		assertNotNull(dialog);
		assertEquals(app.getString(R.string.visit), dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
		AppTestSupport.tapShown(dialog.getActionButton(DialogAction.POSITIVE));
		// getNextStartedActivity takes from the queue of intents this StartActivity started, so
		// the link was opened from the screen in front.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://www.example.com/menu", opened.getDataString());
	}

	@Test
	public void orderUpdateMessageOffersToViewTheOrder() {
		startApp();

		// With orderIdUpdate and orderTokenUpdate present, the dialog offers View and Close
		// buttons; only the Close path is followed here.
		messagingService().onMessageReceived(message("text", "Your order was accepted", "orderIdUpdate", "12", "orderTokenUpdate", "tok"));
		AppTestSupport.settle(300);

		MaterialDialog dialog = latestMaterialDialog();
		assertNotNull(dialog);
		assertEquals(app.getString(R.string.order_view), dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
		assertEquals(app.getString(R.string.order_close), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
		AppTestSupport.tapShown(dialog.getActionButton(DialogAction.NEGATIVE));
		AppTestSupport.settle(100);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void deepLinkMessageShowsCampaignDialog() {
		StartActivity activity = startApp().get();

		messagingService().onMessageReceived(message("deepLinkAction", "category:10", "campaignId", "3", "text", "Burgers: two for one tonight"));
		AppTestSupport.settle(300);

		// The first posted notification must open the app with fromDeepLinkNotification true, and
		// the activity in front must show a DialogFragment tagged DeepLinkDialog.
		assertTrue(shadowOf(notifications().get(0).contentIntent).getSavedIntent().getBooleanExtra("fromDeepLinkNotification", false));
		DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DeepLinkDialog");
		assertNotNull(shown);
		TextView message = shown.getDialog().findViewById(R.id.tvDeepLinkMessage);
		assertEquals("Burgers: two for one tonight", message.getText().toString());
	}

	@Test
	public void driverLocationMessageNotifiesOnlyWhenNoScreenIsShown() {
		ActivityController<StartActivity> controller = startApp();

		messagingService().onMessageReceived(message("driverLocation", "1", "text", "Your driver is nearby"));
		AppTestSupport.settle(300);
		// While StartActivity is resumed, the message posts no notification.
		assertEquals(0, notifications().size());

		// pause() alone is enough here; the notification count is cumulative, so reaching 1 also
		// shows that the first message posted nothing.
		controller.pause();
		messagingService().onMessageReceived(message("driverLocation", "1", "text", "Your driver is nearby"));
		AppTestSupport.settle(300);
		assertEquals(1, notifications().size());
	}

	@Test
	public void networkLossAndReturn() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is cleared before the activity is built, so the very first start-up
		// call already finds no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(StartActivity.class).setup();
		AppTestSupport.settle(500);
		MaterialDialog offline = latestMaterialDialog();
		assertNotNull(offline);
		assertEquals(app.getString(R.string.internet_connection_error_dialog_title), offline.getTitleView().getText().toString());
		// While offline, start-up has not fetched the business profile.
		assertFalse(StartupChecklist.businessProfile);

		// the network returns: the start goes on and TrueTime syncs again (the stand-in fails as with no NTP server)
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// Stderr is routed into err so the wait can find the time server's name in the failure
		// TrueTime prints; the finally block puts the real stream back even if the wait times out.
		System.setErr(new PrintStream(err, true));
		try {
			setNetwork(true);
			AppTestSupport.waitFor(() -> StartupChecklist.businessProfile && err.toString().contains("time.google.com"), 10000);
		} finally {
			System.setErr(stderr);
		}
		assertFalse(offline.isShowing());
		// isNetworkOk follows each broadcast, first to true and then back to false.
		assertTrue(DI.getAppComponent().networkStateObservable().isNetworkOk());

		setNetwork(false);
		assertFalse(DI.getAppComponent().networkStateObservable().isNetworkOk());
	}

	@Test
	public void refreshScheduling() throws Exception {
		// Robolectric runs no content provider at start, so the process lifecycle initializer is
		// set up by hand before any activity starts. Without it, ProcessLifecycleOwner would never
		// reach STARTED.
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.garrevio.whitelabel.lifecycle-process");
		ActivityController<StartActivity> controller = startApp();
		assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
		// refreshContentPresenter is private, so reflection reads the instance the app holds.
		Field field = WhitelabelApp.class.getDeclaredField("refreshContentPresenter");
		field.setAccessible(true);
		RefreshContentPresenter presenter = (RefreshContentPresenter) field.get(app);
		JsonObject business = backend.seed().getAsJsonObject("business");

		// in the foreground: the scheduled check (the interval's tick, called here: it runs on real time) fetches the
		// profile again once the update interval has passed
		presenter.checkForUpdates();
		// The title changes only after the first check, and the main looper clock then moves on 11
		// minutes. The new title can therefore arrive only through the second check.
		business.addProperty("loginTitle", "Welcome, again");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		presenter.checkForUpdates();
		AppTestSupport.waitFor(() -> "Welcome, again".equals(DI.getAppComponent().businessProfile().loginTitle), 10000);

		// in the background: no updates
		controller.pause().stop();
		// Pause and stop take the only activity out of the foreground. The extra second lets
		// ProcessLifecycleOwner's delayed dispatch move the process below STARTED.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
		business.addProperty("loginTitle", "Welcome, once more");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		presenter.checkForUpdates();
		AppTestSupport.settle(1000);
		// The title is still the foreground one, so the background check fetched nothing.
		assertEquals("Welcome, again", DI.getAppComponent().businessProfile().loginTitle);
		controller.destroy();
	}
}
