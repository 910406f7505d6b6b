/*
 * Supplies UCCheckMobileVerificationCode to the injection graph, deferring both the dependency
 * lookup and the module call until get is invoked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcCheckMobileVerificationCodeFactory implements Factory<UCCheckMobileVerificationCode> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcCheckMobileVerificationCodeFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * depsProvider.get() is evaluated before the module method, and on every call. A null from
   * ucCheckMobileVerificationCode makes checkNotNull throw a NullPointerException with the message
   * below.
   */
  @Override
  public UCCheckMobileVerificationCode get() {  
    return Preconditions.checkNotNull(
        module.ucCheckMobileVerificationCode(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider in a new factory; nothing is resolved yet.
   */
  public static Factory<UCCheckMobileVerificationCode> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcCheckMobileVerificationCodeFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucCheckMobileVerificationCode(UseCaseDependencies)}. */
  public static UCCheckMobileVerificationCode proxyUcCheckMobileVerificationCode(LogicModule instance, UseCaseDependencies deps) {  
    // Makes a direct call with no provider and no null check.
    return instance.ucCheckMobileVerificationCode(deps);
  }
}
