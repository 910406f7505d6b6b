/*
 * Sets the eight injected fields of PastOrderDetailsProvider, covering analytics, several caches,
 * the basket and the repeat-order use case, from matching providers. injectMembers rejects a null
 * target, then calls each provider's get once, in declaration order, and stores the returned
 * instance. The static inject methods do the same for one field each. No base-class injector is
 * called, so only these eight fields are filled.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call asks them again. The binding's
 * scope decides whether that returns a shared object or a new one.
 */
public final class PastOrderDetailsProvider_MembersInjector implements MembersInjector<PastOrderDetailsProvider> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<UCMyOrdersRepeatOrder> ucMyOrdersRepeatOrderProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs.
   */
  public PastOrderDetailsProvider_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<UCMyOrdersRepeatOrder> ucMyOrdersRepeatOrderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.basketProvider = basketProvider;
    this.ucMyOrdersRepeatOrderProvider = ucMyOrdersRepeatOrderProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor, for callers that need a
   * MembersInjector.
   */
  public static MembersInjector<PastOrderDetailsProvider> create(
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<UCMyOrdersRepeatOrder> ucMyOrdersRepeatOrderProvider) {
    return new PastOrderDetailsProvider_MembersInjector(
        analyticsProvider,
        businessProfileProvider,
        progressStackProvider,
        storeCacheProvider,
        userDetailsCacheProvider,
        ordersCacheProvider,
        basketProvider,
        ucMyOrdersRepeatOrderProvider);
  }

  @Override
  public void injectMembers(PastOrderDetailsProvider instance) {
    // The null check runs before any get call, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which requires them to be non-private and in this class's
    // package.
    instance.analytics = analyticsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.ucMyOrdersRepeatOrder = ucMyOrdersRepeatOrderProvider.get();
  }

  /**
   * Each static method fills one field, so another injector can set this class's fields one at a
   * time.
   */
  public static void injectAnalytics(PastOrderDetailsProvider instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBusinessProfile(PastOrderDetailsProvider instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectProgressStack(PastOrderDetailsProvider instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectStoreCache(PastOrderDetailsProvider instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUserDetailsCache(PastOrderDetailsProvider instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectOrdersCache(PastOrderDetailsProvider instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectBasket(PastOrderDetailsProvider instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectUcMyOrdersRepeatOrder(PastOrderDetailsProvider instance, Provider<UCMyOrdersRepeatOrder> ucMyOrdersRepeatOrderProvider) {
    instance.ucMyOrdersRepeatOrder = ucMyOrdersRepeatOrderProvider.get();
  }
}
