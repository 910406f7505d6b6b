/*
 * Fills a LocationFinderPresenter's fields from fourteen providers handed in at construction.
 * injectMembers sets all seventeen fields in one pass. Eight fields get a Lazy that defers the
 * provider call until its first get() and then reuses that value. Nine get an instance fetched
 * right away. Three providers (business profile, basket, set-location use case) feed both a lazy
 * and an eager field, so each is asked once during injection and again on the lazy field's first
 * get(). The static inject methods set a single field the same way, each from a provider passed in
 * by the caller.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LocationFinderPresenter_MembersInjector implements MembersInjector<LocationFinderPresenter> {
  /**
   * Feeds both businessProfileLazy and the eager businessProfile field.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * A plain Provider despite its name; the Lazy wrapping happens only when a field is injected.
   */
  private final Provider<GeocoderWrapper> geocoderWrapperLazyProvider;

  private final Provider<Analytics> analyticsLazyProvider;

  private final Provider<StoreCache> storeCacheLazyProvider;

  private final Provider<UserDetailsCache> userDetailsLazyProvider;

  /**
   * Feeds both basketLazy and the eager basket field.
   */
  private final Provider<Basket> basketProvider;

  /**
   * Feeds both ucUserSetLocationLazy and the eager ucUserSetLocation field.
   */
  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  /**
   * The instance fetched from this provider is the progress stack that the location callback
   * removes its "gps" entry from.
   */
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCBasketClear> ucBasketClearProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  /**
   * Only stores the providers; no get() is called here, so building the injector creates none of
   * the dependencies.
   */
  public LocationFinderPresenter_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<GeocoderWrapper> geocoderWrapperLazyProvider,
      Provider<Analytics> analyticsLazyProvider,
      Provider<StoreCache> storeCacheLazyProvider,
      Provider<UserDetailsCache> userDetailsLazyProvider,
      Provider<Basket> basketProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider,
      Provider<StoreHelper> storeHelperProvider, Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketClear> ucBasketClearProvider, Provider<UCBasketGet> ucBasketGetProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.geocoderWrapperLazyProvider = geocoderWrapperLazyProvider;
    this.analyticsLazyProvider = analyticsLazyProvider;
    this.storeCacheLazyProvider = storeCacheLazyProvider;
    this.userDetailsLazyProvider = userDetailsLazyProvider;
    this.basketProvider = basketProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.ucUserPickBestStoreLazyProvider = ucUserPickBestStoreLazyProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucBasketClearProvider = ucBasketClearProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor; all fourteen provider
   * types differ, so swapping two arguments fails to compile.
   */
  public static MembersInjector<LocationFinderPresenter> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<GeocoderWrapper> geocoderWrapperLazyProvider,
      Provider<Analytics> analyticsLazyProvider,
      Provider<StoreCache> storeCacheLazyProvider,
      Provider<UserDetailsCache> userDetailsLazyProvider,
      Provider<Basket> basketProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
    return new LocationFinderPresenter_MembersInjector(businessProfileProvider,
        geocoderWrapperLazyProvider, analyticsLazyProvider, storeCacheLazyProvider,
        userDetailsLazyProvider, basketProvider, ucUserSetLocationProvider,
        ucUserPickBestStoreLazyProvider, storeHelperProvider, progressStackProvider,
        ucBasketClearProvider, ucBasketGetProvider, itemCacheProvider,
        ucUserChangeSelectedStoreProvider);
  }

  /**
   * Sets the lazy fields first, then the eager ones; each eager line calls its provider
   * immediately.
   */
  @Override
  public void injectMembers(LocationFinderPresenter instance) {
    // Rejects a null target with a message before any provider is touched, so a failed call leaves
    // no field half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider on the first get() of the returned Lazy and returns that
    // same value on later calls, synchronising so concurrent first calls still yield one value.
    instance.businessProfileLazy = DoubleCheck.lazy(businessProfileProvider);
    instance.geocoderWrapperLazy = DoubleCheck.lazy(geocoderWrapperLazyProvider);
    instance.analyticsLazy = DoubleCheck.lazy(analyticsLazyProvider);
    instance.storeCacheLazy = DoubleCheck.lazy(storeCacheLazyProvider);
    instance.userDetailsLazy = DoubleCheck.lazy(userDetailsLazyProvider);
    // basketProvider also feeds the eager basket field below; whether both fields hold the same
    // object depends on how that provider is scoped.
    instance.basketLazy = DoubleCheck.lazy(basketProvider);
    instance.ucUserSetLocationLazy = DoubleCheck.lazy(ucUserSetLocationProvider);
    instance.ucUserPickBestStoreLazy = DoubleCheck.lazy(ucUserPickBestStoreLazyProvider);
    // From here each provider is called during injection, so a provider that throws makes
    // injectMembers fail with the lazy fields already set.
    instance.storeHelper = storeHelperProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    instance.ucBasketClear = ucBasketClearProvider.get();
    instance.ucBasketGet = ucBasketGetProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
  }

  /**
   * Sets only businessProfileLazy, wrapped as in injectMembers; the eager businessProfile field is
   * left unchanged.
   */
  public static void injectBusinessProfileLazy(LocationFinderPresenter instance,
      Provider<BusinessProfile> businessProfileLazyProvider) {
    instance.businessProfileLazy = DoubleCheck.lazy(businessProfileLazyProvider);
  }

  public static void injectGeocoderWrapperLazy(LocationFinderPresenter instance,
      Provider<GeocoderWrapper> geocoderWrapperLazyProvider) {
    instance.geocoderWrapperLazy = DoubleCheck.lazy(geocoderWrapperLazyProvider);
  }

  public static void injectAnalyticsLazy(LocationFinderPresenter instance,
      Provider<Analytics> analyticsLazyProvider) {
    instance.analyticsLazy = DoubleCheck.lazy(analyticsLazyProvider);
  }

  public static void injectStoreCacheLazy(LocationFinderPresenter instance,
      Provider<StoreCache> storeCacheLazyProvider) {
    instance.storeCacheLazy = DoubleCheck.lazy(storeCacheLazyProvider);
  }

  public static void injectUserDetailsLazy(LocationFinderPresenter instance,
      Provider<UserDetailsCache> userDetailsLazyProvider) {
    instance.userDetailsLazy = DoubleCheck.lazy(userDetailsLazyProvider);
  }

  /**
   * Takes its own provider, so unlike injectMembers the basketLazy and basket fields can be fed
   * from different providers.
   */
  public static void injectBasketLazy(LocationFinderPresenter instance,
      Provider<Basket> basketLazyProvider) {
    instance.basketLazy = DoubleCheck.lazy(basketLazyProvider);
  }

  public static void injectUcUserSetLocationLazy(LocationFinderPresenter instance,
      Provider<UCUserSetLocation> ucUserSetLocationLazyProvider) {
    instance.ucUserSetLocationLazy = DoubleCheck.lazy(ucUserSetLocationLazyProvider);
  }

  public static void injectUcUserPickBestStoreLazy(LocationFinderPresenter instance,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyLazyProvider) {
    // The parameter name differs from the field's provider name but plays the same role: it is
    // wrapped, not called.
    instance.ucUserPickBestStoreLazy = DoubleCheck.lazy(ucUserPickBestStoreLazyLazyProvider);
  }

  /**
   * Calls get() at once, so the field is fixed to whatever the provider returns at the moment this
   * runs.
   */
  public static void injectStoreHelper(LocationFinderPresenter instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectProgressStack(LocationFinderPresenter instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcUserSetLocation(LocationFinderPresenter instance,
      Provider<UCUserSetLocation> ucUserSetLocationProvider) {
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
  }

  public static void injectUcBasketClear(LocationFinderPresenter instance,
      Provider<UCBasketClear> ucBasketClearProvider) {
    instance.ucBasketClear = ucBasketClearProvider.get();
  }

  public static void injectUcBasketGet(LocationFinderPresenter instance,
      Provider<UCBasketGet> ucBasketGetProvider) {
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  public static void injectItemCache(LocationFinderPresenter instance,
      Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectBasket(LocationFinderPresenter instance,
      Provider<Basket> basketProvider) {
    // Replaces only the eager basket field; basketLazy keeps whatever Lazy it already had.
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(LocationFinderPresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUcUserChangeSelectedStore(LocationFinderPresenter instance,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
  }
}
