/*
 * Fills the businessProfile and userDetailsCache fields of UCRequestVerificationCode from two
 * Dagger providers. injectMembers resolves both providers at call time and assigns them in order.
 * The static helpers set one field each from a provider given per call.
 */
package com.garrevio.whitelabel.logic.usecases.refer;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCRequestVerificationCode_MembersInjector implements MembersInjector<UCRequestVerificationCode> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public UCRequestVerificationCode_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<UCRequestVerificationCode> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCRequestVerificationCode_MembersInjector(businessProfileProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCRequestVerificationCode instance) {
    // Rejects a null target before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() happens here, per injection, so scoping of the provider decides whether
    // instances are shared.
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(UCRequestVerificationCode instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * No null check here: a null instance throws at the assignment.
   */
  public static void injectUserDetailsCache(UCRequestVerificationCode instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
