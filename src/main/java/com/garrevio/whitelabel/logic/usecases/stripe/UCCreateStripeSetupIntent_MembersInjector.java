/*
 * Fills the three @Inject fields of a UCCreateStripeSetupIntent from Dagger providers; the use
 * case's constructor asks for injection through DI.getAppComponent().inject(this). injectMembers
 * sets all three fields in one go, while each static inject method sets a single field, and create
 * just wraps the constructor.
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCCreateStripeSetupIntent_MembersInjector implements MembersInjector<UCCreateStripeSetupIntent> {
  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider;

  private final Provider<Constants> constantsProvider;

  public UCCreateStripeSetupIntent_MembersInjector(Provider<StoreCache> storeCacheProvider,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider,
      Provider<Constants> constantsProvider) {
    this.storeCacheProvider = storeCacheProvider;
    this.paymentsMethodsCacheProvider = paymentsMethodsCacheProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<UCCreateStripeSetupIntent> create(
      Provider<StoreCache> storeCacheProvider,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider,
      Provider<Constants> constantsProvider) {
    return new UCCreateStripeSetupIntent_MembersInjector(storeCacheProvider, paymentsMethodsCacheProvider, constantsProvider);
  }

  @Override
  public void injectMembers(UCCreateStripeSetupIntent instance) {
    // A null instance fails fast with a NullPointerException before any provider's get() is
    // called, rather than leaving a partly wired object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether the objects are shared
    // between use cases depends on how each provider is scoped.
    instance.storeCache = storeCacheProvider.get();
    instance.paymentsMethodsCache = paymentsMethodsCacheProvider.get();
    instance.constants = constantsProvider.get();
  }

  public static void injectStoreCache(UCCreateStripeSetupIntent instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectPaymentsMethodsCache(UCCreateStripeSetupIntent instance,
      Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider) {
    instance.paymentsMethodsCache = paymentsMethodsCacheProvider.get();
  }

  public static void injectConstants(UCCreateStripeSetupIntent instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
