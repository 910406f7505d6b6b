/*
 * The driver's main screen: it shows its content only when fine-location permission is granted,
 * binds a location service, and fetches the driver's orders again and again. On resume it
 * subscribes to login state, the notification and order caches, network changes and a timer, and
 * each of these leads to sendGetDriverOrdersRequest. The first fetch waits until restoreSession
 * has completed. Every fetch is bracketed by onOrdersFetchingStart and onOrdersFetchingEnd on the
 * orders cache. A failed fetch shows a toast and arms nextFailShowTime, a five-minute window after
 * which the next request passes failShowDue as true.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.support.YMSTabFragmentAdapter;
import com.garrevio.whitelabel.youmesushistyling.support.YMSTabFragmentEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import timber.log.Timber;

public class DriverActivity extends YMSActivityBase {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Starts the driver screen as the root of a fresh task; the flags clear every activity already
     * in the task, so back cannot return to the caller.
     */
    public static void redirect(Activity activity) {
        Intent intent = new Intent(activity, DriverActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);
    }

    @Inject
    UserDetailsCache userDetails;
    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    DriverNotificationCache driverNotificationCache;
    @Inject
    UCGetDriverOrders ucGetDriverOrders;
    @Inject
    UCRestoreSession ucRestoreSession;
    @Inject
    NetworkStateObservable networkStateObservable;
    @Inject
    DriverOrderUpdatePresenter driverOrderUpdatePresenter;
    @Inject
    EnRouteOrderCheckPresenter enRouteOrderCheckPresenter;
    /**
     * Set only by initPager, so it stays null until location permission is granted.
     */
    public YMSTabFragmentAdapter fragmentAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.llPermissions)
    LinearLayout llPermissions;
    @BindView(R.id.mainContent)
    LinearLayout mainContent;

    /**
     * Set by the service connection when binding completes and cleared on disconnect; mBound
     * decides whether onStop unbinds.
     */
    private LocationUpdatesService mService = null;
    private boolean mBound = false;
    private LocationUpdatesPresenter locationUpdatesPresenter;

    /**
     * Delay before the first fetch that follows a session restore.
     */
    private static final int DEFAULT_LOADING_DELAY_MS = 500;
    /**
     * Period of the background refresh timer; the first tick also comes this many seconds after it
     * starts.
     */
    private static final int REFRESH_ORDERS_RATE_SEC = 60;
    /**
     * True from onCreate until the first post-restore fetch is sent; only that fetch may offer to
     * load unassigned orders.
     */
    private boolean firstTimeCallPending;
    /**
     * Sent with every request and cleared after the first successful fetch.
     */
    private boolean startingShift;
    /**
     * Minutes after a failure before the next request is sent with failShowDue true.
     */
    private static final int EXPLICIT_CALL_THRESHOLD_MIN = 5;
    /**
     * Null means no failure window is armed.
     */
    private DateTime nextFailShowTime;

    boolean isPagerInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ymsdriver);

        // Keeps the display awake while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DI.getAppComponent().inject(this);
        ButterKnife.bind(this);

        // The pager is built here only when permission is already granted; otherwise the
        // permission panel is shown and a request starts, and the pager is built later by onResume
        // or onRequestPermissionsResult.
        if(checkPermissions()) {
            mainContent.setVisibility(View.VISIBLE);
            llPermissions.setVisibility(View.GONE);
            initPager();
            viewpager.setEnabled(true);
        }else{
            mainContent.setVisibility(View.GONE);
            llPermissions.setVisibility(View.VISIBLE);
            requestPermissions();
            viewpager.setEnabled(false);
        }

        // the first fetch after start may offer to load unassigned orders

        firstTimeCallPending = true;
        startingShift = true;

        // The callback refreshes the location status shown by the primary fragment; the presenter
        // is attached in onResume and detached in onDestroy.
        locationUpdatesPresenter = new LocationUpdatesPresenter(() -> {
            invalidateLocationLastUpdate();
        });
    }

    /**
     * Single-page pager holding the driver order list; each call replaces the adapter with a new
     * one holding a new fragment.
     */
    private void initPager(){
        final YMSFragmentBase[] fragments = new YMSFragmentBase[]{
                DriverOrderListFragment.getInstance(0)
        };
        fragmentAdapter = new YMSTabFragmentAdapter(this, fragments);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setOffscreenPageLimit(1);
        isPagerInit = true;
    }


    @Override
    public void onBackPressed() {

        // While the permission panel is visible, the default back handling applies.
        if(llPermissions.getVisibility() == View.VISIBLE){
            super.onBackPressed();
            return ;
        }
        // If the current fragment does not consume back, the task moves to the background instead
        // of finishing, so the activity keeps its state.
        if (!fragmentAdapter.getPrimaryFragment().onBackPressed()) {
            moveTaskToBack(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked once at once, then again on every change; a logged-out state sends the user to
        // the start screen.
        invalidateLoginState(userDetails.isLoggedIn()); // invalidate login state

        compositeSubscription.add(userDetails
                .loggedInStateObservableOnMain()
                .subscribe((isLoggedIn) -> {
                    invalidateLoginState(isLoggedIn);
                }));

        // Covers the return from the app settings screen with permission now granted: the panel is
        // swapped for the content and the rationale snackbar is dismissed.
        if(llPermissions.getVisibility() == View.VISIBLE && checkPermissions()){
            mainContent.setVisibility(View.VISIBLE);
            llPermissions.setVisibility(View.GONE);
            initPager();
            if(snackPermissions != null && snackPermissions.isShown()) snackPermissions.dismiss();
        }

        compositeSubscription.add(driverNotificationCache
                .obsOnMain()
                .subscribe((id) -> {
                    // Only an emission equal to 0 triggers an immediate fetch; other values are
                    // ignored here.
                    if(id.equals(0))
                        sendGetDriverOrdersRequest(0);
                }));

        compositeSubscription.add(driverOrdersCache
                .obsOnMain()
                .subscribe((id) -> {
                    // Only an emission equal to 4 triggers an immediate fetch.
                    if(id.equals(4))
                        sendGetDriverOrdersRequest(0);
                }));

        // Any network change refreshes the fragment's location status; orders are fetched only
        // when the network is reported ok.
        compositeSubscription.add(networkStateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    invalidateLocationLastUpdate();
                    if(networkStateObservable.isNetworkOk()) {
                        sendGetDriverOrdersRequest(0);
                    }
                }));

        locationUpdatesPresenter.onResume(compositeSubscription);

        // firstTimeCallPending is passed and then cleared, so only the first resume after onCreate
        // can prompt: the first onResume passes true, later ones pass false.
        restoreSession(() -> {
            // runs after the session restore, also when only the forced retry completed
            sendGetDriverOrdersRequest(DEFAULT_LOADING_DELAY_MS, firstTimeCallPending, false);
            firstTimeCallPending = false;
        });

        // Added to the same compositeSubscription, so each resume starts a new timer whose first
        // tick comes 60 s later.
        startRefreshTimer();
    }

    /**
     * Guarded because the adapter is null until permission is granted; passes the network state
     * and the presenter's current count.
     */
    private void invalidateLocationLastUpdate(){
        if(fragmentAdapter != null && fragmentAdapter.getPrimaryFragment() != null) {
            fragmentAdapter.getPrimaryFragment().invalidateLocationLastUpdate(networkStateObservable.isNetworkOk(), locationUpdatesPresenter.getCurrentCount());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        locationUpdatesPresenter.onDestroy(compositeSubscription);
    }

    /**
     * Restore session with server; if the server refuses, the restore is retried
     * with the force clearing request.
     *
     * @param callback callback that will be called once a restore request completed
     */
    public void restoreSession(Action0 callback) {

        // Each requestAsync is bracketed by start and end on the cache, and the retry opens a new
        // bracket, so every start gets a matching end on success or in the error callback.
        driverOrdersCache.onOrdersFetchingStart();
        ucRestoreSession
                .requestAsync(true)
                .subscribe((result) -> {
                    driverOrdersCache.onOrdersFetchingEnd();

                    // On true the callback runs at once; on false a second restore runs with
                    // requestAsync(false), and its callback runs whatever res is.
                    if (result) {
                        if (callback != null) {
                            callback.call();
                        }
                    } else {
                        Timber.e("server does not want to give us session, force clearing");
                        driverOrdersCache.onOrdersFetchingStart();
                        ucRestoreSession
                                .requestAsync(false)
                                .subscribe((res) -> {
                                    driverOrdersCache.onOrdersFetchingEnd();
                                    if (callback != null)
                                        callback.call();
                                }, false, () -> {

                                    // The error paths only end the fetch and never call the
                                    // callback, so no order fetch follows a failed restore.
                                    driverOrdersCache.onOrdersFetchingEnd();
                                });
                    }
                }, false, () -> {

                    driverOrdersCache.onOrdersFetchingEnd();
                });
    }

    /**
     * Send usual update data request checking against cache
     */
    public void sendGetDriverOrdersRequest(int actionDelayMs) {
        // Used by the timer, the caches and the network listener: no prompt and no forced load of
        // unassigned orders.
        sendGetDriverOrdersRequest(actionDelayMs, false, false);
    }

    public void sendGetDriverOrdersRequest(int delayMs, boolean promptLoadStart, boolean forceNowLoadUnassigned) {

        // Marked at call time, before the delay, so the cache reports a fetch in progress during
        // delayMs too.
        driverOrdersCache.onOrdersFetchingStart();

        // Built at call time, so the known orders and startingShift are captured before the delay.
        final UCGetDriverOrders.Request request = UCGetDriverOrders.createRequest(
                driverOrdersCache.getKnownOrders(),
                forceNowLoadUnassigned, // explicit user call to grab presently unassigned orders
                startingShift // load unassigned for specific cases if shift has just been started
        );
        // True only when a window is armed and has expired, and it is consumed here. For example,
        // a failure at 10:00 arms 10:05; a request at 10:03 passes false, while one at 10:06
        // passes true and clears the window.
        final boolean failShowDue = nextFailShowTime != null && Util.getCurrentTime().isAfter(nextFailShowTime);
        if (failShowDue) {
            nextFailShowTime = null;
        }
        // The request starts after delayMs; even 0 posts it behind the messages already queued.
        new Handler().postDelayed(
                () -> ucGetDriverOrders
                        .requestAsync(request)
                        .subscribe((res) -> {
                            driverOrdersCache.onOrdersFetchingEnd();
                            // Success clears the failure window, ends startingShift, and shows the
                            // prompt only for the first call when the user may request unassigned
                            // orders.
                            if (res) {
                                nextFailShowTime = null;

                                startingShift = false;
                                if (promptLoadStart && userDetails.canRequestUnassignedOrders) {
                                    showLoadUnassignedOrdersDialog();
                                }
                            } else {
                                onGetDriverOrdersFailed();
                            }
                            // Both presenters are told after a true or false result, but not in
                            // the error callback.
                            enRouteOrderCheckPresenter.onDriverOrdersFetched();
                            driverOrderUpdatePresenter.onDriverOrdersFetched();
                        }, failShowDue, () -> {

                            // The error path ends the fetch and arms the failure window; only an
                            // explicit unassigned load offers the retry dialog.
                            driverOrdersCache.onOrdersFetchingEnd();
                            onGetDriverOrdersFailed();
                            if (forceNowLoadUnassigned) {
                                showLoadUnassignedOrdersFailedDialog();
                            }
                        }),
                delayMs);
    }

    /**
     * The toast shows on every failure, but the window is set only when none is armed, so repeated
     * failures do not push it later: failures at 10:00 and 10:02 both leave 10:05.
     */
    private void onGetDriverOrdersFailed() {
        Toast.makeText(this, "Refreshing orders failed", Toast.LENGTH_SHORT).show();
        if (nextFailShowTime == null) {
            nextFailShowTime = Util.getCurrentTime().plusMinutes(EXPLICIT_CALL_THRESHOLD_MIN);
        }
    }

    private void showLoadUnassignedOrdersDialog() {

        // Shown only if the active context from contextStack is a DriverActivity; Yes sends a
        // fetch with forceNowLoadUnassigned true.
        contextStack.queue().submit(activeContext -> {
            if (activeContext instanceof DriverActivity) {

                DialogHelper.showInfoDialogWithTwoButtons(
                        this,
                        getString(R.string.driver_load_unassigned_orders_title),
                        getString(R.string.driver_load_unassigned_orders_message),
                        getString(R.string.yes),
                        getString(R.string.no),
                        new MaterialDialog.ButtonCallback() {

                            @Override
                            public void onPositive(MaterialDialog dialog) {

                                super.onPositive(dialog);
                                sendGetDriverOrdersRequest(0, false, true);
                            }
                        });
            }
        });
    }

    private void showLoadUnassignedOrdersFailedDialog() {

        // Retry repeats the explicit unassigned load, so another error path opens this dialog
        // again.
        contextStack.queue().submit(activeContext -> {
            if (activeContext instanceof DriverActivity) {

                DialogHelper.showInfoDialogWithTwoButtons(
                        this,
                        getString(R.string.driver_error_loading_unassigned_orders_title),
                        getString(R.string.driver_error_loading_unassigned_orders_message),
                        getString(R.string.retry),
                        getString(R.string.cancel),
                        new MaterialDialog.ButtonCallback() {

                            @Override
                            public void onPositive(MaterialDialog dialog) {

                                super.onPositive(dialog);
                                sendGetDriverOrdersRequest(0, false, true);
                            }
                        });
            }
        });
    }

    /**
     * Start background refresh that will trigger auto-refresh every N sec
     */
    private void startRefreshTimer(){

        // Ticks come every 60 s from the subscription; onBackpressureLatest keeps only the newest
        // tick if the main thread falls behind.
        compositeSubscription.add(
            Observable.interval(REFRESH_ORDERS_RATE_SEC, TimeUnit.SECONDS)
                    .onBackpressureLatest()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        sendGetDriverOrdersRequest(0);
                    })
        );
    }

    public void invalidateLoginState(boolean isLoggedIn) {

        // Only the logged-out state acts; the start screen opens in a cleared task, which removes
        // this activity.
        if (!isLoggedIn) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        }
    }

    @OnClick(R.id.fabSettings)
    public void openSettings() {

        // Opens the system settings page where location permission can be granted by hand.
        startSettingsACtivity();
    }

    @Override
    public void processUIEvent(@NonNull YMSTabFragmentEvent event) {

        // Forwards the event to the adapter, which exists only after the pager is built.
        fragmentAdapter.process(event);
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once bound, updates are requested only with permission; otherwise the request flow
            // starts again, and onRequestPermissionsResult asks the service later.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;

            if (!checkPermissions()) {
                requestPermissions();
            } else {
                mService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // Bound from onStart to onStop; BIND_AUTO_CREATE creates the service if it is not already
        // running.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }
    @Override
    protected void onStop() {
        // Unbinds only if a connection was reported, and clears mBound so a second onStop does not
        // unbind again.
        if (mBound) {

            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    /**
     * Returns the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        // Only fine location is checked; no other permission gates the screen.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Permissions request handling
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    Snackbar snackPermissions;

    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);


        // The rationale is shown when the user denied before without choosing never-ask-again; the
        // indefinite snackbar holds the request until OK is tapped.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");

            snackPermissions = Snackbar.make(
                    findViewById(R.id.activity_ymsdriver),
                    R.string.permission_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ActivityCompat.requestPermissions(DriverActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_PERMISSIONS_REQUEST_CODE);
                        }
                    });

            snackPermissions.show();
        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(DriverActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // Only the first result is read, since the request asks for one permission.
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                initPager();
                // Null if binding has not completed yet; onServiceConnected then requests updates
                // itself.
                if (mService != null) {
                    mService.requestLocationUpdates();
                }
                viewpager.setEnabled(true);
                mainContent.setVisibility(View.VISIBLE);
                llPermissions.setVisibility(View.GONE);

            } else {
                // Permission denied.
                viewpager.setEnabled(false);
                // On denial the panel stays, and onResume checks again after a return from
                // settings.
                mainContent.setVisibility(View.GONE);
                llPermissions.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Open app settings screen
     * */
    private void startSettingsACtivity(){
        // Opens this app's details page in system settings, in a new task.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns the bound service, or null before the first connection.
     */
    public LocationUpdatesService getService(){
        return mService;
    }
}
