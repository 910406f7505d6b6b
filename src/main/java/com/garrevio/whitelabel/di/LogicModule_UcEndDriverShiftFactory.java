/*
 * Produces UCEndDriverShift instances by passing provider-supplied UseCaseDependencies to
 * LogicModule.ucEndDriverShift when get is called.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcEndDriverShiftFactory implements Factory<UCEndDriverShift> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcEndDriverShiftFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * The order is fixed: dependencies first, module call second, null check last. The check throws
   * a NullPointerException with the message below if the module gave null.
   */
  @Override
  public UCEndDriverShift get() {  
    return Preconditions.checkNotNull(
        module.ucEndDriverShift(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the arguments.
   */
  public static Factory<UCEndDriverShift> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcEndDriverShiftFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucEndDriverShift(UseCaseDependencies)}. */
  public static UCEndDriverShift proxyUcEndDriverShift(LogicModule instance, UseCaseDependencies deps) {  
    // Direct module call for callers that already hold the dependencies, with no null check.
    return instance.ucEndDriverShift(deps);
  }
}
