/*
 * Dagger members injector that assigns UCUpdateSubscriptionPaymentCard's package-private
 * storeCache field from a single provider.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUpdateSubscriptionPaymentCard_MembersInjector implements MembersInjector<UCUpdateSubscriptionPaymentCard>
{
    private final Provider<StoreCache> storeCacheProvider;

    public UCUpdateSubscriptionPaymentCard_MembersInjector(Provider<StoreCache> storeCacheProvider)
    {
        this.storeCacheProvider = storeCacheProvider;
    }

    public static MembersInjector<UCUpdateSubscriptionPaymentCard> create(Provider<StoreCache> storeCacheProvider)
    {
        return new UCUpdateSubscriptionPaymentCard_MembersInjector(storeCacheProvider);
    }

    @Override
    public void injectMembers(UCUpdateSubscriptionPaymentCard instance)
    {
        // The null check runs before the provider is consulted.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storeCache = storeCacheProvider.get();
    }

    /**
     * Static variant that sets the field from a provider supplied by the caller rather than the
     * stored one.
     */
    public static void injectStoreCache(UCUpdateSubscriptionPaymentCard instance, Provider<StoreCache> storeCacheProvider)
    {
        instance.storeCache = storeCacheProvider.get();
    }
}
