/*
 * Fills a ComplexItemFragment's dependency fields from fifteen Dagger providers when injectMembers
 * runs. The constructor and create only store the providers. Each injection then calls get on
 * every provider and assigns the result to the matching fragment field. The view model factory
 * goes first, through FragmentBase_MembersInjector, so the base-class part of the fragment is set
 * up before its own fields. The static inject helpers each assign one field from one provider, for
 * callers that do not hold a full injector.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplexItemFragment_MembersInjector implements MembersInjector<ComplexItemFragment> {
  /**
   * The only provider passed on whole to FragmentBase_MembersInjector instead of being resolved by
   * get in this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<UCItemGetItem> ucItemGetItemProvider;

  private final Provider<UCBasketRemoveLine> ucBasketRemoveLineProvider;

  private final Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider;

  /**
   * Stores each provider as given and calls none of them, so nothing is resolved until
   * injectMembers. A null provider is not rejected here; for the fields assigned directly it
   * surfaces as a NullPointerException at injection time.
   */
  public ComplexItemFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Picasso> picassoProvider,
      Provider<Analytics> analyticsProvider, Provider<ItemCache> itemCacheProvider,
      Provider<Basket> basketProvider, Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Constants> constantsProvider,
      Provider<StoreHelper> storeHelperProvider, Provider<UCItemGetItem> ucItemGetItemProvider,
      Provider<UCBasketRemoveLine> ucBasketRemoveLineProvider,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.progressStackProvider = progressStackProvider;
    this.picassoProvider = picassoProvider;
    this.analyticsProvider = analyticsProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.constantsProvider = constantsProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.ucItemGetItemProvider = ucItemGetItemProvider;
    this.ucBasketRemoveLineProvider = ucBasketRemoveLineProvider;
    this.ucBasketChangeItemQuantityProvider = ucBasketChangeItemQuantityProvider;
  }

  /**
   * Static factory with the same positional parameters as the constructor. Every provider has a
   * distinct type argument, so swapping two arguments fails to compile rather than wiring a field
   * to the wrong dependency.
   */
  public static MembersInjector<ComplexItemFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Picasso> picassoProvider,
      Provider<Analytics> analyticsProvider, Provider<ItemCache> itemCacheProvider,
      Provider<Basket> basketProvider, Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Constants> constantsProvider,
      Provider<StoreHelper> storeHelperProvider, Provider<UCItemGetItem> ucItemGetItemProvider,
      Provider<UCBasketRemoveLine> ucBasketRemoveLineProvider,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider) {
    return new ComplexItemFragment_MembersInjector(viewModelFactoryProvider, progressStackProvider, picassoProvider, analyticsProvider, itemCacheProvider, basketProvider, storeCacheProvider, businessProfileProvider, userDetailsCacheProvider, styleConstantsProvider, constantsProvider, storeHelperProvider, ucItemGetItemProvider, ucBasketRemoveLineProvider, ucBasketChangeItemQuantityProvider);
  }

  /**
   * Calls get on every provider on each injection. Whether the fragment receives a shared or a
   * fresh object depends on how each provider is scoped, not on this method.
   */
  @Override
  public void injectMembers(ComplexItemFragment instance) {
    // Rejected before any provider is touched, so a null fragment triggers no get calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before the subclass fields.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Assignments run in declaration order. If one get throws, the fields above it are already set
    // and the ones below keep their previous values, so a failed injection leaves the fragment
    // half-filled.
    instance.progressStack = progressStackProvider.get();
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.constants = constantsProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.ucItemGetItem = ucItemGetItemProvider.get();
    instance.ucBasketRemoveLine = ucBasketRemoveLineProvider.get();
    instance.ucBasketChangeItemQuantity = ucBasketChangeItemQuantityProvider.get();
  }

  /**
   * Each static helper resolves one provider and writes one field with no null check. A null
   * instance or provider throws a NullPointerException at the dereference.
   */
  public static void injectProgressStack(ComplexItemFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectPicasso(ComplexItemFragment instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAnalytics(ComplexItemFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectItemCache(ComplexItemFragment instance,
      Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  /**
   * Same shape as the other helpers. The Basket instance is whatever basketProvider returns at
   * this call.
   */
  public static void injectBasket(ComplexItemFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(ComplexItemFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(ComplexItemFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(ComplexItemFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStyleConstants(ComplexItemFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectConstants(ComplexItemFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectStoreHelper(ComplexItemFragment instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectUcItemGetItem(ComplexItemFragment instance,
      Provider<UCItemGetItem> ucItemGetItemProvider) {
    instance.ucItemGetItem = ucItemGetItemProvider.get();
  }

  public static void injectUcBasketRemoveLine(ComplexItemFragment instance,
      Provider<UCBasketRemoveLine> ucBasketRemoveLineProvider) {
    instance.ucBasketRemoveLine = ucBasketRemoveLineProvider.get();
  }

  /**
   * Last of the per-field helpers. It mirrors the final assignment in injectMembers.
   */
  public static void injectUcBasketChangeItemQuantity(ComplexItemFragment instance,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider) {
    instance.ucBasketChangeItemQuantity = ucBasketChangeItemQuantityProvider.get();
  }
}
