/*
 * Supplies UCRestoreSession to the injection graph through LogicModule.ucRestoreSession, which
 * receives the UseCaseDependencies depsProvider yields at each request.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcRestoreSessionFactory implements Factory<UCRestoreSession> {
  private final LogicModule module;

  /**
   * Queried only inside get, not in the constructor.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcRestoreSessionFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Re-reads the provider and re-invokes the module every call; a null use case throws
   * NullPointerException with the message below.
   */
  @Override
  public UCRestoreSession get() {  
    return Preconditions.checkNotNull(
        module.ucRestoreSession(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the arguments without calling them.
   */
  public static Factory<UCRestoreSession> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcRestoreSessionFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucRestoreSession(UseCaseDependencies)}. */
  public static UCRestoreSession proxyUcRestoreSession(LogicModule instance, UseCaseDependencies deps) {  
    // Skips the null check applied by get.
    return instance.ucRestoreSession(deps);
  }
}
