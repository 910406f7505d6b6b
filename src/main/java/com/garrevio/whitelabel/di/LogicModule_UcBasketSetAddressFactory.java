/*
 * Resolves UCBasketSetAddress for injection: get asks the stored provider for UseCaseDependencies
 * and passes them to LogicModule.ucBasketSetAddress.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketSetAddressFactory implements Factory<UCBasketSetAddress> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketSetAddressFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * This class does not cache the result. Each call repeats the provider lookup and the module
   * call, and a null return is rejected with a NullPointerException.
   */
  @Override
  public UCBasketSetAddress get() {  
    return Preconditions.checkNotNull(
        module.ucBasketSetAddress(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketSetAddress> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketSetAddressFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketSetAddress(UseCaseDependencies)}. */
  public static UCBasketSetAddress proxyUcBasketSetAddress(LogicModule instance, UseCaseDependencies deps) {  
    // Calls the module directly with caller-supplied dependencies, bypassing both the provider and
    // the null check.
    return instance.ucBasketSetAddress(deps);
  }
}
