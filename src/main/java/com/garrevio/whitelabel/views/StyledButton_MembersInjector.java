/*
 * Fills the three package-private fields of a StyledButton (styleConstants, brewdogStyle,
 * constants) from Providers. injectMembers sets all three after a null check. The three static
 * inject methods each set one field on its own, for a caller that holds just that Provider.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyledButton_MembersInjector implements MembersInjector<StyledButton> {
  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * The Providers are stored as given and are not read until injection.
   */
  public StyledButton_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<StyledButton> create(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    return new StyledButton_MembersInjector(
        styleConstantsProvider, brewdogStyleProvider, constantsProvider);
  }

  @Override
  public void injectMembers(StyledButton instance) {
    // A null button is rejected before any Provider is read, so no field is ever partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments do not depend on one another, and each Provider is read exactly once per
    // injectMembers call.
    instance.styleConstants = styleConstantsProvider.get();
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(StyledButton instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBrewdogStyle(StyledButton instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectConstants(StyledButton instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
