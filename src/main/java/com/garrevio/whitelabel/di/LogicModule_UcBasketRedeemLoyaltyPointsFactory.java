/*
 * Makes UCBasketRedeemLoyaltyPoints injectable. Each get obtains UseCaseDependencies from
 * depsProvider and calls LogicModule.ucBasketRedeemLoyaltyPoints with them, so this factory itself
 * keeps no instance between requests.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketRedeemLoyaltyPointsFactory implements Factory<UCBasketRedeemLoyaltyPoints> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketRedeemLoyaltyPointsFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCBasketRedeemLoyaltyPoints get() {  
    // Should the module return null, NullPointerException is thrown here with this message instead
    // of the null being handed on.
    return Preconditions.checkNotNull(
        module.ucBasketRedeemLoyaltyPoints(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketRedeemLoyaltyPoints> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketRedeemLoyaltyPointsFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketRedeemLoyaltyPoints(UseCaseDependencies)}. */
  public static UCBasketRedeemLoyaltyPoints proxyUcBasketRedeemLoyaltyPoints(LogicModule instance, UseCaseDependencies deps) {  
    // Passes the caller's dependencies straight to the module. Unlike get, a null return is not
    // checked.
    return instance.ucBasketRedeemLoyaltyPoints(deps);
  }
}
