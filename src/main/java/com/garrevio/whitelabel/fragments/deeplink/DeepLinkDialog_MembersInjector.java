/*
 * Supplies a DeepLinkDialog's five injected fields from providers. injectMembers pulls one value
 * from each provider and assigns the business profile, Picasso, style constants, constants and
 * popup display use case in that order. The static methods each assign a single field. create and
 * the constructor only store the providers, so no value is requested until injection runs.
 */
package com.garrevio.whitelabel.fragments.deeplink;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkDialog_MembersInjector implements MembersInjector<DeepLinkDialog> {
  /**
   * Providers are stored rather than values, so each injection asks them again and their scoping
   * decides whether instances are shared.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<UCRecordPopupDisplay> ucRecordPopupDisplayProvider;

  public DeepLinkDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<Picasso> picassoProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<Constants> constantsProvider,
      Provider<UCRecordPopupDisplay> ucRecordPopupDisplayProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.picassoProvider = picassoProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.constantsProvider = constantsProvider;
    this.ucRecordPopupDisplayProvider = ucRecordPopupDisplayProvider;
  }

  public static MembersInjector<DeepLinkDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<Picasso> picassoProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<Constants> constantsProvider,
      Provider<UCRecordPopupDisplay> ucRecordPopupDisplayProvider) {
    return new DeepLinkDialog_MembersInjector(businessProfileProvider, picassoProvider, styleConstantsProvider, constantsProvider, ucRecordPopupDisplayProvider);
  }

  @Override
  public void injectMembers(DeepLinkDialog instance) {
    // Rejects a null dialog before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs at injection time, so a dialog injected again receives whatever the providers
    // return then.
    instance.businessProfile = businessProfileProvider.get();
    instance.picasso = picassoProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.constants = constantsProvider.get();
    instance.ucRecordPopupDisplay = ucRecordPopupDisplayProvider.get();
  }

  /**
   * Assigns only this field; a null dialog ends in a NullPointerException.
   */
  public static void injectBusinessProfile(DeepLinkDialog instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectPicasso(DeepLinkDialog instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectStyleConstants(DeepLinkDialog instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectConstants(DeepLinkDialog instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectUcRecordPopupDisplay(DeepLinkDialog instance, Provider<UCRecordPopupDisplay> ucRecordPopupDisplayProvider) {
    instance.ucRecordPopupDisplay = ucRecordPopupDisplayProvider.get();
  }
}
