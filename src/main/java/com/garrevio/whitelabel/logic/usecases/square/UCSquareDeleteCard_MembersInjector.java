/*
 * Sets the storeCache field of UCSquareDeleteCard from a Dagger Provider. It does so through
 * injectMembers or the static injectStoreCache helper, and calls get() once per injection.
 */
package com.garrevio.whitelabel.logic.usecases.square;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCSquareDeleteCard_MembersInjector implements MembersInjector<UCSquareDeleteCard> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCSquareDeleteCard_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCSquareDeleteCard> create(Provider<StoreCache> storeCacheProvider) {
    return new UCSquareDeleteCard_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCSquareDeleteCard instance) {
    // A null target throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCSquareDeleteCard instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
