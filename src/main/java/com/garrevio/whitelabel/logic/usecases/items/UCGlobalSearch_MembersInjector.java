/*
 * Dagger members injector for UCGlobalSearch, holding a provider for each of its three @Inject
 * fields. injectMembers checks the target for null, then assigns businessProfile, storeCache and
 * searchResultsCache from each provider's get(). The static helpers each assign a single field
 * from a supplied provider.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGlobalSearch_MembersInjector implements MembersInjector<UCGlobalSearch> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<SearchResultsCache> searchResultsCacheProvider;

  public UCGlobalSearch_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.searchResultsCacheProvider = searchResultsCacheProvider;
  }

  public static MembersInjector<UCGlobalSearch> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<SearchResultsCache> searchResultsCacheProvider) {
    return new UCGlobalSearch_MembersInjector(
        businessProfileProvider, storeCacheProvider, searchResultsCacheProvider);
  }

  @Override
  public void injectMembers(UCGlobalSearch instance) {
    // The guard gives a clear message when injection is attempted on a null instance, and no field
    // is touched in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from provider.get() at injection time, so the scope of each binding decides
    // whether instances are shared with other use cases.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.searchResultsCache = searchResultsCacheProvider.get();
  }

  /**
   * The static helpers skip the null check and write just one field, leaving the others as they
   * were.
   */
  public static void injectBusinessProfile(
      UCGlobalSearch instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      UCGlobalSearch instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectSearchResultsCache(
      UCGlobalSearch instance, Provider<SearchResultsCache> searchResultsCacheProvider) {
    instance.searchResultsCache = searchResultsCacheProvider.get();
  }
}
