/*
 * Sets the basket field of UCBasketRemoveRestrictedItems from a Dagger Provider. This happens
 * either through injectMembers on an instance or through the static injectBasket with a provider
 * supplied by the caller.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketRemoveRestrictedItems_MembersInjector implements MembersInjector<UCBasketRemoveRestrictedItems> {
  private final Provider<Basket> basketProvider;

  public UCBasketRemoveRestrictedItems_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCBasketRemoveRestrictedItems> create(
      Provider<Basket> basketProvider) {
    return new UCBasketRemoveRestrictedItems_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCBasketRemoveRestrictedItems instance) {
    // Rejects a null instance with NullPointerException before get() is called on the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  public static void injectBasket(UCBasketRemoveRestrictedItems instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
