/*
 * Creates UCBasketToggleSurcharge objects for the injection graph from a LogicModule and a
 * provider of UseCaseDependencies.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketToggleSurchargeFactory implements Factory<UCBasketToggleSurcharge> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketToggleSurchargeFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Looks up the dependencies first, then calls ucBasketToggleSurcharge with them. checkNotNull
   * turns a null result into a NullPointerException with the message below, so the error surfaces
   * at the point of injection.
   */
  @Override
  public UCBasketToggleSurcharge get() {  
    return Preconditions.checkNotNull(
        module.ucBasketToggleSurcharge(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the arguments in a new factory.
   */
  public static Factory<UCBasketToggleSurcharge> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketToggleSurchargeFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketToggleSurcharge(UseCaseDependencies)}. */
  public static UCBasketToggleSurcharge proxyUcBasketToggleSurcharge(LogicModule instance, UseCaseDependencies deps) {  
    // Makes the same module call as get, minus the null check.
    return instance.ucBasketToggleSurcharge(deps);
  }
}
