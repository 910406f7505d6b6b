/*
 * Fills the injectable fields of a YMSActivityBase from four providers supplied at construction.
 * The progress and context stacks are assigned directly here. The network-state observable and
 * callback manager are handed to ActivityBase_MembersInjector's static helpers, which receive the
 * providers themselves rather than resolved values. Each injectMembers call asks the providers
 * again, so whether instances are shared across activities depends on how those providers are
 * scoped.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ActivityBase_MembersInjector;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YMSActivityBase_MembersInjector implements MembersInjector<YMSActivityBase> {

    private final Provider<ProgressStack> progressStackProvider;
    private final Provider<ContextStack<ActivityBase>> contextStackProvider;
    private final Provider<NetworkStateObservable> networkStateObservableProvider;
    private final Provider<CallbackManager> callbackManagerProvider;

    public YMSActivityBase_MembersInjector(Provider<ProgressStack> progressStackProvider
            , Provider<ContextStack<ActivityBase>> contextStackProvider
            , Provider<NetworkStateObservable> networkStateObservableProvider
            , Provider<CallbackManager> callbackManagerProvider) {
        this.progressStackProvider = progressStackProvider;
        this.contextStackProvider = contextStackProvider;
        this.networkStateObservableProvider = networkStateObservableProvider;
        this.callbackManagerProvider = callbackManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<YMSActivityBase> create(Provider<ProgressStack> progressStackProvider
            , Provider<ContextStack<ActivityBase>> contextStackProvider
            , Provider<NetworkStateObservable> networkStateObservableProvider
            , Provider<CallbackManager> callbackManagerProvider) {
        return new YMSActivityBase_MembersInjector(progressStackProvider, contextStackProvider, networkStateObservableProvider, callbackManagerProvider);
    }

    @Override
    public void injectMembers(YMSActivityBase instance) {
        // The null check runs before any provider is consulted, so no provider is queried for a
        // null target.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");

        instance.progressStack = progressStackProvider.get();
        instance.contextStack = contextStackProvider.get();
        // The provider, not an instance, is passed on, leaving resolution to the base-class
        // helper.
        ActivityBase_MembersInjector.injectNetworkStateObservable(instance, networkStateObservableProvider);
        ActivityBase_MembersInjector.injectCallbackManager(instance, callbackManagerProvider);
    }
}
