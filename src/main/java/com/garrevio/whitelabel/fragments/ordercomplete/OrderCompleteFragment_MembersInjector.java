/*
 * Fills the dependency fields of an OrderCompleteFragment from Dagger Providers. The constructor,
 * or create, only stores the eleven providers. injectMembers rejects a null fragment, then hands
 * the view-model factory provider to FragmentBase_MembersInjector, then calls get() on each
 * remaining provider in turn and writes the result into the matching fragment field. The static
 * inject methods each set one field from a provider supplied by the caller, with the same effect
 * as the matching line in injectMembers. Each injectMembers call invokes every get() once, so
 * whether two fragments share an instance depends on how each provider is scoped.
 */
package com.garrevio.whitelabel.fragments.ordercomplete;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompleteFragment_MembersInjector implements MembersInjector<OrderCompleteFragment> {
  /**
   * Never read directly here: it is passed as a provider to the base-class injector rather than
   * resolved in this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private final Provider<EstimoteWrapper> estimoteWrapperProvider;

  private final Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  /**
   * Stores the providers without calling get(), so nothing is resolved until injectMembers runs
   * and building the injector has no side effects.
   */
  public OrderCompleteFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Basket> basketProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<EstimoteWrapper> estimoteWrapperProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.basketProvider = basketProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.estimoteWrapperProvider = estimoteWrapperProvider;
    this.segmentationAnalyticsProvider = segmentationAnalyticsProvider;
  }

  /**
   * Parameters follow the constructor's order; since every provider has a different type argument,
   * swapping two arguments fails to compile rather than misassigning fields.
   */
  public static MembersInjector<OrderCompleteFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Basket> basketProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<EstimoteWrapper> estimoteWrapperProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    return new OrderCompleteFragment_MembersInjector(viewModelFactoryProvider, businessProfileProvider, storeCacheProvider, analyticsProvider, basketProvider, ordersCacheProvider, deliveryLocationCacheProvider, ucMyOrdersGetProvider, ucGetDriverLocationForOrderProvider, estimoteWrapperProvider, segmentationAnalyticsProvider);
  }

  @Override
  public void injectMembers(OrderCompleteFragment instance) {
    // Fails fast with a clear message instead of an anonymous NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first, and the provider itself is passed, so the base injector
    // decides when get() is called.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Assignments run in this order; if one provider's get() throws, the fields after it stay
    // unset and the fragment is left half-injected.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.basket = basketProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    instance.estimoteWrapper = estimoteWrapperProvider.get();
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }

  /**
   * The static setters take the fragment without a null check, so a null instance throws a
   * NullPointerException at the field write.
   */
  public static void injectBusinessProfile(OrderCompleteFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(OrderCompleteFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectAnalytics(OrderCompleteFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Each call resolves a fresh get() from the given provider, so calling a setter again may
   * replace the field with a different instance.
   */
  public static void injectBasket(OrderCompleteFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectOrdersCache(OrderCompleteFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectDeliveryLocationCache(OrderCompleteFragment instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  public static void injectUcMyOrdersGet(OrderCompleteFragment instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(OrderCompleteFragment instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  public static void injectEstimoteWrapper(OrderCompleteFragment instance,
      Provider<EstimoteWrapper> estimoteWrapperProvider) {
    instance.estimoteWrapper = estimoteWrapperProvider.get();
  }

  public static void injectSegmentationAnalytics(OrderCompleteFragment instance,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }
}
