/*
 * Runs the startup screen's background work: it checks connectivity, fetches the API version URL,
 * then requests the app style and the business profile in parallel. Once both StartupChecklist
 * flags are set, it reports readiness and starts a chain of steps: session restore, FCM
 * registration, root categories and gallery. Each finished step calls doInBackground again to pick
 * the next unfinished one. Static flags here and in StartupChecklist keep progress across
 * presenter instances in the same process. initCallbacks should run before onCreate, and onCreate
 * before initViews, onResume or resetLayout, because those use the views and callbacks set there.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fcm.PlayServicesUtil;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.util.PerfUtil;
import com.garrevio.whitelabel.views.DialogHelper;

import dagger.Lazy;

import javax.inject.Inject;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BackgroundWorkPresenter implements CarouselDialog.CarouselDialogCallbacks
{

    /**
     * Static, so it is shared by every presenter instance; set by PerfUtil.start in onCreate and
     * ended in initViews.
     */
    private static int startActivityPerfId;
    /**
     * Set when getApiUrl begins and never cleared here; onResume restarts the connectivity check
     * only while it is false, so at most one URL fetch starts per process through that path.
     */
    private static boolean getApiStarted;
    /**
     * Becomes true once root categories arrive; doInBackground then moves past that step.
     */
    private static boolean getRootCategories;
    /**
     * Holds the gallery response result, or true when the business has no gallery; false lets a
     * later doInBackground call try again.
     */
    private static boolean getGallery;

    @Inject Analytics analytics;
    /**
     * Lazy so that getApiUrl can create the use case on the io scheduler instead of the main
     * thread.
     */
    @Inject Lazy<UCGetVersionUrl> ucGetVersionUrlLazy;
    @Inject UCGetDriverLocationForOrder ucGetDriverLocationForOrder;
    @Inject DeliveryLocationCache deliveryLocationCache;
    @Inject UCMyOrdersGet ucMyOrdersGet;
    @Inject OrdersCache ordersCache;
    @Inject UCBasketClear ucBasketClear;
    @Inject Lazy<Basket> basketLazy;
    @Inject NetworkStateObservable networkStateObservable;
    @Inject Lazy<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazy;
    @Inject Lazy<UCRestoreSession> ucRestoreSessionLazy;
    @Inject Lazy<UCGetBusinessProfile> ucGetBusinessProfileLazy;
    @Inject Lazy<BusinessProfile> businessProfileLazy;
    @Inject Lazy<UCUserRegisterFCM> ucUserRegisterFCM;
    @Inject RefreshContentPresenter refreshContentPresenter;
    @Inject Lazy<UCItemGetCategories> ucItemGetCategoriesLazy;
    @Inject ItemCache itemCache;

    @Inject Lazy<UCGalleryGet> ucGalleryGetLazy;

    @Inject
    BrewdogStyle brewdogStyle;

    /**
     * Fired when startup finishes, or at once on a non-fresh start; stays a no-op until
     * initCallbacks replaces it.
     */
    @NonNull
    private Action0 onReadyState;
    @NonNull
    private Action1<Boolean> onContentRefreshed;

    @NonNull
    private Action0 onAppUpdateRequired;

    /**
     * Set only on a non-fresh start, so null here marks a fresh startup in the initViews timing
     * label.
     */
    @Nullable private String existingPostcode;

    private View rootView;

    final Resources res;

    private final String TAG = getClass().getSimpleName();

    private final ActivityBase activity;
    private MaterialDialog existingDialog;
    /**
     * Once true, checkReadiness does nothing, so the ready sequence cannot run after the layout
     * has been shown.
     */
    private boolean layoutStarted = false;
    /**
     * Limits FCM registration to one attempt per presenter, so a failed attempt cannot make
     * doInBackground loop on that step.
     */
    private boolean fcmAttemptedOnce = false;

    /**
     * One-shot callback: it is called after session restore completes and then cleared.
     */
    private Action0 onSessionRestored = null;

    /**
     * Injection runs first so that the injected fields exist; the callbacks default to no-ops, so
     * invoking them before initCallbacks does nothing instead of throwing a NullPointerException.
     */
    public BackgroundWorkPresenter(ActivityBase activity)
    {
        DI.getAppComponent().inject(this);

        this.activity = activity;
        res = activity.getResources();
        onReadyState = () -> {};
        onContentRefreshed = aBoolean -> {};
        onAppUpdateRequired = () -> {};
    }

    public void initCallbacks(@NonNull Action0 onReadyState,
                              @NonNull Action1<Boolean> onContentRefreshed,
                              @NonNull Action0 onAppUpdateRequired) {
        this.onReadyState = onReadyState;
        this.onContentRefreshed = onContentRefreshed;
        this.onAppUpdateRequired = onAppUpdateRequired;
    }

    /**
     * Caches the views and tints the spinner white. A fresh start (the extra defaults to true when
     * absent), or a business profile not yet loaded, runs the whole startup; otherwise the passed
     * postcode is kept and readiness is signalled at once. The background image loads in both
     * cases.
     */
    public void onCreate(Intent intent, View rootView, @IdRes int bgViewId, @IdRes int progressBarId)
    {
        this.rootView = rootView;
        businessBackground = this.rootView.findViewById(bgViewId);
        pbStartup = this.rootView.findViewById(progressBarId);
        pbStartup.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        startActivityPerfId = PerfUtil.start();
        boolean fresh = intent.getBooleanExtra(ARG_FRESH, true);
        if (fresh || !StartupChecklist.businessProfile)
        {
            startCheckInternet();
        } else
        {
            existingPostcode = intent.getStringExtra(ARG_POSTCODE);
            onReadyState.call();
        }

        loadBusinessBackground();
    }

    /**
     * Marks the layout as started, which blocks later checkReadiness runs, then hides the spinner,
     * closes both timers and reports whether this is a first run.
     */
    public void initViews()
    {
        layoutStarted = true;
        pbStartup.setVisibility(View.GONE);
        PerfUtil.end(startActivityPerfId,
            (existingPostcode != null ? "non-fresh" : "fresh") + " startup done from " + this);

        PerfUtil.end(WhitelabelApp.perfId, "time since process creation (cold boot)");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference defaults to true and is cleared right after being read, so only the first
        // launch reports first_run.
        boolean firstRun = prefs.getBoolean("isFirstRun", true);

        String message;
        if (firstRun) {
            message = "first_run";
        } else
        {
            message = "user_returned";
        }

        if (firstRun)
        {
            prefs.edit().putBoolean("isFirstRun", false).apply();
        }

        analytics.actionHit("app_action", "app_opened", message, null);

        analytics.screenHit("Find nearest store");

        // When the business asks for it, the basket is cleared, and the item cache is cleared too
        // after the basket clear succeeds.
        if (businessProfileLazy.get().clearBasketOnAppStartup)
        {
            ucBasketClear.requestAsync(null).subscribe(basketClearResultResponse -> itemCache.clear(), false,
                () -> {});
        }
    }

    /**
     * Retries the connectivity check if the URL fetch never began, for example because startup
     * stopped at the offline dialog. Both subscriptions go into the caller's composite, so the
     * caller owns unsubscribing them.
     */
    public void onResume(CompositeSubscription subscription)
    {
        if (!getApiStarted) startCheckInternet();

        subscription.add(basketLazy.get().obsOnMain().subscribe(b -> checkForBasketItemRemoved()));
        subscription.add(refreshContentPresenter.observableOnMain().subscribe(onContentRefreshed));
    }

    /**
     * Shows the removed-item dialog once and then clears the pending flag, so later basket
     * emissions do not show it again.
     */
    private void checkForBasketItemRemoved()
    {
        if (basketLazy.get().getItemRemovedInfoPending())
        {
            activity.showInfoDialog(R.string.basket_dialog_item_removed_title,
                R.string.basket_dialog_item_removed_body, null);
            basketLazy.get().setItemRemovedInfoPending(false);
        }
    }

    /**
     * Publishes the current network state to the shared observable. When connected, it removes the
     * network listener and any offline dialog, then fetches the API URL. Otherwise it listens for
     * network changes and shows an offline dialog.
     */
    private void startCheckInternet()
    {
        ConnectivityManager cm =
            (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        networkStateObservable.onNext(activeNetwork);

        boolean connected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (connected)
        {
            unsubscribeNetworking();
            if (existingDialog != null)
            {
                existingDialog.dismiss();
                existingDialog = null;
            }
            getApiUrl();
        } else
        {
            // The null check keeps a single listener. Its lambda compares each emission by
            // reference with the activeNetwork captured by the call that created it, and any
            // different object re-runs the check.
            if (networkSubscription == null)
            {
                networkSubscription = networkStateObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(netInfo -> {
                        if (netInfo != activeNetwork)
                        {
                            startCheckInternet();
                        }
                    });
            }

            // Dismisses the previous dialog first, so repeated offline checks leave only one
            // dialog on screen.
            if (existingDialog != null)
            {
                existingDialog.dismiss();
            }
            existingDialog = DialogHelper.builderWithAppStyle(activity).title(
                R.string.internet_connection_error_dialog_title)
                .content(R.string.internet_connection_error_dialog_body).positiveText(
                    R.string.internet_connection_error_dialog_settings)
                .onPositive((dialog, which) ->
                {
                    dialog.dismiss();
                    Intent buySettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    activity.startActivity(buySettings);
                })
                .cancelListener(dialog ->
                {
                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                    boolean nowConnected =
                        activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    if (nowConnected)
                    {
                        startCheckInternet();
                    } else
                    {
                        activity.finish();
                    }
                })
                .show();
        }
    }

    /**
     * The flag is set before the async work, so an onResume arriving meanwhile does not start a
     * second fetch. Lazy.get runs on io and the request is then made on the main thread.
     */
    private void getApiUrl()
    {
        getApiStarted = true;
        Single.fromCallable(ucGetVersionUrlLazy::get)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::getApiUrlFrom);
    }

    /**
     * On a result it moves on to performStartupProper. The third argument's action offers Retry,
     * which calls this method again with the same use case instance, or Exit. Any exception while
     * building or showing that dialog is swallowed.
     */
    private void getApiUrlFrom(UCGetVersionUrl ucGetVersionUrl)
    {
        ucGetVersionUrl.requestAsync(null)
            .subscribe(result -> performStartupProper(), true,
            () -> {
                try
                {
                    new MaterialDialog.Builder(activity).title(
                        R.string.error_network_title).content(
                        R.string.error_network_startup).positiveText(
                        R.string.retry).negativeText(R.string.exit)
                        .onPositive((dialog, which) ->
                        {
                            dialog.dismiss();
                            getApiUrlFrom(ucGetVersionUrl);
                        })
                        .onNegative((dialog, which) -> System.exit(0))
                        .show();
                } catch (Exception ignore)
                {
                }
            });
    }

    /**
     * Both requests run at the same time. Each one that reports true calls checkReadiness, which
     * goes on only when both StartupChecklist flags are set at that moment, so whichever reply
     * makes both flags true triggers it.
     */
    private void performStartupProper()
    {
        final UCGetBusinessProfile ucObtainBusinessProfile = ucGetBusinessProfileLazy.get();

        ucAppStyleCheckUpdateLazy.get().requestAsync(null).subscribe(result -> {
                if (result) checkReadiness();
            }, true, null);

        ucObtainBusinessProfile.requestAsync(null).subscribe(businessProfileResponse -> {
            if (businessProfileResponse) checkReadiness();
        }, true, null);
    }

    /**
     * The update-required callback runs before onReadyState, and the background chain starts in
     * either case. The introduction carousel is shown only when no update is required and the
     * slides are enabled.
     */
    private void checkReadiness()
    {
        if (!layoutStarted &&
            StartupChecklist.businessProfile && StartupChecklist.appStyle)
        {
            boolean isAppUpdateRequired = isAppUpdateRequired();
            if (isAppUpdateRequired)
            {
                onAppUpdateRequired.call();
            }

            doInBackground();

            onReadyState.call();

            if (!isAppUpdateRequired && showIntroductionSlides())
            {
                CarouselDialog carouselDialog = CarouselDialog.getInstance(this);
                carouselDialog.show(activity.getSupportFragmentManager(), CarouselDialog.class.getSimpleName());
            }
        }
    }

    /**
     * Null, empty or non-numeric values give false, because the NumberFormatException is caught. A
     * value equal to the constant also gives false, since the comparison is strict; only a larger
     * value gives true.
     */
    private boolean isAppUpdateRequired()
    {
        try
        {
            BusinessProfile business = businessProfileLazy.get();
            String androidBuildUpdateVersion = business.androidBuildUpdateVersion;
            if (androidBuildUpdateVersion != null &&
                !androidBuildUpdateVersion.isEmpty())
            {
                int value = Integer.parseInt(androidBuildUpdateVersion);
                // compare against this build's version code
                if (2030405 < value)
                    return true;
            }
        } catch (Exception ignore)
        {
            // ignore
        }
        return false;
    }

    /**
     * Runs at most one step per call, in a fixed order; each async success calls this method again
     * to reach the next unfinished step. The gallery step is last and does not recurse. If the
     * Play Services check fails, nothing calls back, so the chain waits for another trigger.
     */
    private void doInBackground()
    {
        BusinessProfile businessProfile = businessProfileLazy.get();

        if (!StartupChecklist.restoreSession)
        {
            // Restores with true first; if the server declines, a second request with false
            // force-clears, and the session is then marked restored anyway. The third-argument
            // actions hide the spinner.
            ucRestoreSessionLazy.get().requestAsync(true).subscribe(result ->
            {
                if (result)
                {
                    // The flag is set before recursing, so the nested call moves on to FCM instead
                    // of restoring again.
                    StartupChecklist.restoreSession = true;
                    doInBackground();
                    if (onSessionRestored != null) {
                        onSessionRestored.call();
                        onSessionRestored = null;
                    }
                } else
                {
                    Timber.e("server does not want to give us session, force clearing");
                    ucRestoreSessionLazy.get()
                        .requestAsync(false)
                        .subscribe(forceClearResult ->
                        {
                            StartupChecklist.restoreSession = true;
                            doInBackground();
                            if (onSessionRestored != null) {
                                onSessionRestored.call();
                                onSessionRestored = null;
                            }
                        }, false, () -> setProgressBarLoading(false));
                }
            }, false, () -> setProgressBarLoading(false));
        } else if (!StartupChecklist.registerFCM && !fcmAttemptedOnce)
        {
            // The completion listener runs later, so the flag is already set when it calls
            // doInBackground again.
            fcmRegistration();
            fcmAttemptedOnce = true;
        } else if (!getRootCategories && !businessProfile.useMenuGroups)
        {
            ucItemGetCategoriesLazy.get()
                .requestAsync(UCItemGetCategories.createRequest(ItemCache.ROOT_CATEGORY_ID))
                .subscribe(getRootCategoriesResponse ->
                {
                    getRootCategories = true;
                    doInBackground();
                }, false, null);
        } else if (!getGallery)
        {
            // A false response leaves getGallery false, so a later doInBackground call fetches the
            // gallery again.
            if (businessProfileLazy.get().hasGallery)
            {
                ucGalleryGetLazy.get().requestAsync(null)
                    .subscribe(response ->
                        getGallery = response, false, null);
            } else
            {
                getGallery = true;
            }
        }
    }

    /**
     * Shows or hides the startup spinner.
     */
    private void setProgressBarLoading(boolean loading)
    {
        pbStartup.setVisibility(loading?View.VISIBLE:View.GONE);
    }

    /**
     * The success flag comes from the task. A failure or a missing token skips server registration
     * but still continues the chain; otherwise the token is sent to the server and the chain
     * continues when that request succeeds.
     */
    private void fcmRegistration()
    {
        if (PlayServicesUtil.checkPlayServices(activity))
        {
            FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    StartupChecklist.registerFCM = task.isSuccessful();
                    if (!task.isSuccessful())
                    {
                        Timber.w("FCM registration failed, going forward, will retry later.");
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        doInBackground();
                        return;
                    }

                    if (task.getResult() == null || task.getResult().getToken() == null)
                    {
                        doInBackground();
                        return;
                    }

                    String token = task.getResult().getToken();
                    ucUserRegisterFCM.get().requestAsync(token).subscribe(s -> doInBackground(), false, null);
                });
        }
    }

    /**
     * Clears the reference after unsubscribing, so the null check in startCheckInternet can create
     * a new listener later.
     */
    private void unsubscribeNetworking()
    {
        if (networkSubscription != null)
        {
            networkSubscription.unsubscribe();
            networkSubscription = null;
        }
    }

    /**
     * The network-change listener, present only while the device is offline during startup.
     */
    private Subscription networkSubscription;

    /**
     * Waits for the first layout so that the view's width and height are known, and removes the
     * listener so this runs once. It reads only the image bounds, picks a sample size, decodes on
     * the computation scheduler and sets the bitmap on the main thread.
     */
    private void loadBusinessBackground()
    {
        businessBackground.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                businessBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int reqWidth = businessBackground.getWidth();
                final int reqHeight = businessBackground.getHeight();
                Single.fromCallable(() -> {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(res, R.drawable.business_background, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, width, height);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeResource(res,
                        R.drawable.business_background, options);
                    return bitmap;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(businessBackground::setImageBitmap);
            }
        });
    }

    /**
     * Example: a 2000x1200 image for a 500x300 view gives halves of 1000x600. The size goes 1 to 2
     * (1000>=500, 600>=300), then 2 to 4 (500>=500, 300>=300), then stops (250<500), so 4 decodes
     * a 500x300 bitmap. A zero or negative requested size returns 1.
     */
    final int calculateInSampleSize(int reqWidth, int reqHeight, int width, int height)
    {
        int inSampleSize = 1;

        Timber.w("reqWidth=%s, reqHeight=%s, width=%s, height=%s", reqWidth, reqHeight, width, height);

        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth))
        {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
            {
                inSampleSize *= 2;
                Timber.w("inSampleSize=%s", inSampleSize);
            }
        }

        return inSampleSize;
    }

    /**
     * Intent extra keys read in onCreate: whether to run a fresh startup, and the postcode to keep
     * otherwise.
     */
    public static final String ARG_FRESH = "FRESH";
    public static final String ARG_POSTCODE = "POSTCODE";

    @Nullable
    public String getExistingPostcode()
    {
        return existingPostcode;
    }

    /**
     * Assigned in onCreate; the background and spinner methods rely on these.
     */
    ImageView businessBackground;
    ProgressBar pbStartup;

    /**
     * Takes effect only if set before session restore completes; it is cleared after one call.
     */
    public void setOnSessionRestored(Action0 onSessionRestored)
    {
        this.onSessionRestored = onSessionRestored;
    }

    /**
     * Setting false lets a later checkReadiness run the ready sequence again.
     */
    public void setLayoutStarted(boolean layoutStarted)
    {
        this.layoutStarted = layoutStarted;
    }

    /**
     * Stores the choice that showIntroductionSlides reads on the next readiness check.
     */
    private void setStartIntroductionFlag(boolean value)
    {
        PreferenceManager.getDefaultSharedPreferences(activity)
            .edit()
            .putBoolean(TAG_SHOW_INTRODUCTION_SLIDES, value)
            .apply();
    }

    /**
     * Both are required: the business must have slides, and the user preference, which defaults to
     * true, must not be cleared.
     */
    private boolean showIntroductionSlides()
    {
        boolean result = businessProfileLazy.get().hasIntroductionSlides;
        boolean setFromPreference = PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(TAG_SHOW_INTRODUCTION_SLIDES, true);
        return result && setFromPreference;
    }

    public static final String TAG_SHOW_INTRODUCTION_SLIDES = "TAG_SHOW_INTRODUCTION_SLIDES";

    /**
     * The dialog cannot be cancelled or closed by touching outside it, so the user must choose,
     * and that choice is saved for the next launch.
     */
    @Override
    public void onCarouselDialogClosed()
    {
        DialogHelper
                .builderWithAppStyle(activity)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(R.string.start_introduction_dialog_show_again_title)
                .content(R.string.start_introduction_dialog_show_again_content)
                .positiveText(R.string.start_introduction_dialog_show_again_yes)
                .negativeText(R.string.start_introduction_dialog_show_again_no)
                .onPositive((dialog, which) -> {
                    setStartIntroductionFlag(true);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    setStartIntroductionFlag(false);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Hides the startup spinner.
     */
    public void resetLayout()
    {
        setProgressBarLoading(false);
    }
}
