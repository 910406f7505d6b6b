/*
 * Tracks when the driver's location last reached the server and calls onInvalidate so the display
 * can be redrawn. The call comes once on resume, on each success event from
 * DriverLocationUpdatesCache, and on a one-minute timer. onResume opens both subscriptions and
 * adds them to the caller's CompositeSubscription, and onDestroy removes and ends them, so the two
 * calls go in pairs. getCurrentCount turns the stored time into whole elapsed minutes for the
 * callback to read.
 */
package com.garrevio.whitelabel.youmesushistyling;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Counts the minutes since the driver's location last reached the server and asks for the display to be
 * refreshed on every successful update and every minute.
 */
public class LocationUpdatesPresenter {

    @Inject
    DriverLocationUpdatesCache driverLocationUpdatesCache;

    private final Action0 onInvalidate;
    @Nullable
    private DateTime lastUpdateTime;
    @Nullable
    private Subscription updatesSubscription;
    @Nullable
    private Subscription timerSubscription;

    public LocationUpdatesPresenter(@NonNull Action0 onInvalidate) {
        DI.getAppComponent().inject(this);
        this.onInvalidate = onInvalidate;
    }

    public void onResume(@NonNull CompositeSubscription compositeSubscription) {
        updatesSubscription = driverLocationUpdatesCache.obsOnMain().subscribe(event -> {
            if (event == DriverLocationUpdatesCache.ON_LOCATION_UPDATE_SUCCESS) {
                lastUpdateTime = Util.getCurrentTime();
                onInvalidate.call();
            }
        });
        // onBackpressureLatest keeps only the newest tick if the main thread falls behind. Each
        // tick only redraws, because the count is recomputed from lastUpdateTime.
        timerSubscription = Observable.interval(1, TimeUnit.MINUTES)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onInvalidate.call());
        compositeSubscription.add(updatesSubscription);
        compositeSubscription.add(timerSubscription);
        // Redraws at once instead of waiting up to a minute for the first tick.
        onInvalidate.call();
    }

    public void onDestroy(@Nullable CompositeSubscription compositeSubscription) {
        if (updatesSubscription != null) {
            // The caller's composite may be null here; each subscription is still ended directly.
            if (compositeSubscription != null) compositeSubscription.remove(updatesSubscription);
            updatesSubscription.unsubscribe();
        }
        if (timerSubscription != null) {
            if (compositeSubscription != null) compositeSubscription.remove(timerSubscription);
            timerSubscription.unsubscribe();
        }
    }

    /**
     * @return whole minutes since the last successful location update, -1 if there was none yet
     */
    public int getCurrentCount() {
        if (lastUpdateTime == null) {
            return -1;
        }
        // Math.max clamps to 0 if the clock reads earlier than lastUpdateTime. For example, an
        // update at 10:00:30 read at 10:02:10 is 1 minute 40 seconds, which gives 1 whole minute.
        return Math.max(0, Minutes.minutesBetween(lastUpdateTime, Util.getCurrentTime()).getMinutes());
    }
}
