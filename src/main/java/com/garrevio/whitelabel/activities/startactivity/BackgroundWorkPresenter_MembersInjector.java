/*
 * Fills the injectable fields of a BackgroundWorkPresenter from nineteen javax.inject Providers
 * held by one injector instance. The constructor, or the static create factory with the same
 * parameter order, stores the providers, and injectMembers then assigns every field in one pass.
 * Nine fields receive Dagger Lazy wrappers built with DoubleCheck.lazy, so their provider is not
 * called until the presenter first asks for the value. The other ten are resolved right away with
 * get() during injection. The static inject methods each set a single field the same way, for
 * callers that fill fields one at a time.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, so one injector can fill any number of presenters;
 * each injectMembers call makes its own DoubleCheck.lazy call for every lazy field and its own
 * get() call for every eager one.
 */
public final class BackgroundWorkPresenter_MembersInjector
    implements MembersInjector<BackgroundWorkPresenter> {
  /**
   * Feeds the presenter's businessProfileLazy field; it is wrapped during injection, not called,
   * so nothing is built until the presenter first reads the Lazy.
   */
  private final Provider<BusinessProfile> businessProfileLazyProvider;

  private final Provider<Basket> basketLazyProvider;

  private final Provider<UCGetBusinessProfile> ucGetBusinessProfileLazyProvider;

  private final Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider;

  private final Provider<UCRestoreSession> ucRestoreSessionLazyProvider;

  private final Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider;

  private final Provider<UCGalleryGet> ucGalleryGetLazyProvider;

  /**
   * Wrapped lazily like the providers above even though its name lacks the Lazy suffix, so the
   * matching presenter field must be declared as a Lazy.
   */
  private final Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider;

  private final Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider;

  /**
   * First of the ten providers that injectMembers calls eagerly; from here down to
   * refreshContentPresenterProvider, each get() runs at injection time and the presenter holds the
   * result directly.
   */
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<UCBasketClear> ucBasketClearProvider;

  private final Provider<RefreshContentPresenter> refreshContentPresenterProvider;

  /**
   * Stores each provider without calling it and without checking it for null, so no dependency is
   * built until injectMembers or a static inject method runs, and a null provider only shows up
   * when its field is injected.
   */
  public BackgroundWorkPresenter_MembersInjector(
      Provider<BusinessProfile> businessProfileLazyProvider,
      Provider<Basket> basketLazyProvider,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileLazyProvider,
      Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider,
      Provider<UCRestoreSession> ucRestoreSessionLazyProvider,
      Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider,
      Provider<UCGalleryGet> ucGalleryGetLazyProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider) {
    this.businessProfileLazyProvider = businessProfileLazyProvider;
    this.basketLazyProvider = basketLazyProvider;
    this.ucGetBusinessProfileLazyProvider = ucGetBusinessProfileLazyProvider;
    this.ucAppStyleCheckUpdateLazyProvider = ucAppStyleCheckUpdateLazyProvider;
    this.ucRestoreSessionLazyProvider = ucRestoreSessionLazyProvider;
    this.ucItemGetCategoriesLazyProvider = ucItemGetCategoriesLazyProvider;
    this.ucGalleryGetLazyProvider = ucGalleryGetLazyProvider;
    this.ucUserRegisterFCMProvider = ucUserRegisterFCMProvider;
    this.ucGetVersionUrlLazyProvider = ucGetVersionUrlLazyProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.analyticsProvider = analyticsProvider;
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.ucBasketClearProvider = ucBasketClearProvider;
    this.refreshContentPresenterProvider = refreshContentPresenterProvider;
  }

  /**
   * Same as the constructor, with parameters in the same order, but returns the injector as the
   * MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<BackgroundWorkPresenter> create(
      Provider<BusinessProfile> businessProfileLazyProvider,
      Provider<Basket> basketLazyProvider,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileLazyProvider,
      Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider,
      Provider<UCRestoreSession> ucRestoreSessionLazyProvider,
      Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider,
      Provider<UCGalleryGet> ucGalleryGetLazyProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider) {
    return new BackgroundWorkPresenter_MembersInjector(businessProfileLazyProvider, basketLazyProvider, ucGetBusinessProfileLazyProvider, ucAppStyleCheckUpdateLazyProvider, ucRestoreSessionLazyProvider, ucItemGetCategoriesLazyProvider, ucGalleryGetLazyProvider, ucUserRegisterFCMProvider, ucGetVersionUrlLazyProvider, networkStateObservableProvider, analyticsProvider, brewdogStyleProvider, ucMyOrdersGetProvider, ucGetDriverLocationForOrderProvider, ordersCacheProvider, deliveryLocationCacheProvider, itemCacheProvider, ucBasketClearProvider, refreshContentPresenterProvider);
  }

  /**
   * Order matters only for the eager part: lazy fields are assigned first, then each eager
   * provider is called in turn.
   */
  @Override
  public void injectMembers(BackgroundWorkPresenter instance) {
    // Rejects a null presenter before any field is written, with a message that names the cause
    // instead of failing at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Lazy calls its provider on the first get() and caches the result for later calls on
    // that same Lazy, using double-checked locking so concurrent first calls still reach the
    // provider once.
    instance.businessProfileLazy = DoubleCheck.lazy(businessProfileLazyProvider);
    instance.basketLazy = DoubleCheck.lazy(basketLazyProvider);
    instance.ucGetBusinessProfileLazy = DoubleCheck.lazy(ucGetBusinessProfileLazyProvider);
    instance.ucAppStyleCheckUpdateLazy = DoubleCheck.lazy(ucAppStyleCheckUpdateLazyProvider);
    instance.ucRestoreSessionLazy = DoubleCheck.lazy(ucRestoreSessionLazyProvider);
    instance.ucItemGetCategoriesLazy = DoubleCheck.lazy(ucItemGetCategoriesLazyProvider);
    instance.ucGalleryGetLazy = DoubleCheck.lazy(ucGalleryGetLazyProvider);
    instance.ucUserRegisterFCM = DoubleCheck.lazy(ucUserRegisterFCMProvider);
    instance.ucGetVersionUrlLazy = DoubleCheck.lazy(ucGetVersionUrlLazyProvider);
    // From here each provider is called immediately in this order; if one throws, the lazy fields
    // above are already set and the fields after the failing one keep their previous values.
    instance.networkStateObservable = networkStateObservableProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.ucBasketClear = ucBasketClearProvider.get();
    // The result is assigned as returned; no null check is made on any eagerly provided value.
    instance.refreshContentPresenter = refreshContentPresenterProvider.get();
  }

  /**
   * Static setters mirror injectMembers one field at a time; unlike it, they do not check instance
   * for null, so a null instance fails with a NullPointerException at the field write.
   */
  public static void injectBusinessProfileLazy(BackgroundWorkPresenter instance,
      Provider<BusinessProfile> businessProfileLazyProvider) {
    instance.businessProfileLazy = DoubleCheck.lazy(businessProfileLazyProvider);
  }

  public static void injectBasketLazy(BackgroundWorkPresenter instance,
      Provider<Basket> basketLazyProvider) {
    instance.basketLazy = DoubleCheck.lazy(basketLazyProvider);
  }

  public static void injectUcGetBusinessProfileLazy(BackgroundWorkPresenter instance,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileLazyProvider) {
    instance.ucGetBusinessProfileLazy = DoubleCheck.lazy(ucGetBusinessProfileLazyProvider);
  }

  public static void injectUcAppStyleCheckUpdateLazy(BackgroundWorkPresenter instance,
      Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider) {
    instance.ucAppStyleCheckUpdateLazy = DoubleCheck.lazy(ucAppStyleCheckUpdateLazyProvider);
  }

  public static void injectUcRestoreSessionLazy(BackgroundWorkPresenter instance,
      Provider<UCRestoreSession> ucRestoreSessionLazyProvider) {
    instance.ucRestoreSessionLazy = DoubleCheck.lazy(ucRestoreSessionLazyProvider);
  }

  public static void injectUcItemGetCategoriesLazy(BackgroundWorkPresenter instance,
      Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider) {
    instance.ucItemGetCategoriesLazy = DoubleCheck.lazy(ucItemGetCategoriesLazyProvider);
  }

  public static void injectUcGalleryGetLazy(BackgroundWorkPresenter instance,
      Provider<UCGalleryGet> ucGalleryGetLazyProvider) {
    instance.ucGalleryGetLazy = DoubleCheck.lazy(ucGalleryGetLazyProvider);
  }

  public static void injectUcUserRegisterFCM(BackgroundWorkPresenter instance,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider) {
    // Produces a Lazy, matching injectMembers, even though the provider name lacks the Lazy
    // suffix.
    instance.ucUserRegisterFCM = DoubleCheck.lazy(ucUserRegisterFCMProvider);
  }

  public static void injectUcGetVersionUrlLazy(BackgroundWorkPresenter instance,
      Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider) {
    instance.ucGetVersionUrlLazy = DoubleCheck.lazy(ucGetVersionUrlLazyProvider);
  }

  /**
   * From here the static setters call get() right away, so each call resolves a value again
   * instead of reusing the one from injectMembers; whether that is the same object depends on how
   * the provider is scoped.
   */
  public static void injectNetworkStateObservable(BackgroundWorkPresenter instance,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  public static void injectAnalytics(BackgroundWorkPresenter instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBrewdogStyle(BackgroundWorkPresenter instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectUcMyOrdersGet(BackgroundWorkPresenter instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(BackgroundWorkPresenter instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  public static void injectOrdersCache(BackgroundWorkPresenter instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectDeliveryLocationCache(BackgroundWorkPresenter instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  public static void injectItemCache(BackgroundWorkPresenter instance,
      Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectUcBasketClear(BackgroundWorkPresenter instance,
      Provider<UCBasketClear> ucBasketClearProvider) {
    instance.ucBasketClear = ucBasketClearProvider.get();
  }

  /**
   * Last eager setter; as with the others, calling it after injectMembers replaces the field with
   * whatever the provider returns now.
   */
  public static void injectRefreshContentPresenter(BackgroundWorkPresenter instance,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider) {
    instance.refreshContentPresenter = refreshContentPresenterProvider.get();
  }
}
