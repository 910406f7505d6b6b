/*
 * Supplies UCGetNotificationAction to Dagger's graph by calling
 * LogicModule.ucGetNotificationAction with a UseCaseDependencies taken from a provider. The
 * instance method get and the static proxy reach the same module method, but only get rejects a
 * null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetNotificationActionFactory implements Factory<UCGetNotificationAction> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetNotificationActionFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Pulls dependencies from depsProvider on every call, then throws NullPointerException with the
   * message below if the module returns null.
   */
  @Override
  public UCGetNotificationAction get() {  
    return Preconditions.checkNotNull(
        module.ucGetNotificationAction(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCGetNotificationAction> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetNotificationActionFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetNotificationAction(UseCaseDependencies)}. */
  public static UCGetNotificationAction proxyUcGetNotificationAction(LogicModule instance, UseCaseDependencies deps) {  
    // No null check here, unlike get.
    return instance.ucGetNotificationAction(deps);
  }
}
