/*
 * Fills the dependency fields of a StorePickerFragmentForTable from thirteen javax.inject
 * Providers, following Dagger's MembersInjector contract. The providers are stored when the
 * injector is built through create or the constructor, and nothing is fetched from them until
 * injectMembers runs. injectMembers then calls get() on every provider and writes each result
 * straight into a package-visible field of the fragment. The static inject helpers each perform
 * one of those assignments alone, for callers that set a single field from their own provider.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorePickerFragmentForTable_MembersInjector
        implements MembersInjector<StorePickerFragmentForTable> {
    /**
     * Providers are held rather than resolved values, so each injection asks its provider again;
     * whether that yields a shared or fresh object depends on the provider, not on this class.
     */
    private final Provider<BusinessProfile> businessProfileProvider;
    private final Provider<StyleConstants> styleConstantsProvider;
    private final Provider<StoreCache> storeCacheProvider;
    private final Provider<UserDetailsCache> userDetailsCacheProvider;
    private final Provider<AppStyle> appStyleProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;
    private final Provider<ProgressStack> progressStackProvider;
    private final Provider<UCBasketGet> ucBasketGetProvider;
    private final Provider<UCBasketClear> ucBasketClearProvider;
    private final Provider<UCUserSetLocation> ucUserSetLocationProvider;
    private final Provider<Basket> basketProvider;
    private final Provider<ItemCache> itemCacheProvider;

    /**
     * Stores the providers without null checks, so a null provider only shows up later as a
     * NullPointerException when injectMembers or the matching helper calls get() on it.
     */
    public StorePickerFragmentForTable_MembersInjector(
            Provider<BusinessProfile> businessProfileProvider,
            Provider<StyleConstants> styleConstantsProvider,
            Provider<StoreCache> storeCacheProvider,
            Provider<UserDetailsCache> userDetailsCacheProvider,
            Provider<AppStyle> appStyleProvider,
            Provider<Picasso> picassoProvider,
            Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
            Provider<ProgressStack> progressStackProvider,
            Provider<UCBasketGet> ucBasketGetProvider,
            Provider<UCBasketClear> ucBasketClearProvider,
            Provider<UCUserSetLocation> ucUserSetLocationProvider,
            Provider<Basket> basketProvider,
            Provider<ItemCache> itemCacheProvider) {
        this.businessProfileProvider = businessProfileProvider;
        this.styleConstantsProvider = styleConstantsProvider;
        this.storeCacheProvider = storeCacheProvider;
        this.userDetailsCacheProvider = userDetailsCacheProvider;
        this.appStyleProvider = appStyleProvider;
        this.picassoProvider = picassoProvider;
        this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
        this.progressStackProvider = progressStackProvider;
        this.ucBasketGetProvider = ucBasketGetProvider;
        this.ucBasketClearProvider = ucBasketClearProvider;
        this.ucUserSetLocationProvider = ucUserSetLocationProvider;
        this.basketProvider = basketProvider;
        this.itemCacheProvider = itemCacheProvider;
    }

    /**
     * Builds exactly the same object as the constructor. Each parameter has a distinct Provider
     * type argument, so passing two providers in swapped positions fails to compile instead of
     * wiring the wrong field.
     */
    public static MembersInjector<StorePickerFragmentForTable> create(
            Provider<BusinessProfile> businessProfileProvider,
            Provider<StyleConstants> styleConstantsProvider,
            Provider<StoreCache> storeCacheProvider,
            Provider<UserDetailsCache> userDetailsCacheProvider,
            Provider<AppStyle> appStyleProvider,
            Provider<Picasso> picassoProvider,
            Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
            Provider<ProgressStack> progressStackProvider,
            Provider<UCBasketGet> ucBasketGetProvider,
            Provider<UCBasketClear> ucBasketClearProvider,
            Provider<UCUserSetLocation> ucUserSetLocationProvider,
            Provider<Basket> basketProvider,
            Provider<ItemCache> itemCacheProvider) {
        return new StorePickerFragmentForTable_MembersInjector(businessProfileProvider, styleConstantsProvider, storeCacheProvider, userDetailsCacheProvider, appStyleProvider, picassoProvider, ucUserChangeSelectedStoreProvider, progressStackProvider, ucBasketGetProvider, ucBasketClearProvider, ucUserSetLocationProvider, basketProvider, itemCacheProvider);
    }

    @Override
    public void injectMembers(StorePickerFragmentForTable instance) {
        // This check runs before any provider is touched, so a null fragment causes no provider
        // lookups; the message is fixed and carries no field name.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments happen one at a time in this fixed order. If a provider's get() throws
        // partway, the fields above it are already set and those below keep their earlier values,
        // so the fragment can be left partly injected. For example, a failure in
        // ucBasketGetProvider leaves businessProfile through progressStack assigned and
        // ucBasketGet through itemCache unchanged. Calling injectMembers twice on one fragment
        // calls every provider twice and overwrites all thirteen fields.
        instance.businessProfile = businessProfileProvider.get();
        instance.styleConstants = styleConstantsProvider.get();
        instance.storeCache = storeCacheProvider.get();
        instance.userDetailsCache = userDetailsCacheProvider.get();
        instance.appStyle = appStyleProvider.get();
        instance.picasso = picassoProvider.get();
        instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
        instance.progressStack = progressStackProvider.get();
        instance.ucBasketGet = ucBasketGetProvider.get();
        instance.ucBasketClear = ucBasketClearProvider.get();
        instance.ucUserSetLocation = ucUserSetLocationProvider.get();
        instance.basket = basketProvider.get();
        instance.itemCache = itemCacheProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do not check instance for null. Under Java's assignment
     * rules the instance reference is evaluated first, the provider's get() then still runs, and
     * only after that does a null instance raise a NullPointerException.
     */
    public static void injectBusinessProfile(StorePickerFragmentForTable instance,
            Provider<BusinessProfile> businessProfileProvider) {
        instance.businessProfile = businessProfileProvider.get();
    }

    public static void injectStyleConstants(StorePickerFragmentForTable instance,
            Provider<StyleConstants> styleConstantsProvider) {
        instance.styleConstants = styleConstantsProvider.get();
    }

    public static void injectStoreCache(StorePickerFragmentForTable instance,
            Provider<StoreCache> storeCacheProvider) {
        instance.storeCache = storeCacheProvider.get();
    }

    public static void injectUserDetailsCache(StorePickerFragmentForTable instance,
            Provider<UserDetailsCache> userDetailsCacheProvider) {
        instance.userDetailsCache = userDetailsCacheProvider.get();
    }

    public static void injectAppStyle(StorePickerFragmentForTable instance,
            Provider<AppStyle> appStyleProvider) {
        instance.appStyle = appStyleProvider.get();
    }

    public static void injectPicasso(StorePickerFragmentForTable instance,
            Provider<Picasso> picassoProvider) {
        // Supplies the Picasso image loader the fragment uses. Replacing the provider at this
        // point affects only this one field.
        instance.picasso = picassoProvider.get();
    }

    public static void injectUcUserChangeSelectedStore(StorePickerFragmentForTable instance,
            Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
        instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
    }

    public static void injectProgressStack(StorePickerFragmentForTable instance,
            Provider<ProgressStack> progressStackProvider) {
        // Sets only progressStack. Unlike injectMembers, it leaves every other field of the
        // fragment untouched.
        instance.progressStack = progressStackProvider.get();
    }

    public static void injectUcBasketGet(StorePickerFragmentForTable instance,
            Provider<UCBasketGet> ucBasketGetProvider) {
        instance.ucBasketGet = ucBasketGetProvider.get();
    }

    public static void injectUcBasketClear(StorePickerFragmentForTable instance,
            Provider<UCBasketClear> ucBasketClearProvider) {
        // ucBasketClear is written independently of ucBasketGet and basket, so calling one helper
        // without the others can leave those fields holding objects from different providers.
        instance.ucBasketClear = ucBasketClearProvider.get();
    }

    public static void injectUcUserSetLocation(StorePickerFragmentForTable instance,
            Provider<UCUserSetLocation> ucUserSetLocationProvider) {
        instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    }

    public static void injectBasket(StorePickerFragmentForTable instance,
            Provider<Basket> basketProvider) {
        instance.basket = basketProvider.get();
    }

    /**
     * Last of the per-field helpers. It mirrors the final assignment in injectMembers and, like
     * the others, returns nothing and overwrites any itemCache already present.
     */
    public static void injectItemCache(StorePickerFragmentForTable instance,
            Provider<ItemCache> itemCacheProvider) {
        instance.itemCache = itemCacheProvider.get();
    }
}
