/*
 * Dagger member injector for UCOrderVerifyPayment, holding one Provider for each of its nine
 * @Inject fields. injectMembers checks the target for null and then assigns all nine fields in
 * declaration order, each from its own provider. The static inject methods each assign one field
 * from the Provider passed in, with no null check and no effect on the other fields.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCOrderVerifyPayment_MembersInjector implements MembersInjector<UCOrderVerifyPayment> {
  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<WhitelabelApp> appProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * Stores the nine providers without calling any of them.
   */
  public UCOrderVerifyPayment_MembersInjector(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<WhitelabelApp> appProvider,
      Provider<Basket> basketProvider,
      Provider<Analytics> analyticsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<Constants> constantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.ordersCacheProvider = ordersCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.appProvider = appProvider;
    this.basketProvider = basketProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.constantsProvider = constantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  /**
   * Static factory that forwards its providers to the constructor in the same order.
   */
  public static MembersInjector<UCOrderVerifyPayment> create(
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<WhitelabelApp> appProvider,
      Provider<Basket> basketProvider,
      Provider<Analytics> analyticsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<Constants> constantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCOrderVerifyPayment_MembersInjector(ordersCacheProvider, deliveryLocationCacheProvider, appProvider, basketProvider, analyticsProvider, storeCacheProvider, businessProfileProvider, constantsProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCOrderVerifyPayment instance) {
    // A null target stops with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field gets its own get() call, so whether objects such as basket are shared with other
    // use cases depends on the provider's scope.
    instance.ordersCache = ordersCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    // app supplies the error strings that UCOrderVerifyPayment shows in its failure dialog.
    instance.app = appProvider.get();
    instance.basket = basketProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.constants = constantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Sets only ordersCache, which UCOrderVerifyPayment updates with the earned points and whose
   * freshOrderId it clears.
   */
  public static void injectOrdersCache(UCOrderVerifyPayment instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  /**
   * Sets only deliveryLocationCache, which receives the tracked order after a completed payment.
   */
  public static void injectDeliveryLocationCache(UCOrderVerifyPayment instance, Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  /**
   * Sets only app, used for string lookups in the error dialog.
   */
  public static void injectApp(UCOrderVerifyPayment instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  /**
   * Sets only basket, whose checkedOutSinceLastCreateOrder flag is set on completion.
   */
  public static void injectBasket(UCOrderVerifyPayment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  /**
   * Sets only analytics; like the other static methods it does not check instance for null, so a
   * null instance throws NullPointerException on the assignment.
   */
  public static void injectAnalytics(UCOrderVerifyPayment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only storeCache, read for the selected store's phone number.
   */
  public static void injectStoreCache(UCOrderVerifyPayment instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCOrderVerifyPayment instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectConstants(UCOrderVerifyPayment instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  /**
   * Sets only userDetailsCache, which is marked as having ordered before once a payment completes.
   */
  public static void injectUserDetailsCache(UCOrderVerifyPayment instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
