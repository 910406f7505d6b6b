/*
 * Supplies UCUpdateStripePaymentMethod objects to Dagger by calling LogicModule's
 * ucUpdateStripePaymentMethod with UseCaseDependencies from depsProvider. Every get() resolves the
 * dependencies and calls the module anew, and it rejects null. The static create builds this
 * factory. The static proxy calls the module method for a given module instance and dependencies,
 * and it does not check for null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateStripePaymentMethodFactory implements Factory<UCUpdateStripePaymentMethod> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateStripePaymentMethodFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateStripePaymentMethod get() {  
    // The dependencies are resolved first, then handed to the module. If the module returns null,
    // a NullPointerException with this message is thrown instead of passing null on.
    return Preconditions.checkNotNull(
        module.ucUpdateStripePaymentMethod(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateStripePaymentMethod> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateStripePaymentMethodFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateStripePaymentMethod(UseCaseDependencies)}. */
  public static UCUpdateStripePaymentMethod proxyUcUpdateStripePaymentMethod(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateStripePaymentMethod(deps);
  }
}
