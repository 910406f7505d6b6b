/*
 * Builds UCBasketRemoveLine instances on demand: get pulls a UseCaseDependencies value from the
 * stored provider and hands it to LogicModule.ucBasketRemoveLine.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketRemoveLineFactory implements Factory<UCBasketRemoveLine> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketRemoveLineFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * The provider is queried on every call, not once at construction, so each result uses whatever
   * the provider yields at that moment. A null result from the module fails here with a
   * NullPointerException.
   */
  @Override
  public UCBasketRemoveLine get() {  
    return Preconditions.checkNotNull(
        module.ucBasketRemoveLine(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both references only; nothing is built until get runs.
   */
  public static Factory<UCBasketRemoveLine> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketRemoveLineFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketRemoveLine(UseCaseDependencies)}. */
  public static UCBasketRemoveLine proxyUcBasketRemoveLine(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucBasketRemoveLine(deps);
  }
}
