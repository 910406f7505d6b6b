/*
 * Supplies the Facebook SDK CallbackManager built by AppModule.callbackManager() through the
 * Factory interface, with static create and proxy helpers.
 */
package com.garrevio.whitelabel.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CallbackManagerFactory implements Factory<CallbackManager> {
  private final AppModule module;

  public AppModule_CallbackManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // The module is asked on every get, so whether callers share one CallbackManager depends on
    // AppModule, not on this class; null throws NullPointerException.
    return Preconditions.checkNotNull(module.callbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(AppModule module) {
    return new AppModule_CallbackManagerFactory(module);
  }

  /** Proxies {@link AppModule#callbackManager()}. */
  public static CallbackManager proxyCallbackManager(AppModule instance) {
    return instance.callbackManager();
  }
}
