/*
 * Supplies UCUpdateSubscriptionPaymentCard objects to the Dagger graph by delegating to
 * LogicModule. Each get() pulls a UseCaseDependencies from depsProvider, passes it to the module
 * method and rejects a null result. create builds the factory, while the static proxy calls the
 * module method directly with dependencies the caller supplies.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateSubscriptionPaymentCardFactory implements Factory<UCUpdateSubscriptionPaymentCard> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateSubscriptionPaymentCardFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateSubscriptionPaymentCard get() {  
    // The dependencies are fetched again on every call and nothing is cached here, so repeated
    // get() calls each reach the module method. A null return raises NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.ucUpdateSubscriptionPaymentCard(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateSubscriptionPaymentCard> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateSubscriptionPaymentCardFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateSubscriptionPaymentCard(UseCaseDependencies)}. */
  public static UCUpdateSubscriptionPaymentCard proxyUcUpdateSubscriptionPaymentCard(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateSubscriptionPaymentCard(deps);
  }
}
