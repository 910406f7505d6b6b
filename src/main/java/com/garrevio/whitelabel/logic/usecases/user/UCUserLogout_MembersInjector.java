/*
 * Fills UCUserLogout's user details cache, basket user details cache and delivery location cache
 * through Dagger's MembersInjector contract. The three providers are kept from the constructor or
 * from create, and injectMembers draws one value from each for every injected instance.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserLogout_MembersInjector implements MembersInjector<UCUserLogout> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  /**
   * create passes its three providers to this constructor in the same order.
   */
  public UCUserLogout_MembersInjector(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
  }

  public static MembersInjector<UCUserLogout> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    return new UCUserLogout_MembersInjector(userDetailsCacheProvider, basketUserDetailsCacheProvider, deliveryLocationCacheProvider);
  }

  @Override
  public void injectMembers(UCUserLogout instance) {
    // A null instance is rejected with an explicit message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a throwing provider leaves the fields after it
    // unchanged.
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  /**
   * Each static injector sets one field from a provider given with the call, without needing an
   * injector instance.
   */
  public static void injectUserDetailsCache(UCUserLogout instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBasketUserDetailsCache(UCUserLogout instance, Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  /**
   * Sets only the delivery location cache, which UCUserLogout clears on logout.
   */
  public static void injectDeliveryLocationCache(UCUserLogout instance, Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }
}
