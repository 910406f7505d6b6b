package com.garrevio.whitelabel.fragments;

import android.os.SystemClock;

import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Keeps the business profile and the stores' data for the user's location fresh while the app is in the foreground
 * (WhitelabelApp turns the automatic updates on when the app comes to the foreground and off when it goes to the
 * background). Screens listen through {@link #observableOnMain()}: true when the stores' data for the user's location
 * was refreshed, false when only the business profile was (no user location yet), so the screen should start over.
 */
public final class RefreshContentPresenter {

    private static final long UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10);

    @Inject UCGetBusinessProfile ucGetBusinessProfile;
    @Inject UCUserSetLocation ucUserSetLocation;
    @Inject UserDetailsCache userDetailsCache;

    private final PublishSubject<Boolean> contentRefreshed = PublishSubject.create();
    private Subscription scheduledUpdates;
    private boolean autoUpdatesEnabled;
    private boolean updateInProgress;
    private long lastUpdateMs;

    public RefreshContentPresenter() {
        DI.getAppComponent().inject(this);
    }

    /** Checks for updates every {@link #UPDATE_INTERVAL_MS} while automatic updates are enabled. */
    public void scheduleContentUpdates() {
        if (scheduledUpdates != null) return;
        scheduledUpdates = Observable.interval(UPDATE_INTERVAL_MS, UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> checkForUpdates(), Throwable::printStackTrace);
    }

    public void setAutoUpdatesEnabled(boolean enabled) {
        autoUpdatesEnabled = enabled;
    }

    /** Refreshes the content if it is older than the update interval (the start-up loads it first). */
    public void checkForUpdates() {
        if (!autoUpdatesEnabled || updateInProgress || !StartupChecklist.businessProfile) return;

        final long now = SystemClock.elapsedRealtime();
        if (lastUpdateMs == 0) {
            lastUpdateMs = now;
            return;
        }
        if (now - lastUpdateMs < UPDATE_INTERVAL_MS) return;

        updateInProgress = true;
        ucGetBusinessProfile.requestAsyncWeak(null).subscribe(success -> {
            if (!success) {
                updateInProgress = false;
                return;
            }
            lastUpdateMs = SystemClock.elapsedRealtime();
            if (!userDetailsCache.hasUserLocation()) {
                updateInProgress = false;
                contentRefreshed.onNext(false);
                return;
            }
            ucUserSetLocation.requestAsyncWeak(createLocationRequest()).subscribe(located -> {
                updateInProgress = false;
                if (located) contentRefreshed.onNext(true);
            }, error -> updateInProgress = false);
        }, error -> updateInProgress = false);
    }

    private UCUserSetLocation.Request createLocationRequest() {
        if (userDetailsCache.longitude != null && userDetailsCache.latitude != null) {
            return UCUserSetLocation.createRequest(userDetailsCache.longitude, userDetailsCache.latitude);
        }
        return UCUserSetLocation.createRequest(userDetailsCache.postcodeForSearching);
    }

    /** Emits on the main thread whenever content was refreshed (see the class comment for the value). */
    public Observable<Boolean> observableOnMain() {
        return contentRefreshed.observeOn(AndroidSchedulers.mainThread());
    }
}
