/*
 * Sets the businessProfile and storeCache fields of a UCBeaconUpdate from two providers.
 * injectMembers sets both at once, while the static helpers each set one field; create is a static
 * factory around the constructor.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBeaconUpdate_MembersInjector implements MembersInjector<UCBeaconUpdate> {

    private final Provider<BusinessProfile> businessProfileProvider;

    private final Provider<StoreCache> storeCacheProvider;

    public UCBeaconUpdate_MembersInjector(
            Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
        this.businessProfileProvider = businessProfileProvider;
        this.storeCacheProvider = storeCacheProvider;
    }

    public static MembersInjector<UCBeaconUpdate> create(
            Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider) {
        return new UCBeaconUpdate_MembersInjector(businessProfileProvider, storeCacheProvider);
    }

    @Override
    public void injectMembers(UCBeaconUpdate instance) {
        // A null instance fails here with a named message before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each get call asks the provider anew; whether it returns a shared or a fresh object
        // depends on how that provider is scoped.
        instance.businessProfile = businessProfileProvider.get();

        instance.storeCache = storeCacheProvider.get();
    }

    /**
     * Sets only this field and leaves storeCache as it was, with no null check on the instance.
     */
    public static void injectBusinessProfile(
            UCBeaconUpdate instance, Provider<BusinessProfile> businessProfileProvider) {
        instance.businessProfile = businessProfileProvider.get();
    }

    /**
     * Same as above for storeCache alone; a null instance throws on the assignment.
     */
    public static void injectStoreCache(
            UCBeaconUpdate instance, Provider<StoreCache> storeCacheProvider) {
        instance.storeCache = storeCacheProvider.get();
    }
}
