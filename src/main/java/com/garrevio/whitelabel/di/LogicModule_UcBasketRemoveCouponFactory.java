/*
 * Supplies UCBasketRemoveCoupon objects to the injection graph by asking a UseCaseDependencies
 * provider for its value and passing that value to LogicModule.ucBasketRemoveCoupon.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketRemoveCouponFactory implements Factory<UCBasketRemoveCoupon> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketRemoveCouponFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Each call fetches the dependencies from depsProvider again and calls the module method again.
   * If that method returns null, checkNotNull throws a NullPointerException carrying the message
   * below instead of handing null to the caller.
   */
  @Override
  public UCBasketRemoveCoupon get() {  
    return Preconditions.checkNotNull(
        module.ucBasketRemoveCoupon(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketRemoveCoupon> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketRemoveCouponFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketRemoveCoupon(UseCaseDependencies)}. */
  public static UCBasketRemoveCoupon proxyUcBasketRemoveCoupon(LogicModule instance, UseCaseDependencies deps) {  
    // Unlike get, this path takes the dependencies directly and has no null check.
    return instance.ucBasketRemoveCoupon(deps);
  }
}
