/*
 * Fills the dependency fields of a MainActivity from javax.inject Providers, following Dagger's
 * MembersInjector contract. The constructor and the static create factory only store the
 * twenty-nine providers, and nothing is obtained from them until injectMembers runs. That method
 * pulls a value from each provider in turn and writes it into the matching field of the activity,
 * except for two providers, which it wraps in a lazy holder instead. Each static per-field inject
 * method repeats one assignment from that sequence with a provider the caller supplies, so a
 * single field can be set or replaced without running the full pass.
 */
package com.garrevio.whitelabel.activities;

import android.content.SharedPreferences;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One instance holds its providers and can serve any number of activities; each injectMembers call
 * asks the providers again, so whether two activities share an object depends only on how each
 * provider is scoped.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Every provider field is final and assigned once in the constructor; the injector keeps no
   * other state and holds no reference to any activity after injection returns.
   */
  private final Provider<ProgressStack> progressStackProvider;

  /**
   * Typed to ActivityBase rather than MainActivity, so the injected stack holds the common base
   * type and not this activity class specifically.
   */
  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  /**
   * Queried twice per injectMembers call, once for the write through ActivityBase and once for the
   * write through MainActivity; two get() calls can yield two different objects unless the
   * provider is scoped.
   */
  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<EstimoteWrapper> estimoteWrapperProvider;

  private final Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<UCBasketClear> ucBasketClearProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  /**
   * Never asked for a value directly during injection; it is handed to DoubleCheck.lazy so the use
   * case is only built when the activity first calls get() on the wrapper.
   */
  private final Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider;

  private final Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider;

  private final Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private final Provider<NotificationActionCache> notificationActionCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<RefreshContentPresenter> refreshContentPresenterProvider;

  /**
   * Treated like the FCM provider: the activity receives a Lazy wrapper, and SharedPreferences are
   * fetched on its first get().
   */
  private final Provider<SharedPreferences> sharedPreferencesLazyProvider;

  /**
   * Stores each provider unchanged and checks none for null; a null provider only surfaces once
   * injection tries to use it.
   */
  public MainActivity_MembersInjector(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<Constants> constantsProvider,
      Provider<EstimoteWrapper> estimoteWrapperProvider,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesLazyProvider) {
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.picassoProvider = picassoProvider;
    this.appStyleProvider = appStyleProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.constantsProvider = constantsProvider;
    this.estimoteWrapperProvider = estimoteWrapperProvider;
    this.ucGetBusinessProfileProvider = ucGetBusinessProfileProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.ucBasketClearProvider = ucBasketClearProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.ucUserRegisterFCMProvider = ucUserRegisterFCMProvider;
    this.ucUserGetMemberSummaryProvider = ucUserGetMemberSummaryProvider;
    this.memberSummaryCacheProvider = memberSummaryCacheProvider;
    this.notificationActionCacheProvider = notificationActionCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.refreshContentPresenterProvider = refreshContentPresenterProvider;
    this.sharedPreferencesLazyProvider = sharedPreferencesLazyProvider;
  }

  /**
   * Adds nothing beyond the constructor: the arguments are passed through in the same order, and
   * the result is typed as the MembersInjector interface so callers never need to name this class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<Constants> constantsProvider,
      Provider<EstimoteWrapper> estimoteWrapperProvider,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesLazyProvider) {
    return new MainActivity_MembersInjector(progressStackProvider, contextStackProvider, networkStateObservableProvider, callbackManagerProvider, picassoProvider, appStyleProvider, styleConstantsProvider, businessProfileProvider, userDetailsCacheProvider, storeCacheProvider, basketProvider, itemCacheProvider, constantsProvider, estimoteWrapperProvider, ucGetBusinessProfileProvider, ucUserSetLocationProvider, ucBasketClearProvider, ucBasketGetProvider, ucGetDriverLocationForOrderProvider, ucUserRegisterFCMProvider, ucUserGetMemberSummaryProvider, memberSummaryCacheProvider, notificationActionCacheProvider, storeHelperProvider, ucMyOrdersGetProvider, ordersCacheProvider, deliveryLocationCacheProvider, refreshContentPresenterProvider, sharedPreferencesLazyProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null activity up front with a descriptive message, before any provider is queried,
    // so no provider's get() runs for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled strictly in this order; if a provider throws partway, the fields above it
    // are already set and those below keep their previous values, leaving a partly injected
    // activity.
    instance.progressStack = progressStackProvider.get();
    instance.contextStack = contextStackProvider.get();
    instance.networkStateObservable = networkStateObservableProvider.get();
    ((ActivityBase) instance).callbackManager = callbackManagerProvider.get();
    instance.picasso = picassoProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.constants = constantsProvider.get();
    instance.estimoteWrapper = estimoteWrapperProvider.get();
    instance.ucGetBusinessProfile = ucGetBusinessProfileProvider.get();
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    instance.ucBasketClear = ucBasketClearProvider.get();
    instance.ucBasketGet = ucBasketGetProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    // DoubleCheck.lazy returns a Lazy that calls the provider's get() on first access and caches
    // the result with double-checked locking, so every later get() on that same wrapper returns
    // one instance, even across threads; no use case object is created during injection itself.
    instance.ucUserRegisterFCM = DoubleCheck.lazy(ucUserRegisterFCMProvider);
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
    instance.notificationActionCache = notificationActionCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    // Second, independent fetch from the callback manager provider, written through the
    // MainActivity type; see the ActivityBase write above for how the two relate.
    instance.callbackManager = callbackManagerProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.refreshContentPresenter = refreshContentPresenterProvider.get();
    // Wrapped lazily like the FCM use case, so obtaining the preferences is deferred until the
    // activity first calls get() on this wrapper.
    instance.sharedPreferencesLazy = DoubleCheck.lazy(sharedPreferencesLazyProvider);
  }

  /**
   * Each static inject method performs a single assignment from injectMembers on its own. None
   * checks the instance for null: by Java's assignment rules the provider's get() still runs
   * first, and only then does the write throw a plain NullPointerException without the message
   * injectMembers gives.
   */
  public static void injectPicasso(MainActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAppStyle(MainActivity instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectStyleConstants(MainActivity instance,
      Provider<StyleConstants> styleConstantsProvider) {
    // Calling this again with an unscoped provider replaces the field with a freshly created
    // object; any references the activity handed out earlier still point to the old one.
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBusinessProfile(MainActivity instance,
      Provider<BusinessProfile> businessProfileProvider) {
    // Writes only this one field; other fields set by an earlier injectMembers pass are left as
    // they were.
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(MainActivity instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreCache(MainActivity instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(MainActivity instance, Provider<Basket> basketProvider) {
    // Overwrites the activity's basket reference outright; whatever the previous basket held is no
    // longer reachable through this field.
    instance.basket = basketProvider.get();
  }

  public static void injectItemCache(MainActivity instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectConstants(MainActivity instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectEstimoteWrapper(MainActivity instance,
      Provider<EstimoteWrapper> estimoteWrapperProvider) {
    // Like the other eager setters, calls get() right away, so any cost of building the wrapper is
    // paid during this call.
    instance.estimoteWrapper = estimoteWrapperProvider.get();
  }

  public static void injectUcGetBusinessProfile(MainActivity instance,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider) {
    instance.ucGetBusinessProfile = ucGetBusinessProfileProvider.get();
  }

  public static void injectUcUserSetLocation(MainActivity instance,
      Provider<UCUserSetLocation> ucUserSetLocationProvider) {
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
  }

  public static void injectUcBasketClear(MainActivity instance,
      Provider<UCBasketClear> ucBasketClearProvider) {
    instance.ucBasketClear = ucBasketClearProvider.get();
  }

  public static void injectUcBasketGet(MainActivity instance,
      Provider<UCBasketGet> ucBasketGetProvider) {
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(MainActivity instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    // The use case is fetched eagerly here, unlike the FCM use case, which is the only use case
    // this class wraps lazily.
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  public static void injectUcUserRegisterFCM(MainActivity instance,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider) {
    // Does not call get(): installs a new Lazy wrapper, which replaces any earlier wrapper
    // together with the instance it may already have cached.
    instance.ucUserRegisterFCM = DoubleCheck.lazy(ucUserRegisterFCMProvider);
  }

  public static void injectUcUserGetMemberSummary(MainActivity instance,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider) {
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
  }

  public static void injectMemberSummaryCache(MainActivity instance,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    // Replaces the cache reference eagerly; nothing here moves data from the old cache into the
    // new one.
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }

  public static void injectNotificationActionCache(MainActivity instance,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }

  public static void injectStoreHelper(MainActivity instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectCallbackManager(MainActivity instance,
      Provider<CallbackManager> callbackManagerProvider) {
    // Sets only the field reached through the MainActivity type; the write through ActivityBase
    // that injectMembers performs has no static counterpart in this class.
    instance.callbackManager = callbackManagerProvider.get();
  }

  public static void injectUcMyOrdersGet(MainActivity instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectOrdersCache(MainActivity instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectDeliveryLocationCache(MainActivity instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    // Eager, like the order use case and orders cache it sits beside; each call asks the provider
    // again.
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  public static void injectRefreshContentPresenter(MainActivity instance,
      Provider<RefreshContentPresenter> refreshContentPresenterProvider) {
    // Sets the presenter from a single get(); calling it again after the activity has started
    // using the presenter swaps the instance beneath it.
    instance.refreshContentPresenter = refreshContentPresenterProvider.get();
  }

  public static void injectSharedPreferencesLazy(MainActivity instance,
      Provider<SharedPreferences> sharedPreferencesLazyProvider) {
    // As with the FCM use case, a new Lazy replaces the old one, so any SharedPreferences instance
    // the previous wrapper had already cached is dropped from this field.
    instance.sharedPreferencesLazy = DoubleCheck.lazy(sharedPreferencesLazyProvider);
  }
}
