/*
 * Sets the basket field of UCBasketGet from a Dagger provider. This happens either through
 * injectMembers, which throws NullPointerException for a null target before fetching, or through
 * the static injectBasket with a provider supplied by the caller. Each call invokes the provider's
 * get() once.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketGet_MembersInjector implements MembersInjector<UCBasketGet> {
  private final Provider<Basket> basketProvider;

  public UCBasketGet_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketGet> create(Provider<Basket> basketProvider) {
    return new UCBasketGet_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCBasketGet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketGet instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
