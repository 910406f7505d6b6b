/*
 * Dagger members injector that assigns UCUserChangeSelectedStore's four package-private
 * dependencies, each from its own provider: business profile, basket, user details cache and store
 * cache. The constructor and create only store the providers, so nothing is resolved until
 * injectMembers or a static helper runs.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserChangeSelectedStore_MembersInjector implements MembersInjector<UCUserChangeSelectedStore>
{
    private final Provider<BusinessProfile> businessProfileProvider;
    private final Provider<Basket> basketProvider;
    private final Provider<UserDetailsCache> userDetailsCacheProvider;
    private final Provider<StoreCache> storeCacheProvider;

    public UCUserChangeSelectedStore_MembersInjector(
        Provider<BusinessProfile> businessProfileProvider,
        Provider<Basket> basketProvider,
        Provider<UserDetailsCache> userDetailsCacheProvider,
        Provider<StoreCache> storeCacheProvider)
    {
        this.businessProfileProvider = businessProfileProvider;
        this.basketProvider = basketProvider;
        this.userDetailsCacheProvider = userDetailsCacheProvider;
        this.storeCacheProvider = storeCacheProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same four providers.
     */
    public static MembersInjector<UCUserChangeSelectedStore> create(
        Provider<BusinessProfile> businessProfileProvider,
        Provider<Basket> basketProvider,
        Provider<UserDetailsCache> userDetailsCacheProvider,
        Provider<StoreCache> storeCacheProvider)
    {
        return new UCUserChangeSelectedStore_MembersInjector(
            businessProfileProvider, basketProvider, userDetailsCacheProvider, storeCacheProvider);
    }

    @Override
    public void injectMembers(UCUserChangeSelectedStore instance)
    {
        // Rejects a null target before asking any provider for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field receives a value taken from its provider at injection time; whether repeated
        // calls share one instance depends on how each provider is scoped.
        instance.businessProfile = businessProfileProvider.get();
        instance.basket = basketProvider.get();
        instance.userDetailsCache = userDetailsCacheProvider.get();
        instance.storeCache = storeCacheProvider.get();
    }

    /**
     * Each static helper sets one field from a provider supplied by the caller, so a single
     * dependency can be injected without the others.
     */
    public static void injectBusinessProfile(UCUserChangeSelectedStore instance, Provider<BusinessProfile> businessProfileProvider)
    {
        instance.businessProfile = businessProfileProvider.get();
    }

    public static void injectBasket(UCUserChangeSelectedStore instance, Provider<Basket> basketProvider)
    {
        instance.basket = basketProvider.get();
    }

    public static void injectUserDetailsCache(UCUserChangeSelectedStore instance, Provider<UserDetailsCache> userDetailsCacheProvider)
    {
        instance.userDetailsCache = userDetailsCacheProvider.get();
    }

    public static void injectStoreCache(UCUserChangeSelectedStore instance, Provider<StoreCache> storeCacheProvider)
    {
        instance.storeCache = storeCacheProvider.get();
    }
}
