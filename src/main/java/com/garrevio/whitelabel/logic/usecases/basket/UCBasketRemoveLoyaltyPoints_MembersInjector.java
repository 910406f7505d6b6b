/*
 * Sets the single @Inject field, basket, of UCBasketRemoveLoyaltyPoints from a Dagger Provider
 * given at construction. injectMembers works on a whole instance, while the static injectBasket
 * takes its provider as an argument.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketRemoveLoyaltyPoints_MembersInjector implements MembersInjector<UCBasketRemoveLoyaltyPoints> {
  private final Provider<Basket> basketProvider;

  public UCBasketRemoveLoyaltyPoints_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketRemoveLoyaltyPoints> create(Provider<Basket> basketProvider) {
    return new UCBasketRemoveLoyaltyPoints_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCBasketRemoveLoyaltyPoints instance) {
    // A null instance throws NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketRemoveLoyaltyPoints instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
