/*
 * Sets the businessProfile and styleConstants fields of a SubscriptionHolidayPickerDialog from two
 * Dagger providers. The providers are stored at construction, and injectMembers resolves both
 * together. The two static methods each resolve one of them on their own.
 */
package com.garrevio.whitelabel.fragments.subscription;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionHolidayPickerDialog_MembersInjector implements MembersInjector<SubscriptionHolidayPickerDialog> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  public SubscriptionHolidayPickerDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<SubscriptionHolidayPickerDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new SubscriptionHolidayPickerDialog_MembersInjector(businessProfileProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(SubscriptionHolidayPickerDialog instance) {
    // Fails before either provider is consulted, so a null dialog causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The profile is set before the style constants. If the second provider throws, the dialog
    // keeps the new profile but not the style constants.
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Has no null check, unlike injectMembers. A null dialog still has the provider's get called
   * before the field write throws.
   */
  public static void injectBusinessProfile(SubscriptionHolidayPickerDialog instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(SubscriptionHolidayPickerDialog instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
