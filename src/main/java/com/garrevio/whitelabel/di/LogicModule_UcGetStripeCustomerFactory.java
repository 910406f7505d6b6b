/*
 * Makes UCGetStripeCustomer injectable: get feeds the UseCaseDependencies from depsProvider into
 * LogicModule.ucGetStripeCustomer and returns its result, which must be non-null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetStripeCustomerFactory implements Factory<UCGetStripeCustomer> {
  private final LogicModule module;

  /**
   * Read lazily inside get, so the dependencies are resolved per request.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetStripeCustomerFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Queries depsProvider and the module anew on each call; a null use case throws
   * NullPointerException with the message below.
   */
  @Override
  public UCGetStripeCustomer get() {  
    return Preconditions.checkNotNull(
        module.ucGetStripeCustomer(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCGetStripeCustomer> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetStripeCustomerFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetStripeCustomer(UseCaseDependencies)}. */
  public static UCGetStripeCustomer proxyUcGetStripeCustomer(LogicModule instance, UseCaseDependencies deps) {  
    // Bypasses the null check in get.
    return instance.ucGetStripeCustomer(deps);
  }
}
