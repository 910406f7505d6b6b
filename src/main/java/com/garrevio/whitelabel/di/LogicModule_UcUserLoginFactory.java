/*
 * Turns LogicModule.ucUserLogin into a Factory: get() reads a UseCaseDependencies from
 * depsProvider, feeds it to the module and returns the non-null result. Nothing is stored besides
 * the module and provider, so each get() repeats the full call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserLoginFactory implements Factory<UCUserLogin> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserLoginFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserLogin get() {  
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ucUserLogin(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserLogin> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUserLoginFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserLogin(UseCaseDependencies)}. */
  public static UCUserLogin proxyUcUserLogin(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUserLogin(deps);
  }
}
