/*
 * Fills a DateOfBirthStrategy's styleConstants, constants and businessProfile fields from three
 * Dagger providers. A caller builds the injector through create or the constructor, then calls
 * injectMembers on each instance. Each call asks every provider anew, so whether instances share
 * objects depends on how the providers are scoped. The static inject methods set one field each
 * without the null check.
 */
package com.garrevio.whitelabel.fragments.memberprofile;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateOfBirthStrategy_MembersInjector
    implements MembersInjector<DateOfBirthStrategy> {
  /**
   * Held for the injector's lifetime and queried once per injectMembers call, never cached here.
   */
  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  public DateOfBirthStrategy_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<DateOfBirthStrategy> create(
      Provider<StyleConstants> styleConstantsProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new DateOfBirthStrategy_MembersInjector(
        styleConstantsProvider, constantsProvider, businessProfileProvider);
  }

  @Override
  public void injectMembers(DateOfBirthStrategy instance) {
    // Rejects null up front so a missing instance fails with a clear message instead of on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; get() may build a new object or return a shared one,
    // depending on the provider.
    instance.styleConstants = styleConstantsProvider.get();
    instance.constants = constantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Lets a caller set a single field without building an injector; a null instance throws on the
   * field write.
   */
  public static void injectStyleConstants(
      DateOfBirthStrategy instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectConstants(
      DateOfBirthStrategy instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectBusinessProfile(
      DateOfBirthStrategy instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
