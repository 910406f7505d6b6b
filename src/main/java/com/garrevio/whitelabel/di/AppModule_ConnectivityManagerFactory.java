/*
 * Provides the Android ConnectivityManager that AppModule.connectivityManager() returns, wrapped
 * as a Factory with a static creator and an unchecked static pass-through.
 */
package com.garrevio.whitelabel.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  public AppModule_ConnectivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    // Returns the module's current result on each call; null fails fast with NullPointerException
    // and this message.
    return Preconditions.checkNotNull(module.connectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(AppModule module) {
    return new AppModule_ConnectivityManagerFactory(module);
  }

  /** Proxies {@link AppModule#connectivityManager()}. */
  public static ConnectivityManager proxyConnectivityManager(AppModule instance) {
    return instance.connectivityManager();
  }
}
