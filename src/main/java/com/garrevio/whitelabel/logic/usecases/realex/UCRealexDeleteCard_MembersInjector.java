/*
 * Dagger members injector for UCRealexDeleteCard that sets its storeCache field. injectMembers
 * throws a NullPointerException on a null instance, then assigns the provider's value. The static
 * injectStoreCache assigns directly with no null check. Each call fetches a value from the
 * provider anew instead of reusing one stored earlier.
 */
package com.garrevio.whitelabel.logic.usecases.realex;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCRealexDeleteCard_MembersInjector implements MembersInjector<UCRealexDeleteCard> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCRealexDeleteCard_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCRealexDeleteCard> create(Provider<StoreCache> storeCacheProvider) {
    return new UCRealexDeleteCard_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCRealexDeleteCard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCRealexDeleteCard instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
