/*
 * Builds StyleConstants from the WhitelabelApp and the AppStyle, both taken from their providers
 * on every get() and passed in that order to AppModule.styleConstants. A null result makes get()
 * throw. proxyStyleConstants takes already resolved values and returns the result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.appstyle.AppStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_StyleConstantsFactory implements Factory<StyleConstants> {
  private final AppModule module;

  private final Provider<WhitelabelApp> appProvider;

  /**
   * Resolved only inside get(), after the app, so no style is fetched when the factory is created.
   */
  private final Provider<AppStyle> appStyleProvider;

  public AppModule_StyleConstantsFactory(
      AppModule module,
      Provider<WhitelabelApp> appProvider,
      Provider<AppStyle> appStyleProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appStyleProvider = appStyleProvider;
  }

  @Override
  public StyleConstants get() {
    // appProvider is read before appStyleProvider; if either throws, styleConstants is never
    // called and get() fails with that exception.
    return Preconditions.checkNotNull(
        module.styleConstants(appProvider.get(), appStyleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StyleConstants> create(
      AppModule module,
      Provider<WhitelabelApp> appProvider,
      Provider<AppStyle> appStyleProvider) {
    return new AppModule_StyleConstantsFactory(module, appProvider, appStyleProvider);
  }

  public static StyleConstants proxyStyleConstants(
      AppModule instance, WhitelabelApp app, AppStyle appStyle) {
    return instance.styleConstants(app, appStyle);
  }
}
