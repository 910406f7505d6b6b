/*
 * Supplies UCUserSetLocation to the Dagger graph by forwarding a UseCaseDependencies from
 * depsProvider into LogicModule.ucUserSetLocation and refusing a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserSetLocationFactory implements Factory<UCUserSetLocation> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserSetLocationFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserSetLocation get() {  
    // For example, two injections that each call get() produce two provider lookups and two module
    // calls. Whether they receive the same object is up to the module method.
    return Preconditions.checkNotNull(
        module.ucUserSetLocation(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserSetLocation> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    // Returns a new factory each time. The module reference is shared, so every factory built from
    // one module delegates to the same instance.
    return new LogicModule_UcUserSetLocationFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserSetLocation(UseCaseDependencies)}. */
  public static UCUserSetLocation proxyUcUserSetLocation(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUserSetLocation(deps);
  }
}
