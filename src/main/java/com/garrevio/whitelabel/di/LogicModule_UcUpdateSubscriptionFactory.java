/*
 * Makes UCUpdateSubscription objects available to Dagger. get() passes UseCaseDependencies from
 * depsProvider into LogicModule's ucUpdateSubscription and throws if the result is null. No
 * instance is held, so each call repeats the work. create builds the factory from a module and a
 * provider, and the static proxy calls the module method without the null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateSubscriptionFactory implements Factory<UCUpdateSubscription> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateSubscriptionFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateSubscription get() {  
    // Order of work: resolve the dependencies, call ucUpdateSubscription, then reject a null
    // result with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.ucUpdateSubscription(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateSubscription> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateSubscriptionFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateSubscription(UseCaseDependencies)}. */
  public static UCUpdateSubscription proxyUcUpdateSubscription(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateSubscription(deps);
  }
}
