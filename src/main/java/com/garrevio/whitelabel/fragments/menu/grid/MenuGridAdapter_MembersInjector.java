/*
 * Fills the eight injected fields of MenuGridAdapter from Dagger providers. The constructor or
 * create captures one provider per field. injectMembers then calls get on each provider once and
 * writes the result into the matching package-private field of the adapter, and each static inject
 * method does the same for a single field. The adapter's constructor relies on this running
 * through the app component before it reads any of those fields. Because get is called on every
 * injection, whether two adapters share an object depends on each provider's scope.
 */
package com.garrevio.whitelabel.fragments.menu.grid;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuGridAdapter_MembersInjector implements MembersInjector<MenuGridAdapter> {
  private final Provider<Constants> constantsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<SearchResultsCache> searchResultsCacheProvider;

  private final Provider<AppStyle> appStyleProvider;

  /**
   * Each provider has a distinct type argument, so swapping two arguments fails to compile rather
   * than injecting the wrong object.
   */
  public MenuGridAdapter_MembersInjector(Provider<Constants> constantsProvider,
      Provider<Picasso> picassoProvider, Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider,
      Provider<AppStyle> appStyleProvider) {
    this.constantsProvider = constantsProvider;
    this.picassoProvider = picassoProvider;
    this.basketProvider = basketProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.searchResultsCacheProvider = searchResultsCacheProvider;
    this.appStyleProvider = appStyleProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector
   * interface, so callers see only injectMembers.
   */
  public static MembersInjector<MenuGridAdapter> create(
      Provider<Constants> constantsProvider,
      Provider<Picasso> picassoProvider,
      Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider,
      Provider<AppStyle> appStyleProvider) {
    return new MenuGridAdapter_MembersInjector(
        constantsProvider,
        picassoProvider,
        basketProvider,
        styleConstantsProvider,
        storeCacheProvider,
        businessProfileProvider,
        searchResultsCacheProvider,
        appStyleProvider);
  }

  @Override
  public void injectMembers(MenuGridAdapter instance) {
    // Fails before any provider is queried, so no get call runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so if a provider throws, the earlier fields are
    // already assigned and the later ones stay unset.
    instance.constants = constantsProvider.get();
    instance.picasso = picassoProvider.get();
    instance.basket = basketProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.searchResultsCache = searchResultsCacheProvider.get();
    instance.appStyle = appStyleProvider.get();
  }

  /**
   * Each static setter assigns one field from one provider and leaves the other seven untouched.
   * Unlike injectMembers they do no null check, so a null instance throws on the field write.
   */
  public static void injectConstants(MenuGridAdapter instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectPicasso(MenuGridAdapter instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectBasket(MenuGridAdapter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStyleConstants(MenuGridAdapter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStoreCache(MenuGridAdapter instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(MenuGridAdapter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectSearchResultsCache(MenuGridAdapter instance,
      Provider<SearchResultsCache> searchResultsCacheProvider) {
    instance.searchResultsCache = searchResultsCacheProvider.get();
  }

  public static void injectAppStyle(MenuGridAdapter instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }
}
