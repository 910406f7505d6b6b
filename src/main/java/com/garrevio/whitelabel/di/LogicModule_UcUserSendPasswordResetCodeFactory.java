/*
 * Provides UCUserSendPasswordResetCode by handing a UseCaseDependencies from depsProvider to
 * LogicModule.ucUserSendPasswordResetCode. Construction only captures the module and provider. All
 * work, including the null check on the module's result, happens in get().
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserSendPasswordResetCodeFactory implements Factory<UCUserSendPasswordResetCode> {
  private final LogicModule module;

  /**
   * Read inside get() rather than in the constructor, so the dependencies are resolved only when
   * an instance is requested.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserSendPasswordResetCodeFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserSendPasswordResetCode get() {  
    return Preconditions.checkNotNull(
        module.ucUserSendPasswordResetCode(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserSendPasswordResetCode> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUserSendPasswordResetCodeFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserSendPasswordResetCode(UseCaseDependencies)}. */
  public static UCUserSendPasswordResetCode proxyUcUserSendPasswordResetCode(LogicModule instance, UseCaseDependencies deps) {  
    // Calls the module method directly. The caller supplies the dependencies argument and gets the
    // result without a null check.
    return instance.ucUserSendPasswordResetCode(deps);
  }
}
