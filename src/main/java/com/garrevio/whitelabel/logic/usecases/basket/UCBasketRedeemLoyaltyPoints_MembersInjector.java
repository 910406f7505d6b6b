/*
 * Sets the basket field of a UCBasketRedeemLoyaltyPoints instance from a Dagger provider.
 * injectMembers checks the target for null and throws NullPointerException before fetching.
 * injectBasket assigns directly from a provider passed in by the caller. create and the
 * constructor both keep the provider for later injections.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketRedeemLoyaltyPoints_MembersInjector implements MembersInjector<UCBasketRedeemLoyaltyPoints> {
  private final Provider<Basket> basketProvider;

  public UCBasketRedeemLoyaltyPoints_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketRedeemLoyaltyPoints> create(
      Provider<Basket> basketProvider) {
    return new UCBasketRedeemLoyaltyPoints_MembersInjector(basketProvider);
  }

  /**
   * basketProvider.get() is called once per injection, and its result is written straight into the
   * package-private field.
   */
  @Override
  public void injectMembers(UCBasketRedeemLoyaltyPoints instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketRedeemLoyaltyPoints instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
