/*
 * Fills the two injected fields of DriverEnRouteWarningDialog, BusinessProfile and StyleConstants,
 * each from its own Provider. injectMembers sets both in one call after a null check, and the
 * static helpers set one field each. The dialog reads styleConstants in its show listener, so
 * injection must come before the dialog is shown.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverEnRouteWarningDialog_MembersInjector implements MembersInjector<DriverEnRouteWarningDialog> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  public DriverEnRouteWarningDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<DriverEnRouteWarningDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new DriverEnRouteWarningDialog_MembersInjector(businessProfileProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(DriverEnRouteWarningDialog instance) {
    if (instance == null) {
      // Fails fast on a null target, before either provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether instances are shared depends on
    // the provider.
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Sets only businessProfile; styleConstants is left untouched.
   */
  public static void injectBusinessProfile(DriverEnRouteWarningDialog instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(DriverEnRouteWarningDialog instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
