/*
 * Dagger member injector that fills the dialog's businessProfile field from a Provider, calling
 * get on each injection. injectMembers rejects a null dialog with a NullPointerException, while
 * the static injectBusinessProfile sets the same field without that check.
 */
package com.garrevio.whitelabel.fragments.refer;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteVerificationDialog_MembersInjector implements MembersInjector<InviteVerificationDialog> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public InviteVerificationDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<InviteVerificationDialog> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new InviteVerificationDialog_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(InviteVerificationDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A repeat injection replaces the field with a new get result.
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(InviteVerificationDialog instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
