/*
 * Fills the storeCache and paymentsMethodsCache @Inject fields of a UCUpdateStripePaymentMethod
 * from two providers; the use case's constructor asks for injection through
 * DI.getAppComponent().inject(this). injectMembers sets both fields at once, each static helper
 * sets one field, and create just wraps the constructor.
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateStripePaymentMethod_MembersInjector implements MembersInjector<UCUpdateStripePaymentMethod> {
  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider;

  public UCUpdateStripePaymentMethod_MembersInjector(Provider<StoreCache> storeCacheProvider,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    this.storeCacheProvider = storeCacheProvider;
    this.paymentsMethodsCacheProvider = paymentsMethodsCacheProvider;
  }

  public static MembersInjector<UCUpdateStripePaymentMethod> create(
      Provider<StoreCache> storeCacheProvider,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    return new UCUpdateStripePaymentMethod_MembersInjector(storeCacheProvider, paymentsMethodsCacheProvider);
  }

  @Override
  public void injectMembers(UCUpdateStripePaymentMethod instance) {
    // Rejects a null target with a NullPointerException before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every injection; whether the returned objects are shared
    // depends on how each provider is scoped.
    instance.storeCache = storeCacheProvider.get();
    instance.paymentsMethodsCache = paymentsMethodsCacheProvider.get();
  }

  public static void injectStoreCache(UCUpdateStripePaymentMethod instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectPaymentsMethodsCache(UCUpdateStripePaymentMethod instance,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    instance.paymentsMethodsCache = paymentsMethodsCacheProvider.get();
  }
}
