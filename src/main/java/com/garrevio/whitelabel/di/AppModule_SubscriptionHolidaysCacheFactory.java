/*
 * Supplies SubscriptionHolidaysCache objects by calling AppModule.subscriptionHolidaysCache(),
 * which needs no other dependencies. get() turns a null result into a NullPointerException, while
 * the static proxy returns it unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@link SubscriptionHolidaysCache}. */
public final class AppModule_SubscriptionHolidaysCacheFactory
    implements Factory<SubscriptionHolidaysCache> {
  /**
   * The single module set at construction; every get() and create call routes through it.
   */
  private final AppModule module;

  public AppModule_SubscriptionHolidaysCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionHolidaysCache get() {
    // Called on each request with nothing kept in between, so whether callers share one cache
    // depends on the module method.
    return Preconditions.checkNotNull(
        module.subscriptionHolidaysCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionHolidaysCache> create(AppModule module) {
    return new AppModule_SubscriptionHolidaysCacheFactory(module);
  }

  public static SubscriptionHolidaysCache proxySubscriptionHolidaysCache(AppModule instance) {
    return instance.subscriptionHolidaysCache();
  }
}
