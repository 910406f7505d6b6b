/*
 * Fills the six injected fields of a CarouselDialog from held providers. injectMembers sets all
 * six in one call after a null check, and each static inject method sets a single field from the
 * provider it is given. The fields have no access modifier on CarouselDialog, which is why this
 * class sits in the same package and can assign them directly.
 */
package com.garrevio.whitelabel.fragments.introductioncarousel;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselDialog_MembersInjector implements MembersInjector<CarouselDialog> {
  /**
   * Providers are held instead of values, so every injectMembers call asks each one again. Whether
   * that yields a new object depends on how the provider is scoped.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UCGetHelpSlides> ucGetHelpSlidesProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<BrewdogStyle> brewdogStyleProvider;

  public CarouselDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UCGetHelpSlides> ucGetHelpSlidesProvider,
      Provider<Picasso> picassoProvider,
      Provider<Constants> constantsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.ucGetHelpSlidesProvider = ucGetHelpSlidesProvider;
    this.picassoProvider = picassoProvider;
    this.constantsProvider = constantsProvider;
    this.brewdogStyleProvider = brewdogStyleProvider;
  }

  /**
   * Does the same as calling the constructor with the same six providers.
   */
  public static MembersInjector<CarouselDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UCGetHelpSlides> ucGetHelpSlidesProvider,
      Provider<Picasso> picassoProvider,
      Provider<Constants> constantsProvider,
      Provider<BrewdogStyle> brewdogStyleProvider) {
    return new CarouselDialog_MembersInjector(
        businessProfileProvider,
        styleConstantsProvider,
        ucGetHelpSlidesProvider,
        picassoProvider,
        constantsProvider,
        brewdogStyleProvider);
  }

  @Override
  public void injectMembers(CarouselDialog instance) {
    // The null check comes before any assignment, so a null instance leaves nothing partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read exactly once per call, in field declaration order.
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.ucGetHelpSlides = ucGetHelpSlidesProvider.get();
    instance.picasso = picassoProvider.get();
    instance.constants = constantsProvider.get();
    instance.brewdogStyle = brewdogStyleProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check for null; a null instance throws
   * a NullPointerException at the assignment.
   */
  public static void injectBusinessProfile(
      CarouselDialog instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(
      CarouselDialog instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUcGetHelpSlides(
      CarouselDialog instance, Provider<UCGetHelpSlides> ucGetHelpSlidesProvider) {
    instance.ucGetHelpSlides = ucGetHelpSlidesProvider.get();
  }

  public static void injectPicasso(CarouselDialog instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectConstants(CarouselDialog instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectBrewdogStyle(
      CarouselDialog instance, Provider<BrewdogStyle> brewdogStyleProvider) {
    instance.brewdogStyle = brewdogStyleProvider.get();
  }
}
