/*
 * Exposes AppModule.delayedDriverOrderUpdateProvider() through the Factory interface, so a
 * Provider of DelayedDriverOrderUpdateProvider can be handed to code that resolves it later.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DelayedDriverOrderUpdateProviderFactory implements Factory<DelayedDriverOrderUpdateProvider> {
  private final AppModule module;

  public AppModule_DelayedDriverOrderUpdateProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DelayedDriverOrderUpdateProvider get() {
    // No arguments are needed; the module is called on each get and a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(module.delayedDriverOrderUpdateProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelayedDriverOrderUpdateProvider> create(AppModule module) {
    return new AppModule_DelayedDriverOrderUpdateProviderFactory(module);
  }

  /** Proxies {@link AppModule#delayedDriverOrderUpdateProvider()}. */
  public static DelayedDriverOrderUpdateProvider proxyDelayedDriverOrderUpdateProvider(AppModule instance) {
    // Makes the same module call as get, without the null check.
    return instance.delayedDriverOrderUpdateProvider();
  }
}
