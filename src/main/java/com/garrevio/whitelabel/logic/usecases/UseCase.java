package com.garrevio.whitelabel.logic.usecases;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.ErrorHandler;
import com.garrevio.whitelabel.logic.NoNetworkException;
import com.garrevio.whitelabel.logic.StrictSingle;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.util.PlayStoreHelper;

import dagger.Lazy;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Base class UC from which all useCases extend
 *
 * @param <T> the request object type which we are passing as a generic type
 * @param <R> the response you're expecting to receive as the result from the use case
 */
public abstract class UseCase<T, R> {

    protected final NetworkStateObservable networkStateObservable;

    private final ConnectivityManager connectivityManager;

    protected final Api api;

    protected final Gson gson;

    protected final ContextStack<ActivityBase> contextStack;

    protected final Constants constants;

    protected final Lazy<Session> sessionLazy;

    private static final boolean DEBUG = false;

    @Nullable
    private final String apiCall;

    private final String TAG = getClass().getSimpleName();

    public UseCase(@NonNull UseCaseDependencies dependencies, @Nullable String apiCall) {
        networkStateObservable = dependencies.networkStateObservable;
        api = dependencies.api;
        gson = dependencies.gson;
        contextStack = dependencies.contextStack;
        constants = dependencies.constants;
        sessionLazy = dependencies.sessionLazy;
        this.apiCall = apiCall;
        connectivityManager = dependencies.connectivityManager;
    }

    /**
     * Wraps {@link #requestAsyncWeak(Object)} in a {@link StrictSingle} with the default error handler.
     */
    public StrictSingle<R> requestAsync(T request) {
        return StrictSingle.wrap(requestAsyncWeak(request), createErrorHandler());
    }

    /**
     * Runs the request on the io scheduler and observes on the main thread; fails with
     * {@link NoNetworkException} when there is no connection.
     */
    public Single<R> requestAsyncWeak(T request) {

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return requestRaw(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Single.error(new NoNetworkException());
        }

    }

    /**
     * Messy method that actually performs the request
     */
    public abstract Single<R> requestRaw(T request);

    protected final String nonceUrl() {
        return constants.getBase() + "getNonce.json";
    }

    protected final String runtimeUrl() {
        return constants.getBase() + apiCall;
    }

    private String getBaseUrl() {
        String base = constants.getBase();
        if (base == null) {
            return constants.SERVER_URL_BASE;
        }
        return base;
    }

    protected final void debugRequest(@Nullable Object request) {
    }

    protected final void debugResponse(@NonNull Object response) {
    }

    /**
     * This method separates the session token from the UseCase so that we don't have to
     * call it explicitly each time.
     */
    protected final void updateSessionToken(@NonNull BaseResponse response) {
        if (response.sessionToken != null) {
            sessionLazy.get().updateSession(response.sessionToken);
        }
    }

    /**
     * Call this on the response's minAndroidAppVersion to establish if we need a newer version for the app to function, and present
     * a dialog to the user asking them to update if necessary.
     *
     * @return true if we need a new version, false if no need to update
     */
    protected final boolean weNeedNewerVersion(@NonNull BaseResponse response) {
        final boolean needNewer = response.minAndroidAppVersion > 2030405;
        if (needNewer) {
            contextStack.submitDialog(PlayStoreHelper.getDialogAction());
        }
        return needNewer;
    }

    public ErrorHandler createErrorHandler() {
        return createErrorHandler(false, null);
    }

    public ErrorHandler createErrorHandler(boolean dismissable, Action0 onDismissed) {
        return new ErrorHandler(contextStack, dismissable, onDismissed);
    }

}
