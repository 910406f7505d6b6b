/*
 * Fills the twelve dependency fields of a StorePickerFragment from Dagger Providers. create or the
 * constructor stores the providers. injectMembers then calls get() on each one and writes the
 * result straight into the fragment's matching field, in declaration order. The static injectX
 * methods each do the same for a single field with a caller-supplied provider. Whether a call
 * returns a fresh or a shared object is decided by each provider, not here.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorePickerFragment_MembersInjector implements MembersInjector<StorePickerFragment> {
	/**
	 * Providers are kept rather than their values, so every injectMembers call asks each provider
	 * again.
	 */
	private final Provider<BusinessProfile>					businessProfileProvider;
	private final Provider<StyleConstants>					styleConstantsProvider;
	private final Provider<StoreCache>						storeCacheProvider;
	private final Provider<Basket>							basketProvider;
	private final Provider<UserDetailsCache>				userDetailsCacheProvider;
	private final Provider<AppStyle>						appStyleProvider;
	private final Provider<Picasso>							picassoProvider;
	private final Provider<UCUserChangeSelectedStore>		ucUserChangeSelectedStoreProvider;
	private final Provider<ProgressStack>					progressStackProvider;
	private final Provider<UCBasketClear>					ucBasketClearProvider;
	private final Provider<ItemCache>						itemCacheProvider;
	private final Provider<StoreHelper>						storeHelperProvider;

	/**
	 * Each provider is stored unchanged with no null check, so a null provider only fails later,
	 * when injectMembers calls get() on it.
	 */
	public StorePickerFragment_MembersInjector(Provider<BusinessProfile> businessProfileProvider, Provider<StyleConstants> styleConstantsProvider, Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider, Provider<UserDetailsCache> userDetailsCacheProvider, Provider<AppStyle> appStyleProvider,
			Provider<Picasso> picassoProvider, Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider, Provider<ProgressStack> progressStackProvider, Provider<UCBasketClear> ucBasketClearProvider, Provider<ItemCache> itemCacheProvider, Provider<StoreHelper> storeHelperProvider) {
		this.businessProfileProvider = businessProfileProvider;
		this.styleConstantsProvider = styleConstantsProvider;
		this.storeCacheProvider = storeCacheProvider;
		this.basketProvider = basketProvider;
		this.userDetailsCacheProvider = userDetailsCacheProvider;
		this.appStyleProvider = appStyleProvider;
		this.picassoProvider = picassoProvider;
		this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
		this.progressStackProvider = progressStackProvider;
		this.ucBasketClearProvider = ucBasketClearProvider;
		this.itemCacheProvider = itemCacheProvider;
		this.storeHelperProvider = storeHelperProvider;
	}

	/**
	 * Forwards to the constructor in the same parameter order, so callers can hold the
	 * MembersInjector interface instead of this class.
	 */
	public static MembersInjector<StorePickerFragment> create(Provider<BusinessProfile> businessProfileProvider, Provider<StyleConstants> styleConstantsProvider, Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider, Provider<UserDetailsCache> userDetailsCacheProvider, Provider<AppStyle> appStyleProvider,
			Provider<Picasso> picassoProvider, Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider, Provider<ProgressStack> progressStackProvider, Provider<UCBasketClear> ucBasketClearProvider, Provider<ItemCache> itemCacheProvider, Provider<StoreHelper> storeHelperProvider) {
		return new StorePickerFragment_MembersInjector(businessProfileProvider,
				styleConstantsProvider, storeCacheProvider, basketProvider, userDetailsCacheProvider, appStyleProvider,
				picassoProvider, ucUserChangeSelectedStoreProvider, progressStackProvider, ucBasketClearProvider, itemCacheProvider, storeHelperProvider);
	}

	@Override
	public void injectMembers(StorePickerFragment instance) {
		// The check runs before any provider is touched, so no get() runs and no dependency is
		// created for a null target.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Assignments happen in field order, so if one get() throws, the earlier fields are
			// already set and the later ones keep their old values. The fields are written
			// directly, so they must be visible to this package.
			instance.businessProfile = businessProfileProvider.get();
			instance.styleConstants = styleConstantsProvider.get();
			instance.storeCache = storeCacheProvider.get();
			instance.basket = basketProvider.get();
			instance.userDetailsCache = userDetailsCacheProvider.get();
			instance.appStyle = appStyleProvider.get();
			instance.picasso = picassoProvider.get();
			// Use-case objects are obtained like any other dependency, and the fragment receives
			// whatever instance this provider returns.
			instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
			instance.progressStack = progressStackProvider.get();
			instance.ucBasketClear = ucBasketClearProvider.get();
			instance.itemCache = itemCacheProvider.get();
			instance.storeHelper = storeHelperProvider.get();
		}
	}

	/**
	 * Each single-field helper calls get() once and assigns the result, leaving the other fields
	 * untouched. None of them checks instance, so a null instance fails with a
	 * NullPointerException on the assignment.
	 */
	public static void injectBusinessProfile(StorePickerFragment instance, Provider<BusinessProfile> businessProfileProvider) {
		instance.businessProfile = businessProfileProvider.get();
	}

	public static void injectStyleConstants(StorePickerFragment instance, Provider<StyleConstants> styleConstantsProvider) {
		instance.styleConstants = styleConstantsProvider.get();
	}

	public static void injectStoreCache(StorePickerFragment instance, Provider<StoreCache> storeCacheProvider) {
		instance.storeCache = storeCacheProvider.get();
	}

	public static void injectBasket(StorePickerFragment instance, Provider<Basket> basketProvider) {
		instance.basket = basketProvider.get();
	}

	public static void injectUserDetailsCache(StorePickerFragment instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
		instance.userDetailsCache = userDetailsCacheProvider.get();
	}

	public static void injectAppStyle(StorePickerFragment instance, Provider<AppStyle> appStyleProvider) {
		instance.appStyle = appStyleProvider.get();
	}

	public static void injectPicasso(StorePickerFragment instance, Provider<Picasso> picassoProvider) {
		instance.picasso = picassoProvider.get();
	}

	public static void injectUcUserChangeSelectedStore(StorePickerFragment instance, Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
		instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
	}

	public static void injectProgressStack(StorePickerFragment instance, Provider<ProgressStack> progressStackProvider) {
		instance.progressStack = progressStackProvider.get();
	}

	public static void injectUcBasketClear(StorePickerFragment instance, Provider<UCBasketClear> ucBasketClearProvider) {
		instance.ucBasketClear = ucBasketClearProvider.get();
	}

	public static void injectItemCache(StorePickerFragment instance, Provider<ItemCache> itemCacheProvider) {
		instance.itemCache = itemCacheProvider.get();
	}

	/**
	 * Like the other helpers, a repeat call replaces the field with whatever the provider returns
	 * next.
	 */
	public static void injectStoreHelper(StorePickerFragment instance, Provider<StoreHelper> storeHelperProvider) {
		instance.storeHelper = storeHelperProvider.get();
	}
}
