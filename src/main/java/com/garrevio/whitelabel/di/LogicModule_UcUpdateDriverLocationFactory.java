/*
 * Hands UCUpdateDriverLocation objects to the Dagger graph by feeding UseCaseDependencies from
 * depsProvider into LogicModule's ucUpdateDriverLocation. Each get() resolves the dependencies and
 * calls the module afresh, and it rejects null. create is the static way to build this factory,
 * and the proxy reaches the module method without that null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateDriverLocationFactory implements Factory<UCUpdateDriverLocation> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateDriverLocationFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateDriverLocation get() {  
    // A null from ucUpdateDriverLocation fails here as a NullPointerException carrying the
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.ucUpdateDriverLocation(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateDriverLocation> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateDriverLocationFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateDriverLocation(UseCaseDependencies)}. */
  public static UCUpdateDriverLocation proxyUcUpdateDriverLocation(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateDriverLocation(deps);
  }
}
