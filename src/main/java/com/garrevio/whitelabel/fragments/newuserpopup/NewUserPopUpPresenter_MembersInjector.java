/*
 * Fills the presenter's three injected fields, business profile, campaign use case and user cache,
 * from the providers given at construction. injectMembers sets all three at once, while the static
 * helpers each set one field from a provider passed in directly.
 */
package com.garrevio.whitelabel.fragments.newuserpopup;

import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUserPopUpPresenter_MembersInjector implements MembersInjector<NewUserPopUpPresenter> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UCGetLocationMatchingCampaign> ucGetLocationMatchingCampaignProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public NewUserPopUpPresenter_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<UCGetLocationMatchingCampaign> ucGetLocationMatchingCampaignProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.ucGetLocationMatchingCampaignProvider = ucGetLocationMatchingCampaignProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<NewUserPopUpPresenter> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCGetLocationMatchingCampaign> ucGetLocationMatchingCampaignProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new NewUserPopUpPresenter_MembersInjector(businessProfileProvider, ucGetLocationMatchingCampaignProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(NewUserPopUpPresenter instance) {
    // Rejects a null target up front, instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() on every injection. Whether that returns a shared instance or
    // a new one depends on how the provider is bound.
    instance.businessProfile = businessProfileProvider.get();
    instance.ucGetLocationMatchingCampaign = ucGetLocationMatchingCampaignProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(NewUserPopUpPresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUcGetLocationMatchingCampaign(NewUserPopUpPresenter instance,
      Provider<UCGetLocationMatchingCampaign> ucGetLocationMatchingCampaignProvider) {
    instance.ucGetLocationMatchingCampaign = ucGetLocationMatchingCampaignProvider.get();
  }

  public static void injectUserDetailsCache(NewUserPopUpPresenter instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
