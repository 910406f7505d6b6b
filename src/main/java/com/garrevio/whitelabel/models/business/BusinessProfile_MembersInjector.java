/*
 * Fills the userDetailsCache field of a BusinessProfile from a Provider. This happens either
 * through an instance made by create and called via injectMembers, or through the static
 * injectUserDetailsCache, which needs no injector instance.
 */
package com.garrevio.whitelabel.models.business;

import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessProfile_MembersInjector implements MembersInjector<BusinessProfile> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public BusinessProfile_MembersInjector(Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<BusinessProfile> create(
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new BusinessProfile_MembersInjector(userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(BusinessProfile instance) {
    // A null instance fails here with an explanatory NullPointerException rather than at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectUserDetailsCache(BusinessProfile instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
