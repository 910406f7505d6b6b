/*
 * Fills the four injectable fields of EditTextSimple, which are the same dependencies the auto-fit
 * view takes. The constructor or create keeps the providers. injectMembers then reads each one and
 * assigns it directly to the package-visible field. The static inject methods let one field be set
 * alone, calling get once on the given provider.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the four providers and no state between calls.
 */
public final class EditTextSimple_MembersInjector implements MembersInjector<EditTextSimple> {
  private final Provider<AppStyle> appStyleProvider;

  private final Provider<BrewdogStyle> brewdogStyleProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  /**
   * The parameter order is app style, traits style, constants, style constants. create forwards
   * the providers in this same order, so both must stay in step when a dependency is added.
   */
  public EditTextSimple_MembersInjector(
      Provider<AppStyle> appStyleProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.appStyleProvider = appStyleProvider;
    this.brewdogStyleProvider = brewdogStyleProvider;
    this.constantsProvider = constantsProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<EditTextSimple> create(
      Provider<AppStyle> appStyleProvider,
      Provider<BrewdogStyle> brewdogStyleProvider,
      Provider<Constants> constantsProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    // Returns a new injector on every call, so no instance is shared.
    return new EditTextSimple_MembersInjector(
        appStyleProvider, brewdogStyleProvider, constantsProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(EditTextSimple instance) {
    // The null check comes first, so no provider is asked for a value when the target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the constructor order, unlike the auto-fit injector, which starts with
    // style constants. Each provider is read exactly once per injectMembers call.
    instance.appStyle = appStyleProvider.get();
    instance.brewdogStyle = brewdogStyleProvider.get();
    instance.constants = constantsProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Sets only appStyle. The other three fields are unchanged, so they may still be null if full
   * injection never ran.
   */
  public static void injectAppStyle(EditTextSimple instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectBrewdogStyle(EditTextSimple instance,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  public static void injectConstants(EditTextSimple instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(EditTextSimple instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
