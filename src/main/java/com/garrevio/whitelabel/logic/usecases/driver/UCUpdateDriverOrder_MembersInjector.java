/*
 * Assigns the two @Inject fields of UCUpdateDriverOrder, the user details and the driver orders
 * cache, from Dagger Providers held in final fields. injectMembers rejects a null target, then
 * takes one instance from each Provider. create and the static per-field methods offer the same
 * assignments, for callers that build the injector themselves or inject one field at a time.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateDriverOrder_MembersInjector implements MembersInjector<UCUpdateDriverOrder> {
    private final Provider<UserDetailsCache> userDetailsProvider;

    private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

    public UCUpdateDriverOrder_MembersInjector(
            Provider<UserDetailsCache> userDetailsProvider,
            Provider<DriverOrdersCache> driverOrdersCacheProvider) {
        this.userDetailsProvider = userDetailsProvider;
        this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    }

    public static MembersInjector<UCUpdateDriverOrder> create(
            Provider<UserDetailsCache> userDetailsProvider,
            Provider<DriverOrdersCache> driverOrdersCacheProvider) {
        return new UCUpdateDriverOrder_MembersInjector(userDetailsProvider, driverOrdersCacheProvider);
    }

    @Override
    public void injectMembers(UCUpdateDriverOrder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userDetails = userDetailsProvider.get();
        // The orders cache must be set before requestRaw runs, because that method reads known
        // orders from it and writes each accepted reply into it.
        instance.driverOrdersCache = driverOrdersCacheProvider.get();
    }

    public static void injectUserDetails(
            UCUpdateDriverOrder instance, Provider<UserDetailsCache> userDetailsProvider) {
        instance.userDetails = userDetailsProvider.get();
    }

    public static void injectDriverOrdersCache(
            UCUpdateDriverOrder instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
        instance.driverOrdersCache = driverOrdersCacheProvider.get();
    }
}
