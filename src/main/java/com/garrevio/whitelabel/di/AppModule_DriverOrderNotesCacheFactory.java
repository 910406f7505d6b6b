/*
 * Supplies the DriverOrderNotesCache returned by AppModule.driverOrderNotesCache() through the
 * Factory interface, plus static create and proxy helpers.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DriverOrderNotesCacheFactory implements Factory<DriverOrderNotesCache> {
  private final AppModule module;

  public AppModule_DriverOrderNotesCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriverOrderNotesCache get() {
    // The module method runs on every get and this class caches nothing; null fails with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(module.driverOrderNotesCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverOrderNotesCache> create(AppModule module) {
    return new AppModule_DriverOrderNotesCacheFactory(module);
  }

  /** Proxies {@link AppModule#driverOrderNotesCache()}. */
  public static DriverOrderNotesCache proxyDriverOrderNotesCache(AppModule instance) {
    return instance.driverOrderNotesCache();
  }
}
