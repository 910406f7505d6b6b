/*
 * Dagger members injector that sets the userDetailsCache field of UCSubmitStoreReview from a
 * provider. injectMembers refuses a null instance with a NullPointerException before assigning.
 * The static injectUserDetailsCache performs the same assignment without that check. Each
 * injection asks the provider again instead of holding on to a single earlier value.
 */
package com.garrevio.whitelabel.logic.usecases.storereview;

import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCSubmitStoreReview_MembersInjector implements MembersInjector<UCSubmitStoreReview> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public UCSubmitStoreReview_MembersInjector(Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<UCSubmitStoreReview> create(Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCSubmitStoreReview_MembersInjector(userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCSubmitStoreReview instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectUserDetailsCache(UCSubmitStoreReview instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
