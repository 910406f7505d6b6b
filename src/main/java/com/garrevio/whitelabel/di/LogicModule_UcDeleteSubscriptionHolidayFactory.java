/*
 * Makes UCDeleteSubscriptionHoliday available for injection. get obtains UseCaseDependencies from
 * the stored provider and passes them to LogicModule.ucDeleteSubscriptionHoliday.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcDeleteSubscriptionHolidayFactory implements Factory<UCDeleteSubscriptionHoliday> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcDeleteSubscriptionHolidayFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Nothing is cached here: repeated calls repeat both steps, and whether they yield the same
   * object depends on the module method. A null from that method ends in a NullPointerException.
   */
  @Override
  public UCDeleteSubscriptionHoliday get() {  
    return Preconditions.checkNotNull(
        module.ucDeleteSubscriptionHoliday(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the two arguments in a new factory and resolves nothing.
   */
  public static Factory<UCDeleteSubscriptionHoliday> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcDeleteSubscriptionHolidayFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucDeleteSubscriptionHoliday(UseCaseDependencies)}. */
  public static UCDeleteSubscriptionHoliday proxyUcDeleteSubscriptionHoliday(LogicModule instance, UseCaseDependencies deps) {  
    // Unlike get, returns null unchecked.
    return instance.ucDeleteSubscriptionHoliday(deps);
  }
}
