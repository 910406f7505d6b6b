/*
 * Makes UCGlobalSearch available to Dagger: get obtains UseCaseDependencies from depsProvider and
 * passes them to LogicModule.ucGlobalSearch, rejecting a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGlobalSearchFactory implements Factory<UCGlobalSearch> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGlobalSearchFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Dependencies are fetched per call, so this factory holds no use case between calls; a null
   * from the module throws NullPointerException.
   */
  @Override
  public UCGlobalSearch get() {  
    return Preconditions.checkNotNull(
        module.ucGlobalSearch(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is resolved until get is called.
   */
  public static Factory<UCGlobalSearch> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGlobalSearchFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGlobalSearch(UseCaseDependencies)}. */
  public static UCGlobalSearch proxyUcGlobalSearch(LogicModule instance, UseCaseDependencies deps) {  
    // Returns whatever the module gives, null included.
    return instance.ucGlobalSearch(deps);
  }
}
