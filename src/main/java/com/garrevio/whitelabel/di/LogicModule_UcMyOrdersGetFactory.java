/*
 * Supplies UCMyOrdersGet to Dagger, building it through LogicModule.ucMyOrdersGet from the
 * UseCaseDependencies that depsProvider returns on each request.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcMyOrdersGetFactory implements Factory<UCMyOrdersGet> {
  private final LogicModule module;

  /**
   * Read only inside get, never at construction.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcMyOrdersGetFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Resolves dependencies first and then calls the module; a null use case fails with
   * NullPointerException carrying the message below.
   */
  @Override
  public UCMyOrdersGet get() {  
    return Preconditions.checkNotNull(
        module.ucMyOrdersGet(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps references only.
   */
  public static Factory<UCMyOrdersGet> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcMyOrdersGetFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucMyOrdersGet(UseCaseDependencies)}. */
  public static UCMyOrdersGet proxyUcMyOrdersGet(LogicModule instance, UseCaseDependencies deps) {  
    // Skips the null check applied by get.
    return instance.ucMyOrdersGet(deps);
  }
}
