/*
 * Sets up process-wide services when the app process starts: crash-report logging, Joda time data,
 * dependency injection, social SDK event tracking, optional analytics and NTP-backed time.
 * onCreate injects the fields before it reads constants, networkStateObservable or
 * refreshContentPresenter, so that order must be kept. The class also observes the process
 * lifecycle, so onForeground and onBackground run as the app as a whole enters or leaves the
 * foreground. A network-state subscription runs time synchronization again each time a connected
 * state arrives.
 */
package com.garrevio.whitelabel;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.instacart.library.truetime.TrueTimeRx;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.estimote.EstimoteWrapperImpl;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.util.PerfUtil;
import com.segment.analytics.Analytics;

import io.fabric.sdk.android.Fabric;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public final class WhitelabelApp extends Application implements LifecycleObserver {
	/**
	 * Holds the value PerfUtil.start() returns at the start of onCreate; it is public and static,
	 * so any code can read it.
	 */
	public static int perfId;
	/**
	 * Set only once, in onCreate, so a later change to the system clock format is not seen until
	 * the process restarts.
	 */
	private static boolean is24HourFormat;

	@Inject
	NetworkStateObservable networkStateObservable;
	/**
	 * Kept for the life of the process; the null check in onCreate stops a second subscription
	 * from being made.
	 */
	private Subscription networkSubscription;

	@Inject
	Constants constants;

	@Inject
	UCGetDriverLocationForOrder ucGetDriverLocationForOrder;
	@Inject
	RefreshContentPresenter refreshContentPresenter;
	@Inject
	DeliveryLocationCache deliveryLocationCache;

	@Override
	protected void attachBaseContext(final Context base) {
		super.attachBaseContext(base);
		EstimoteWrapperImpl.multiDexCheck(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		perfId = PerfUtil.start();
		// Planted before the other SDKs start, so warnings and errors they log through Timber
		// reach ErrorReportTree.
		Timber.plant(new ErrorReportTree());
		Fabric.with(this, new Crashlytics());
		JodaTimeAndroid.init(this);
		DI.init(this);
		// The @Inject fields stay null until this line; anything that reads them has to come after
		// it.
		DI.getAppComponent().inject(this);

		FacebookSdk.sdkInitialize(this);
		AppEventsLogger.activateApp(this);

		if (constants.isSegmentationEnabled()) {
			setUpSegmentation();
		}
		is24HourFormat = DateFormat.is24HourFormat(this);
		// The process-wide owner sends ON_START and ON_STOP for the app as a whole, not for each
		// activity.
		ProcessLifecycleOwner.get()
				.getLifecycle()
				.addObserver(this);

		// Listen for connectivity changes
		registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		// get NTP synchronized time
		initNTPSynchronizedTime();

		// sync the time again whenever a network connection becomes available
		if (networkSubscription == null) {
			// A null or disconnected state is ignored; only a connected state starts a new sync.
			networkSubscription = networkStateObservable.observeOn(AndroidSchedulers.mainThread())
					.subscribe(networkInfo -> {
						if (networkInfo != null && networkInfo.isConnected()) {
							initNTPSynchronizedTime();
						}
					});
		}

		// schedule background content updates
		refreshContentPresenter.scheduleContentUpdates();
	}

	public void setUpSegmentation() {
		Analytics analytics = new Analytics
				.Builder(this, "YOUR_SEGMENT_WRITE_KEY")
				// Enable this to record certain application events automatically!
				.trackApplicationLifecycleEvents()
				// Enable this to record screen views automatically!
				.recordScreenViews()
				.build();
		// Set the initialized instance as a globally accessible instance.
		Analytics.setSingletonInstance(analytics);
	}

	/**
	 * Runs on the io scheduler, logs the time it gets and prints any failure. The subscription is
	 * not kept, so a call made at launch and one made after reconnecting can both be in flight.
	 */
	public void initNTPSynchronizedTime() {
		TrueTimeRx.build()
				.initializeRx("time.google.com")
				.subscribeOn(Schedulers.io())
				.subscribe(date -> Log.v("WhitelabelApp", "TrueTime was initialized and we have a time: " + date),
						throwable -> throwable.printStackTrace());
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onForeground() {
		// Passes the use case along so the location lookup behind the delayed dialog can use it.
		deliveryLocationCache.requestDelayedLocationDialog(ucGetDriverLocationForOrder);
		refreshContentPresenter.setAutoUpdatesEnabled(true);
		refreshContentPresenter.checkForUpdates();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onBackground() {
		// Cancels any pending location dialog so it does not appear while no screen of the app is
		// visible.
		deliveryLocationCache.cancelDelayedLocationDialog();
		refreshContentPresenter.setAutoUpdatesEnabled(false);
	}

	public static boolean is24HourFormat() {
		return is24HourFormat;
	}

	/**
	 * Sends log lines to Crashlytics. DEBUG and VERBOSE are dropped; ERROR gets "[ERROR]:" and
	 * every other level gets "[WARNING]:". For example, an INFO message "sync" is logged as
	 * "[WARNING]:sync". A throwable, if present, is also reported.
	 */
	private static class ErrorReportTree extends Timber.Tree {
		@Override
		protected void log(int priority, String tag, String message, Throwable throwable) {
			if (priority == Log.DEBUG || priority == Log.VERBOSE) {
				return;
			}

			String logMessage = ((priority == Log.ERROR) ? "[ERROR]:" : "[WARNING]:") + message;
			Crashlytics.log(logMessage);
			if (throwable != null) {
				Crashlytics.logException(throwable);
			}
		}
	}
}
