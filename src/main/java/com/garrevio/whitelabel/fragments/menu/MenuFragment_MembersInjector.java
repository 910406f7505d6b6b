/*
 * Fills the dependency fields of a MenuFragment from a fixed set of 23 javax.inject providers, as
 * Dagger's MembersInjector contract requires. The providers are captured once, through the
 * constructor or the static create factory, and kept in final fields. Each later injectMembers
 * call walks them in a fixed order: it hands the view model factory provider to the base
 * fragment's injector and writes every other result straight into a MenuFragment field. The public
 * static injectX methods make the same single assignment for one field at a time, so callers can
 * set individual fields without building this object. No state is shared between calls beyond the
 * stored providers.
 */
package com.garrevio.whitelabel.fragments.menu;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-fragment state, so one instance can inject any number of MenuFragment objects; what
 * each fragment receives depends only on what the stored providers return at that moment.
 */
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  /**
   * The only provider this class never reads with get(): injectMembers passes the provider object
   * itself, not a value, to FragmentBase_MembersInjector.injectViewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Each remaining provider maps one-to-one onto a MenuFragment field of the same type and is read
   * again on every injection, so whether two fragments share an instance depends on the provider,
   * not on this class.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<SearchResultsCache> searchResultsCacheProvider;

  private final Provider<UCGlobalSearch> ucGlobalSearchProvider;

  private final Provider<UCGetGlobalSearchDetails> ucGetGlobalSearchDetailsProvider;

  private final Provider<UCItemGetCategories> ucItemGetCategoriesProvider;

  private final Provider<UCItemGetItem> ucItemGetItemProvider;

  private final Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider;

  private final Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider;

  private final Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider;

  private final Provider<NotificationActionCache> notificationActionCacheProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until
   * injectMembers or a static helper runs. Every parameter has a distinct Provider type, and
   * generics are invariant, so passing them in the wrong order fails to compile rather than wiring
   * the wrong object.
   */
  public MenuFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Session> sessionProvider, Provider<ProgressStack> progressStackProvider,
      Provider<Analytics> analyticsProvider, Provider<Picasso> picassoProvider,
      Provider<Constants> constantsProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<Basket> basketProvider, Provider<ItemCache> itemCacheProvider,
      Provider<StoreCache> storeCacheProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider,
      Provider<UCGlobalSearch> ucGlobalSearchProvider,
      Provider<UCGetGlobalSearchDetails> ucGetGlobalSearchDetailsProvider,
      Provider<UCItemGetCategories> ucItemGetCategoriesProvider,
      Provider<UCItemGetItem> ucItemGetItemProvider,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionProvider = sessionProvider;
    this.progressStackProvider = progressStackProvider;
    this.analyticsProvider = analyticsProvider;
    this.picassoProvider = picassoProvider;
    this.constantsProvider = constantsProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.basketProvider = basketProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.appStyleProvider = appStyleProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.searchResultsCacheProvider = searchResultsCacheProvider;
    this.ucGlobalSearchProvider = ucGlobalSearchProvider;
    this.ucGetGlobalSearchDetailsProvider = ucGetGlobalSearchDetailsProvider;
    this.ucItemGetCategoriesProvider = ucItemGetCategoriesProvider;
    this.ucItemGetItemProvider = ucItemGetItemProvider;
    this.ucBasketChangeItemQuantityProvider = ucBasketChangeItemQuantityProvider;
    this.ucBasketChangeLineQuantityProvider = ucBasketChangeLineQuantityProvider;
    this.ucBasketApplyCouponProvider = ucBasketApplyCouponProvider;
    this.notificationActionCacheProvider = notificationActionCacheProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  /**
   * Static factory with the same argument order as the constructor that returns the injector
   * through the MembersInjector interface, so callers can depend on the interface alone.
   */
  public static MembersInjector<MenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Session> sessionProvider, Provider<ProgressStack> progressStackProvider,
      Provider<Analytics> analyticsProvider, Provider<Picasso> picassoProvider,
      Provider<Constants> constantsProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<Basket> basketProvider, Provider<ItemCache> itemCacheProvider,
      Provider<StoreCache> storeCacheProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider,
      Provider<UCGlobalSearch> ucGlobalSearchProvider,
      Provider<UCGetGlobalSearchDetails> ucGetGlobalSearchDetailsProvider,
      Provider<UCItemGetCategories> ucItemGetCategoriesProvider,
      Provider<UCItemGetItem> ucItemGetItemProvider,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    // Builds a new injector on every call; nothing here caches or reuses an earlier one.
    return new MenuFragment_MembersInjector(viewModelFactoryProvider, sessionProvider, progressStackProvider, analyticsProvider, picassoProvider, constantsProvider, styleConstantsProvider, basketProvider, itemCacheProvider, storeCacheProvider, businessProfileProvider, appStyleProvider, userDetailsCacheProvider, searchResultsCacheProvider, ucGlobalSearchProvider, ucGetGlobalSearchDetailsProvider, ucItemGetCategoriesProvider, ucItemGetItemProvider, ucBasketChangeItemQuantityProvider, ucBasketChangeLineQuantityProvider, ucBasketApplyCouponProvider, notificationActionCacheProvider, networkStateObservableProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Rejects null up front with a message naming the cause; without this check, the first failure
    // would come from inside the base-class helper, with no such message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through the helper that FragmentBase's injector
    // exposes, so handling of that field lives in one place; the subclass fields follow.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get() is called once per injection, in the listed order. If one throws, the fields
    // above it stay set and those below keep their earlier values, since nothing is rolled back.
    instance.session = sessionProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.picasso = picassoProvider.get();
    instance.constants = constantsProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.basket = basketProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.searchResultsCache = searchResultsCacheProvider.get();
    instance.ucGlobalSearch = ucGlobalSearchProvider.get();
    instance.ucGetGlobalSearchDetails = ucGetGlobalSearchDetailsProvider.get();
    instance.ucItemGetCategories = ucItemGetCategoriesProvider.get();
    instance.ucItemGetItem = ucItemGetItemProvider.get();
    instance.ucBasketChangeItemQuantity = ucBasketChangeItemQuantityProvider.get();
    instance.ucBasketChangeLineQuantity = ucBasketChangeLineQuantityProvider.get();
    instance.ucBasketApplyCoupon = ucBasketApplyCouponProvider.get();
    instance.notificationActionCache = notificationActionCacheProvider.get();
    // Fields missing from this list are never touched by this injector, so a MenuFragment field
    // with no line here keeps its default value after injection.
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  /**
   * Static helpers like this one set a single field from a provider and skip the null check that
   * injectMembers makes, so a null instance fails with a plain NullPointerException at the field
   * write.
   */
  public static void injectSession(MenuFragment instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectProgressStack(MenuFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectAnalytics(MenuFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPicasso(MenuFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectConstants(MenuFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(MenuFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Reads the provider at call time, so calling this after injectMembers replaces the basket the
   * fragment already holds with whatever the provider returns now.
   */
  public static void injectBasket(MenuFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectItemCache(MenuFragment instance,
      Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectStoreCache(MenuFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(MenuFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectAppStyle(MenuFragment instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectUserDetailsCache(MenuFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectSearchResultsCache(MenuFragment instance,
      Provider<SearchResultsCache> searchResultsCacheProvider) {
    instance.searchResultsCache = searchResultsCacheProvider.get();
  }

  /**
   * The use-case helpers from here down follow the same one-field pattern; no static helper in
   * this class sets the view model factory.
   */
  public static void injectUcGlobalSearch(MenuFragment instance,
      Provider<UCGlobalSearch> ucGlobalSearchProvider) {
    instance.ucGlobalSearch = ucGlobalSearchProvider.get();
  }

  public static void injectUcGetGlobalSearchDetails(MenuFragment instance,
      Provider<UCGetGlobalSearchDetails> ucGetGlobalSearchDetailsProvider) {
    instance.ucGetGlobalSearchDetails = ucGetGlobalSearchDetailsProvider.get();
  }

  public static void injectUcItemGetCategories(MenuFragment instance,
      Provider<UCItemGetCategories> ucItemGetCategoriesProvider) {
    instance.ucItemGetCategories = ucItemGetCategoriesProvider.get();
  }

  public static void injectUcItemGetItem(MenuFragment instance,
      Provider<UCItemGetItem> ucItemGetItemProvider) {
    instance.ucItemGetItem = ucItemGetItemProvider.get();
  }

  public static void injectUcBasketChangeItemQuantity(MenuFragment instance,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider) {
    instance.ucBasketChangeItemQuantity = ucBasketChangeItemQuantityProvider.get();
  }

  public static void injectUcBasketChangeLineQuantity(MenuFragment instance,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider) {
    instance.ucBasketChangeLineQuantity = ucBasketChangeLineQuantityProvider.get();
  }

  public static void injectUcBasketApplyCoupon(MenuFragment instance,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider) {
    instance.ucBasketApplyCoupon = ucBasketApplyCouponProvider.get();
  }

  public static void injectNotificationActionCache(MenuFragment instance,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }

  /**
   * Together the static helpers cover all 22 fields that injectMembers writes directly, one helper
   * per field.
   */
  public static void injectNetworkStateObservable(MenuFragment instance,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    instance.networkStateObservable = networkStateObservableProvider.get();
  }
}
