/*
 * Fills the two injected fields of a UCUserSendPasswordResetCode from Dagger providers.
 * injectMembers sets both in one call, and the static inject methods set one field from a provider
 * the caller passes in. The constructor and create only store the providers. No value is fetched
 * until an inject call, and each call asks its provider afresh with get().
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserSendPasswordResetCode_MembersInjector implements MembersInjector<UCUserSendPasswordResetCode> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public UCUserSendPasswordResetCode_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<UCUserSendPasswordResetCode> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCUserSendPasswordResetCode_MembersInjector(
        businessProfileProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCUserSendPasswordResetCode instance) {
    // A null target fails at once with NullPointerException, before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * The static single-field variants ignore the stored providers and use the one passed in. They
   * do no null check of their own.
   */
  public static void injectBusinessProfile(UCUserSendPasswordResetCode instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(UCUserSendPasswordResetCode instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
