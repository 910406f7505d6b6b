/*
 * Hands out UCCancelSubscription instances by calling LogicModule.ucCancelSubscription with
 * dependencies fetched from a provider each time one is requested.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcCancelSubscriptionFactory implements Factory<UCCancelSubscription> {
  /**
   * This field and depsProvider are the whole state of the factory, and every get goes through
   * this module.
   */
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcCancelSubscriptionFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Fails with a NullPointerException if the module returns null, rather than passing null on to
   * whatever is being injected.
   */
  @Override
  public UCCancelSubscription get() {  
    return Preconditions.checkNotNull(
        module.ucCancelSubscription(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCCancelSubscription> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcCancelSubscriptionFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucCancelSubscription(UseCaseDependencies)}. */
  public static UCCancelSubscription proxyUcCancelSubscription(LogicModule instance, UseCaseDependencies deps) {  
    // Returns whatever the module returns, null included.
    return instance.ucCancelSubscription(deps);
  }
}
