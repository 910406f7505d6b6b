/*
 * Fills the three injected fields of UCCheckMobileVerificationCode from Dagger providers. The
 * constructor or create stores one Provider per field. injectMembers calls get() on each provider
 * and assigns the results in turn. The static inject methods each set a single field from a
 * provider passed per call. Because get() runs at injection time, what each field receives depends
 * on how its provider is scoped.
 */
package com.garrevio.whitelabel.logic.usecases.refer;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCCheckMobileVerificationCode_MembersInjector implements MembersInjector<UCCheckMobileVerificationCode> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<MemberSummaryCache> summaryCacheProvider;

  public UCCheckMobileVerificationCode_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> summaryCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.summaryCacheProvider = summaryCacheProvider;
  }

  public static MembersInjector<UCCheckMobileVerificationCode> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> summaryCacheProvider) {
    return new UCCheckMobileVerificationCode_MembersInjector(businessProfileProvider, userDetailsCacheProvider, summaryCacheProvider);
  }

  @Override
  public void injectMembers(UCCheckMobileVerificationCode instance) {
    // A null target fails fast, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are package-private, so this assignment only compiles from the same
    // package as the use case.
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.summaryCache = summaryCacheProvider.get();
  }

  /**
   * These per-field helpers skip the null check, so a null instance throws from the field
   * assignment itself.
   */
  public static void injectBusinessProfile(UCCheckMobileVerificationCode instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(UCCheckMobileVerificationCode instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectSummaryCache(UCCheckMobileVerificationCode instance,
      Provider<MemberSummaryCache> summaryCacheProvider) {
    instance.summaryCache = summaryCacheProvider.get();
  }
}
