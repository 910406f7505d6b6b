/*
 * Dagger members injector for UCItemGetCategories. It keeps providers for businessProfile,
 * itemCache and storeCache, and injectMembers copies a value from each into the target after
 * rejecting null. The static per-field helpers let a single field be set from a given provider.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCItemGetCategories_MembersInjector
    implements MembersInjector<UCItemGetCategories> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public UCItemGetCategories_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCItemGetCategories> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCItemGetCategories_MembersInjector(
        businessProfileProvider, itemCacheProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCItemGetCategories instance) {
    // A null target fails here with a descriptive NullPointerException before any provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, so whether the three objects are shared with
    // other use cases depends on each binding's scope.
    instance.businessProfile = businessProfileProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * These helpers assume a non-null instance and touch only the named field.
   */
  public static void injectBusinessProfile(
      UCItemGetCategories instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectItemCache(
      UCItemGetCategories instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectStoreCache(
      UCItemGetCategories instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
