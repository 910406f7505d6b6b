/*
 * Fills the two @Inject fields of UCBasketRemoveLine, basket and session, from Dagger providers
 * held since construction. injectMembers sets both in one pass, while the static injectBasket and
 * injectSession each set one field from a provider the caller passes in.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketRemoveLine_MembersInjector implements MembersInjector<UCBasketRemoveLine> {
  private final Provider<Basket> basketProvider;

  private final Provider<Session> sessionProvider;

  public UCBasketRemoveLine_MembersInjector(Provider<Basket> basketProvider,
      Provider<Session> sessionProvider) {
    this.basketProvider = basketProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<UCBasketRemoveLine> create(Provider<Basket> basketProvider,
      Provider<Session> sessionProvider) {
    return new UCBasketRemoveLine_MembersInjector(basketProvider, sessionProvider);
  }

  @Override
  public void injectMembers(UCBasketRemoveLine instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two instances share one Basket depends on how
    // the provider is bound.
    instance.basket = basketProvider.get();
    instance.session = sessionProvider.get();
  }

  public static void injectBasket(UCBasketRemoveLine instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectSession(UCBasketRemoveLine instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }
}
