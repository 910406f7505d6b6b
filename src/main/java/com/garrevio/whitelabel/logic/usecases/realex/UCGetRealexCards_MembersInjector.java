/*
 * Dagger members injector that sets the storeCache field of UCGetRealexCards from a provider.
 * injectMembers rejects a null instance with a NullPointerException before assigning. The static
 * injectStoreCache assigns without that check. Each injection calls the provider's get again, so
 * the instance receives whatever the provider hands out at that moment.
 */
package com.garrevio.whitelabel.logic.usecases.realex;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetRealexCards_MembersInjector implements MembersInjector<UCGetRealexCards> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCGetRealexCards_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCGetRealexCards> create(Provider<StoreCache> storeCacheProvider) {
    return new UCGetRealexCards_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCGetRealexCards instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCGetRealexCards instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
