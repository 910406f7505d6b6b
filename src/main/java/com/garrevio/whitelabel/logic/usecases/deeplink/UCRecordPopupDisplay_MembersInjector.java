/*
 * Fills the userDetailsCache field of a UCRecordPopupDisplay from a provider, asking it afresh on
 * each injection. The static helper does the same with a provider passed in.
 */
package com.garrevio.whitelabel.logic.usecases.deeplink;

import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCRecordPopupDisplay_MembersInjector implements MembersInjector<UCRecordPopupDisplay> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public UCRecordPopupDisplay_MembersInjector(Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<UCRecordPopupDisplay> create(Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCRecordPopupDisplay_MembersInjector(userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCRecordPopupDisplay instance) {
    // A null target throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * No null check here. Under Java's rules for field assignment, the provider is asked first and a
   * null instance then fails on the write.
   */
  public static void injectUserDetailsCache(UCRecordPopupDisplay instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
