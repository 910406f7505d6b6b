/*
 * Fills the injected fields of a MyOrdersFragment from javax.inject Providers as a Dagger
 * MembersInjector. The constructor or the static create factory stores one provider per
 * dependency. injectMembers hands the view model factory provider to FragmentBase_MembersInjector
 * for the base class, then assigns each fragment field from its provider's get(). The static
 * single-field methods do the same for one field, without the null check. Values are fetched only
 * when injection runs, so whether two fragments share an instance depends on how each provider is
 * bound.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersFragment_MembersInjector implements MembersInjector<MyOrdersFragment> {
  /**
   * Kept as a provider and handed on unchanged to the base class injector, not resolved by this
   * class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * instead of wiring a field to the wrong dependency.
   */
  public MyOrdersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.driverNotificationCacheProvider = driverNotificationCacheProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
  }

  /**
   * Returns a new injector over the same eleven providers and adds no caching of its own.
   */
  public static MembersInjector<MyOrdersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    return new MyOrdersFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, progressStackProvider, ordersCacheProvider, styleConstantsProvider, userDetailsCacheProvider, deliveryLocationCacheProvider, driverNotificationCacheProvider, ucGetDriverLocationForOrderProvider, ucMyOrdersGetProvider, ucUserLogoutProvider);
  }

  /**
   * Rejects a null fragment up front with a descriptive NullPointerException. It then fills the
   * base class field before the fragment's own ten fields, calling get() once per field on each
   * call.
   */
  @Override
  public void injectMembers(MyOrdersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set first, before any subclass field.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  /**
   * With a null instance, the field write throws a plain NullPointerException rather than the
   * message used by injectMembers.
   */
  public static void injectAnalytics(MyOrdersFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(MyOrdersFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  /**
   * Replacing ordersCache after onViewCreated leaves the adapter on the earlier cache, because
   * MyOrdersAdapter received that instance when it was constructed.
   */
  public static void injectOrdersCache(MyOrdersFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(MyOrdersFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(MyOrdersFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectDeliveryLocationCache(MyOrdersFragment instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  /**
   * The fragment subscribes to this field in onResume, so a replacement is observed only from the
   * next resume on.
   */
  public static void injectDriverNotificationCache(MyOrdersFragment instance,
      Provider<DriverNotificationCache> driverNotificationCacheProvider) {
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(MyOrdersFragment instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  /**
   * The fragment reads this field on each fetch, so a replacement takes effect at the next
   * refresh.
   */
  public static void injectUcMyOrdersGet(MyOrdersFragment instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcUserLogout(MyOrdersFragment instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }
}
