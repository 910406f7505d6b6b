/*
 * Sets the ordersCache field of a UCMyOrdersGet, either through injectMembers or through the
 * static injectOrdersCache helper. The value comes from a fresh provider get() on each injection.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.models.orders.OrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCMyOrdersGet_MembersInjector implements MembersInjector<UCMyOrdersGet> {
  private final Provider<OrdersCache> ordersCacheProvider;

  public UCMyOrdersGet_MembersInjector(Provider<OrdersCache> ordersCacheProvider) {
    this.ordersCacheProvider = ordersCacheProvider;
  }

  public static MembersInjector<UCMyOrdersGet> create(Provider<OrdersCache> ordersCacheProvider) {
    return new UCMyOrdersGet_MembersInjector(ordersCacheProvider);
  }

  @Override
  public void injectMembers(UCMyOrdersGet instance) {
    // A null instance is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectOrdersCache(UCMyOrdersGet instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }
}
