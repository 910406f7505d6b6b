/*
 * Dagger members injector that fills UCUpdateProfile's package-private cache and app fields from
 * two providers. It sits in the same package so it can assign those fields directly.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateProfile_MembersInjector implements MembersInjector<UCUpdateProfile>
{
    private final Provider<UserDetailsCache> userDetailsCacheProvider;
    private final Provider<WhitelabelApp> appProvider;

    public UCUpdateProfile_MembersInjector(
        Provider<UserDetailsCache> userDetailsCacheProvider,
        Provider<WhitelabelApp> appProvider)
    {
        this.userDetailsCacheProvider = userDetailsCacheProvider;
        this.appProvider = appProvider;
    }

    public static MembersInjector<UCUpdateProfile> create(
        Provider<UserDetailsCache> userDetailsCacheProvider,
        Provider<WhitelabelApp> appProvider)
    {
        return new UCUpdateProfile_MembersInjector(
            userDetailsCacheProvider, appProvider);
    }

    @Override
    public void injectMembers(UCUpdateProfile instance)
    {
        // Fails fast on a null target before any provider is asked for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userDetailsCache = userDetailsCacheProvider.get();
        instance.app = appProvider.get();
    }

    /**
     * Each static helper sets a single field, pulling a value from the given provider at call time
     * instead of from the stored ones.
     */
    public static void injectUserDetailsCache(UCUpdateProfile instance, Provider<UserDetailsCache> userDetailsCacheProvider)
    {
        instance.userDetailsCache = userDetailsCacheProvider.get();
    }

    public static void injectApp(UCUpdateProfile instance, Provider<WhitelabelApp> appProvider)
    {
        instance.app = appProvider.get();
    }
}
