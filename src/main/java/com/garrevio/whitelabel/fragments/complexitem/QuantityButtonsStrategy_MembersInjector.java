/*
 * Fills QuantityButtonsStrategy's style and constants fields from providers. injectMembers sets
 * both fields, and each static helper sets one. The constants field must be set before the
 * constructor reads it to choose a panel.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuantityButtonsStrategy_MembersInjector implements MembersInjector<QuantityButtonsStrategy> {
  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Constants> constantsProvider;

  public QuantityButtonsStrategy_MembersInjector(Provider<StyleConstants> styleConstantsProvider,
      Provider<Constants> constantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<QuantityButtonsStrategy> create(
      Provider<StyleConstants> styleConstantsProvider, Provider<Constants> constantsProvider) {
    return new QuantityButtonsStrategy_MembersInjector(styleConstantsProvider, constantsProvider);
  }

  @Override
  public void injectMembers(QuantityButtonsStrategy instance) {
    // A null instance fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call gets objects from the providers again; whether they are shared depends on the
    // providers' scope.
    instance.styleConstants = styleConstantsProvider.get();
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(QuantityButtonsStrategy instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectConstants(QuantityButtonsStrategy instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
