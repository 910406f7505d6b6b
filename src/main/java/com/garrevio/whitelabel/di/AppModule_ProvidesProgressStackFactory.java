/*
 * Builds a ProgressStack by taking a WhitelabelApp from appProvider and passing it to
 * AppModule.providesProgressStack(app). The app is resolved inside each get(), not when the
 * factory is built. get() rejects a null stack, while the static proxy takes an app directly and
 * returns the result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.ProgressStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesProgressStackFactory implements Factory<ProgressStack> {
  private final AppModule module;

  /**
   * Held as a provider rather than an app, so creating the factory does not force the app to be
   * resolved.
   */
  private final Provider<WhitelabelApp> appProvider;

  public AppModule_ProvidesProgressStackFactory(
      AppModule module, Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ProgressStack get() {
    // appProvider.get() runs first; an exception there means the module method is never reached.
    return Preconditions.checkNotNull(
        module.providesProgressStack(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressStack> create(
      AppModule module, Provider<WhitelabelApp> appProvider) {
    return new AppModule_ProvidesProgressStackFactory(module, appProvider);
  }

  public static ProgressStack proxyProvidesProgressStack(AppModule instance, WhitelabelApp app) {
    return instance.providesProgressStack(app);
  }
}
