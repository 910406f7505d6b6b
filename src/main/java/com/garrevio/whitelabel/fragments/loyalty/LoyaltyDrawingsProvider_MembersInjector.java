/*
 * Implements Dagger's MembersInjector for LoyaltyDrawingsProvider. It holds one Provider per
 * injected field, and injectMembers assigns a get() result from each to businessProfile and
 * storeCache.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyDrawingsProvider_MembersInjector
    implements MembersInjector<LoyaltyDrawingsProvider> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public LoyaltyDrawingsProvider_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<LoyaltyDrawingsProvider> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
    return new LoyaltyDrawingsProvider_MembersInjector(businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(LoyaltyDrawingsProvider instance) {
    // A null instance fails here with a descriptive message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether instances are shared depends on the scope of
    // the provider.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for null; a null instance fails on the field
   * assignment.
   */
  public static void injectBusinessProfile(
      LoyaltyDrawingsProvider instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      LoyaltyDrawingsProvider instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
