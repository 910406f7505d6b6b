/*
 * Assigns the three injected fields of a GridCheckboxHolder (businessProfile, storeCache and
 * styleConstants) from providers held since construction. injectMembers fills all three and throws
 * NullPointerException for a null holder. Each static inject helper fills just one field from the
 * provider passed to it, with no null check, so a null instance fails on the field write.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridCheckboxHolder_MembersInjector implements MembersInjector<GridCheckboxHolder> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  public GridCheckboxHolder_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider, Provider<StyleConstants> styleConstantsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<GridCheckboxHolder> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    // Only wraps the three providers; no value is fetched until injectMembers runs.
    return new GridCheckboxHolder_MembersInjector(businessProfileProvider, storeCacheProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(GridCheckboxHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider's get returns; whether that is a new or a shared
    // object depends on the provider.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBusinessProfile(GridCheckboxHolder instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(GridCheckboxHolder instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStyleConstants(GridCheckboxHolder instance,
      Provider<StyleConstants> styleConstantsProvider) {
    // Updates styleConstants only; the checkbox tint already set in the holder's constructor is
    // not redone by this call.
    instance.styleConstants = styleConstantsProvider.get();
  }
}
