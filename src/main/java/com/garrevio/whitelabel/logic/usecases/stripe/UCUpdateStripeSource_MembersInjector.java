/*
 * Fills the storeCache and paymentsMethodsCache fields of a UCUpdateStripeSource instance from two
 * providers, following the same pattern as the other stripe injectors. injectMembers sets both
 * fields after rejecting a null instance, each static inject method sets one field, and create
 * wraps the constructor.
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateStripeSource_MembersInjector implements MembersInjector<UCUpdateStripeSource> {
  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider;

  /**
   * Keeps the providers rather than their values, so each injection gets whatever the providers
   * return at that moment.
   */
  public UCUpdateStripeSource_MembersInjector(Provider<StoreCache> storeCacheProvider,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
    this.paymentsMethodsCacheProvider = paymentsMethodsCacheProvider;
  }

  public static MembersInjector<UCUpdateStripeSource> create(Provider<StoreCache> storeCacheProvider,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    return new UCUpdateStripeSource_MembersInjector(storeCacheProvider, paymentsMethodsCacheProvider);
  }

  @Override
  public void injectMembers(UCUpdateStripeSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because the fields are assigned directly, they must be reachable from this package.
    instance.storeCache = storeCacheProvider.get();
    instance.paymentsMethodsCache = paymentsMethodsCacheProvider.get();
  }

  public static void injectStoreCache(UCUpdateStripeSource instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectPaymentsMethodsCache(UCUpdateStripeSource instance,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    instance.paymentsMethodsCache = paymentsMethodsCacheProvider.get();
  }
}
