/*
 * Sets UCGetHelpSlides's single @Inject field, businessProfile, from a Dagger Provider.
 * injectMembers throws a NullPointerException for a null instance before assigning.
 * injectBusinessProfile makes the same assignment without the null check. The provider's get()
 * runs at injection time, not when the injector is created.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UCGetHelpSlides_MembersInjector implements MembersInjector<UCGetHelpSlides> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public UCGetHelpSlides_MembersInjector(Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<UCGetHelpSlides> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new UCGetHelpSlides_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(UCGetHelpSlides instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(UCGetHelpSlides instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
