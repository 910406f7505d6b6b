/*
 * Lets Dagger obtain UCGetStoreTables: each get call builds one through
 * LogicModule.ucGetStoreTables from the UseCaseDependencies the provider returns at that moment.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetStoreTablesFactory implements Factory<UCGetStoreTables> {
  private final LogicModule module;

  /**
   * Source of the use-case dependencies; read inside get, never in the constructor.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetStoreTablesFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * A null from the module raises NullPointerException with the message below instead of being
   * injected.
   */
  @Override
  public UCGetStoreTables get() {  
    return Preconditions.checkNotNull(
        module.ucGetStoreTables(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without touching the module or provider.
   */
  public static Factory<UCGetStoreTables> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetStoreTablesFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetStoreTables(UseCaseDependencies)}. */
  public static UCGetStoreTables proxyUcGetStoreTables(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucGetStoreTables(deps);
  }
}
