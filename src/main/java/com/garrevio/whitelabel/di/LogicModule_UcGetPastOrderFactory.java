/*
 * Feeds UCGetPastOrder into the injection graph through LogicModule.ucGetPastOrder, which receives
 * the UseCaseDependencies that depsProvider yields.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetPastOrderFactory implements Factory<UCGetPastOrder> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetPastOrderFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Each call reads depsProvider again and re-invokes the module, so whether the use case is
   * shared or new depends on ucGetPastOrder. A null return fails with NullPointerException.
   */
  @Override
  public UCGetPastOrder get() {  
    return Preconditions.checkNotNull(
        module.ucGetPastOrder(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider without calling either.
   */
  public static Factory<UCGetPastOrder> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetPastOrderFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetPastOrder(UseCaseDependencies)}. */
  public static UCGetPastOrder proxyUcGetPastOrder(LogicModule instance, UseCaseDependencies deps) {  
    // Passes the result through without a null check.
    return instance.ucGetPastOrder(deps);
  }
}
