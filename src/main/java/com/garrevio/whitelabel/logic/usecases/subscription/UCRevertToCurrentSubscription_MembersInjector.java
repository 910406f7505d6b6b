/*
 * Sets the injected basket of a UCRevertToCurrentSubscription through Dagger's MembersInjector
 * contract, drawing one Basket from the stored provider on each injectMembers call.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCRevertToCurrentSubscription_MembersInjector implements MembersInjector<UCRevertToCurrentSubscription> {
  private final Provider<Basket> basketProvider;

  public UCRevertToCurrentSubscription_MembersInjector(Provider<Basket> basketProvider) {
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCRevertToCurrentSubscription> create(Provider<Basket> basketProvider) {
    return new UCRevertToCurrentSubscription_MembersInjector(basketProvider);
  }

  @Override
  public void injectMembers(UCRevertToCurrentSubscription instance) {
    // A null target is refused with an explicit message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
  }

  /**
   * Static form that uses a provider passed with the call instead of the stored one.
   */
  public static void injectBasket(UCRevertToCurrentSubscription instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
