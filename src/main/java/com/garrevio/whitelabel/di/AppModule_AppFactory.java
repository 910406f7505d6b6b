/*
 * Hands the WhitelabelApp returned by AppModule.app() to callers through the Factory interface,
 * with a static creator and a static pass-through.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppFactory implements Factory<WhitelabelApp> {
  private final AppModule module;

  public AppModule_AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WhitelabelApp get() {
    // Calls the module on each get; a null result throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.app(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhitelabelApp> create(AppModule module) {
    return new AppModule_AppFactory(module);
  }

  /** Proxies {@link AppModule#app()}. */
  public static WhitelabelApp proxyApp(AppModule instance) {
    return instance.app();
  }
}
