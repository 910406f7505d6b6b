/*
 * Builds a Basket by pulling four dependencies from their providers and passing them to
 * AppModule.basket. The Basket therefore depends on the user-details cache, the store cache, the
 * store helper and Constants. The providers are stored at construction and are resolved only when
 * get runs, and again on each run.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_BasketFactory implements Factory<Basket> {
  private final AppModule module;

  /**
   * Each Provider field is read lazily in get, so a missing or failing dependency shows up only
   * then, not when the factory is built.
   */
  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<Constants> constantsProvider;

  public AppModule_BasketFactory(AppModule module,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<Constants> constantsProvider) {
    this.module = module;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public Basket get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order:
    // user-details cache, store cache, store helper, Constants. A null Basket from the module
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.basket(
            basketUserDetailsCacheProvider.get(),
            storeCacheProvider.get(),
            storeHelperProvider.get(),
            constantsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Basket> create(AppModule module,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<Constants> constantsProvider) {
    return new AppModule_BasketFactory(module, basketUserDetailsCacheProvider, storeCacheProvider, storeHelperProvider, constantsProvider);
  }

  /** Proxies {@link AppModule#basket(BasketUserDetailsCache, StoreCache, StoreHelper, Constants)}. */
  public static Basket proxyBasket(AppModule instance, BasketUserDetailsCache basketUserDetailsCache, StoreCache storeCache, StoreHelper storeHelper, Constants constants) {
    // Takes ready-made instances instead of providers and skips the null check done in get.
    return instance.basket(basketUserDetailsCache, storeCache, storeHelper, constants);
  }
}
