/*
 * Fills the businessProfile field of a UCUpdateUserAddress from a provider. injectMembers asks the
 * provider for a new value on each call. The static helper does the same for that one field, using
 * a provider passed in.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateUserAddress_MembersInjector implements MembersInjector<UCUpdateUserAddress> {
  /**
   * Only the provider is kept, so each injection asks it for a value at that moment rather than
   * once at construction.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  public UCUpdateUserAddress_MembersInjector(Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<UCUpdateUserAddress> create(Provider<BusinessProfile> businessProfileProvider) {
    return new UCUpdateUserAddress_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(UCUpdateUserAddress instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(UCUpdateUserAddress instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
