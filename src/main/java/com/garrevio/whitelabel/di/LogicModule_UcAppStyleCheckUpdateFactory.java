/*
 * Builds UCAppStyleCheckUpdate values on demand for injection by calling
 * LogicModule.ucAppStyleCheckUpdate. It uses the UseCaseDependencies that depsProvider yields at
 * that moment.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcAppStyleCheckUpdateFactory implements Factory<UCAppStyleCheckUpdate> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  /**
   * Only stores its arguments; neither the module nor the provider is called until get.
   */
  public LogicModule_UcAppStyleCheckUpdateFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCAppStyleCheckUpdate get() {  
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(
        module.ucAppStyleCheckUpdate(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCAppStyleCheckUpdate> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcAppStyleCheckUpdateFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucAppStyleCheckUpdate(UseCaseDependencies)}. */
  public static UCAppStyleCheckUpdate proxyUcAppStyleCheckUpdate(LogicModule instance, UseCaseDependencies deps) {  
    // Skips the provider and the null check, using the dependencies passed in.
    return instance.ucAppStyleCheckUpdate(deps);
  }
}
