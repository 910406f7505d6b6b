/*
 * Supplies UCSquareAddCard through LogicModule.ucSquareAddCard, with the UseCaseDependencies
 * fetched from depsProvider each time get runs rather than at construction.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcSquareAddCardFactory implements Factory<UCSquareAddCard> {
  private final LogicModule module;

  /**
   * The factory caches nothing from this provider between calls.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcSquareAddCardFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Calls the provider first, then the module; a null return becomes a NullPointerException
   * carrying the message below.
   */
  @Override
  public UCSquareAddCard get() {  
    return Preconditions.checkNotNull(
        module.ucSquareAddCard(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps references only.
   */
  public static Factory<UCSquareAddCard> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcSquareAddCardFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucSquareAddCard(UseCaseDependencies)}. */
  public static UCSquareAddCard proxyUcSquareAddCard(LogicModule instance, UseCaseDependencies deps) {  
    // Direct module call with no null check.
    return instance.ucSquareAddCard(deps);
  }
}
