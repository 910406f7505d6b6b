/*
 * Fills the injectable fields of an F1StartActivity from four providers supplied at construction.
 * Two fields are assigned directly. The other two belong to ActivityBase and are handed to that
 * class's injector helpers. injectMembers must run on an existing, non-null activity before any of
 * these fields are read.
 */
package com.garrevio.whitelabel.activities.brewdog_flow;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ActivityBase_MembersInjector;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class F1StartActivity_MembersInjector implements MembersInjector<F1StartActivity> {
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so one injector can fill
   * any number of activities.
   */
  public F1StartActivity_MembersInjector(Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  public static MembersInjector<F1StartActivity> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    return new F1StartActivity_MembersInjector(progressStackProvider, contextStackProvider, networkStateObservableProvider, callbackManagerProvider);
  }

  @Override
  public void injectMembers(F1StartActivity instance) {
    // A null activity fails here, before any provider is called, so no dependency is created for
    // an object that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.progressStack = progressStackProvider.get();
    instance.contextStack = contextStackProvider.get();
    // The provider itself is passed rather than a fetched value, so the ActivityBase helper
    // decides when, and whether, get() is called for these two base-class fields.
    ActivityBase_MembersInjector.injectNetworkStateObservable(instance, networkStateObservableProvider);
    ActivityBase_MembersInjector.injectCallbackManager(instance, callbackManagerProvider);
  }
}
