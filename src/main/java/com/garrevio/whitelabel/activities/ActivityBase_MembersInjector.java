/*
 * Sets the four @Inject fields of ActivityBase from javax.inject Providers. injectMembers assigns
 * all four, while static single-field helpers exist only for networkStateObservable and
 * callbackManager. Each injection calls get() once per field, so sharing depends on how the
 * providers are scoped.
 */
package com.garrevio.whitelabel.activities;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  /**
   * Stores the providers; create passes them in the same order.
   */
  public ActivityBase_MembersInjector(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<ActivityBase> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    return new ActivityBase_MembersInjector(
        progressStackProvider,
        contextStackProvider,
        networkStateObservableProvider,
        callbackManagerProvider);
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    // Throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // progressStack and contextStack are public fields, while the other two are package-private
    // and can be written here only because this class is in the same package.
    instance.progressStack = progressStackProvider.get();
    instance.contextStack = contextStackProvider.get();
    instance.networkStateObservable = networkStateObservableProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
  }

  public static void injectNetworkStateObservable(
      ActivityBase instance,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    // Has no null check, so a null instance throws a NullPointerException on the field write.
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  public static void injectCallbackManager(
      ActivityBase instance,
      Provider<CallbackManager> callbackManagerProvider) {
    instance.callbackManager = callbackManagerProvider.get();
  }
}
