/*
 * Provides UCGetSubscriptionHolidays to Dagger by handing LogicModule.ucGetSubscriptionHolidays
 * the UseCaseDependencies that depsProvider returns. Both get and the static proxy use that module
 * method; the proxy returns its result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetSubscriptionHolidaysFactory implements Factory<UCGetSubscriptionHolidays> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetSubscriptionHolidaysFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Resolves dependencies first, then calls the module; a null return stops injection with a
   * NullPointerException bearing the message below.
   */
  @Override
  public UCGetSubscriptionHolidays get() {  
    return Preconditions.checkNotNull(
        module.ucGetSubscriptionHolidays(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps references only; the provider is not queried here.
   */
  public static Factory<UCGetSubscriptionHolidays> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetSubscriptionHolidaysFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetSubscriptionHolidays(UseCaseDependencies)}. */
  public static UCGetSubscriptionHolidays proxyUcGetSubscriptionHolidays(LogicModule instance, UseCaseDependencies deps) {  
    // Null passes straight through.
    return instance.ucGetSubscriptionHolidays(deps);
  }
}
