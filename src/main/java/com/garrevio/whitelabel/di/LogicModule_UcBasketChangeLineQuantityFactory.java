/*
 * Provides UCBasketChangeLineQuantity for injection. On every get it pulls UseCaseDependencies
 * from depsProvider and passes them to LogicModule.ucBasketChangeLineQuantity, keeping no instance
 * of its own.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketChangeLineQuantityFactory implements Factory<UCBasketChangeLineQuantity> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketChangeLineQuantityFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCBasketChangeLineQuantity get() {  
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.ucBasketChangeLineQuantity(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get is called.
   */
  public static Factory<UCBasketChangeLineQuantity> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketChangeLineQuantityFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketChangeLineQuantity(UseCaseDependencies)}. */
  public static UCBasketChangeLineQuantity proxyUcBasketChangeLineQuantity(LogicModule instance, UseCaseDependencies deps) {  
    // Calls the module with caller-supplied dependencies and skips the null check that get
    // performs.
    return instance.ucBasketChangeLineQuantity(deps);
  }
}
