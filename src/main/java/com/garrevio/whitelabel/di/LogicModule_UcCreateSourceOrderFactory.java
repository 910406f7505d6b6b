/*
 * Builds UCCreateSourceOrder on request from a LogicModule and a UseCaseDependencies provider,
 * which are its only state.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcCreateSourceOrderFactory implements Factory<UCCreateSourceOrder> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcCreateSourceOrderFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Resolves the dependencies, calls ucCreateSourceOrder and insists on a non-null result. A null
   * throws a NullPointerException carrying the message below.
   */
  @Override
  public UCCreateSourceOrder get() {  
    return Preconditions.checkNotNull(
        module.ucCreateSourceOrder(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; no work is done until get.
   */
  public static Factory<UCCreateSourceOrder> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcCreateSourceOrderFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucCreateSourceOrder(UseCaseDependencies)}. */
  public static UCCreateSourceOrder proxyUcCreateSourceOrder(LogicModule instance, UseCaseDependencies deps) {  
    // The caller supplies the dependencies, and null results pass straight through.
    return instance.ucCreateSourceOrder(deps);
  }
}
