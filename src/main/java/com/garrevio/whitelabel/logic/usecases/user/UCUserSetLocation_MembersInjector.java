/*
 * Supplies the four @Inject fields of UCUserSetLocation from Dagger providers. injectMembers sets
 * all of them in one call, while each static inject method sets a single field from a provider the
 * caller passes in. The constructor and create only hold the providers and fetch nothing. Values
 * are obtained at injection time, so whether two use cases share an instance depends on how each
 * provider is scoped.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserSetLocation_MembersInjector implements MembersInjector<UCUserSetLocation> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Unlike the other fields, this one lacks a Provider suffix, yet it holds a Provider whose get()
   * supplies the DismissedCampaignProvider.
   */
  private final Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  public UCUserSetLocation_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.dismissedCampaignProvider = dismissedCampaignProvider;
  }

  public static MembersInjector<UCUserSetLocation> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    return new UCUserSetLocation_MembersInjector(businessProfileProvider, userDetailsCacheProvider, storeCacheProvider, dismissedCampaignProvider);
  }

  @Override
  public void injectMembers(UCUserSetLocation instance) {
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, each from a fresh get() call.
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.dismissedCampaignProvider = dismissedCampaignProvider.get();
  }

  /**
   * The static single-field variants use the provider given as an argument, not the stored one,
   * and do no null check.
   */
  public static void injectBusinessProfile(UCUserSetLocation instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(UCUserSetLocation instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreCache(UCUserSetLocation instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectDismissedCampaignProvider(UCUserSetLocation instance,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    instance.dismissedCampaignProvider = dismissedCampaignProvider.get();
  }
}
