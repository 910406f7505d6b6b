/*
 * Sets the UserDetailsCache field of a DriverToolbarPresenter from a Provider, either through
 * injectMembers with a null check or through the static helper. The presenter reads that field in
 * its constructor straight after injection to show the driver's name.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverToolbarPresenter_MembersInjector implements MembersInjector<DriverToolbarPresenter> {
  private final Provider<UserDetailsCache> userDetailsProvider;

  public DriverToolbarPresenter_MembersInjector(
      Provider<UserDetailsCache> userDetailsProvider) {
    this.userDetailsProvider = userDetailsProvider;
  }

  public static MembersInjector<DriverToolbarPresenter> create(
      Provider<UserDetailsCache> userDetailsProvider) {
    return new DriverToolbarPresenter_MembersInjector(userDetailsProvider);
  }

  @Override
  public void injectMembers(DriverToolbarPresenter instance) {
    // Rejects a null target before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDetails = userDetailsProvider.get();
  }

  /**
   * Static form without the null check.
   */
  public static void injectUserDetails(DriverToolbarPresenter instance, Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }
}
