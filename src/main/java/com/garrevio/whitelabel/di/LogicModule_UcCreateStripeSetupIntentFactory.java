/*
 * Supplies UCCreateStripeSetupIntent objects by delegating to
 * LogicModule.ucCreateStripeSetupIntent, with UseCaseDependencies taken from a provider at call
 * time.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcCreateStripeSetupIntentFactory implements Factory<UCCreateStripeSetupIntent> {
  private final LogicModule module;

  /**
   * Queried on every get rather than once, so this factory never keeps its own copy of the
   * dependencies.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcCreateStripeSetupIntentFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Throws a NullPointerException with the message below if the module method returns null;
   * otherwise it returns that result unchanged.
   */
  @Override
  public UCCreateStripeSetupIntent get() {  
    return Preconditions.checkNotNull(
        module.ucCreateStripeSetupIntent(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCCreateStripeSetupIntent> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcCreateStripeSetupIntentFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucCreateStripeSetupIntent(UseCaseDependencies)}. */
  public static UCCreateStripeSetupIntent proxyUcCreateStripeSetupIntent(LogicModule instance, UseCaseDependencies deps) {  
    // Makes the same call as get, without the provider or the null check.
    return instance.ucCreateStripeSetupIntent(deps);
  }
}
