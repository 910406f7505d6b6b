/*
 * Fills the four injected fields of a DriverCashOwedFragment, including the inherited presenter,
 * from Dagger providers. injectMembers sets all four fields in one pass. The static helpers each
 * set one field for callers that hold only that provider. Each assignment calls Provider.get()
 * anew, so whether instances are shared between fragments depends on how each provider is scoped.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCashOwedFragment_MembersInjector
    implements MembersInjector<DriverCashOwedFragment> {
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<UCGetDriverOrders> ucGetDriverOrdersProvider;

  /**
   * Providers are kept, not resolved, so nothing is created until injectMembers or a static helper
   * runs.
   */
  public DriverCashOwedFragment_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCGetDriverOrders> ucGetDriverOrdersProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.ucGetDriverOrdersProvider = ucGetDriverOrdersProvider;
  }

  /**
   * Factory used by Dagger; the argument order must match the constructor because both take four
   * providers of distinct types.
   */
  public static MembersInjector<DriverCashOwedFragment> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCGetDriverOrders> ucGetDriverOrdersProvider) {
    return new DriverCashOwedFragment_MembersInjector(
        mDriverOrderUpdatePresenterProvider,
        driverOrdersCacheProvider,
        userDetailsProvider,
        ucGetDriverOrdersProvider);
  }

  @Override
  public void injectMembers(DriverCashOwedFragment instance) {
    // A null fragment fails at once with a clear message instead of a NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must not be private in the fragment or its base class.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.ucGetDriverOrders = ucGetDriverOrdersProvider.get();
  }

  /**
   * Sets only the cache field, for example when a caller needs to swap in another
   * DriverOrdersCache without touching the other fields.
   */
  public static void injectDriverOrdersCache(
      DriverCashOwedFragment instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectUserDetails(
      DriverCashOwedFragment instance, Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectUcGetDriverOrders(
      DriverCashOwedFragment instance, Provider<UCGetDriverOrders> ucGetDriverOrdersProvider) {
    instance.ucGetDriverOrders = ucGetDriverOrdersProvider.get();
  }
}
