/*
 * Supplies an ItemCache built by AppModule.itemCache from a StoreCache and a Basket, each taken
 * from its provider on every get() call. A null module result makes get() throw
 * NullPointerException. proxyItemCache takes both dependencies directly and does no check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ItemCacheFactory implements Factory<ItemCache> {
  private final AppModule module;

  /**
   * Queried each time get() runs, so this factory reuses a StoreCache only if that provider itself
   * returns the same one.
   */
  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  public AppModule_ItemCacheFactory(
      AppModule module, Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider) {
    this.module = module;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
  }

  @Override
  public ItemCache get() {
    // Java evaluates arguments left to right, so storeCacheProvider is read before basketProvider,
    // and a failure in either stops the call before itemCache runs.
    return Preconditions.checkNotNull(
        module.itemCache(storeCacheProvider.get(), basketProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemCache> create(
      AppModule module, Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider) {
    return new AppModule_ItemCacheFactory(module, storeCacheProvider, basketProvider);
  }

  public static ItemCache proxyItemCache(AppModule instance, StoreCache storeCache, Basket basket) {
    return instance.itemCache(storeCache, basket);
  }
}
