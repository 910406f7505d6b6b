/*
 * Dagger member injector for UCGetPastOrder, holding one Provider for its only @Inject field,
 * ordersCache. injectMembers rejects a null target with NullPointerException and then assigns the
 * field from the provider; injectOrdersCache makes the same assignment without the null check.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.models.orders.OrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetPastOrder_MembersInjector implements MembersInjector<UCGetPastOrder> {
  private final Provider<OrdersCache> ordersCacheProvider;

  public UCGetPastOrder_MembersInjector(Provider<OrdersCache> ordersCacheProvider) {
    this.ordersCacheProvider = ordersCacheProvider;
  }

  public static MembersInjector<UCGetPastOrder> create(Provider<OrdersCache> ordersCacheProvider) {
    return new UCGetPastOrder_MembersInjector(ordersCacheProvider);
  }

  @Override
  public void injectMembers(UCGetPastOrder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call on each injection; whether the same cache comes back depends on the
    // provider's scope.
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectOrdersCache(UCGetPastOrder instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }
}
