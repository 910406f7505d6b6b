/*
 * Creates a new StorelistFlowFragmentVM each time get() is called by fetching nine constructor
 * arguments from providers, calling the constructor and then running the members injector on the
 * result. Its dependency set is that of OrderMethodFragmentVM_Factory without UCBasketGet,
 * ProgressStack and ResourceProvider. The argument order differs, with StoreCache first and
 * BusinessProfile last. The providers are fixed for the life of the factory and no instance is
 * cached, so two get() calls give two distinct view models.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first;

import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StorelistFlowFragmentVM_Factory implements Factory<StorelistFlowFragmentVM> {
  /**
   * Applied only after the constructor returns, so the members it sets are not yet present while
   * the constructor runs.
   */
  private final MembersInjector<StorelistFlowFragmentVM> storelistFlowFragmentVMMembersInjector;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<UCBasketClear> ucBasketClearProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * Only records the members injector and the nine providers; nothing is fetched until get().
   */
  public StorelistFlowFragmentVM_Factory(
      MembersInjector<StorelistFlowFragmentVM> storelistFlowFragmentVMMembersInjector,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<Basket> basketProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<BusinessProfile> businessProfileProvider) {  
    this.storelistFlowFragmentVMMembersInjector = storelistFlowFragmentVMMembersInjector;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
    this.basketProvider = basketProvider;
    this.ucBasketClearProvider = ucBasketClearProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  @Override
  public StorelistFlowFragmentVM get() {  
    // Providers are read left to right in constructor parameter order; if any of them throws, no
    // view model is built and the later providers are not asked. The returned object is the one
    // just constructed, after injection.
    return MembersInjectors.injectMembers(storelistFlowFragmentVMMembersInjector, new StorelistFlowFragmentVM(storeCacheProvider.get(), storeHelperProvider.get(), userDetailsCacheProvider.get(), ucUserSetLocationProvider.get(), ucUserChangeSelectedStoreProvider.get(), basketProvider.get(), ucBasketClearProvider.get(), itemCacheProvider.get(), businessProfileProvider.get()));
  }

  /**
   * Static entry to the constructor with the same parameter order; factories made this way share
   * nothing with each other.
   */
  public static Factory<StorelistFlowFragmentVM> create(
      MembersInjector<StorelistFlowFragmentVM> storelistFlowFragmentVMMembersInjector,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<Basket> basketProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<BusinessProfile> businessProfileProvider) {  
      return new StorelistFlowFragmentVM_Factory(storelistFlowFragmentVMMembersInjector, storeCacheProvider, storeHelperProvider, userDetailsCacheProvider, ucUserSetLocationProvider, ucUserChangeSelectedStoreProvider, basketProvider, ucBasketClearProvider, itemCacheProvider, businessProfileProvider);
  }
}
