/*
 * Fills the two injectable fields of CustomToggleButton, the traits style and the constants, from
 * stored providers. injectMembers asks each provider once per call. The static methods set one
 * field each on their own.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomToggleButton_MembersInjector implements MembersInjector<CustomToggleButton> {
  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Stores providers only; no value is requested until injection.
   */
  public CustomToggleButton_MembersInjector(
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<CustomToggleButton> create(
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    return new CustomToggleButton_MembersInjector(brewdogStyleProvider, constantsProvider);
  }

  @Override
  public void injectMembers(CustomToggleButton instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The traits style is assigned before constants, and each is read from its provider once per
    // call.
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.constants = constantsProvider.get();
  }

  public static void injectBrewdogStyle(CustomToggleButton instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectConstants(CustomToggleButton instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
