/*
 * Fills the three injectable fields of an AddressLookupHelper from providers given at
 * construction. injectMembers rejects a null instance and then calls get() on each provider once
 * per call, so injecting the same helper twice replaces all three fields. The static inject
 * methods each set one field without a null check. The fields are assigned directly, so they must
 * be visible from this package.
 */
package com.garrevio.whitelabel.fragments.addresses;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressLookupHelper_MembersInjector implements MembersInjector<AddressLookupHelper> {
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCAddressLookUp> addressLookUpProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  public AddressLookupHelper_MembersInjector(Provider<ProgressStack> progressStackProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.progressStackProvider = progressStackProvider;
    this.addressLookUpProvider = addressLookUpProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<AddressLookupHelper> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new AddressLookupHelper_MembersInjector(progressStackProvider, addressLookUpProvider, businessProfileProvider);
  }

  @Override
  public void injectMembers(AddressLookupHelper instance) {
    // Fails before any get() runs, so a null helper causes no dependency to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A get() that throws here leaves the fields assigned before it set and the later ones
    // untouched.
    instance.progressStack = progressStackProvider.get();
    instance.addressLookUp = addressLookUpProvider.get();
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectProgressStack(AddressLookupHelper instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectAddressLookUp(AddressLookupHelper instance,
      Provider<UCAddressLookUp> addressLookUpProvider) {
    instance.addressLookUp = addressLookUpProvider.get();
  }

  public static void injectBusinessProfile(AddressLookupHelper instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
