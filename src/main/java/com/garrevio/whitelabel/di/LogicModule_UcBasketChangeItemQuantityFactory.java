/*
 * Provides UCBasketChangeItemQuantity for injection. Each get first resolves UseCaseDependencies
 * from depsProvider, then asks LogicModule.ucBasketChangeItemQuantity to build the use case from
 * them, with no caching here.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketChangeItemQuantityFactory implements Factory<UCBasketChangeItemQuantity> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketChangeItemQuantityFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCBasketChangeItemQuantity get() {  
    // Rejects a null from the module with NullPointerException, so injection sites never receive
    // null from this factory.
    return Preconditions.checkNotNull(
        module.ucBasketChangeItemQuantity(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketChangeItemQuantity> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketChangeItemQuantityFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketChangeItemQuantity(UseCaseDependencies)}. */
  public static UCBasketChangeItemQuantity proxyUcBasketChangeItemQuantity(LogicModule instance, UseCaseDependencies deps) {  
    // Uses the given dependencies directly and returns the module's result without the null check.
    return instance.ucBasketChangeItemQuantity(deps);
  }
}
