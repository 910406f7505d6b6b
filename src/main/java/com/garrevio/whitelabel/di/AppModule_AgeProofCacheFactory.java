/*
 * Dagger factory that turns the module's ageProofCache provider into a Factory. get calls the
 * module method on each call and rejects a null result. proxyAgeProofCache calls the method
 * directly.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AgeProofCacheFactory implements Factory<AgeProofCache> {
  private final AppModule module;

  public AppModule_AgeProofCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AgeProofCache get() {
    // Throws if the module returns null, because the method is not marked Nullable.
    return Preconditions.checkNotNull(module.ageProofCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AgeProofCache> create(AppModule module) {
    return new AppModule_AgeProofCacheFactory(module);
  }

  /** Proxies {@link AppModule#ageProofCache()}. */
  public static AgeProofCache proxyAgeProofCache(AppModule instance) {
    // Calls the module directly, skipping the null check that get applies.
    return instance.ageProofCache();
  }
}
