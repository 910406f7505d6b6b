/*
 * Sets StoreHelper's one @Inject field, businessProfile, from a Dagger provider. injectMembers
 * refuses a null instance and asks the provider on every call. The static injectBusinessProfile
 * does the same assignment without the null check, and create builds the injector.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHelper_MembersInjector implements MembersInjector<StoreHelper> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public StoreHelper_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<StoreHelper> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new StoreHelper_MembersInjector(
        businessProfileProvider);
  }

  @Override
  public void injectMembers(StoreHelper instance) {
    // The null check runs before the provider is asked, so a null instance creates no
    // BusinessProfile.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(StoreHelper instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
