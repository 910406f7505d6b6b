/*
 * Lets Dagger obtain UCRealexAddCard: get hands UseCaseDependencies from depsProvider to
 * LogicModule.ucRealexAddCard and returns its non-null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcRealexAddCardFactory implements Factory<UCRealexAddCard> {
  private final LogicModule module;

  /**
   * Resolved lazily, once per get call.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcRealexAddCardFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Provider and module are both called on every request; a null use case raises
   * NullPointerException with the message below.
   */
  @Override
  public UCRealexAddCard get() {  
    return Preconditions.checkNotNull(
        module.ucRealexAddCard(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is resolved at creation.
   */
  public static Factory<UCRealexAddCard> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcRealexAddCardFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucRealexAddCard(UseCaseDependencies)}. */
  public static UCRealexAddCard proxyUcRealexAddCard(LogicModule instance, UseCaseDependencies deps) {  
    // No null check on this path.
    return instance.ucRealexAddCard(deps);
  }
}
