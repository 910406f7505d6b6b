/*
 * Fills the sixteen dependency fields of an OrderTimeFragment from javax.inject Providers. The
 * constructor, or the static create factory, stores one provider per dependency. injectMembers
 * first hands the view-model factory provider to FragmentBase_MembersInjector, then resolves each
 * of the other fifteen providers with get() and assigns the result directly to the fragment's
 * field. The static inject methods each set one of those fifteen fields from a caller-supplied
 * provider. No static method here sets the view-model factory; that field is only filled through
 * the FragmentBase_MembersInjector call.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTimeFragment_MembersInjector implements MembersInjector<OrderTimeFragment> {
  /**
   * Never resolved in this class. injectMembers passes the provider itself to
   * FragmentBase_MembersInjector rather than a value.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UCCreateSourceOrder> ucCreateSourceOrderProvider;

  private final Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<UCGetStoreRooms> ucGetStoreRoomsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * Parameter order must match the field each provider is stored in. The providers carry different
   * type arguments, so a swapped pair fails to compile instead of injecting the wrong object.
   */
  public OrderTimeFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Basket> basketProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleProvider, Provider<StoreCache> storeCacheProvider,
      Provider<ProgressStack> progressStackProvider, Provider<OrdersCache> ordersCacheProvider,
      Provider<Analytics> analyticsProvider, Provider<Constants> constantsProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UCCreateSourceOrder> ucCreateSourceOrderProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCGetStoreRooms> ucGetStoreRoomsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.basketProvider = basketProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.appStyleProvider = appStyleProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.constantsProvider = constantsProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.ucCreateSourceOrderProvider = ucCreateSourceOrderProvider;
    this.ucOrderVerifyPaymentProvider = ucOrderVerifyPaymentProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.ucGetStoreRoomsProvider = ucGetStoreRoomsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface, with the same
   * sixteen providers in the same order as the constructor.
   */
  public static MembersInjector<OrderTimeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<AppStyle> appStyleProvider,
      Provider<StoreCache> storeCacheProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider, Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<UCCreateSourceOrder> ucCreateSourceOrderProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCGetStoreRooms> ucGetStoreRoomsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new OrderTimeFragment_MembersInjector(viewModelFactoryProvider, basketProvider, businessProfileProvider, appStyleProvider, storeCacheProvider, progressStackProvider, ordersCacheProvider, analyticsProvider, constantsProvider, styleConstantsProvider, ucCreateSourceOrderProvider, ucOrderVerifyPaymentProvider, ucBasketGetProvider, basketUserDetailsCacheProvider, ucGetStoreRoomsProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(OrderTimeFragment instance) {
    // Fails before any provider is resolved. A null fragment therefore triggers no get() calls and
    // leaves the injector unchanged.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view-model factory is set first, through FragmentBase_MembersInjector's static helper.
    // Changing how that field is filled belongs there, not in this class.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each remaining dependency is resolved by its own get() call at injection time, in
    // declaration order. If one get() throws, the fields assigned before it stay set and the ones
    // after it keep their previous values. Calling injectMembers twice re-resolves every provider
    // and overwrites every field.
    instance.basket = basketProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.constants = constantsProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    // The three use-case objects for order creation, payment verification and basket retrieval are
    // resolved here like the data fields. Whether each injection gets a fresh instance or a shared
    // one depends on how its provider is bound, not on this code.
    instance.ucCreateSourceOrder = ucCreateSourceOrderProvider.get();
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
    instance.ucBasketGet = ucBasketGetProvider.get();
    // The basket-specific user details cache and the general user details cache are separate
    // fields with separate providers. They are resolved independently, and nothing here ties them
    // to the same object.
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.ucGetStoreRooms = ucGetStoreRoomsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Sets only the basket field. Unlike injectMembers there is no null check, so a null instance
   * fails with a NullPointerException on the field write, after get() has already been called.
   */
  public static void injectBasket(OrderTimeFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(OrderTimeFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Each static helper resolves its provider once per call and assigns the result. Other fields of
   * the fragment are left untouched, so callers can refresh a single dependency.
   */
  public static void injectAppStyle(OrderTimeFragment instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectStoreCache(OrderTimeFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectProgressStack(OrderTimeFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(OrderTimeFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectAnalytics(OrderTimeFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectConstants(OrderTimeFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(OrderTimeFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * The use-case setters follow the same pattern as the data setters. Each one reads one value
   * from the supplied provider, not from the provider stored in an injector instance.
   */
  public static void injectUcCreateSourceOrder(OrderTimeFragment instance,
      Provider<UCCreateSourceOrder> ucCreateSourceOrderProvider) {
    instance.ucCreateSourceOrder = ucCreateSourceOrderProvider.get();
  }

  public static void injectUcOrderVerifyPayment(OrderTimeFragment instance,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
  }

  public static void injectUcBasketGet(OrderTimeFragment instance,
      Provider<UCBasketGet> ucBasketGetProvider) {
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  public static void injectBasketUserDetailsCache(OrderTimeFragment instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectUcGetStoreRooms(OrderTimeFragment instance,
      Provider<UCGetStoreRooms> ucGetStoreRoomsProvider) {
    instance.ucGetStoreRooms = ucGetStoreRoomsProvider.get();
  }

  /**
   * The last per-field helper covers the last field set in injectMembers. Together the fifteen
   * static helpers match the fifteen direct assignments there one for one.
   */
  public static void injectUserDetailsCache(OrderTimeFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
