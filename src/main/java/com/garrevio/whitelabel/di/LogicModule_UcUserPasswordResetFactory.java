/*
 * Supplies UCUserPasswordReset by delegating to LogicModule.ucUserPasswordReset with a
 * UseCaseDependencies from depsProvider. The constructor or create stores the wiring, and then
 * get() runs once per request.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserPasswordResetFactory implements Factory<UCUserPasswordReset> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserPasswordResetFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserPasswordReset get() {  
    // The provider is asked first. If the module then returns null, NullPointerException is thrown
    // with this message and no value is returned.
    return Preconditions.checkNotNull(
        module.ucUserPasswordReset(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserPasswordReset> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    // Equivalent to calling the constructor, and it returns a new factory on each call.
    return new LogicModule_UcUserPasswordResetFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserPasswordReset(UseCaseDependencies)}. */
  public static UCUserPasswordReset proxyUcUserPasswordReset(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUserPasswordReset(deps);
  }
}
