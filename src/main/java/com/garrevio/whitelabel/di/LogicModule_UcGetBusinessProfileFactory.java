/*
 * Resolves UCGetBusinessProfile for the injection graph by calling
 * LogicModule.ucGetBusinessProfile with UseCaseDependencies obtained from a provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetBusinessProfileFactory implements Factory<UCGetBusinessProfile> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetBusinessProfileFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * The provider is consulted on every call, then the module method runs. If it returns null,
   * checkNotNull throws a NullPointerException instead of letting null reach the injection site.
   */
  @Override
  public UCGetBusinessProfile get() {  
    return Preconditions.checkNotNull(
        module.ucGetBusinessProfile(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments in a new factory and does no lookups.
   */
  public static Factory<UCGetBusinessProfile> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetBusinessProfileFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetBusinessProfile(UseCaseDependencies)}. */
  public static UCGetBusinessProfile proxyUcGetBusinessProfile(LogicModule instance, UseCaseDependencies deps) {  
    // Null results pass through unchecked.
    return instance.ucGetBusinessProfile(deps);
  }
}
