/*
 * Exposes AppModule.basketUserDetailsCache() as a Factory, which is also a Provider, so it can be
 * passed wherever a Provider of BasketUserDetailsCache is expected and resolved later.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_BasketUserDetailsCacheFactory implements Factory<BasketUserDetailsCache> {
  private final AppModule module;

  public AppModule_BasketUserDetailsCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BasketUserDetailsCache get() {
    // Each call returns whatever the module gives back now; null is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(module.basketUserDetailsCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasketUserDetailsCache> create(AppModule module) {
    return new AppModule_BasketUserDetailsCacheFactory(module);
  }

  /** Proxies {@link AppModule#basketUserDetailsCache()}. */
  public static BasketUserDetailsCache proxyBasketUserDetailsCache(AppModule instance) {
    return instance.basketUserDetailsCache();
  }
}
