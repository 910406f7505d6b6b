/*
 * Supplies UCGetStoreTimeSlots to the injection graph, passing UseCaseDependencies from
 * depsProvider into LogicModule.ucGetStoreTimeSlots. The static proxy offers the same call without
 * the factory instance or its null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetStoreTimeSlotsFactory implements Factory<UCGetStoreTimeSlots> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetStoreTimeSlotsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Fetches dependencies on every call, then rejects a null module result by throwing
   * NullPointerException with the message below.
   */
  @Override
  public UCGetStoreTimeSlots get() {  
    return Preconditions.checkNotNull(
        module.ucGetStoreTimeSlots(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; neither the module nor the provider is called until get.
   */
  public static Factory<UCGetStoreTimeSlots> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetStoreTimeSlotsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetStoreTimeSlots(UseCaseDependencies)}. */
  public static UCGetStoreTimeSlots proxyUcGetStoreTimeSlots(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucGetStoreTimeSlots(deps);
  }
}
