/*
 * Provides UCGetGlobalSearchDetails to the injection graph through
 * LogicModule.ucGetGlobalSearchDetails, with UseCaseDependencies supplied by a provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetGlobalSearchDetailsFactory implements Factory<UCGetGlobalSearchDetails> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetGlobalSearchDetailsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Both the provider lookup and the module call happen on every request. checkNotNull makes a
   * null from the module surface as a NullPointerException with the message below rather than
   * reaching the consumer.
   */
  @Override
  public UCGetGlobalSearchDetails get() {  
    return Preconditions.checkNotNull(
        module.ucGetGlobalSearchDetails(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the arguments without resolving anything.
   */
  public static Factory<UCGetGlobalSearchDetails> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetGlobalSearchDetailsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetGlobalSearchDetails(UseCaseDependencies)}. */
  public static UCGetGlobalSearchDetails proxyUcGetGlobalSearchDetails(LogicModule instance, UseCaseDependencies deps) {  
    // Returns the module's result directly, even if it is null.
    return instance.ucGetGlobalSearchDetails(deps);
  }
}
