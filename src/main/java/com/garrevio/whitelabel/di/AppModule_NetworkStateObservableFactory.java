/*
 * Supplies the NetworkStateObservable by calling AppModule.networkStateObservable() on each get()
 * request. get() checks the result for null, while the static proxy returns it unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_NetworkStateObservableFactory
    implements Factory<NetworkStateObservable> {
  private final AppModule module;

  public AppModule_NetworkStateObservableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkStateObservable get() {
    // The factory keeps no instance of its own, so whether subscribers share one observable rests
    // on what the module method returns.
    return Preconditions.checkNotNull(
        module.networkStateObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkStateObservable> create(AppModule module) {
    return new AppModule_NetworkStateObservableFactory(module);
  }

  public static NetworkStateObservable proxyNetworkStateObservable(AppModule instance) {
    return instance.networkStateObservable();
  }
}
