/*
 * Dagger member injector for UCOrderCreate, with one Provider per @Inject field: userDetailsCache,
 * ordersCache, basket and storeCache. injectMembers checks the target for null and then assigns
 * all four fields in declaration order. The static inject methods each assign one field from the
 * Provider passed in, with no null check.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCOrderCreate_MembersInjector implements MembersInjector<UCOrderCreate> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Keeps the providers without calling them; values are only fetched during injection.
   */
  public UCOrderCreate_MembersInjector(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Static factory that forwards its four providers to the constructor unchanged.
   */
  public static MembersInjector<UCOrderCreate> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCOrderCreate_MembersInjector(userDetailsCacheProvider, ordersCacheProvider, basketProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCOrderCreate instance) {
    // Stops with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection; whether the same object comes back each time
    // depends on its scope.
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUserDetailsCache(UCOrderCreate instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectOrdersCache(UCOrderCreate instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  /**
   * Sets only basket, leaving the other three fields as they were.
   */
  public static void injectBasket(UCOrderCreate instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(UCOrderCreate instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
