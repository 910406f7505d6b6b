/*
 * Injects the business profile into a subscription strategy, taking a fresh value from the
 * provider on each injectMembers call; a null instance is rejected with NullPointerException
 * before the provider is touched.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionTimeStrategy_MembersInjector implements MembersInjector<SubscriptionTimeStrategy> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public SubscriptionTimeStrategy_MembersInjector(Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  /**
   * Static factory that wraps the constructor and returns the injector typed as the interface.
   */
  public static MembersInjector<SubscriptionTimeStrategy> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new SubscriptionTimeStrategy_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(SubscriptionTimeStrategy instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
  }
}
