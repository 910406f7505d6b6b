/*
 * Fills the five @Inject fields of StoreAdapter: storeHelper, businessProfile, storeCache, basket
 * and styleConstants. The providers are stored at construction or in create, and nothing is
 * requested until injection runs. injectMembers rejects a null adapter and then calls get() once
 * on each provider, in that order. The static methods each set a single field from a single
 * provider, with no null check, for callers that fill fields one by one.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAdapter_MembersInjector implements MembersInjector<StoreAdapter> {
  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  /**
   * The constructor only keeps references to the providers.
   */
  public StoreAdapter_MembersInjector(
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.storeHelperProvider = storeHelperProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  /**
   * Same as calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<StoreAdapter> create(
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new StoreAdapter_MembersInjector(
        storeHelperProvider,
        businessProfileProvider,
        storeCacheProvider,
        basketProvider,
        styleConstantsProvider);
  }

  @Override
  public void injectMembers(StoreAdapter instance) {
    // A null adapter fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether adapters share instances depends on each
    // provider's scope. If a provider throws, the fields after it in this order stay unset.
    instance.storeHelper = storeHelperProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Sets only storeHelper and leaves the other four fields as they are.
   */
  public static void injectStoreHelper(StoreAdapter instance, Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectBusinessProfile(StoreAdapter instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(StoreAdapter instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets only basket. With no null check, a null instance fails on the assignment.
   */
  public static void injectBasket(StoreAdapter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStyleConstants(StoreAdapter instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
