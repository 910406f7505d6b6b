/*
 * Supplies the DriverOrdersCache from AppModule.driverOrdersCache() as a Factory, with a static
 * creator and a static pass-through that skips the null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DriverOrdersCacheFactory implements Factory<DriverOrdersCache> {
  private final AppModule module;

  public AppModule_DriverOrdersCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriverOrdersCache get() {
    // Called on every get; a null cache throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.driverOrdersCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverOrdersCache> create(AppModule module) {
    return new AppModule_DriverOrdersCacheFactory(module);
  }

  /** Proxies {@link AppModule#driverOrdersCache()}. */
  public static DriverOrdersCache proxyDriverOrdersCache(AppModule instance) {
    return instance.driverOrdersCache();
  }
}
