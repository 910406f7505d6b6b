/*
 * Fills the styleConstants, brewdogStyle and constants fields of a StyledCheckBox from their
 * Providers. injectMembers checks for null and then sets all three. The static methods each assign
 * one field and skip the null check, so a null instance fails on the field write instead.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyledCheckBox_MembersInjector implements MembersInjector<StyledCheckBox> {
  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * The Providers are kept unread until injection time.
   */
  public StyledCheckBox_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<StyledCheckBox> create(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    return new StyledCheckBox_MembersInjector(
        styleConstantsProvider, brewdogStyleProvider, constantsProvider);
  }

  @Override
  public void injectMembers(StyledCheckBox instance) {
    // A null check box fails with a NullPointerException before any Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() on every call. Whether the objects are shared is decided by
    // the Providers' bindings.
    instance.styleConstants = styleConstantsProvider.get();
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(StyledCheckBox instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBrewdogStyle(StyledCheckBox instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectConstants(StyledCheckBox instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
