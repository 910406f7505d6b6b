/*
 * Supplies the EnRouteOrderCheckProvider from AppModule.enRouteOrderCheckProvider() as a Factory;
 * get checks for null, while the static proxy returns the module's value unchanged.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_EnRouteOrderCheckProviderFactory implements Factory<EnRouteOrderCheckProvider> {
  private final AppModule module;

  public AppModule_EnRouteOrderCheckProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnRouteOrderCheckProvider get() {
    // Each get forwards to the module, so the module decides whether instances are shared; a null
    // return throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.enRouteOrderCheckProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnRouteOrderCheckProvider> create(AppModule module) {
    return new AppModule_EnRouteOrderCheckProviderFactory(module);
  }

  /** Proxies {@link AppModule#enRouteOrderCheckProvider()}. */
  public static EnRouteOrderCheckProvider proxyEnRouteOrderCheckProvider(AppModule instance) {
    return instance.enRouteOrderCheckProvider();
  }
}
