/*
 * Sets the six @Inject fields of UCBasketSetAddress from Dagger Providers held since construction.
 * injectMembers writes all six in one pass, in this order: session, basket,
 * basketUserDetailsCache, userDetailsCache, businessProfile, app. It calls get() on each provider.
 * The static inject methods each set one field from a provider passed by the caller, so a single
 * field can be set on its own.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketSetAddress_MembersInjector implements MembersInjector<UCBasketSetAddress> {
  private final Provider<Session> sessionProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<WhitelabelApp> appProvider;

  /**
   * The six provider types all differ, so passing them in the wrong order fails to compile instead
   * of wiring the wrong object.
   */
  public UCBasketSetAddress_MembersInjector(Provider<Session> sessionProvider,
      Provider<Basket> basketProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<WhitelabelApp> appProvider) {
    this.sessionProvider = sessionProvider;
    this.basketProvider = basketProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<UCBasketSetAddress> create(Provider<Session> sessionProvider,
      Provider<Basket> basketProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<WhitelabelApp> appProvider) {
    // create only forwards to the constructor, keeping the argument order: session, basket, basket
    // cache, user cache, business profile, app.
    return new UCBasketSetAddress_MembersInjector(sessionProvider, basketProvider, basketUserDetailsCacheProvider, userDetailsCacheProvider, businessProfileProvider, appProvider);
  }

  @Override
  public void injectMembers(UCBasketSetAddress instance) {
    // A null instance throws NullPointerException before any provider is called, so no provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared object depending on the provider's binding; this
    // class keeps none of the results.
    instance.session = sessionProvider.get();
    instance.basket = basketProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.app = appProvider.get();
  }

  /**
   * Single-field setters like this one skip the null check in injectMembers, so a null instance
   * raises NullPointerException at the assignment instead.
   */
  public static void injectSession(UCBasketSetAddress instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectBasket(UCBasketSetAddress instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBasketUserDetailsCache(UCBasketSetAddress instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectUserDetailsCache(UCBasketSetAddress instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(UCBasketSetAddress instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectApp(UCBasketSetAddress instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }
}
