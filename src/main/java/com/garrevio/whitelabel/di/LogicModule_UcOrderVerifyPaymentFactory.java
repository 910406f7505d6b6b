/*
 * Provides UCOrderVerifyPayment to the injection graph via LogicModule.ucOrderVerifyPayment,
 * passing it the UseCaseDependencies that depsProvider supplies when get runs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcOrderVerifyPaymentFactory implements Factory<UCOrderVerifyPayment> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcOrderVerifyPaymentFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Each call fetches dependencies and invokes the module again; a null return throws
   * NullPointerException with the message below instead of being injected.
   */
  @Override
  public UCOrderVerifyPayment get() {  
    return Preconditions.checkNotNull(
        module.ucOrderVerifyPayment(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider without calling either.
   */
  public static Factory<UCOrderVerifyPayment> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcOrderVerifyPaymentFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucOrderVerifyPayment(UseCaseDependencies)}. */
  public static UCOrderVerifyPayment proxyUcOrderVerifyPayment(LogicModule instance, UseCaseDependencies deps) {  
    // Returns the module result without the null check in get.
    return instance.ucOrderVerifyPayment(deps);
  }
}
