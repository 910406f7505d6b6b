/*
 * Hands out UCBasketApplyCoupon use cases to the injection graph. Each one is built by
 * LogicModule.ucBasketApplyCoupon from the UseCaseDependencies fetched from depsProvider on that
 * same call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcBasketApplyCouponFactory implements Factory<UCBasketApplyCoupon> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcBasketApplyCouponFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCBasketApplyCoupon get() {  
    // The module returning null is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.ucBasketApplyCoupon(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCBasketApplyCoupon> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcBasketApplyCouponFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucBasketApplyCoupon(UseCaseDependencies)}. */
  public static UCBasketApplyCoupon proxyUcBasketApplyCoupon(LogicModule instance, UseCaseDependencies deps) {  
    // Direct pass-through to the module; unlike get, a null return is not checked here.
    return instance.ucBasketApplyCoupon(deps);
  }
}
