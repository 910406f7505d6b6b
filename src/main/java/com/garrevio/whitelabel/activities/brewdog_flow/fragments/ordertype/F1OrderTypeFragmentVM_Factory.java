/*
 * Builds F1OrderTypeFragmentVM instances. get() passes eleven constructor arguments: the first
 * five as lazy handles over the geocoder, analytics, store cache, location-setting and
 * user-details providers, and the last six fetched at once. It then runs the members injector on
 * the new object and returns it. Only providers are held, so each get() produces a separate view
 * model with its own lazy handles.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class F1OrderTypeFragmentVM_Factory implements Factory<F1OrderTypeFragmentVM> {
  /**
   * Runs after construction and on the same instance, so injected fields can rely on the
   * constructor arguments already being set.
   */
  private final MembersInjector<F1OrderTypeFragmentVM> f1OrderTypeFragmentVMMembersInjector;

  private final Provider<GeocoderWrapper> geocoderWrapperLazyProvider;

  private final Provider<Analytics> analyticsLazyProvider;

  private final Provider<StoreCache> storeCacheLazyProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationLazyProvider;

  private final Provider<UserDetailsCache> userDetailsLazyProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  /**
   * Fetched once per get(). Whether two view models share one Basket therefore depends on how this
   * provider is bound, not on this factory.
   */
  private final Provider<Basket> basketProvider;

  private final Provider<UCBasketClear> ucBasketClearProvider;

  private final Provider<ItemCache> itemCacheProvider;

  /**
   * Only stores references; no provider is called until get() runs.
   */
  public F1OrderTypeFragmentVM_Factory(
      MembersInjector<F1OrderTypeFragmentVM> f1OrderTypeFragmentVMMembersInjector,
      Provider<GeocoderWrapper> geocoderWrapperLazyProvider,
      Provider<Analytics> analyticsLazyProvider,
      Provider<StoreCache> storeCacheLazyProvider,
      Provider<UCUserSetLocation> ucUserSetLocationLazyProvider,
      Provider<UserDetailsCache> userDetailsLazyProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<UCBasketGet> ucBasketGetProvider, Provider<Basket> basketProvider,
      Provider<UCBasketClear> ucBasketClearProvider, Provider<ItemCache> itemCacheProvider) {
    this.f1OrderTypeFragmentVMMembersInjector = f1OrderTypeFragmentVMMembersInjector;
    this.geocoderWrapperLazyProvider = geocoderWrapperLazyProvider;
    this.analyticsLazyProvider = analyticsLazyProvider;
    this.storeCacheLazyProvider = storeCacheLazyProvider;
    this.ucUserSetLocationLazyProvider = ucUserSetLocationLazyProvider;
    this.userDetailsLazyProvider = userDetailsLazyProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.basketProvider = basketProvider;
    this.ucBasketClearProvider = ucBasketClearProvider;
    this.itemCacheProvider = itemCacheProvider;
  }

  @Override
  public F1OrderTypeFragmentVM get() {
    // Argument order is positional and must match the F1OrderTypeFragmentVM constructor. The five
    // lazy handles defer their provider's get() until the view model first asks, then cache the
    // result for that view model. The six eager values are resolved here, so an exception from,
    // for example, the basket provider is thrown from this get() rather than later. The injector
    // then fills fields and returns the same object.
    return MembersInjectors.injectMembers(f1OrderTypeFragmentVMMembersInjector, new F1OrderTypeFragmentVM(DoubleCheck.lazy(geocoderWrapperLazyProvider), DoubleCheck.lazy(analyticsLazyProvider), DoubleCheck.lazy(storeCacheLazyProvider), DoubleCheck.lazy(ucUserSetLocationLazyProvider), DoubleCheck.lazy(userDetailsLazyProvider), businessProfileProvider.get(), storeHelperProvider.get(), ucBasketGetProvider.get(), basketProvider.get(), ucBasketClearProvider.get(), itemCacheProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor, typed as the Factory interface so
   * callers need not name this class.
   */
  public static Factory<F1OrderTypeFragmentVM> create(
      MembersInjector<F1OrderTypeFragmentVM> f1OrderTypeFragmentVMMembersInjector,
      Provider<GeocoderWrapper> geocoderWrapperLazyProvider,
      Provider<Analytics> analyticsLazyProvider,
      Provider<StoreCache> storeCacheLazyProvider,
      Provider<UCUserSetLocation> ucUserSetLocationLazyProvider,
      Provider<UserDetailsCache> userDetailsLazyProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<UCBasketGet> ucBasketGetProvider, Provider<Basket> basketProvider,
      Provider<UCBasketClear> ucBasketClearProvider, Provider<ItemCache> itemCacheProvider) {
    return new F1OrderTypeFragmentVM_Factory(f1OrderTypeFragmentVMMembersInjector, geocoderWrapperLazyProvider, analyticsLazyProvider, storeCacheLazyProvider, ucUserSetLocationLazyProvider, userDetailsLazyProvider, businessProfileProvider, storeHelperProvider, ucBasketGetProvider, basketProvider, ucBasketClearProvider, itemCacheProvider);
  }
}
