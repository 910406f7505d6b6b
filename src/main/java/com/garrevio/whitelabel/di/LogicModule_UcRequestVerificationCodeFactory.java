/*
 * Makes UCRequestVerificationCode injectable by calling LogicModule.ucRequestVerificationCode with
 * the UseCaseDependencies that depsProvider returns. Both get and the static proxy reach that
 * module method; only get rejects a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcRequestVerificationCodeFactory implements Factory<UCRequestVerificationCode> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcRequestVerificationCodeFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Resolves dependencies on each call before invoking the module, and throws NullPointerException
   * with the message below when it gets null back.
   */
  @Override
  public UCRequestVerificationCode get() {  
    return Preconditions.checkNotNull(
        module.ucRequestVerificationCode(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments without resolving the provider.
   */
  public static Factory<UCRequestVerificationCode> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcRequestVerificationCodeFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucRequestVerificationCode(UseCaseDependencies)}. */
  public static UCRequestVerificationCode proxyUcRequestVerificationCode(LogicModule instance, UseCaseDependencies deps) {  
    // Returns the result unchecked.
    return instance.ucRequestVerificationCode(deps);
  }
}
