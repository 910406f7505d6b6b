/*
 * Supplies a UserDetailsCache by passing the SharedPreferences from its provider to
 * AppModule.userDetails and rejecting a null result with a NullPointerException.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_UserDetailsFactory implements Factory<UserDetailsCache> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_UserDetailsFactory(AppModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserDetailsCache get() {
    // Preferences are fetched and the module is called again on every get(), with no caching here.
    return Preconditions.checkNotNull(
        module.userDetails(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetailsCache> create(
      AppModule module, Provider<SharedPreferences> prefsProvider) {
    return new AppModule_UserDetailsFactory(module, prefsProvider);
  }

  /** Proxies {@link AppModule#userDetails(SharedPreferences)}. */
  public static UserDetailsCache proxyUserDetails(AppModule instance, SharedPreferences prefs) {
    // Unlike get(), this returns the module's result without a null check.
    return instance.userDetails(prefs);
  }
}
