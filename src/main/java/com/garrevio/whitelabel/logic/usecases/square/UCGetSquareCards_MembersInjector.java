/*
 * Sets the storeCache field of UCGetSquareCards from a Dagger Provider. It can do this for the
 * whole object through injectMembers or through the static injectStoreCache helper.
 */
package com.garrevio.whitelabel.logic.usecases.square;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetSquareCards_MembersInjector implements MembersInjector<UCGetSquareCards> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCGetSquareCards_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCGetSquareCards> create(Provider<StoreCache> storeCacheProvider) {
    return new UCGetSquareCards_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCGetSquareCards instance) {
    // A null target throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCGetSquareCards instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
