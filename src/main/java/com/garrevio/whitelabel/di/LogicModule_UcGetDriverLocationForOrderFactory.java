/*
 * Makes UCGetDriverLocationForOrder injectable: get takes UseCaseDependencies from a provider and
 * passes them to LogicModule.ucGetDriverLocationForOrder.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetDriverLocationForOrderFactory implements Factory<UCGetDriverLocationForOrder> {
  private final LogicModule module;

  /**
   * Held as a provider rather than a value, so the dependencies are looked up only when get runs,
   * and afresh each time.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetDriverLocationForOrderFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Rejects a null module result with a NullPointerException carrying the message below; any other
   * result is returned as is.
   */
  @Override
  public UCGetDriverLocationForOrder get() {  
    return Preconditions.checkNotNull(
        module.ucGetDriverLocationForOrder(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCGetDriverLocationForOrder> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetDriverLocationForOrderFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetDriverLocationForOrder(UseCaseDependencies)}. */
  public static UCGetDriverLocationForOrder proxyUcGetDriverLocationForOrder(LogicModule instance, UseCaseDependencies deps) {  
    // Makes a direct call with caller-supplied dependencies and no null check.
    return instance.ucGetDriverLocationForOrder(deps);
  }
}
