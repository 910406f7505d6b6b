/*
 * Fills the businessProfile field of a PastOrderOptionsDialog from a Provider given at
 * construction. injectMembers rejects a null instance, while the static injectBusinessProfile sets
 * the same field without that check.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastOrderOptionsDialog_MembersInjector
    implements MembersInjector<PastOrderOptionsDialog> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public PastOrderOptionsDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<PastOrderOptionsDialog> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new PastOrderOptionsDialog_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(PastOrderOptionsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh get() call, so the dialog receives whatever the provider
    // returns at that moment, and the provider alone decides whether instances are shared.
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(PastOrderOptionsDialog instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
