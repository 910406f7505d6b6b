/*
 * Fills RefreshContentPresenter's three @Inject fields from Dagger providers. injectMembers sets
 * the business-profile use case, then the location use case, then the user details cache, taking a
 * value from each provider on every call. The three static inject methods each set one of those
 * fields from a provider passed in. create builds the injector from the same providers.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshContentPresenter_MembersInjector
    implements MembersInjector<RefreshContentPresenter> {
  private final Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * The constructor only keeps the providers. No dependency is created until injection happens, so
   * building this injector has no side effects on the graph.
   */
  public RefreshContentPresenter_MembersInjector(
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.ucGetBusinessProfileProvider = ucGetBusinessProfileProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<RefreshContentPresenter> create(
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new RefreshContentPresenter_MembersInjector(
        ucGetBusinessProfileProvider, ucUserSetLocationProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(RefreshContentPresenter instance) {
    // A null presenter throws a NullPointerException before any provider is called, so no
    // dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one after another. If a provider throws, the fields after it stay
    // unset while the earlier ones are already filled.
    instance.ucGetBusinessProfile = ucGetBusinessProfileProvider.get();
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * The static setters check nothing, so a null instance throws at the assignment. Each one calls
   * its provider once and leaves the other two fields alone.
   */
  public static void injectUcGetBusinessProfile(RefreshContentPresenter instance,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider) {
    instance.ucGetBusinessProfile = ucGetBusinessProfileProvider.get();
  }

  /**
   * This sets ucUserSetLocation only, from the given provider.
   */
  public static void injectUcUserSetLocation(RefreshContentPresenter instance,
      Provider<UCUserSetLocation> ucUserSetLocationProvider) {
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
  }

  /**
   * This sets userDetailsCache only, from the given provider.
   */
  public static void injectUserDetailsCache(RefreshContentPresenter instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
