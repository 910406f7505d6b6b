/*
 * Supplies the AppStyle from AppModule.appStyle() through the Factory interface; get checks the
 * result, while proxyAppStyle forwards the call unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.appstyle.AppStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppStyleFactory implements Factory<AppStyle> {
  private final AppModule module;

  public AppModule_AppStyleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppStyle get() {
    // Nothing is cached here: every get asks the module again, and a null return raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.appStyle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStyle> create(AppModule module) {
    return new AppModule_AppStyleFactory(module);
  }

  /** Proxies {@link AppModule#appStyle()}. */
  public static AppStyle proxyAppStyle(AppModule instance) {
    return instance.appStyle();
  }
}
