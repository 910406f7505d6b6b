/*
 * Fills a StoresResultsPresenter's sixteen injected fields from sixteen providers. Eight fields
 * are wrapped with DoubleCheck.lazy: basketLazy, itemCacheLazy, analyticsLazy, the four use-case
 * fields and picassoLazy. For these the presenter gets a Lazy that calls its provider only on
 * first get() and returns that same object afterward. The other eight are fetched during
 * injection: businessProfile, storeCache, progressStack, constants, userDetailsCache, appStyle,
 * storeHelper and styleConstants. Each field also has a static inject method that sets it the same
 * way as injectMembers, for a caller holding its own provider.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StoresResultsPresenter_MembersInjector implements MembersInjector<StoresResultsPresenter> {
  /**
   * The providers for Lazy fields are kept as plain providers and only wrapped when a presenter is
   * injected, so each presenter gets its own Lazy objects.
   */
  private final Provider<Basket> basketLazyProvider;

  private final Provider<ItemCache> itemCacheLazyProvider;

  private final Provider<Analytics> analyticsLazyProvider;

  private final Provider<UCBasketClear> ucBasketClearLazyProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider;

  private final Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider;

  private final Provider<UCComingSoonSubmission> ucComingSoonSubmissionLazyProvider;

  private final Provider<Picasso> picassoLazyProvider;

  /**
   * The providers from here on are called directly, during injection.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  /**
   * Stores all sixteen providers without calling any of them. create passes them in this same
   * order.
   */
  public StoresResultsPresenter_MembersInjector(
      Provider<Basket> basketLazyProvider,
      Provider<ItemCache> itemCacheLazyProvider,
      Provider<Analytics> analyticsLazyProvider,
      Provider<UCBasketClear> ucBasketClearLazyProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider,
      Provider<UCComingSoonSubmission> ucComingSoonSubmissionLazyProvider,
      Provider<Picasso> picassoLazyProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Constants> constantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.basketLazyProvider = basketLazyProvider;
    this.itemCacheLazyProvider = itemCacheLazyProvider;
    this.analyticsLazyProvider = analyticsLazyProvider;
    this.ucBasketClearLazyProvider = ucBasketClearLazyProvider;
    this.ucUserChangeSelectedStoreLazyProvider = ucUserChangeSelectedStoreLazyProvider;
    this.ucUserPickBestStoreLazyProvider = ucUserPickBestStoreLazyProvider;
    this.ucComingSoonSubmissionLazyProvider = ucComingSoonSubmissionLazyProvider;
    this.picassoLazyProvider = picassoLazyProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.constantsProvider = constantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.appStyleProvider = appStyleProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<StoresResultsPresenter> create(
      Provider<Basket> basketLazyProvider,
      Provider<ItemCache> itemCacheLazyProvider,
      Provider<Analytics> analyticsLazyProvider,
      Provider<UCBasketClear> ucBasketClearLazyProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider,
      Provider<UCComingSoonSubmission> ucComingSoonSubmissionLazyProvider,
      Provider<Picasso> picassoLazyProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Constants> constantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    // Forwards to the constructor with nothing else added.
    return new StoresResultsPresenter_MembersInjector(basketLazyProvider, itemCacheLazyProvider, analyticsLazyProvider, ucBasketClearLazyProvider, ucUserChangeSelectedStoreLazyProvider, ucUserPickBestStoreLazyProvider, ucComingSoonSubmissionLazyProvider, picassoLazyProvider, businessProfileProvider, storeCacheProvider, progressStackProvider, constantsProvider, userDetailsCacheProvider, appStyleProvider, storeHelperProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(StoresResultsPresenter instance) {
    // A null instance throws before any Lazy is made or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Nothing is built here. The first basketLazy.get() calls the provider, and later calls return
    // that same object even if the provider would hand out a new one each time.
    instance.basketLazy = DoubleCheck.lazy(basketLazyProvider);
    instance.itemCacheLazy = DoubleCheck.lazy(itemCacheLazyProvider);
    // The same deferral applies to analytics, the four use cases and Picasso. A presenter that
    // never reads one of these never calls its provider.
    instance.analyticsLazy = DoubleCheck.lazy(analyticsLazyProvider);
    instance.ucBasketClearLazy = DoubleCheck.lazy(ucBasketClearLazyProvider);
    instance.ucUserChangeSelectedStoreLazy = DoubleCheck.lazy(ucUserChangeSelectedStoreLazyProvider);
    instance.ucUserPickBestStoreLazy = DoubleCheck.lazy(ucUserPickBestStoreLazyProvider);
    instance.ucComingSoonSubmissionLazy = DoubleCheck.lazy(ucComingSoonSubmissionLazyProvider);
    instance.picassoLazy = DoubleCheck.lazy(picassoLazyProvider);
    // From here on, get() runs at once, so these eight values exist as soon as injection returns.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    // The presenter holds the Constants object itself, not a copy of its urls, so a later
    // setRuntimeApiUrl is visible through it.
    instance.constants = constantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    // appStyle is the same object StyleConstants reads, when both come from a shared provider.
    instance.appStyle = appStyleProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    // Only the StyleConstants object is fetched now. Its colours and images are still read from
    // the app style at each StyleColour.get() or StyleImage.get().
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Each call makes a new Lazy over the given provider and replaces any earlier one, including one
   * already used. There is no null check on instance.
   */
  public static void injectBasketLazy(StoresResultsPresenter instance,
      Provider<Basket> basketLazyProvider) {
    instance.basketLazy = DoubleCheck.lazy(basketLazyProvider);
  }

  /**
   * Same pattern as injectBasketLazy: a fresh DoubleCheck over the item cache provider, with the
   * first get() deferred.
   */
  public static void injectItemCacheLazy(StoresResultsPresenter instance,
      Provider<ItemCache> itemCacheLazyProvider) {
    instance.itemCacheLazy = DoubleCheck.lazy(itemCacheLazyProvider);
  }

  /**
   * Wrapping analytics lazily means its provider is not called until the presenter first reads
   * analyticsLazy.
   */
  public static void injectAnalyticsLazy(StoresResultsPresenter instance,
      Provider<Analytics> analyticsLazyProvider) {
    instance.analyticsLazy = DoubleCheck.lazy(analyticsLazyProvider);
  }

  /**
   * The use-case helpers here and below follow the same pattern. Each assigns a new Lazy, and the
   * old one, if any, is dropped.
   */
  public static void injectUcBasketClearLazy(StoresResultsPresenter instance,
      Provider<UCBasketClear> ucBasketClearLazyProvider) {
    instance.ucBasketClearLazy = DoubleCheck.lazy(ucBasketClearLazyProvider);
  }

  public static void injectUcUserChangeSelectedStoreLazy(StoresResultsPresenter instance,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider) {
    instance.ucUserChangeSelectedStoreLazy = DoubleCheck.lazy(ucUserChangeSelectedStoreLazyProvider);
  }

  public static void injectUcUserPickBestStoreLazy(StoresResultsPresenter instance,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider) {
    instance.ucUserPickBestStoreLazy = DoubleCheck.lazy(ucUserPickBestStoreLazyProvider);
  }

  public static void injectUcComingSoonSubmissionLazy(StoresResultsPresenter instance,
      Provider<UCComingSoonSubmission> ucComingSoonSubmissionLazyProvider) {
    instance.ucComingSoonSubmissionLazy = DoubleCheck.lazy(ucComingSoonSubmissionLazyProvider);
  }

  /**
   * Picasso is deferred the same way. A presenter that never loads an image never calls this
   * provider.
   */
  public static void injectPicassoLazy(StoresResultsPresenter instance,
      Provider<Picasso> picassoLazyProvider) {
    instance.picassoLazy = DoubleCheck.lazy(picassoLazyProvider);
  }

  /**
   * Unlike the Lazy helpers, this and the following helpers call get() immediately and store the
   * value.
   */
  public static void injectBusinessProfile(StoresResultsPresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(StoresResultsPresenter instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * The progress stack is fetched now, so it is available before any Lazy field is touched.
   */
  public static void injectProgressStack(StoresResultsPresenter instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  /**
   * Sets constants alone. A null instance throws on the assignment.
   */
  public static void injectConstants(StoresResultsPresenter instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectUserDetailsCache(StoresResultsPresenter instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Assigns the app style object as is. Its later contents are read wherever it is used, not
   * copied here.
   */
  public static void injectAppStyle(StoresResultsPresenter instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectStoreHelper(StoresResultsPresenter instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets styleConstants alone. Its colour and image lookups still happen at their own get() calls.
   */
  public static void injectStyleConstants(StoresResultsPresenter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
