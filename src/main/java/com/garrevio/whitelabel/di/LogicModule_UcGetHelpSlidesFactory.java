/*
 * Builds UCGetHelpSlides on request by passing provider-supplied UseCaseDependencies to
 * LogicModule.ucGetHelpSlides.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetHelpSlidesFactory implements Factory<UCGetHelpSlides> {
  private final LogicModule module;

  /**
   * Looked up inside get, never in the constructor.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetHelpSlidesFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Runs the lookup and the module call each time it is invoked. A null result makes checkNotNull
   * throw a NullPointerException with the message below.
   */
  @Override
  public UCGetHelpSlides get() {  
    return Preconditions.checkNotNull(
        module.ucGetHelpSlides(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor wrapper; nothing is resolved here.
   */
  public static Factory<UCGetHelpSlides> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetHelpSlidesFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetHelpSlides(UseCaseDependencies)}. */
  public static UCGetHelpSlides proxyUcGetHelpSlides(LogicModule instance, UseCaseDependencies deps) {  
    // Bypasses both the provider and the null check.
    return instance.ucGetHelpSlides(deps);
  }
}
