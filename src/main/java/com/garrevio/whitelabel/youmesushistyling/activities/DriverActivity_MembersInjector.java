/*
 * Fills the dependency fields of a DriverActivity from Dagger providers: each field is assigned
 * whatever its provider returns at the moment injection runs. create, which has the same
 * parameters as the constructor, stores eleven providers, and injectMembers then walks through
 * them in a fixed order. Fields belonging to ActivityBase come first, partly through
 * ActivityBase_MembersInjector, and the driver-specific caches, use cases and presenters follow.
 * The static inject methods set one field each and can be called without an injector instance.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ActivityBase_MembersInjector;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverActivity_MembersInjector implements MembersInjector<DriverActivity> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call asks each provider
   * again; whether that yields a shared or a fresh object depends on the provider's own binding.
   */
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private final Provider<UCGetDriverOrders> ucGetDriverOrdersProvider;

  private final Provider<UCRestoreSession> ucRestoreSessionProvider;

  private final Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider;

  private final Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

  /**
   * Parameter order has to match create and the field list, since each argument is stored
   * positionally into the field of the same type and name.
   */
  public DriverActivity_MembersInjector(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UCGetDriverOrders> ucGetDriverOrdersProvider,
      Provider<UCRestoreSession> ucRestoreSessionProvider,
      Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider,
      Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.driverNotificationCacheProvider = driverNotificationCacheProvider;
    this.ucGetDriverOrdersProvider = ucGetDriverOrdersProvider;
    this.ucRestoreSessionProvider = ucRestoreSessionProvider;
    this.driverOrderUpdatePresenterProvider = driverOrderUpdatePresenterProvider;
    this.enRouteOrderCheckPresenterProvider = enRouteOrderCheckPresenterProvider;
  }

  /**
   * Static factory that only forwards its eleven providers to the constructor, in the same order,
   * and returns the result typed as the Dagger MembersInjector interface.
   */
  public static MembersInjector<DriverActivity> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UCGetDriverOrders> ucGetDriverOrdersProvider,
      Provider<UCRestoreSession> ucRestoreSessionProvider,
      Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider,
      Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
    return new DriverActivity_MembersInjector(
        progressStackProvider,
        contextStackProvider,
        networkStateObservableProvider,
        callbackManagerProvider,
        userDetailsProvider,
        driverOrdersCacheProvider,
        driverNotificationCacheProvider,
        ucGetDriverOrdersProvider,
        ucRestoreSessionProvider,
        driverOrderUpdatePresenterProvider,
        enRouteOrderCheckPresenterProvider);
  }

  @Override
  public void injectMembers(DriverActivity instance) {
    // Rejecting null here means no provider's get is ever called for a missing target, so a failed
    // injection leaves no provider side effects behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // progressStack and contextStack are assigned directly on the instance, while the next two
    // fields go through ActivityBase_MembersInjector, which is handed the provider itself rather
    // than a resolved value.
    instance.progressStack = progressStackProvider.get();
    instance.contextStack = contextStackProvider.get();
    ActivityBase_MembersInjector.injectNetworkStateObservable(
        instance, networkStateObservableProvider);
    ActivityBase_MembersInjector.injectCallbackManager(instance, callbackManagerProvider);
    // From here on the fields are the ones this injector also exposes through its own static
    // methods; each assignment calls get once, in source order, so a provider that throws leaves
    // later fields unset.
    instance.userDetails = userDetailsProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
    instance.ucGetDriverOrders = ucGetDriverOrdersProvider.get();
    instance.ucRestoreSession = ucRestoreSessionProvider.get();
    // networkStateObservableProvider is read a second time here, after the ActivityBase helper
    // already used it, and assigns the field through DriverActivity, matching
    // injectNetworkStateObservable below.
    instance.networkStateObservable = networkStateObservableProvider.get();
    instance.driverOrderUpdatePresenter = driverOrderUpdatePresenterProvider.get();
    instance.enRouteOrderCheckPresenter = enRouteOrderCheckPresenterProvider.get();
  }

  /**
   * Single-field setter with no null check on instance or provider; a null instance fails with a
   * NullPointerException when the field is written, and a null provider fails when get is called.
   */
  public static void injectUserDetails(
      DriverActivity instance, Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectDriverOrdersCache(
      DriverActivity instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectDriverNotificationCache(
      DriverActivity instance, Provider<DriverNotificationCache> driverNotificationCacheProvider) {
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
  }

  public static void injectUcGetDriverOrders(
      DriverActivity instance, Provider<UCGetDriverOrders> ucGetDriverOrdersProvider) {
    instance.ucGetDriverOrders = ucGetDriverOrdersProvider.get();
  }

  public static void injectUcRestoreSession(
      DriverActivity instance, Provider<UCRestoreSession> ucRestoreSessionProvider) {
    instance.ucRestoreSession = ucRestoreSessionProvider.get();
  }

  /**
   * Same pattern as the setter just above, but this is the one injectMembers mirrors for
   * networkStateObservable, so changing either should keep both in step.
   */
  public static void injectNetworkStateObservable(
      DriverActivity instance, Provider<NetworkStateObservable> networkStateObservableProvider) {
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  public static void injectDriverOrderUpdatePresenter(
      DriverActivity instance,
      Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider) {
    instance.driverOrderUpdatePresenter = driverOrderUpdatePresenterProvider.get();
  }

  /**
   * Last field set in injectMembers; calling this alone replaces only enRouteOrderCheckPresenter
   * and leaves every other field as it was.
   */
  public static void injectEnRouteOrderCheckPresenter(
      DriverActivity instance,
      Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
    instance.enRouteOrderCheckPresenter = enRouteOrderCheckPresenterProvider.get();
  }
}
