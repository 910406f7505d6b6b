/*
 * Hands UCFacebookShare to the injection graph through LogicModule.ucFacebookShare, supplying it
 * with UseCaseDependencies from a provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcFacebookShareFactory implements Factory<UCFacebookShare> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcFacebookShareFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Calls the provider and the module on every request, and throws a NullPointerException with the
   * message below if the module returns null.
   */
  @Override
  public UCFacebookShare get() {  
    return Preconditions.checkNotNull(
        module.ucFacebookShare(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory around the given module and provider; nothing is resolved here.
   */
  public static Factory<UCFacebookShare> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcFacebookShareFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucFacebookShare(UseCaseDependencies)}. */
  public static UCFacebookShare proxyUcFacebookShare(LogicModule instance, UseCaseDependencies deps) {  
    // Returns the module result as is, null included.
    return instance.ucFacebookShare(deps);
  }
}
