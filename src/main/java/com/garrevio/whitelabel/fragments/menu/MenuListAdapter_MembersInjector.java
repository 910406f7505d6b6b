/*
 * Fills the @Inject fields of MenuListAdapter from one Provider per dependency. The constructor
 * and create() only store the nine providers. injectMembers() calls get() on each provider and
 * writes the result into the matching field of the instance. The static injectX helpers set a
 * single field from a provider passed in directly, without using any stored state.
 */
package com.garrevio.whitelabel.fragments.menu;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuListAdapter_MembersInjector implements MembersInjector<MenuListAdapter> {
  private final Provider<Basket> basketProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<SearchResultsCache> searchResultsCacheProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public MenuListAdapter_MembersInjector(
      Provider<Basket> basketProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider) {
    this.basketProvider = basketProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.picassoProvider = picassoProvider;
    this.appStyleProvider = appStyleProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.searchResultsCacheProvider = searchResultsCacheProvider;
  }

  /**
   * Factory with the same parameter order as the constructor, which it calls unchanged.
   */
  public static MembersInjector<MenuListAdapter> create(
      Provider<Basket> basketProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider) {
    return new MenuListAdapter_MembersInjector(
        basketProvider,
        itemCacheProvider,
        picassoProvider,
        appStyleProvider,
        styleConstantsProvider,
        storeCacheProvider,
        storeHelperProvider,
        businessProfileProvider,
        searchResultsCacheProvider);
  }

  /**
   * Each call resolves every provider anew, so the instance receives whatever each provider
   * returns at that moment, and fields are written in declaration order.
   */
  @Override
  public void injectMembers(MenuListAdapter instance) {
    // A null instance fails here with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basket = basketProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.picasso = picassoProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    // businessProfile is set like the rest even though MenuListAdapter itself never reads it.
    instance.businessProfile = businessProfileProvider.get();
    instance.searchResultsCache = searchResultsCacheProvider.get();
  }

  /**
   * Helpers like this one set one field and do not check the instance for null, unlike
   * injectMembers.
   */
  public static void injectBasket(MenuListAdapter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectItemCache(
      MenuListAdapter instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectPicasso(MenuListAdapter instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAppStyle(MenuListAdapter instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectStyleConstants(
      MenuListAdapter instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStoreCache(
      MenuListAdapter instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreHelper(
      MenuListAdapter instance, Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectBusinessProfile(
      MenuListAdapter instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectSearchResultsCache(
      MenuListAdapter instance, Provider<SearchResultsCache> searchResultsCacheProvider) {
    instance.searchResultsCache = searchResultsCacheProvider.get();
  }
}
