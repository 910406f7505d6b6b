/*
 * Supplies UCGetDriverOrders for injection by combining a LogicModule with a provider of
 * UseCaseDependencies inside get.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetDriverOrdersFactory implements Factory<UCGetDriverOrders> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetDriverOrdersFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Fetches the dependencies, calls ucGetDriverOrders and throws a NullPointerException with the
   * message below if the result is null. Nothing is cached between calls.
   */
  @Override
  public UCGetDriverOrders get() {  
    return Preconditions.checkNotNull(
        module.ucGetDriverOrders(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider; nothing runs until get.
   */
  public static Factory<UCGetDriverOrders> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetDriverOrdersFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetDriverOrders(UseCaseDependencies)}. */
  public static UCGetDriverOrders proxyUcGetDriverOrders(LogicModule instance, UseCaseDependencies deps) {  
    // There is no null check on this path.
    return instance.ucGetDriverOrders(deps);
  }
}
