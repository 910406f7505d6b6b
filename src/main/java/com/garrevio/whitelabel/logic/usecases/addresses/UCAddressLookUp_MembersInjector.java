/*
 * Sets the businessProfile field of a UCAddressLookUp from a single Dagger provider. This is the
 * field requestRaw reads to stamp every lookup request with the business id.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCAddressLookUp_MembersInjector implements MembersInjector<UCAddressLookUp> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public UCAddressLookUp_MembersInjector(Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<UCAddressLookUp> create(Provider<BusinessProfile> businessProfileProvider) {
    return new UCAddressLookUp_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(UCAddressLookUp instance) {
    // Rejects a null use case before the provider is asked for a profile.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Same assignment without the null guard; the provider's get runs even when the instance is
   * null.
   */
  public static void injectBusinessProfile(UCAddressLookUp instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
