/*
 * Sets the brewdogStyle and constants fields of a TextViewTwoLabels from their Providers.
 * injectMembers checks for null and assigns both. The two static methods each assign just one
 * field.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextViewTwoLabels_MembersInjector implements MembersInjector<TextViewTwoLabels> {
  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Both Providers are stored and are only read when injection happens.
   */
  public TextViewTwoLabels_MembersInjector(
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<TextViewTwoLabels> create(
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    return new TextViewTwoLabels_MembersInjector(
        brewdogStyleProvider, constantsProvider);
  }

  @Override
  public void injectMembers(TextViewTwoLabels instance) {
    // A null view fails with a NullPointerException before either Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Provider is read once per call, and the two assignments do not depend on each other.
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.constants = constantsProvider.get();
  }

  public static void injectBrewdogStyle(TextViewTwoLabels instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectConstants(TextViewTwoLabels instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
