/*
 * Makes UCMyOrdersRepeatOrder injectable by calling LogicModule.ucMyOrdersRepeatOrder with
 * UseCaseDependencies from depsProvider. The instance method get checks the result for null, while
 * the static proxy returns the module result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcMyOrdersRepeatOrderFactory implements Factory<UCMyOrdersRepeatOrder> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcMyOrdersRepeatOrderFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Queries depsProvider and the module afresh on each call and throws NullPointerException with
   * the message below when the module returns null.
   */
  @Override
  public UCMyOrdersRepeatOrder get() {  
    return Preconditions.checkNotNull(
        module.ucMyOrdersRepeatOrder(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments; neither is called until get runs.
   */
  public static Factory<UCMyOrdersRepeatOrder> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcMyOrdersRepeatOrderFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucMyOrdersRepeatOrder(UseCaseDependencies)}. */
  public static UCMyOrdersRepeatOrder proxyUcMyOrdersRepeatOrder(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucMyOrdersRepeatOrder(deps);
  }
}
