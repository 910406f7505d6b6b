/*
 * Builds F1ChooseStoreFragmentVM instances for Dagger from fourteen stored providers. Each call to
 * get() resolves eight dependencies at once and wraps five others in DoubleCheck.lazy, so those
 * five are only looked up when the view model first uses them. The eight eager values and five
 * Lazy wrappers go to the constructor by position. The stored MembersInjector then fills the new
 * object's injected members before it is returned. Either the public constructor or the static
 * create method builds the factory; both only store the providers, and no dependency is resolved
 * until get() runs.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class F1ChooseStoreFragmentVM_Factory implements Factory<F1ChooseStoreFragmentVM> {
  /**
   * Runs after the constructor returns, so any members it injects can be set only once the
   * constructor-injected dependencies are in place.
   */
  private final MembersInjector<F1ChooseStoreFragmentVM> f1ChooseStoreFragmentVMMembersInjector;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  /**
   * This provider and the others named Lazy below are never called directly by get(). Each is
   * wrapped in DoubleCheck.lazy, so the view model asks for the Basket, store picker, item cache,
   * basket clearing or store change only when it first calls get() on the wrapper.
   */
  private final Provider<Basket> basketLazyProvider;

  private final Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider;

  private final Provider<ItemCache> itemCacheLazyProvider;

  private final Provider<UCBasketClear> ucBasketClearLazyProvider;

  private final Provider<UCComingSoonSubmission> ucComingSoonSubmissionProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<GeocoderWrapper> geocoderWrapperProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * Stores the providers without calling any of them, so a missing binding shows up only when
   * get() runs, not when the factory is built.
   */
  public F1ChooseStoreFragmentVM_Factory(
      MembersInjector<F1ChooseStoreFragmentVM> f1ChooseStoreFragmentVMMembersInjector,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<Basket> basketLazyProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider,
      Provider<ItemCache> itemCacheLazyProvider,
      Provider<UCBasketClear> ucBasketClearLazyProvider,
      Provider<UCComingSoonSubmission> ucComingSoonSubmissionProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<GeocoderWrapper> geocoderWrapperProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.f1ChooseStoreFragmentVMMembersInjector = f1ChooseStoreFragmentVMMembersInjector;
    this.analyticsProvider = analyticsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.basketLazyProvider = basketLazyProvider;
    this.ucUserPickBestStoreLazyProvider = ucUserPickBestStoreLazyProvider;
    this.itemCacheLazyProvider = itemCacheLazyProvider;
    this.ucBasketClearLazyProvider = ucBasketClearLazyProvider;
    this.ucComingSoonSubmissionProvider = ucComingSoonSubmissionProvider;
    this.ucUserChangeSelectedStoreLazyProvider = ucUserChangeSelectedStoreLazyProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.geocoderWrapperProvider = geocoderWrapperProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  @Override
  public F1ChooseStoreFragmentVM get() {
    // Each call makes a new view model. Analytics, BusinessProfile, UCUserSetLocation,
    // UCComingSoonSubmission, StoreCache, StoreHelper, GeocoderWrapper and UserDetailsCache are
    // fetched immediately, in argument order. The other five each get a new DoubleCheck wrapper
    // per view model, which calls its provider at most once, on first use. Whether two view models
    // share, for example, one StoreCache depends on how that provider is scoped. injectMembers
    // returns the same instance it was given.
    return MembersInjectors.injectMembers(
        f1ChooseStoreFragmentVMMembersInjector,
        new F1ChooseStoreFragmentVM(
            analyticsProvider.get(),
            businessProfileProvider.get(),
            ucUserSetLocationProvider.get(),
            DoubleCheck.lazy(basketLazyProvider),
            DoubleCheck.lazy(ucUserPickBestStoreLazyProvider),
            DoubleCheck.lazy(itemCacheLazyProvider),
            DoubleCheck.lazy(ucBasketClearLazyProvider),
            ucComingSoonSubmissionProvider.get(),
            DoubleCheck.lazy(ucUserChangeSelectedStoreLazyProvider),
            storeCacheProvider.get(),
            storeHelperProvider.get(),
            geocoderWrapperProvider.get(),
            userDetailsCacheProvider.get()));
  }

  /**
   * Passes its arguments straight to the constructor. get() and the constructor match them by
   * position, but all fourteen parameter types differ, so a swap does not compile.
   */
  public static Factory<F1ChooseStoreFragmentVM> create(
      MembersInjector<F1ChooseStoreFragmentVM> f1ChooseStoreFragmentVMMembersInjector,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<Basket> basketLazyProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreLazyProvider,
      Provider<ItemCache> itemCacheLazyProvider,
      Provider<UCBasketClear> ucBasketClearLazyProvider,
      Provider<UCComingSoonSubmission> ucComingSoonSubmissionProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazyProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<GeocoderWrapper> geocoderWrapperProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new F1ChooseStoreFragmentVM_Factory(
        f1ChooseStoreFragmentVMMembersInjector,
        analyticsProvider,
        businessProfileProvider,
        ucUserSetLocationProvider,
        basketLazyProvider,
        ucUserPickBestStoreLazyProvider,
        itemCacheLazyProvider,
        ucBasketClearLazyProvider,
        ucComingSoonSubmissionProvider,
        ucUserChangeSelectedStoreLazyProvider,
        storeCacheProvider,
        storeHelperProvider,
        geocoderWrapperProvider,
        userDetailsCacheProvider);
  }
}
