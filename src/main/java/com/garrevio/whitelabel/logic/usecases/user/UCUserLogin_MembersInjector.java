/*
 * Fills the six injected fields of UCUserLogin through Dagger's MembersInjector contract: user
 * details cache, basket user details cache, orders cache, basket, driver app settings cache and
 * segmentation analytics. The providers are captured once by the constructor or by create, and are
 * read each time injectMembers runs. The static inject methods let a single field be set from a
 * provider supplied with the call.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserLogin_MembersInjector implements MembersInjector<UCUserLogin> {
  /**
   * Each provider is held for the injector's lifetime and asked for a value only during injection.
   */
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private final Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  /**
   * The parameter order fixes the order in which create passes providers, and it matches the
   * assignment order in injectMembers.
   */
  public UCUserLogin_MembersInjector(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.basketProvider = basketProvider;
    this.driverAppSettingsCacheProvider = driverAppSettingsCacheProvider;
    this.segmentationAnalyticsProvider = segmentationAnalyticsProvider;
  }

  public static MembersInjector<UCUserLogin> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Basket> basketProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    return new UCUserLogin_MembersInjector(userDetailsCacheProvider, basketUserDetailsCacheProvider, ordersCacheProvider, basketProvider, driverAppSettingsCacheProvider, segmentationAnalyticsProvider);
  }

  @Override
  public void injectMembers(UCUserLogin instance) {
    // A null target is rejected with an explicit message before any provider is asked, so no
    // provider runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order. If one provider throws, the fields before it are set
    // and the rest keep their previous values.
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }

  /**
   * Sets only the user details cache and leaves the other five fields untouched.
   */
  public static void injectUserDetailsCache(UCUserLogin instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Sets only the basket user details cache.
   */
  public static void injectBasketUserDetailsCache(UCUserLogin instance, Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectOrdersCache(UCUserLogin instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  /**
   * Sets only the basket field, which UCUserLogin overwrites from the basket in a login answer.
   */
  public static void injectBasket(UCUserLogin instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectDriverAppSettingsCache(UCUserLogin instance, Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider) {
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
  }

  /**
   * Sets only the analytics field, which UCUserLogin calls after a login when segmentation is
   * enabled.
   */
  public static void injectSegmentationAnalytics(UCUserLogin instance, Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }
}
