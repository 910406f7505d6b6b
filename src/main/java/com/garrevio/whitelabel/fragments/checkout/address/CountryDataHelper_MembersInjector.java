/*
 * Fills the package-private businessProfile and storeCache fields of a CountryDataHelper from two
 * providers. injectMembers sets both fields at once, while each static method sets only one. Every
 * call invokes the provider's get, so whether instances are shared depends on the providers.
 */
package com.garrevio.whitelabel.fragments.checkout.address;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryDataHelper_MembersInjector implements MembersInjector<CountryDataHelper> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public CountryDataHelper_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<CountryDataHelper> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
    return new CountryDataHelper_MembersInjector(businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(CountryDataHelper instance) {
    // A null target fails fast with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets only businessProfile and leaves storeCache as it was.
   */
  public static void injectBusinessProfile(
      CountryDataHelper instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      CountryDataHelper instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
