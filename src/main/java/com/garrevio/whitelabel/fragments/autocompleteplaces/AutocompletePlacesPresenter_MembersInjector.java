/*
 * Fills the four injected fields of AutocompletePlacesPresenter from Dagger providers. create and
 * the constructor only store the providers. injectMembers calls each provider's get once per call
 * and assigns the results, while each static inject method sets one field from a given provider.
 * Whether get returns a shared instance or a new one depends on how each provider is bound, not on
 * this class.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutocompletePlacesPresenter_MembersInjector implements MembersInjector<AutocompletePlacesPresenter> {
  private final Provider<WhitelabelApp> whitelabelAppProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Constants> constantsProvider;

  public AutocompletePlacesPresenter_MembersInjector(
      Provider<WhitelabelApp> whitelabelAppProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Constants> constantsProvider) {
    this.whitelabelAppProvider = whitelabelAppProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<AutocompletePlacesPresenter> create(
      Provider<WhitelabelApp> whitelabelAppProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Constants> constantsProvider) {
    return new AutocompletePlacesPresenter_MembersInjector(whitelabelAppProvider, businessProfileProvider, styleConstantsProvider, constantsProvider);
  }

  @Override
  public void injectMembers(AutocompletePlacesPresenter instance) {
    // A null instance fails here with a message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private in the presenter, which is why this class sits in the same
    // package and can assign them directly.
    instance.whitelabelApp = whitelabelAppProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.constants = constantsProvider.get();
  }

  /**
   * These static setters inject or replace a single field without touching the others; the
   * provider's get runs on each call.
   */
  public static void injectWhitelabelApp(AutocompletePlacesPresenter instance,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    instance.whitelabelApp = whitelabelAppProvider.get();
  }

  public static void injectBusinessProfile(AutocompletePlacesPresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(AutocompletePlacesPresenter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectConstants(AutocompletePlacesPresenter instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
