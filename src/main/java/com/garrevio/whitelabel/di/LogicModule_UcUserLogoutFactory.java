/*
 * Provides UCUserLogout through LogicModule, with a UseCaseDependencies from depsProvider as the
 * only input. get() performs the lookup and null check, while create and the constructor only wire
 * the two references together.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserLogoutFactory implements Factory<UCUserLogout> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserLogoutFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserLogout get() {  
    // This class keeps no result, so two get() calls make two module calls. Any reuse of a
    // UCUserLogout must come from the module method or the provider.
    return Preconditions.checkNotNull(
        module.ucUserLogout(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserLogout> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUserLogoutFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserLogout(UseCaseDependencies)}. */
  public static UCUserLogout proxyUcUserLogout(LogicModule instance, UseCaseDependencies deps) {  
    // Direct call used without a factory instance. The result is returned unchecked, so a null
    // passes through.
    return instance.ucUserLogout(deps);
  }
}
