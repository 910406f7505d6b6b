/*
 * Fills the five @Inject fields of WhitelabelApp from javax.inject Providers. injectMembers sets
 * all five in one call, and each static inject method sets a single field. Each get() is called
 * once per injection, so whether the app shares an instance with other classes depends on how that
 * provider is scoped. The fields are written directly, which works only because they are
 * package-private in the same package.
 */
package com.garrevio.whitelabel;

import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhitelabelApp_MembersInjector implements MembersInjector<WhitelabelApp> {
  /**
   * Each provider is stored once in the constructor and asked for a value on every injection.
   */
  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private final Provider<RefreshContentPresenter> refreshContentPresenterProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * The parameter order must match the order create passes them in; all five share the Provider
   * type, so swapped arguments of matching generic type would be caught only by the compiler's
   * type check.
   */
  public WhitelabelApp_MembersInjector(
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider,
      Provider<Constants> constantsProvider) {
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.refreshContentPresenterProvider = refreshContentPresenterProvider;
    this.constantsProvider = constantsProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<WhitelabelApp> create(
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider,
      Provider<Constants> constantsProvider) {
    return new WhitelabelApp_MembersInjector(
        deliveryLocationCacheProvider,
        networkStateObservableProvider,
        ucGetDriverLocationForOrderProvider,
        refreshContentPresenterProvider,
        constantsProvider);
  }

  @Override
  public void injectMembers(WhitelabelApp instance) {
    // Fails before any provider is queried, so a null instance never causes provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is replaced, including one that is already set, so calling this twice gives the
    // app fresh provider results.
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.networkStateObservable = networkStateObservableProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    instance.refreshContentPresenter = refreshContentPresenterProvider.get();
    instance.constants = constantsProvider.get();
  }

  /**
   * Each static helper sets one field and has no null check, so a null instance throws a
   * NullPointerException on the field write.
   */
  public static void injectDeliveryLocationCache(
      WhitelabelApp instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  public static void injectNetworkStateObservable(
      WhitelabelApp instance,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(
      WhitelabelApp instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  public static void injectRefreshContentPresenter(
      WhitelabelApp instance,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider) {
    instance.refreshContentPresenter = refreshContentPresenterProvider.get();
  }

  public static void injectConstants(
      WhitelabelApp instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
