/*
 * Assigns UCGetBusinessProfile's two @Inject fields, businessProfile and storeCache, from Dagger
 * Providers. injectMembers rejects a null instance with a NullPointerException and then sets both
 * fields. The static inject methods each set one field without that check. Every assignment calls
 * get() at that moment, so whether instances are shared depends on how each provider is scoped.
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
public final class UCGetBusinessProfile_MembersInjector implements MembersInjector<UCGetBusinessProfile> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  // Only the Providers are held, not their values, so nothing is resolved until injectMembers or a
  // static inject method runs.
  public UCGetBusinessProfile_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<UCGetBusinessProfile> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCGetBusinessProfile_MembersInjector(businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(UCGetBusinessProfile instance) {
    // The null check comes first, so neither provider is asked for a value when the target is
    // missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCGetBusinessProfile instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(UCGetBusinessProfile instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
