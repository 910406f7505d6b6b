/*
 * Supplies UCBasketGet for injection. get fetches UseCaseDependencies from depsProvider and lets
 * LogicModule.ucBasketGet build the result, every call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketGetFactory implements Factory<UCBasketGet> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketGetFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCBasketGet get() {  
    // A null result is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ucBasketGet(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketGet> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketGetFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketGet(UseCaseDependencies)}. */
  public static UCBasketGet proxyUcBasketGet(LogicModule instance, UseCaseDependencies deps) {  
    // Returns the module's result for the given dependencies, without the null check.
    return instance.ucBasketGet(deps);
  }
}
