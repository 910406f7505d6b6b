/*
 * Assigns UCGetStoreTimeSlots's businessProfile and storeCache fields from two Dagger Providers.
 * injectMembers refuses a null target with a NullPointerException, then fills both fields.
 * injectBusinessProfile and injectStoreCache each fill one field with no null check. Each field
 * gets whatever its provider's get() returns at that call, so sharing follows the provider's
 * scope.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UCGetStoreTimeSlots_MembersInjector implements MembersInjector<UCGetStoreTimeSlots> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  // Stores the Providers themselves; no value is fetched until an injection method runs.
  public UCGetStoreTimeSlots_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCGetStoreTimeSlots> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCGetStoreTimeSlots_MembersInjector(businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCGetStoreTimeSlots instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCGetStoreTimeSlots instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(UCGetStoreTimeSlots instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
