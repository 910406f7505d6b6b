/*
 * Injects seven dependencies into an existing StoreListFlowFragment from providers held since
 * construction. Besides caches, a use case and a ViewModelFactory, the fragment receives a
 * StoresAdapter through storesAdapterProvider. That adapter type is built by StoresAdapter_Factory
 * in the same package when that factory backs this provider. injectMembers is the only method that
 * changes the fragment, and it must run before the fragment reads these fields.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListFlowFragment_MembersInjector implements MembersInjector<StoreListFlowFragment> {
  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Whatever get() returns replaces the fragment's current adapter on each injection, so injecting
   * the fragment again can swap out the adapter it was using.
   */
  private final Provider<StoresAdapter> storesAdapterProvider;

  private final Provider<GeocoderWrapper> geocoderWrapperProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  public StoreListFlowFragment_MembersInjector(
      Provider<StoreCache> storeCacheProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<StoresAdapter> storesAdapterProvider,
      Provider<GeocoderWrapper> geocoderWrapperProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<BusinessProfile> businessProfileProvider) {  
    this.storeCacheProvider = storeCacheProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storesAdapterProvider = storesAdapterProvider;
    this.geocoderWrapperProvider = geocoderWrapperProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  /**
   * Static route to the constructor; it keeps no cache, so every call produces a distinct
   * injector.
   */
  public static MembersInjector<StoreListFlowFragment> create(
      Provider<StoreCache> storeCacheProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<StoresAdapter> storesAdapterProvider,
      Provider<GeocoderWrapper> geocoderWrapperProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<BusinessProfile> businessProfileProvider) {  
      return new StoreListFlowFragment_MembersInjector(storeCacheProvider, viewModelFactoryProvider, storesAdapterProvider, geocoderWrapperProvider, progressStackProvider, ucUserSetLocationProvider, businessProfileProvider);
  }

  @Override
  public void injectMembers(StoreListFlowFragment instance) {  
    // A null fragment is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow declaration order, so a throwing provider leaves the later fields unset
    // for this call. Because the fields are written directly, each target field must be visible to
    // this package.
    instance.storeCache = storeCacheProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.storesAdapter = storesAdapterProvider.get();
    instance.geocoderWrapper = geocoderWrapperProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    instance.businessProfile = businessProfileProvider.get();
  }
}
