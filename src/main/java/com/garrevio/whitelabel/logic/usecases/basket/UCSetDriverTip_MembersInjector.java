/*
 * Sets the session and basket fields of a UCSetDriverTip from two providers, session first and
 * basket second, asking both anew on each injection. The static helpers set one field each from a
 * provider passed in.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCSetDriverTip_MembersInjector implements MembersInjector<UCSetDriverTip> {
  private final Provider<Session> sessionProvider;

  private final Provider<Basket> basketProvider;

  /**
   * Providers are only stored here; none is asked for a value until injection.
   */
  public UCSetDriverTip_MembersInjector(
      Provider<Session> sessionProvider,
      Provider<Basket> basketProvider) {
    this.sessionProvider = sessionProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UCSetDriverTip> create(
      Provider<Session> sessionProvider,
      Provider<Basket> basketProvider) {
    return new UCSetDriverTip_MembersInjector(sessionProvider, basketProvider);
  }

  @Override
  public void injectMembers(UCSetDriverTip instance) {
    // A null target throws before any field is touched, so neither provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
    instance.basket = basketProvider.get();
  }

  public static void injectSession(UCSetDriverTip instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectBasket(UCSetDriverTip instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
