/*
 * Fills the two injected fields of a GridAddersHolder from providers. injectMembers sets both
 * fields from fresh get calls and rejects a null holder with NullPointerException. The static
 * helpers each set one field, with no null check.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridAddersHolder_MembersInjector implements MembersInjector<GridAddersHolder> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public GridAddersHolder_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<GridAddersHolder> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
    // Only stores the providers; nothing is fetched from them until injection.
    return new GridAddersHolder_MembersInjector(businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(GridAddersHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The objects received depend on each provider: get may return a new or a shared instance.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * With a null instance this fails on the field write instead of with the explicit message used
   * by injectMembers.
   */
  public static void injectBusinessProfile(GridAddersHolder instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(GridAddersHolder instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
