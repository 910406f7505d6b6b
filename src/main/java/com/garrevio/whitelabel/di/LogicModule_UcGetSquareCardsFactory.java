/*
 * Provides UCGetSquareCards by delegating to LogicModule.ucGetSquareCards, with dependencies
 * fetched lazily from depsProvider at each request rather than at construction.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetSquareCardsFactory implements Factory<UCGetSquareCards> {
  private final LogicModule module;

  /**
   * Queried once per get call; the factory keeps no value of its own.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetSquareCardsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Calls depsProvider.get before the module method, and turns a null result into a
   * NullPointerException carrying the message below.
   */
  @Override
  public UCGetSquareCards get() {  
    return Preconditions.checkNotNull(
        module.ucGetSquareCards(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCGetSquareCards> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetSquareCardsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetSquareCards(UseCaseDependencies)}. */
  public static UCGetSquareCards proxyUcGetSquareCards(LogicModule instance, UseCaseDependencies deps) {  
    // Returns the module result as is, null included.
    return instance.ucGetSquareCards(deps);
  }
}
