/*
 * Supplies the DeliveryLocationCache from AppModule.deliveryLocationCache() as a Factory; create
 * wraps a module and the proxy calls it without checks.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DeliveryLocationCacheFactory implements Factory<DeliveryLocationCache> {
  private final AppModule module;

  public AppModule_DeliveryLocationCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeliveryLocationCache get() {
    // The module decides whether callers get one shared cache or a fresh one per call, since get
    // just forwards each request; null throws NullPointerException.
    return Preconditions.checkNotNull(module.deliveryLocationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeliveryLocationCache> create(AppModule module) {
    return new AppModule_DeliveryLocationCacheFactory(module);
  }

  /** Proxies {@link AppModule#deliveryLocationCache()}. */
  public static DeliveryLocationCache proxyDeliveryLocationCache(AppModule instance) {
    return instance.deliveryLocationCache();
  }
}
