/*
 * Provides UCBasketRemoveRestrictedItems by delegating to
 * LogicModule.ucBasketRemoveRestrictedItems, with dependencies taken from a provider at request
 * time.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketRemoveRestrictedItemsFactory implements Factory<UCBasketRemoveRestrictedItems> {
  /**
   * This module receives every call from get.
   */
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketRemoveRestrictedItemsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Throws a NullPointerException with the message below when the module method returns null, so
   * consumers of this factory never receive null. The dependencies are looked up anew on each
   * call.
   */
  @Override
  public UCBasketRemoveRestrictedItems get() {  
    return Preconditions.checkNotNull(
        module.ucBasketRemoveRestrictedItems(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needs nothing beyond the two arguments; it just wraps them in a new factory.
   */
  public static Factory<UCBasketRemoveRestrictedItems> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketRemoveRestrictedItemsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketRemoveRestrictedItems(UseCaseDependencies)}. */
  public static UCBasketRemoveRestrictedItems proxyUcBasketRemoveRestrictedItems(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucBasketRemoveRestrictedItems(deps);
  }
}
