/*
 * Exposes AppModule.driverNotificationCache() as a Factory of DriverNotificationCache; create
 * builds the factory around a module and the proxy calls the module method directly.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DriverNotificationCacheFactory implements Factory<DriverNotificationCache> {
  private final AppModule module;

  public AppModule_DriverNotificationCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriverNotificationCache get() {
    // Forwards each request to the module and rejects null with NullPointerException, so no null
    // cache is handed out here.
    return Preconditions.checkNotNull(module.driverNotificationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverNotificationCache> create(AppModule module) {
    return new AppModule_DriverNotificationCacheFactory(module);
  }

  /** Proxies {@link AppModule#driverNotificationCache()}. */
  public static DriverNotificationCache proxyDriverNotificationCache(AppModule instance) {
    return instance.driverNotificationCache();
  }
}
