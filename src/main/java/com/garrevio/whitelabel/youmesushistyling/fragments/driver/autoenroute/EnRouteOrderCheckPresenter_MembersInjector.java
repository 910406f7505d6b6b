/*
 * Fills the four injected fields of an EnRouteOrderCheckPresenter from Dagger providers. The
 * constructor, or the create factory that wraps it, keeps one Provider per field. injectMembers
 * rejects a null presenter, then calls get() on each provider in turn and writes the result
 * straight into the matching field. The static inject methods each set a single field from a
 * provider the caller passes in.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute;

import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnRouteOrderCheckPresenter_MembersInjector implements MembersInjector<EnRouteOrderCheckPresenter> {
  /**
   * Each provider is read only during injection, and get() runs again on every call, so whether
   * presenters share one instance depends on how the binding is scoped.
   */
  private final Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public EnRouteOrderCheckPresenter_MembersInjector(
      Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.enRouteOrderCheckProvider = enRouteOrderCheckProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<EnRouteOrderCheckPresenter> create(
      Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    // Adds nothing beyond the constructor; each call returns a new injector over the same four
    // providers.
    return new EnRouteOrderCheckPresenter_MembersInjector(
        enRouteOrderCheckProvider,
        driverOrdersCacheProvider,
        storeCacheProvider,
        userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(EnRouteOrderCheckPresenter instance) {
    // Fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a provider's get() throws, the fields before it are
    // already assigned and the ones after it stay unset.
    instance.enRouteOrderCheckProvider = enRouteOrderCheckProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Unlike injectMembers, the static injectors do no null check, so a null instance fails with a
   * bare NullPointerException at the assignment.
   */
  public static void injectEnRouteOrderCheckProvider(
      EnRouteOrderCheckPresenter instance,
      Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider) {
    instance.enRouteOrderCheckProvider = enRouteOrderCheckProvider.get();
  }

  public static void injectDriverOrdersCache(
      EnRouteOrderCheckPresenter instance,
      Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectStoreCache(
      EnRouteOrderCheckPresenter instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUserDetailsCache(
      EnRouteOrderCheckPresenter instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
