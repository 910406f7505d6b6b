/*
 * Bundles the services a use case needs, such as the Api client, Gson, network and connectivity
 * state, constants, the activity context stack and a lazy Session, into one constructor argument
 * that subclasses like UCRestoreSession pass on to UseCase.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.models.Session;

import dagger.Lazy;

public class UseCaseDependencies {

    public final NetworkStateObservable networkStateObservable;

    public final Api api;

    public final Gson gson;

    public final ContextStack<ActivityBase> contextStack;

    public final Constants constants;

    /**
     * Lazy defers creating the Session until the first get(), as when UCRestoreSession reads the
     * session token; later get() calls return the same instance.
     */
    public final Lazy<Session> sessionLazy;

    public final ConnectivityManager connectivityManager;

    /**
     * Fields are final and set only here, so the bundle cannot change after construction; no
     * argument is checked for null.
     */
    public UseCaseDependencies(NetworkStateObservable networkStateObservable, Api api, Gson gson,
                               ContextStack<ActivityBase> contextStack, Constants constants,
                               Lazy<Session> sessionLazy, ConnectivityManager connectivityManager) {
        this.networkStateObservable = networkStateObservable;
        this.api = api;
        this.gson = gson;
        this.contextStack = contextStack;
        this.constants = constants;
        this.sessionLazy = sessionLazy;
        this.connectivityManager = connectivityManager;
    }

}
