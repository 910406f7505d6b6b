/*
 * Sets the injected basket of UCUpdateSubscription through Dagger's MembersInjector contract,
 * using the provider kept at construction.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateSubscription_MembersInjector implements MembersInjector<UCUpdateSubscription> {
  private final Provider<Basket> basketProvider;

  public UCUpdateSubscription_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCUpdateSubscription> create(Provider<Basket> basketProvider) {
    return new UCUpdateSubscription_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCUpdateSubscription instance) {
    // A null target is refused before the provider is asked for a Basket.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  /**
   * Static form that takes the provider with the call and needs no injector instance.
   */
  public static void injectBasket(UCUpdateSubscription instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
