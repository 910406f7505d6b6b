/*
 * Sets the four @Inject fields of UCUpdateDriverLocation from Dagger Providers: user details,
 * driver orders cache, location updates cache and en-route presenter. Each Provider given to the
 * constructor or to the create factory is held in a final field. injectMembers reads one instance
 * from each Provider and assigns it straight to the matching field, so the use case shares
 * whatever instance each Provider returns. The static inject methods do the same for a single
 * field each.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateDriverLocation_MembersInjector implements MembersInjector<UCUpdateDriverLocation> {
    private final Provider<UserDetailsCache> userDetailsProvider;

    private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

    private final Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider;

    private final Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

    /**
     * All four parameters are Providers with different type arguments, so swapping two would not
     * compile. Adding a field means extending this constructor, create and injectMembers together.
     */
    public UCUpdateDriverLocation_MembersInjector(
            Provider<UserDetailsCache> userDetailsProvider,
            Provider<DriverOrdersCache> driverOrdersCacheProvider,
            Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider,
            Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
        this.userDetailsProvider = userDetailsProvider;
        this.driverOrdersCacheProvider = driverOrdersCacheProvider;
        this.driverLocationUpdatesCacheProvider = driverLocationUpdatesCacheProvider;
        this.enRouteOrderCheckPresenterProvider = enRouteOrderCheckPresenterProvider;
    }

    public static MembersInjector<UCUpdateDriverLocation> create(
            Provider<UserDetailsCache> userDetailsProvider,
            Provider<DriverOrdersCache> driverOrdersCacheProvider,
            Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider,
            Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
        return new UCUpdateDriverLocation_MembersInjector(
                userDetailsProvider,
                driverOrdersCacheProvider,
                driverLocationUpdatesCacheProvider,
                enRouteOrderCheckPresenterProvider);
    }

    @Override
    public void injectMembers(UCUpdateDriverLocation instance) {
        // Checking null first means no field is assigned on a bad call, and the message names the
        // cause for whoever catches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in declaration order. get() is called on each injection, so two
        // injected use cases receive the same object only if the Provider itself returns one.
        instance.userDetails = userDetailsProvider.get();
        instance.driverOrdersCache = driverOrdersCacheProvider.get();
        instance.driverLocationUpdatesCache = driverLocationUpdatesCacheProvider.get();
        instance.enRouteOrderCheckPresenter = enRouteOrderCheckPresenterProvider.get();
    }

    public static void injectUserDetails(
            UCUpdateDriverLocation instance, Provider<UserDetailsCache> userDetailsProvider) {
        instance.userDetails = userDetailsProvider.get();
    }

    public static void injectDriverOrdersCache(
            UCUpdateDriverLocation instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
        instance.driverOrdersCache = driverOrdersCacheProvider.get();
    }

    public static void injectDriverLocationUpdatesCache(
            UCUpdateDriverLocation instance,
            Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider) {
        instance.driverLocationUpdatesCache = driverLocationUpdatesCacheProvider.get();
    }

    public static void injectEnRouteOrderCheckPresenter(
            UCUpdateDriverLocation instance,
            Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider) {
        instance.enRouteOrderCheckPresenter = enRouteOrderCheckPresenterProvider.get();
    }
}
