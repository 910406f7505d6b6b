/*
 * Sets the storeCache field of UCSquareAddCard from a Dagger Provider. It does so for the whole
 * object through injectMembers or through the static injectStoreCache helper.
 */
package com.garrevio.whitelabel.logic.usecases.square;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCSquareAddCard_MembersInjector implements MembersInjector<UCSquareAddCard> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCSquareAddCard_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCSquareAddCard> create(Provider<StoreCache> storeCacheProvider) {
    return new UCSquareAddCard_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCSquareAddCard instance) {
    // A null target throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCSquareAddCard instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
