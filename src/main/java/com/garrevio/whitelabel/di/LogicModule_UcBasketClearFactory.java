/*
 * Supplies UCBasketClear to the injection graph. It asks LogicModule.ucBasketClear for one on each
 * get, using the UseCaseDependencies just obtained from depsProvider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketClearFactory implements Factory<UCBasketClear> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketClearFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCBasketClear get() {  
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.ucBasketClear(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketClear> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketClearFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketClear(UseCaseDependencies)}. */
  public static UCBasketClear proxyUcBasketClear(LogicModule instance, UseCaseDependencies deps) {  
    // No provider lookup and no null check: the module's return value passes straight through.
    return instance.ucBasketClear(deps);
  }
}
