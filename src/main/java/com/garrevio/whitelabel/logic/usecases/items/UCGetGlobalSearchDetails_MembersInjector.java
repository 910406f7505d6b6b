/*
 * Dagger members injector for UCGetGlobalSearchDetails. It holds one provider per @Inject field,
 * and injectMembers assigns businessProfile, storeCache and itemCache from a fresh get() on each
 * provider. The static inject methods each set a single field, for callers that inject fields
 * individually.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetGlobalSearchDetails_MembersInjector
    implements MembersInjector<UCGetGlobalSearchDetails> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<ItemCache> itemCacheProvider;

  public UCGetGlobalSearchDetails_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<ItemCache> itemCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.itemCacheProvider = itemCacheProvider;
  }

  public static MembersInjector<UCGetGlobalSearchDetails> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<ItemCache> itemCacheProvider) {
    return new UCGetGlobalSearchDetails_MembersInjector(
        businessProfileProvider, storeCacheProvider, itemCacheProvider);
  }

  @Override
  public void injectMembers(UCGetGlobalSearchDetails instance) {
    // A null target fails fast with an explicit message instead of a bare NullPointerException on
    // the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether these objects are shared across use cases
    // depends on how each provider is scoped.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.itemCache = itemCacheProvider.get();
  }

  /**
   * Unlike injectMembers, these per-field helpers do no null check on instance.
   */
  public static void injectBusinessProfile(
      UCGetGlobalSearchDetails instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      UCGetGlobalSearchDetails instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectItemCache(
      UCGetGlobalSearchDetails instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }
}
