/*
 * Supplies an OrdersCache for injection by calling AppModule.myOrdersData() on every get(). get()
 * checks the result for null and the static proxy does not.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.orders.OrdersCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_MyOrdersDataFactory implements Factory<OrdersCache> {
  private final AppModule module;

  public AppModule_MyOrdersDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrdersCache get() {
    // A null from myOrdersData() ends here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.myOrdersData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersCache> create(AppModule module) {
    return new AppModule_MyOrdersDataFactory(module);
  }

  public static OrdersCache proxyMyOrdersData(AppModule instance) {
    return instance.myOrdersData();
  }
}
