/*
 * Supplies SharedPreferences to the injection graph by passing the WhitelabelApp from appProvider
 * to AppModule.sharedPreferences. Nothing is cached here: every get asks the provider and the
 * module again.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<WhitelabelApp> appProvider;

  public AppModule_SharedPreferencesFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(module.sharedPreferences(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<WhitelabelApp> appProvider) {
    return new AppModule_SharedPreferencesFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#sharedPreferences(WhitelabelApp)}. */
  public static SharedPreferences proxySharedPreferences(AppModule instance, WhitelabelApp app) {
    // Calls the module directly, without the null check that get applies.
    return instance.sharedPreferences(app);
  }
}
