/*
 * Fills the three dependency fields of a LocationReceiver from Dagger Providers. create builds an
 * injector that holds one Provider per field, and injectMembers asks each Provider for a value and
 * writes it straight into the receiver's fields. The static inject methods each set a single field
 * from a Provider passed in. Values are fetched at injection time, so whether a field gets a fresh
 * object or a shared one depends on how its Provider is bound.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationReceiver_MembersInjector implements MembersInjector<LocationReceiver> {
  private final Provider<UCUpdateDriverLocation> ucUpdateDriverLocationProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

  public LocationReceiver_MembersInjector(
      Provider<UCUpdateDriverLocation> ucUpdateDriverLocationProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
    this.ucUpdateDriverLocationProvider = ucUpdateDriverLocationProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.enRouteOrderCheckPresenterProvider = enRouteOrderCheckPresenterProvider;
  }

  public static MembersInjector<LocationReceiver> create(
      Provider<UCUpdateDriverLocation> ucUpdateDriverLocationProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
    return new LocationReceiver_MembersInjector(ucUpdateDriverLocationProvider, driverOrdersCacheProvider, enRouteOrderCheckPresenterProvider);
  }

  @Override
  public void injectMembers(LocationReceiver instance) {
    // Rejecting null up front gives this message instead of a bare NullPointerException from the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Provider is asked once per injection, and the fields are filled in declaration order.
    instance.ucUpdateDriverLocation = ucUpdateDriverLocationProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.enRouteOrderCheckPresenter = enRouteOrderCheckPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, these methods do not check instance, so a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectUcUpdateDriverLocation(LocationReceiver instance, Provider<UCUpdateDriverLocation> ucUpdateDriverLocationProvider) {
    instance.ucUpdateDriverLocation = ucUpdateDriverLocationProvider.get();
  }

  public static void injectDriverOrdersCache(LocationReceiver instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectEnRouteOrderCheckPresenter(LocationReceiver instance, Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
    instance.enRouteOrderCheckPresenter = enRouteOrderCheckPresenterProvider.get();
  }
}
