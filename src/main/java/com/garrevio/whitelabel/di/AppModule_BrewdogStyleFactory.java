/*
 * Produces the style object from AppModule.brewdogStyle, which needs the WhitelabelApp; the app
 * comes from a second provider held alongside the module.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_BrewdogStyleFactory implements Factory<BrewdogStyle> {
  private final AppModule module;

  /**
   * Resolved on every get, so the style always receives whatever app instance this provider
   * currently returns.
   */
  private final Provider<WhitelabelApp> appProvider;

  public AppModule_BrewdogStyleFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BrewdogStyle get() {
    // Order matters here: the app provider runs first, then the module method, then the null
    // check.
    return Preconditions.checkNotNull(module.brewdogStyle(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrewdogStyle> create(AppModule module,
      Provider<WhitelabelApp> appProvider) {
    return new AppModule_BrewdogStyleFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#brewdogStyle(WhitelabelApp)}. */
  public static BrewdogStyle proxyBrewdogStyle(AppModule instance, WhitelabelApp app) {
    return instance.brewdogStyle(app);
  }
}
