/*
 * Dagger members injector for UCRealexAddCard that fills its storeCache field from a provider.
 * injectMembers first throws a NullPointerException for a null instance and then assigns. The
 * static injectStoreCache does the same assignment without the null check. The provider is queried
 * on every injection rather than once at construction.
 */
package com.garrevio.whitelabel.logic.usecases.realex;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCRealexAddCard_MembersInjector implements MembersInjector<UCRealexAddCard> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCRealexAddCard_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCRealexAddCard> create(Provider<StoreCache> storeCacheProvider) {
    return new UCRealexAddCard_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCRealexAddCard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCRealexAddCard instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
