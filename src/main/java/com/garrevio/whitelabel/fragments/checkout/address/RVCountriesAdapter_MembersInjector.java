/*
 * Dagger members injector for RVCountriesAdapter that fills its countryDataHelper and storeCache
 * fields from two providers held since construction. injectMembers fetches a fresh value from each
 * provider on every call, while the static helpers set a single field from a provider passed by
 * the caller.
 */
package com.garrevio.whitelabel.fragments.checkout.address;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RVCountriesAdapter_MembersInjector implements MembersInjector<RVCountriesAdapter> {
  private final Provider<CountryDataHelper> countryDataHelperProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public RVCountriesAdapter_MembersInjector(
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.countryDataHelperProvider = countryDataHelperProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<RVCountriesAdapter> create(
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new RVCountriesAdapter_MembersInjector(countryDataHelperProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(RVCountriesAdapter instance) {
    // A null target is rejected up front, so neither provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.countryDataHelper = countryDataHelperProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the target instance.
   */
  public static void injectCountryDataHelper(
      RVCountriesAdapter instance, Provider<CountryDataHelper> countryDataHelperProvider) {
    instance.countryDataHelper = countryDataHelperProvider.get();
  }

  public static void injectStoreCache(
      RVCountriesAdapter instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
