/*
 * Fills the three @Inject fields of UCGetDriverOrders from Dagger Providers. The constructor keeps
 * one Provider per field, and create is a static factory taking the same arguments. injectMembers
 * calls each Provider's get and assigns the result, so each injection receives whatever instance
 * the Provider hands out at that moment.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetDriverOrders_MembersInjector implements MembersInjector<UCGetDriverOrders> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public UCGetDriverOrders_MembersInjector(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCGetDriverOrders> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCGetDriverOrders_MembersInjector(
        userDetailsCacheProvider, driverOrdersCacheProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCGetDriverOrders instance) {
    // A null target fails at once with a NullPointerException, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * These static helpers each set one field, for callers that inject fields individually. They
   * write the package-private fields directly, which needs this class to share the use case's
   * package.
   */
  public static void injectUserDetailsCache(
      UCGetDriverOrders instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectDriverOrdersCache(
      UCGetDriverOrders instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectStoreCache(
      UCGetDriverOrders instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
