/*
 * Supplies UCUserRegisterFCM's two @Inject fields, userDetailsCache and businessProfile, from
 * Dagger providers that are stored at construction. injectMembers rejects a null target and then
 * sets both fields. The two static methods each set one field on its own.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserRegisterFCM_MembersInjector implements MembersInjector<UCUserRegisterFCM> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * The two parameters have distinct types, so passing them in the wrong order does not compile.
   */
  public UCUserRegisterFCM_MembersInjector(Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<UCUserRegisterFCM> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new UCUserRegisterFCM_MembersInjector(userDetailsCacheProvider, businessProfileProvider);
  }

  @Override
  public void injectMembers(UCUserRegisterFCM instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider values are read on every call, so injecting the same instance twice replaces both
    // fields with new get() results.
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(UCUserRegisterFCM instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(UCUserRegisterFCM instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
