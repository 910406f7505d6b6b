/*
 * Builds UCUserGetMemberSummary for the Dagger graph by calling LogicModule.ucUserGetMemberSummary
 * with a UseCaseDependencies drawn from depsProvider. The constructor only stores its two
 * arguments, so no work happens until get() is called.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserGetMemberSummaryFactory implements Factory<UCUserGetMemberSummary> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserGetMemberSummaryFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserGetMemberSummary get() {  
    // The provider is read before the module method runs, so an exception from depsProvider.get()
    // propagates out before the module is touched.
    return Preconditions.checkNotNull(
        module.ucUserGetMemberSummary(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserGetMemberSummary> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUserGetMemberSummaryFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserGetMemberSummary(UseCaseDependencies)}. */
  public static UCUserGetMemberSummary proxyUcUserGetMemberSummary(LogicModule instance, UseCaseDependencies deps) {  
    // Static route for callers that already hold a LogicModule and dependencies. It does no
    // provider lookup and no null check.
    return instance.ucUserGetMemberSummary(deps);
  }
}
