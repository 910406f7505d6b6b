/*
 * Fills the two injected fields of a RefundOptionsDialog from Dagger Provider objects. The
 * constructor or create captures the providers; injectMembers then sets both fields in one call,
 * while the static helpers each set a single field from a provider passed in.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOptionsDialog_MembersInjector implements MembersInjector<RefundOptionsDialog> {
  /**
   * Provider.get() is called at injection time, so every injection takes whatever the provider
   * returns at that moment.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  public RefundOptionsDialog_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<RefundOptionsDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new RefundOptionsDialog_MembersInjector(
        businessProfileProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(RefundOptionsDialog instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBusinessProfile(RefundOptionsDialog instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(RefundOptionsDialog instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
