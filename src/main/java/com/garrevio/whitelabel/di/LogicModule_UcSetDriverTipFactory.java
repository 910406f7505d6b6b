/*
 * Lets Dagger obtain UCSetDriverTip: get passes UseCaseDependencies from depsProvider to
 * LogicModule.ucSetDriverTip and returns the result, which must not be null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcSetDriverTipFactory implements Factory<UCSetDriverTip> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcSetDriverTipFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Provider and module are both called on each request; a null result throws NullPointerException
   * with the message below.
   */
  @Override
  public UCSetDriverTip get() {  
    return Preconditions.checkNotNull(
        module.ucSetDriverTip(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without resolving anything.
   */
  public static Factory<UCSetDriverTip> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcSetDriverTipFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucSetDriverTip(UseCaseDependencies)}. */
  public static UCSetDriverTip proxyUcSetDriverTip(LogicModule instance, UseCaseDependencies deps) {  
    // Unlike get, lets a null result through.
    return instance.ucSetDriverTip(deps);
  }
}
