/*
 * Supplies UCGetVersionUrl to the injection graph through LogicModule.ucGetVersionUrl, which takes
 * the UseCaseDependencies drawn from depsProvider at each request.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetVersionUrlFactory implements Factory<UCGetVersionUrl> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetVersionUrlFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Every call re-reads the provider and re-invokes the module; a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public UCGetVersionUrl get() {  
    return Preconditions.checkNotNull(
        module.ucGetVersionUrl(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider in a new factory without calling them.
   */
  public static Factory<UCGetVersionUrl> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetVersionUrlFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetVersionUrl(UseCaseDependencies)}. */
  public static UCGetVersionUrl proxyUcGetVersionUrl(LogicModule instance, UseCaseDependencies deps) {  
    // No null check, unlike get.
    return instance.ucGetVersionUrl(deps);
  }
}
