/*
 * Fills eight fields of a UCCreateSourceOrder, each from its own provider. The constructor and
 * create only store the providers. injectMembers checks the target for null, then asks each
 * provider once in field order, from ordersCache to app, and writes the values into the instance.
 * The static helpers each set one field from a provider passed in, with no null check of their
 * own.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCCreateSourceOrder_MembersInjector implements MembersInjector<UCCreateSourceOrder> {
  /**
   * Providers are kept rather than values, so each injection gets whatever the provider hands out
   * at that moment.
   */
  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<WhitelabelApp> appProvider;

  /**
   * Stores the eight providers as given. Nothing is checked or fetched, so a failing provider only
   * shows up when injection runs.
   */
  public UCCreateSourceOrder_MembersInjector(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<WhitelabelApp> appProvider) {
    this.ordersCacheProvider = ordersCacheProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.appProvider = appProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector typed
   * as MembersInjector.
   */
  public static MembersInjector<UCCreateSourceOrder> create(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<WhitelabelApp> appProvider) {
    return new UCCreateSourceOrder_MembersInjector(ordersCacheProvider, basketProvider, storeCacheProvider, businessProfileProvider, userDetailsCacheProvider, analyticsProvider, deliveryLocationCacheProvider, appProvider);
  }

  @Override
  public void injectMembers(UCCreateSourceOrder instance) {
    // The check runs before any provider call, so a null target triggers no lookups at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in sequence. If one provider throws, the earlier fields are already set
    // and the later ones keep their previous values.
    instance.ordersCache = ordersCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.app = appProvider.get();
  }

  /**
   * Sets a single field. With a null instance, the provider is still asked first and the
   * NullPointerException comes from the field write, as Java evaluates the right side before
   * checking the target.
   */
  public static void injectOrdersCache(UCCreateSourceOrder instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectBasket(UCCreateSourceOrder instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(UCCreateSourceOrder instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCCreateSourceOrder instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(UCCreateSourceOrder instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectAnalytics(UCCreateSourceOrder instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectDeliveryLocationCache(UCCreateSourceOrder instance, Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  /**
   * Same single-field pattern for app, the last field injectMembers fills.
   */
  public static void injectApp(UCCreateSourceOrder instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }
}
