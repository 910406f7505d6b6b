/*
 * Produces UCComingSoonSubmission for injection by feeding a provider's UseCaseDependencies into
 * LogicModule.ucComingSoonSubmission.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, so the injection framework can call get whenever a UCComingSoonSubmission is
 * needed.
 */
public final class LogicModule_UcComingSoonSubmissionFactory implements Factory<UCComingSoonSubmission> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcComingSoonSubmissionFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Each call runs the module method again with freshly fetched dependencies, and a null result is
   * turned into a NullPointerException.
   */
  @Override
  public UCComingSoonSubmission get() {  
    return Preconditions.checkNotNull(
        module.ucComingSoonSubmission(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCComingSoonSubmission> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcComingSoonSubmissionFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucComingSoonSubmission(UseCaseDependencies)}. */
  public static UCComingSoonSubmission proxyUcComingSoonSubmission(LogicModule instance, UseCaseDependencies deps) {  
    // Bypasses the provider and the null check that get uses.
    return instance.ucComingSoonSubmission(deps);
  }
}
