/*
 * Fills the nine dependency fields of an OrderMethodFlowFragment that already exists by taking one
 * value from each javax.inject Provider held here. The providers are fixed once, through the
 * constructor or the static create method. injectMembers is the only step that touches the
 * fragment, and it must run before the fragment reads any of these fields; until then the fields
 * keep whatever they held before. Several of the same types, such as StoreCache, UserDetailsCache
 * and UCUserSetLocation, are also passed into OrderMethodFragmentVM by its factory. Whether the
 * fragment and that view model receive one shared object depends on how the providers are bound.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMethodFlowFragment_MembersInjector implements MembersInjector<OrderMethodFlowFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again. A scoped
   * binding can still hand back the same object every time.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  private final Provider<ItemCache> itemCacheProvider;

  /**
   * Only stores the nine providers and calls none of them, so building the injector does not
   * create any dependency.
   */
  public OrderMethodFlowFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<ItemCache> itemCacheProvider) {  
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
    this.itemCacheProvider = itemCacheProvider;
  }

  /**
   * Static route to the same constructor that adds no caching, so each call yields a separate
   * injector over the given providers.
   */
  public static MembersInjector<OrderMethodFlowFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<ItemCache> itemCacheProvider) {  
      return new OrderMethodFlowFragment_MembersInjector(viewModelFactoryProvider, storeCacheProvider, userDetailsProvider, ucUserSetLocationProvider, storeHelperProvider, businessProfileProvider, progressStackProvider, ucUserChangeSelectedStoreProvider, itemCacheProvider);
  }

  @Override
  public void injectMembers(OrderMethodFlowFragment instance) {  
    // Rejects a null fragment before any provider is asked, so a null target leaves the providers
    // unused and fails with this NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so each target field in OrderMethodFlowFragment must be
    // visible from this package and not private. They are set in declaration order. If one
    // provider's get() throws, the fields above it are already set and those below it keep their
    // previous values.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
    // Whatever each provider returns overwrites the fragment's current value, so injecting the
    // same fragment twice can replace objects it already holds.
    instance.itemCache = itemCacheProvider.get();
  }
}
