/*
 * Factory that builds a SegmentationAnalytics from three providers: the app, the user details
 * cache and the constants. The providers are stored at construction and are only read when get()
 * is called.
 */
package com.garrevio.whitelabel.util;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentationAnalytics_Factory implements Factory<SegmentationAnalytics> {
  private final Provider<WhitelabelApp> appContextProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<Constants> constantsProvider;

  public SegmentationAnalytics_Factory(
      Provider<WhitelabelApp> appContextProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Constants> constantsProvider) {
    this.appContextProvider = appContextProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public SegmentationAnalytics get() {
    // Each call queries every provider again and constructs a new instance, so any sharing depends
    // on the providers, not on this factory.
    return new SegmentationAnalytics(
        appContextProvider.get(), userDetailsCacheProvider.get(), constantsProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the arguments must stay in the constructor's order.
   */
  public static Factory<SegmentationAnalytics> create(
      Provider<WhitelabelApp> appContextProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Constants> constantsProvider) {
    return new SegmentationAnalytics_Factory(
        appContextProvider, userDetailsCacheProvider, constantsProvider);
  }
}
