/*
 * Builds the DriverAppSettingsCache by passing the WhitelabelApp from its provider into
 * AppModule.driverAppSettingsCache; both references are set once in the constructor and reused by
 * every get.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DriverAppSettingsCacheFactory implements Factory<DriverAppSettingsCache> {
  private final AppModule module;

  /**
   * Not resolved until get, so the app is looked up anew on each request.
   */
  private final Provider<WhitelabelApp> appProvider;

  public AppModule_DriverAppSettingsCacheFactory(AppModule module,
      Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DriverAppSettingsCache get() {
    // The provider call comes before the module call, and a null cache from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.driverAppSettingsCache(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverAppSettingsCache> create(AppModule module,
      Provider<WhitelabelApp> appProvider) {
    return new AppModule_DriverAppSettingsCacheFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#driverAppSettingsCache(WhitelabelApp)}. */
  public static DriverAppSettingsCache proxyDriverAppSettingsCache(AppModule instance,
      WhitelabelApp app) {
    // Takes the app directly and returns the module's result unchecked.
    return instance.driverAppSettingsCache(app);
  }
}
