/*
 * Sets the basket field of UCBasketRemoveCoupon from a Dagger provider. injectMembers throws
 * NullPointerException for a null target before asking the provider for a value. injectBasket sets
 * the same field from a provider given by the caller.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketRemoveCoupon_MembersInjector implements MembersInjector<UCBasketRemoveCoupon> {
  private final Provider<Basket> basketProvider;

  public UCBasketRemoveCoupon_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketRemoveCoupon> create(Provider<Basket> basketProvider) {
    return new UCBasketRemoveCoupon_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCBasketRemoveCoupon instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketRemoveCoupon instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
