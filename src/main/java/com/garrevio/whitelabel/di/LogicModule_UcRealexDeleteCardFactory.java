/*
 * Supplies UCRealexDeleteCard by delegating to LogicModule.ucRealexDeleteCard with the
 * UseCaseDependencies from depsProvider. The static proxy makes the same call directly but skips
 * the null check that get performs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcRealexDeleteCardFactory implements Factory<UCRealexDeleteCard> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcRealexDeleteCardFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Reads the provider on every call, then throws NullPointerException with the message below if
   * the module returns null.
   */
  @Override
  public UCRealexDeleteCard get() {  
    return Preconditions.checkNotNull(
        module.ucRealexDeleteCard(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing runs until get.
   */
  public static Factory<UCRealexDeleteCard> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcRealexDeleteCardFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucRealexDeleteCard(UseCaseDependencies)}. */
  public static UCRealexDeleteCard proxyUcRealexDeleteCard(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucRealexDeleteCard(deps);
  }
}
