/*
 * Sets the single @Inject field, storeCache, of a UCGetStripeCustomer from a provider. It does
 * this either through injectMembers, which first rejects a null instance with a
 * NullPointerException, or through the static injectStoreCache helper. The use case's constructor
 * asks for injection via DI.getAppComponent().inject(this).
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetStripeCustomer_MembersInjector implements MembersInjector<UCGetStripeCustomer> {
  private final Provider<StoreCache> storeCacheProvider;

  public UCGetStripeCustomer_MembersInjector(Provider<StoreCache> storeCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCGetStripeCustomer> create(
      Provider<StoreCache> storeCacheProvider) {
    return new UCGetStripeCustomer_MembersInjector(storeCacheProvider);
  }

  @Override
  public void injectMembers(UCGetStripeCustomer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreCache(UCGetStripeCustomer instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
