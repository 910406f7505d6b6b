/*
 * Dagger member injector for UCMyOrdersRepeatOrder, with one Provider for each of its four @Inject
 * fields: ordersCache, businessProfile, basket and storeCache. injectMembers checks the target for
 * null and then sets all four fields from their providers. Each static inject method sets one
 * field only and skips the null check.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCMyOrdersRepeatOrder_MembersInjector implements MembersInjector<UCMyOrdersRepeatOrder> {
  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * The providers are stored as given; nothing is asked of them until injection.
   */
  public UCMyOrdersRepeatOrder_MembersInjector(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.ordersCacheProvider = ordersCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Static factory that only forwards to the constructor, passing the providers in the same order.
   */
  public static MembersInjector<UCMyOrdersRepeatOrder> create(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCMyOrdersRepeatOrder_MembersInjector(ordersCacheProvider, businessProfileProvider, basketProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCMyOrdersRepeatOrder instance) {
    // Fails before asking any provider for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, so whether two injected use cases share an instance
    // depends on the provider's scope.
    instance.ordersCache = ordersCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Used on its own, this leaves the other three fields as they were.
   */
  public static void injectOrdersCache(UCMyOrdersRepeatOrder instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectBusinessProfile(UCMyOrdersRepeatOrder instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBasket(UCMyOrdersRepeatOrder instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(UCMyOrdersRepeatOrder instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
