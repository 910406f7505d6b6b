/*
 * Fills the three @Inject fields of PastOrderDiscountsAdapter from providers given at construction
 * or to create. injectMembers calls get() on each provider once per injection, so whether adapters
 * share instances depends on how each provider is scoped. The static inject methods each set one
 * field from one provider, for callers that fill fields one at a time.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastOrderDiscountsAdapter_MembersInjector
    implements MembersInjector<PastOrderDiscountsAdapter> {
  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Providers are kept, not resolved, so no object is requested until injectMembers or a static
   * inject method runs.
   */
  public PastOrderDiscountsAdapter_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Same as calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PastOrderDiscountsAdapter> create(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new PastOrderDiscountsAdapter_MembersInjector(
        styleConstantsProvider, businessProfileProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(PastOrderDiscountsAdapter instance) {
    // A null target fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order style constants, business profile, store cache, each from a
    // fresh get() call.
    instance.styleConstants = styleConstantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check here, so a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectStyleConstants(
      PastOrderDiscountsAdapter instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBusinessProfile(
      PastOrderDiscountsAdapter instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      PastOrderDiscountsAdapter instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
