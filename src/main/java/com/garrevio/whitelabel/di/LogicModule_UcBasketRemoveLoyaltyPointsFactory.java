/*
 * Wires UCBasketRemoveLoyaltyPoints into the injection graph. The factory keeps a LogicModule and
 * a UseCaseDependencies provider and combines them only when get is called.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketRemoveLoyaltyPointsFactory implements Factory<UCBasketRemoveLoyaltyPoints> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketRemoveLoyaltyPointsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * The steps run in a fixed order: depsProvider.get() runs first and its result goes to
   * ucBasketRemoveLoyaltyPoints. The returned object must be non-null, or checkNotNull throws a
   * NullPointerException.
   */
  @Override
  public UCBasketRemoveLoyaltyPoints get() {  
    return Preconditions.checkNotNull(
        module.ucBasketRemoveLoyaltyPoints(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketRemoveLoyaltyPoints> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketRemoveLoyaltyPointsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketRemoveLoyaltyPoints(UseCaseDependencies)}. */
  public static UCBasketRemoveLoyaltyPoints proxyUcBasketRemoveLoyaltyPoints(LogicModule instance, UseCaseDependencies deps) {  
    // There is no null check here, so a null from the module reaches the caller unchanged.
    return instance.ucBasketRemoveLoyaltyPoints(deps);
  }
}
