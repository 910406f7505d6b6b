/*
 * Sets the basket field of UCBasketToggleSurcharge from a Dagger Provider held since construction.
 * injectMembers does this for a whole instance after a null check, and the static injectBasket
 * does it with a provider passed in.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketToggleSurcharge_MembersInjector implements MembersInjector<UCBasketToggleSurcharge> {
  private final Provider<Basket> basketProvider;

  public UCBasketToggleSurcharge_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketToggleSurcharge> create(Provider<Basket> basketProvider) {
    return new UCBasketToggleSurcharge_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCBasketToggleSurcharge instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's binding decides whether instances
    // share one Basket.
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketToggleSurcharge instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
