/*
 * Gives the Dagger graph UCUpdateStripeSource objects made by LogicModule's ucUpdateStripeSource
 * from UseCaseDependencies that depsProvider supplies. get() repeats the provider call and the
 * module call each time and throws on a null result. create builds the factory from the same
 * inputs, and the proxy reaches the module method directly, with no null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateStripeSourceFactory implements Factory<UCUpdateStripeSource> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateStripeSourceFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateStripeSource get() {  
    // Checking for null here means a module that returns null fails at this point, as a
    // NullPointerException with the message, instead of handing null on to the callers of get().
    return Preconditions.checkNotNull(
        module.ucUpdateStripeSource(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateStripeSource> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateStripeSourceFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateStripeSource(UseCaseDependencies)}. */
  public static UCUpdateStripeSource proxyUcUpdateStripeSource(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateStripeSource(deps);
  }
}
