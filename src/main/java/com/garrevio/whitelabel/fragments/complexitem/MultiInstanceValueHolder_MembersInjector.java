/*
 * Fills MultiInstanceValueHolder's two injected fields from providers. injectMembers sets both
 * fields in one call, and each static helper sets one field. Every call asks the provider again,
 * so whether holders share one object depends on the provider's scope.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiInstanceValueHolder_MembersInjector implements MembersInjector<MultiInstanceValueHolder> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public MultiInstanceValueHolder_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MultiInstanceValueHolder> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new MultiInstanceValueHolder_MembersInjector(businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(MultiInstanceValueHolder instance) {
    // A null instance fails here, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(MultiInstanceValueHolder instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(MultiInstanceValueHolder instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
