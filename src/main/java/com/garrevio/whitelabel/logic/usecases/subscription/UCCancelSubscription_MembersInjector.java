/*
 * Fills the injected basket field of a UCCancelSubscription through Dagger's MembersInjector
 * contract. The provider passed to the constructor or to create is kept, and each injectMembers
 * call asks it for a Basket.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCCancelSubscription_MembersInjector implements MembersInjector<UCCancelSubscription> {
  private final Provider<Basket> basketProvider;

  public UCCancelSubscription_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCCancelSubscription> create(Provider<Basket> basketProvider) {
    return new UCCancelSubscription_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCCancelSubscription instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  /**
   * Sets the field from the provider passed with the call rather than from one held by an
   * injector, so it can be used without creating an injector.
   */
  public static void injectBasket(UCCancelSubscription instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
