/*
 * Fills the three package-private injected fields of UCBasketChangeItemQuantity from Dagger
 * providers. injectMembers sets basket, userDetailsCache and storeCache together and calls each
 * provider's get() once per call. The three static methods each set one field from a provider
 * passed in. create builds the same injector as the constructor.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketChangeItemQuantity_MembersInjector implements MembersInjector<UCBasketChangeItemQuantity> {
  /**
   * The injector holds each provider for its whole lifetime and asks it for a value on every
   * injection, so the provider's scope decides whether instances are shared.
   */
  private final Provider<Basket> basketProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public UCBasketChangeItemQuantity_MembersInjector(Provider<Basket> basketProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.basketProvider = basketProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCBasketChangeItemQuantity> create(
      Provider<Basket> basketProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCBasketChangeItemQuantity_MembersInjector(basketProvider,
        userDetailsCacheProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCBasketChangeItemQuantity instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets only basket and leaves the other two fields as they are.
   */
  public static void injectBasket(UCBasketChangeItemQuantity instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectUserDetailsCache(UCBasketChangeItemQuantity instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreCache(UCBasketChangeItemQuantity instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
