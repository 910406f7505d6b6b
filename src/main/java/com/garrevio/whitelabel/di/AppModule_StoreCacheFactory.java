/*
 * Builds a StoreCache from a Constants object and a BusinessProfile, each taken from its provider
 * whenever get() runs, and passes both to AppModule.storeCache. get() rejects a null result.
 * proxyStoreCache takes both values already resolved, with the second named appConfig, and returns
 * the result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_StoreCacheFactory implements Factory<StoreCache> {
  private final AppModule module;

  private final Provider<Constants> constantsProvider;

  /**
   * The BusinessProfile arrives as the module's second argument; in the static proxy the same
   * value is named appConfig.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  public AppModule_StoreCacheFactory(
      AppModule module,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.module = module;
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  @Override
  public StoreCache get() {
    // Arguments are evaluated left to right, so constantsProvider is read first, and an exception
    // from either provider prevents the storeCache call.
    return Preconditions.checkNotNull(
        module.storeCache(constantsProvider.get(), businessProfileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreCache> create(
      AppModule module,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new AppModule_StoreCacheFactory(module, constantsProvider, businessProfileProvider);
  }

  public static StoreCache proxyStoreCache(
      AppModule instance, Constants constants, BusinessProfile appConfig) {
    return instance.storeCache(constants, appConfig);
  }
}
