/*
 * Fills the holder's injected fields from Dagger providers. injectMembers takes one
 * BusinessProfile and one StoreCache from the providers on each call and assigns them directly to
 * the package-visible fields, rejecting a null holder; the static inject methods each set a single
 * field from a given provider.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SteppedOptionsInstanceViewHolder_MembersInjector
    implements MembersInjector<SteppedOptionsInstanceViewHolder> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public SteppedOptionsInstanceViewHolder_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<SteppedOptionsInstanceViewHolder> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new SteppedOptionsInstanceViewHolder_MembersInjector(
        businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(SteppedOptionsInstanceViewHolder instance) {
    // Fails at once on a null holder instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(
      SteppedOptionsInstanceViewHolder instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      SteppedOptionsInstanceViewHolder instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
