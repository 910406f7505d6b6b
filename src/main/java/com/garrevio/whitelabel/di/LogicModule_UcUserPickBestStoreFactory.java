/*
 * Makes UCUserPickBestStore available for injection by calling LogicModule.ucUserPickBestStore
 * with dependencies from depsProvider. The result is checked for null before it is returned.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUserPickBestStoreFactory implements Factory<UCUserPickBestStore> {
  /**
   * The module instance whose method does the actual construction, held for the factory's
   * lifetime.
   */
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUserPickBestStoreFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUserPickBestStore get() {  
    // Each get() makes one provider lookup and one module call, so calling the same factory twice
    // asks the module twice.
    return Preconditions.checkNotNull(
        module.ucUserPickBestStore(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUserPickBestStore> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUserPickBestStoreFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUserPickBestStore(UseCaseDependencies)}. */
  public static UCUserPickBestStore proxyUcUserPickBestStore(LogicModule instance, UseCaseDependencies deps) {  
    // Skips both the provider and the null check, so a null from the module reaches the caller
    // unchanged.
    return instance.ucUserPickBestStore(deps);
  }
}
