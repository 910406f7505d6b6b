/*
 * Supplies OrderStatusCache objects through AppModule.orderStatusCache(), which takes no
 * arguments. get() enforces a non-null result and the static proxy does not.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@link OrderStatusCache}. */
public final class AppModule_OrderStatusCacheFactory implements Factory<OrderStatusCache> {
  /**
   * Stored as given by the constructor and read on every get() and never replaced, so one factory
   * always uses the same module.
   */
  private final AppModule module;

  public AppModule_OrderStatusCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusCache get() {
    // A null result throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.orderStatusCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderStatusCache> create(AppModule module) {
    return new AppModule_OrderStatusCacheFactory(module);
  }

  public static OrderStatusCache proxyOrderStatusCache(AppModule instance) {
    return instance.orderStatusCache();
  }
}
