/*
 * Provides UCRevertToCurrentSubscription to Dagger by handing
 * LogicModule.ucRevertToCurrentSubscription the UseCaseDependencies from depsProvider. The
 * instance method get checks the result for null; the static proxy makes the same module call and
 * returns its result as is.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcRevertToCurrentSubscriptionFactory implements Factory<UCRevertToCurrentSubscription> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcRevertToCurrentSubscriptionFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Fetches dependencies afresh on every call, then throws NullPointerException with the message
   * below if the module returns null rather than letting it be injected.
   */
  @Override
  public UCRevertToCurrentSubscription get() {  
    return Preconditions.checkNotNull(
        module.ucRevertToCurrentSubscription(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments; nothing is resolved here.
   */
  public static Factory<UCRevertToCurrentSubscription> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcRevertToCurrentSubscriptionFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucRevertToCurrentSubscription(UseCaseDependencies)}. */
  public static UCRevertToCurrentSubscription proxyUcRevertToCurrentSubscription(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucRevertToCurrentSubscription(deps);
  }
}
