/*
 * Supplies UCGalleryGet for injection by calling LogicModule.ucGalleryGet with dependencies
 * fetched from a provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGalleryGetFactory implements Factory<UCGalleryGet> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGalleryGetFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Each invocation fetches the dependencies again and calls the module method again. A null
   * result is reported as a NullPointerException with the message below rather than returned.
   */
  @Override
  public UCGalleryGet get() {  
    return Preconditions.checkNotNull(
        module.ucGalleryGet(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCGalleryGet> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGalleryGetFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGalleryGet(UseCaseDependencies)}. */
  public static UCGalleryGet proxyUcGalleryGet(LogicModule instance, UseCaseDependencies deps) {  
    // Takes the dependencies as an argument instead of through a provider, and performs no null
    // check.
    return instance.ucGalleryGet(deps);
  }
}
