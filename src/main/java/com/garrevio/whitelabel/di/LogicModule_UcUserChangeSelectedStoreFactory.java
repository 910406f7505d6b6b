/*
 * Provides UCUserChangeSelectedStore to injection sites through LogicModule, taking its single
 * input, a UseCaseDependencies, from depsProvider. Control runs from get() to depsProvider.get(),
 * then to module.ucUserChangeSelectedStore, then to the null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserChangeSelectedStoreFactory implements Factory<UCUserChangeSelectedStore> {
  private final LogicModule module;

  /**
   * Queried once per get(). Whether it yields the same UseCaseDependencies each time depends on
   * the provider passed in, not on this class.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserChangeSelectedStoreFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserChangeSelectedStore get() {  
    return Preconditions.checkNotNull(
        module.ucUserChangeSelectedStore(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserChangeSelectedStore> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    // Each call makes a fresh factory. The module and provider are shared by reference, not
    // copied.
    return new LogicModule_UcUserChangeSelectedStoreFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserChangeSelectedStore(UseCaseDependencies)}. */
  public static UCUserChangeSelectedStore proxyUcUserChangeSelectedStore(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUserChangeSelectedStore(deps);
  }
}
