/*
 * Builds a Session from a SharedPreferences object, which is read from prefsProvider on each get()
 * and passed to AppModule.session(prefs). get() throws NullPointerException if the module returns
 * null. proxySession takes the preferences directly and skips that check.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.models.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SessionFactory implements Factory<Session> {
  private final AppModule module;

  /**
   * Queried only inside get(), so the preferences are not fetched until a Session is requested.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_SessionFactory(AppModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Session get() {
    // The preferences are obtained before session() runs, so a failing provider stops the call
    // before the module is reached.
    return Preconditions.checkNotNull(
        module.session(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Session> create(
      AppModule module, Provider<SharedPreferences> prefsProvider) {
    return new AppModule_SessionFactory(module, prefsProvider);
  }

  public static Session proxySession(AppModule instance, SharedPreferences preferences) {
    return instance.session(preferences);
  }
}
