/*
 * Assigns UCSelectTable's storeCache field from a Provider, either through injectMembers, which
 * rejects a null instance, or through the static injectStoreCache helper.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCSelectTable_MembersInjector implements MembersInjector<UCSelectTable> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCSelectTable_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCSelectTable> create(Provider<StoreCache> storeCacheProvider) {
    return new UCSelectTable_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCSelectTable instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called at each injection, so the Provider's scope decides whether the StoreCache
    // instance is shared.
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(
      UCSelectTable instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
