/*
 * Produces a UCAddSubscriptionHoliday for injection by handing the UseCaseDependencies from
 * depsProvider to LogicModule.ucAddSubscriptionHoliday. Each get call goes to the provider and the
 * module afresh, so whether callers share an instance depends on how those are bound.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcAddSubscriptionHolidayFactory implements Factory<UCAddSubscriptionHoliday> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcAddSubscriptionHolidayFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCAddSubscriptionHoliday get() {  
    // A null result from the module throws NullPointerException here with the message shown.
    return Preconditions.checkNotNull(
        module.ucAddSubscriptionHoliday(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCAddSubscriptionHoliday> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcAddSubscriptionHolidayFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucAddSubscriptionHoliday(UseCaseDependencies)}. */
  public static UCAddSubscriptionHoliday proxyUcAddSubscriptionHoliday(LogicModule instance, UseCaseDependencies deps) {  
    // Bypasses the provider and the null check: the caller supplies the dependencies and receives
    // whatever the module returns.
    return instance.ucAddSubscriptionHoliday(deps);
  }
}
