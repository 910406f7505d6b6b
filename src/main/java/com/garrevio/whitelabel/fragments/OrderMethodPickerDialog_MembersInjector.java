/*
 * Sets the businessProfile field of an OrderMethodPickerDialog from a provider, either through an
 * injector instance, whose injectMembers rejects null, or through the static
 * injectBusinessProfile, which needs no injector.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMethodPickerDialog_MembersInjector
    implements MembersInjector<OrderMethodPickerDialog> {
  private final Provider<BusinessProfile> businessProfileProvider;

  public OrderMethodPickerDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider) {
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<OrderMethodPickerDialog> create(
      Provider<BusinessProfile> businessProfileProvider) {
    return new OrderMethodPickerDialog_MembersInjector(businessProfileProvider);
  }

  @Override
  public void injectMembers(OrderMethodPickerDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so every call writes what get returns at that time.
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(OrderMethodPickerDialog instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
