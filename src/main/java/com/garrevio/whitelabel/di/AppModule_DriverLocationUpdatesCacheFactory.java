/*
 * Supplies the DriverLocationUpdatesCache from AppModule.driverLocationUpdatesCache() as a
 * Factory, with a static creator and an unchecked static pass-through.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DriverLocationUpdatesCacheFactory implements Factory<DriverLocationUpdatesCache> {
  private final AppModule module;

  public AppModule_DriverLocationUpdatesCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriverLocationUpdatesCache get() {
    // get keeps no state of its own beyond the module, so each call is a fresh module call; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.driverLocationUpdatesCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverLocationUpdatesCache> create(AppModule module) {
    return new AppModule_DriverLocationUpdatesCacheFactory(module);
  }

  /** Proxies {@link AppModule#driverLocationUpdatesCache()}. */
  public static DriverLocationUpdatesCache proxyDriverLocationUpdatesCache(AppModule instance) {
    return instance.driverLocationUpdatesCache();
  }
}
