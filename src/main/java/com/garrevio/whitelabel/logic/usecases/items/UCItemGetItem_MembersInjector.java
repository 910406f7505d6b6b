/*
 * Dagger members injector for UCItemGetItem. It keeps one Provider per @Inject field, and
 * injectMembers assigns businessProfile and then itemCache from them; each static helper sets a
 * single field.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCItemGetItem_MembersInjector implements MembersInjector<UCItemGetItem> {
  /**
   * Providers are stored rather than their values, so each injectMembers call asks them again.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ItemCache> itemCacheProvider;

  public UCItemGetItem_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<ItemCache> itemCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.itemCacheProvider = itemCacheProvider;
  }

  public static MembersInjector<UCItemGetItem> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<ItemCache> itemCacheProvider) {
    return new UCItemGetItem_MembersInjector(businessProfileProvider, itemCacheProvider);
  }

  @Override
  public void injectMembers(UCItemGetItem instance) {
    // Throws before any provider is asked for a value, so a null target consumes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes compile because the fields are package-private and this class shares
    // their package.
    instance.businessProfile = businessProfileProvider.get();
    instance.itemCache = itemCacheProvider.get();
  }

  /**
   * Sets only businessProfile; unlike injectMembers it has no null check, so a null instance fails
   * on the field write.
   */
  public static void injectBusinessProfile(UCItemGetItem instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectItemCache(UCItemGetItem instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }
}
