/*
 * Binds UCGetRealexCards for Dagger: get hands the current UseCaseDependencies from depsProvider
 * to LogicModule.ucGetRealexCards and returns what it builds.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetRealexCardsFactory implements Factory<UCGetRealexCards> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetRealexCardsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Throws NullPointerException with the message below when the module method returns null, so
   * injection fails at this point rather than later.
   */
  @Override
  public UCGetRealexCards get() {  
    return Preconditions.checkNotNull(
        module.ucGetRealexCards(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments only; the provider is first queried when get runs.
   */
  public static Factory<UCGetRealexCards> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetRealexCardsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetRealexCards(UseCaseDependencies)}. */
  public static UCGetRealexCards proxyUcGetRealexCards(LogicModule instance, UseCaseDependencies deps) {  
    // Skips the null check get applies.
    return instance.ucGetRealexCards(deps);
  }
}
