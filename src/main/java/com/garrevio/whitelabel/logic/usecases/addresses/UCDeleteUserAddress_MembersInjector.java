/*
 * Sets the businessProfile field of a UCDeleteUserAddress from one Dagger provider. requestRaw
 * needs that field to put the business id on each delete request.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCDeleteUserAddress_MembersInjector implements MembersInjector<UCDeleteUserAddress> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public UCDeleteUserAddress_MembersInjector(Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<UCDeleteUserAddress> create(Provider<BusinessProfile> businessProfileProvider) {
    return new UCDeleteUserAddress_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(UCDeleteUserAddress instance) {
    // Rejects a null use case before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Skips the null guard; with a null instance the provider's get still runs before the field
   * write throws.
   */
  public static void injectBusinessProfile(UCDeleteUserAddress instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
