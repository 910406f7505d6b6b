/*
 * Fills the four injectable fields of AutofitTextViewStyled from providers. The constructor or
 * create only stores the providers. Each call to injectMembers then asks every provider for a
 * value and writes it straight into the package-visible field. Whether the view gets a shared or a
 * new object depends on how the provider is bound. The static inject methods set one field each,
 * for callers that need a single dependency.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no other state.
 */
public final class AutofitTextViewStyled_MembersInjector implements MembersInjector<AutofitTextViewStyled> {
  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<Constants> constantsProvider;

  public AutofitTextViewStyled_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    // Providers are stored without calling get, so nothing is resolved until injection time.
    this.styleConstantsProvider = styleConstantsProvider;
    this.appStyleProvider = appStyleProvider;
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.constantsProvider = constantsProvider;
  }

  /**
   * Builds the same injector as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AutofitTextViewStyled> create(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider) {
    return new AutofitTextViewStyled_MembersInjector(
        styleConstantsProvider,
        appStyleProvider,
        brewdogStyleProvider,
        constantsProvider);
  }

  @Override
  public void injectMembers(AutofitTextViewStyled instance) {
    // The null check runs before any provider is touched, so a null target triggers no get calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per field on every injectMembers call, in this fixed order: style
    // constants, app style, traits style, constants.
    instance.styleConstants = styleConstantsProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.constants = constantsProvider.get();
  }

  /**
   * Each static helper calls get once and overwrites only its own field. The other fields keep
   * whatever they held before.
   */
  public static void injectStyleConstants(AutofitTextViewStyled instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectAppStyle(AutofitTextViewStyled instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectBrewdogStyle(AutofitTextViewStyled instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectConstants(AutofitTextViewStyled instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
