/*
 * Builds Constants by passing the WhitelabelApp from its provider into AppModule.constants; the
 * module and the provider are fixed at construction and used on every get.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ConstantsFactory implements Factory<Constants> {
  private final AppModule module;

  private final Provider<WhitelabelApp> appProvider;

  public AppModule_ConstantsFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Constants get() {
    // The app is fetched first and handed straight to the module; a null Constants throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.constants(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Constants> create(AppModule module, Provider<WhitelabelApp> appProvider) {
    return new AppModule_ConstantsFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#constants(WhitelabelApp)}. */
  public static Constants proxyConstants(AppModule instance, WhitelabelApp app) {
    // The caller supplies the app directly, and no null check is applied.
    return instance.constants(app);
  }
}
