/*
 * Fills the five injected fields of a DiscountsAdapter through Dagger's MembersInjector contract.
 * Each field has its own Provider, captured by the constructor or the static create factory.
 * injectMembers rejects a null instance, then calls get on every provider and assigns the results
 * in declaration order. The static inject methods each set one field from a given provider.
 * Whether get hands back a shared or a new object depends on the providers supplied.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountsAdapter_MembersInjector
    implements MembersInjector<DiscountsAdapter> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  private final Provider<Basket> basketProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public DiscountsAdapter_MembersInjector(
      Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.basketProvider = basketProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Factory equivalent of the constructor, returned as the interface type.
   */
  public static MembersInjector<DiscountsAdapter> create(
      Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new DiscountsAdapter_MembersInjector(
        basketProvider,
        styleConstantsProvider,
        ordersCacheProvider,
        businessProfileProvider,
        storeCacheProvider);
  }

  @Override
  public void injectMembers(DiscountsAdapter instance) {
    // Fails up front with a clear message instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * These single-field helpers skip the null check, so a null instance throws on assignment.
   */
  public static void injectBasket(DiscountsAdapter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStyleConstants(
      DiscountsAdapter instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectOrdersCache(
      DiscountsAdapter instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectBusinessProfile(
      DiscountsAdapter instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      DiscountsAdapter instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
