/*
 * Builds a fresh OrderMethodFragmentVM on each get() call. It asks twelve providers for the
 * constructor arguments, calls the constructor, then passes the new object through a
 * MembersInjector for any further injected members and returns it. The providers and the members
 * injector are supplied once, through the constructor or create, and kept for the life of the
 * factory. Because get() always uses new, callers never receive a cached view model from here, and
 * any reuse must happen in whatever holds the factory. The dependencies overlap with those
 * injected into OrderMethodFlowFragment, and whether both receive the same objects depends on the
 * provider bindings.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method;

import com.garrevio.whitelabel.activities.startactivity.ResourceProvider;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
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

public final class OrderMethodFragmentVM_Factory implements Factory<OrderMethodFragmentVM> {
  /**
   * Runs after construction, so any members it injects are set only once the constructor has
   * finished with its twelve arguments. Constructor code therefore cannot rely on them.
   */
  private final MembersInjector<OrderMethodFragmentVM> orderMethodFragmentVMMembersInjector;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<UCBasketClear> ucBasketClearProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<ProgressStack> progressStackProvider;

  /**
   * Lacks the Provider suffix the other fields carry, but it is a Provider of ResourceProvider
   * like the rest and is read with get() once per view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only stores the members injector and the twelve providers; no provider is queried until get()
   * runs.
   */
  public OrderMethodFragmentVM_Factory(
      MembersInjector<OrderMethodFragmentVM> orderMethodFragmentVMMembersInjector,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<Basket> basketProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<ResourceProvider> resourceProvider) {  
    this.orderMethodFragmentVMMembersInjector = orderMethodFragmentVMMembersInjector;
    this.businessProfileProvider = businessProfileProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
    this.basketProvider = basketProvider;
    this.ucBasketClearProvider = ucBasketClearProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.progressStackProvider = progressStackProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OrderMethodFragmentVM get() {  
    // Arguments are evaluated left to right, so the providers are queried in this order. A failure
    // in one leaves the later providers unasked, and no view model is built. The argument order
    // must match the OrderMethodFragmentVM constructor's parameter list. The returned object is
    // the one just constructed, after its members have been filled.
    return MembersInjectors.injectMembers(orderMethodFragmentVMMembersInjector, new OrderMethodFragmentVM(businessProfileProvider.get(), storeHelperProvider.get(), storeCacheProvider.get(), userDetailsCacheProvider.get(), ucUserSetLocationProvider.get(), ucUserChangeSelectedStoreProvider.get(), basketProvider.get(), ucBasketClearProvider.get(), itemCacheProvider.get(), ucBasketGetProvider.get(), progressStackProvider.get(), resourceProvider.get()));
  }

  /**
   * Same as calling the constructor; each call wraps the given providers in a new factory that
   * shares no state with other factories.
   */
  public static Factory<OrderMethodFragmentVM> create(
      MembersInjector<OrderMethodFragmentVM> orderMethodFragmentVMMembersInjector,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<Basket> basketProvider,
      Provider<UCBasketClear> ucBasketClearProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<ResourceProvider> resourceProvider) {  
      return new OrderMethodFragmentVM_Factory(orderMethodFragmentVMMembersInjector, businessProfileProvider, storeHelperProvider, storeCacheProvider, userDetailsCacheProvider, ucUserSetLocationProvider, ucUserChangeSelectedStoreProvider, basketProvider, ucBasketClearProvider, itemCacheProvider, ucBasketGetProvider, progressStackProvider, resourceProvider);
  }
}
