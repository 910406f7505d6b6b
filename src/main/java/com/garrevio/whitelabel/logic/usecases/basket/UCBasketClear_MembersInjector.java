/*
 * Sets the basket field of UCBasketClear from a Dagger provider. injectMembers rejects a null
 * target with NullPointerException and calls basketProvider.get() once per injection. injectBasket
 * makes the same assignment from a provider passed in, without the explicit null check.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketClear_MembersInjector implements MembersInjector<UCBasketClear> {
  private final Provider<Basket> basketProvider;

  public UCBasketClear_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketClear> create(Provider<Basket> basketProvider) {
    return new UCBasketClear_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCBasketClear instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketClear instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
