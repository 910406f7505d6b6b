/*
 * Makes UCSquareDeleteCard injectable by calling LogicModule.ucSquareDeleteCard with
 * UseCaseDependencies from depsProvider. The static proxy reaches the same module method without a
 * factory instance and without the null check that get applies.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcSquareDeleteCardFactory implements Factory<UCSquareDeleteCard> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcSquareDeleteCardFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Re-reads the provider and re-invokes the module on each call; null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public UCSquareDeleteCard get() {  
    return Preconditions.checkNotNull(
        module.ucSquareDeleteCard(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments.
   */
  public static Factory<UCSquareDeleteCard> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcSquareDeleteCardFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucSquareDeleteCard(UseCaseDependencies)}. */
  public static UCSquareDeleteCard proxyUcSquareDeleteCard(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucSquareDeleteCard(deps);
  }
}
