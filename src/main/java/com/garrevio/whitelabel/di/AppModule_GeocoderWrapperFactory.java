/*
 * Builds a GeocoderWrapper for injection by taking a WhitelabelApp from appProvider and passing it
 * to AppModule.geocoderWrapper(app). get() resolves the app on every call and rejects a null
 * result. The static proxy takes an app that is already resolved and returns the result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.util.GeocoderWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GeocoderWrapperFactory implements Factory<GeocoderWrapper> {
  private final AppModule module;

  /**
   * Read only inside get(), so no app is needed while the factory is being built.
   */
  private final Provider<WhitelabelApp> appProvider;

  public AppModule_GeocoderWrapperFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public GeocoderWrapper get() {
    // The provider is queried before the module runs, so any exception it throws leaves get()
    // without calling geocoderWrapper.
    return Preconditions.checkNotNull(
        module.geocoderWrapper(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeocoderWrapper> create(
      AppModule module, Provider<WhitelabelApp> appProvider) {
    return new AppModule_GeocoderWrapperFactory(module, appProvider);
  }

  public static GeocoderWrapper proxyGeocoderWrapper(AppModule instance, WhitelabelApp app) {
    return instance.geocoderWrapper(app);
  }
}
