/*
 * Fills the adapter's five injected fields from providers supplied at construction. injectMembers
 * rejects a null instance and then calls get() once on each provider, in field order. Each static
 * method sets one field from a provider without needing an injector instance.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurchargesAdapter_MembersInjector implements MembersInjector<SurchargesAdapter> {
  /**
   * Providers are held rather than values; nothing is fetched until injectMembers or a static
   * setter runs.
   */
  private final Provider<Basket> basketProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public SurchargesAdapter_MembersInjector(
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
   * Only forwards its five providers to the constructor, in the same order.
   */
  public static MembersInjector<SurchargesAdapter> create(
      Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new SurchargesAdapter_MembersInjector(
        basketProvider,
        styleConstantsProvider,
        ordersCacheProvider,
        businessProfileProvider,
        storeCacheProvider);
  }

  @Override
  public void injectMembers(SurchargesAdapter instance) {
    // The null check runs before any provider is asked, so a null instance causes no provider
    // lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is stored as is; whether it is a new object or a shared one depends on the
    // provider passed in.
    instance.basket = basketProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets only basket and leaves the other four fields untouched.
   */
  public static void injectBasket(SurchargesAdapter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStyleConstants(SurchargesAdapter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectOrdersCache(SurchargesAdapter instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectBusinessProfile(SurchargesAdapter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Reads the provider at call time, so a later call replaces the field with a fresh get() result.
   */
  public static void injectStoreCache(SurchargesAdapter instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
