/*
 * Fills the ordersCache and deliveryLocationCache fields of a UCGetDriverLocationForOrder from two
 * providers, in that order, each time injectMembers runs. The constructor and create only store
 * the providers. The static helpers set one field each from a provider passed in.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetDriverLocationForOrder_MembersInjector implements MembersInjector<UCGetDriverLocationForOrder> {
  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  public UCGetDriverLocationForOrder_MembersInjector(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    this.ordersCacheProvider = ordersCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
  }

  public static MembersInjector<UCGetDriverLocationForOrder> create(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    return new UCGetDriverLocationForOrder_MembersInjector(ordersCacheProvider, deliveryLocationCacheProvider);
  }

  @Override
  public void injectMembers(UCGetDriverLocationForOrder instance) {
    // A null target throws before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ordersCache = ordersCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  /**
   * No null check here. Under Java's evaluation order, a null instance still gets the provider
   * asked first, and only the field write then throws.
   */
  public static void injectOrdersCache(UCGetDriverLocationForOrder instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectDeliveryLocationCache(UCGetDriverLocationForOrder instance, Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }
}
