/*
 * Fills the three cache fields of a UCUserPasswordReset from Dagger providers. The injector is
 * built once through create or the constructor, with one Provider per field. Each injectMembers
 * call then asks every provider for a value and writes it straight into the instance's fields, so
 * those fields cannot be private. The static inject methods each set a single field, for callers
 * that hold only one provider.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserPasswordReset_MembersInjector implements MembersInjector<UCUserPasswordReset> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  public UCUserPasswordReset_MembersInjector(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.ordersCacheProvider = ordersCacheProvider;
  }

  public static MembersInjector<UCUserPasswordReset> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider) {
    return new UCUserPasswordReset_MembersInjector(userDetailsCacheProvider, basketUserDetailsCacheProvider, ordersCacheProvider);
  }

  @Override
  public void injectMembers(UCUserPasswordReset instance) {
    // A null target is rejected before any provider is called. The same call also asks each
    // provider again, so whether two instances share one cache object depends on how each provider
    // is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check, so a null instance fails
   * with NullPointerException on the field write.
   */
  public static void injectUserDetailsCache(UCUserPasswordReset instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBasketUserDetailsCache(UCUserPasswordReset instance, Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectOrdersCache(UCUserPasswordReset instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }
}
