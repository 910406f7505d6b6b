/*
 * Supplies a PaymentsMethodsCache for injection through AppModule.paymentsMethodsCache(), called
 * again on each get(). Only get() checks the result for null; the static proxy does not.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PaymentsMethodsCacheFactory
    implements Factory<PaymentsMethodsCache> {
  private final AppModule module;

  public AppModule_PaymentsMethodsCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PaymentsMethodsCache get() {
    // This factory keeps no copy, so whether callers see one shared cache depends entirely on the
    // module.
    return Preconditions.checkNotNull(
        module.paymentsMethodsCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentsMethodsCache> create(AppModule module) {
    return new AppModule_PaymentsMethodsCacheFactory(module);
  }

  public static PaymentsMethodsCache proxyPaymentsMethodsCache(AppModule instance) {
    return instance.paymentsMethodsCache();
  }
}
