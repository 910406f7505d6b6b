/*
 * Assigns the DriverLocationUpdatesCache field of a LocationUpdatesPresenter, taking a fresh get()
 * from the provider each time injectMembers or the static helper runs. The presenter's onResume
 * dereferences this field, so injection has to happen before it.
 */
package com.garrevio.whitelabel.youmesushistyling;

import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdatesPresenter_MembersInjector implements MembersInjector<LocationUpdatesPresenter> {
  private final Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider;

  public LocationUpdatesPresenter_MembersInjector(
      Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider) {
    this.driverLocationUpdatesCacheProvider = driverLocationUpdatesCacheProvider;
  }

  public static MembersInjector<LocationUpdatesPresenter> create(
      Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider) {
    return new LocationUpdatesPresenter_MembersInjector(driverLocationUpdatesCacheProvider);
  }

  @Override
  public void injectMembers(LocationUpdatesPresenter instance) {
    // Rejects a null target explicitly, before any provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverLocationUpdatesCache = driverLocationUpdatesCacheProvider.get();
  }

  /**
   * Static form for callers holding a provider instead of an injector; it skips the null check.
   */
  public static void injectDriverLocationUpdatesCache(LocationUpdatesPresenter instance, Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider) {
    instance.driverLocationUpdatesCache = driverLocationUpdatesCacheProvider.get();
  }
}
