/*
 * Wraps LogicModule.ucUserRegisterFCM as a Factory for UCUserRegisterFCM. Each get() draws a
 * UseCaseDependencies from depsProvider and passes it straight to the module. The static proxy
 * makes the same call with dependencies the caller supplies.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserRegisterFCMFactory implements Factory<UCUserRegisterFCM> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserRegisterFCMFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserRegisterFCM get() {  
    // checkNotNull returns its argument when it is non-null, so the checked value is the one
    // returned. Otherwise it throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ucUserRegisterFCM(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserRegisterFCM> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUserRegisterFCMFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserRegisterFCM(UseCaseDependencies)}. */
  public static UCUserRegisterFCM proxyUcUserRegisterFCM(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUserRegisterFCM(deps);
  }
}
