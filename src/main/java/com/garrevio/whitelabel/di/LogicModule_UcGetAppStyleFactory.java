/*
 * Provides UCAppStyleGet through the module method ucGetAppStyle, whose name differs from the type
 * it returns. The dependencies come from a provider at call time.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetAppStyleFactory implements Factory<UCAppStyleGet> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetAppStyleFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * A null from ucGetAppStyle triggers a NullPointerException with the message below; otherwise
   * the module's result is returned without caching.
   */
  @Override
  public UCAppStyleGet get() {  
    return Preconditions.checkNotNull(
        module.ucGetAppStyle(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments in a new factory.
   */
  public static Factory<UCAppStyleGet> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetAppStyleFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetAppStyle(UseCaseDependencies)}. */
  public static UCAppStyleGet proxyUcGetAppStyle(LogicModule instance, UseCaseDependencies deps) {  
    // Makes the same module call without the provider or the null check.
    return instance.ucGetAppStyle(deps);
  }
}
