/*
 * Injects the business profile into any TimeStrategy, taking a new value from the provider on each
 * call. injectMembers rejects a null instance with NullPointerException and then delegates to the
 * static injectBusinessProfile, which can also be called on its own.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeStrategy_MembersInjector implements MembersInjector<TimeStrategy> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public TimeStrategy_MembersInjector(Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<TimeStrategy> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new TimeStrategy_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(TimeStrategy instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectBusinessProfile(instance, businessProfileProvider);
  }

  /**
   * Has no null check of its own, so a null instance fails on the field write.
   */
  public static void injectBusinessProfile(TimeStrategy instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
