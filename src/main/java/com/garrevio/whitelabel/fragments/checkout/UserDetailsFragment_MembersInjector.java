/*
 * Fills the injectable fields of a UserDetailsFragment from fifteen Provider objects held by one
 * injector instance. The constructor and create only store the providers. injectMembers then hands
 * the view-model factory provider to FragmentBase_MembersInjector and calls get() on each of the
 * other fourteen. It writes the results directly into the fragment's fields in a fixed order. The
 * static inject methods set one field each for callers needing a single field, and injectMembers
 * does not route through them.
 */
package com.garrevio.whitelabel.fragments.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes go straight to UserDetailsFragment members, so each injected field there must stay
 * visible to this package. Renaming a field in the fragment requires the same rename in
 * injectMembers and in its setter.
 */
public final class UserDetailsFragment_MembersInjector implements MembersInjector<UserDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * Unlike the other use-case providers, this one has no uc prefix. It feeds the fragment field
   * addressLookUp under that same name in the constructor, create and injectAddressLookUp.
   */
  private final Provider<UCAddressLookUp> addressLookUpProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  private final Provider<UCBasketSetAddress> ucBasketSetAddressProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<CountryDataHelper> countryDataHelperProvider;

  private final Provider<WhitelabelApp> whitelabelAppProvider;

  /**
   * Stores references only. A null provider is not detected here; for every provider except the
   * view-model factory it surfaces as a NullPointerException when injectMembers calls get() on it.
   */
  public UserDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Analytics> analyticsProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<Basket> basketProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<UCAddressLookUp> addressLookUpProvider, Provider<Constants> constantsProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<StoreCache> storeCacheProvider, Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.progressStackProvider = progressStackProvider;
    this.analyticsProvider = analyticsProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.basketProvider = basketProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.addressLookUpProvider = addressLookUpProvider;
    this.constantsProvider = constantsProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.ucBasketSetAddressProvider = ucBasketSetAddressProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.countryDataHelperProvider = countryDataHelperProvider;
    this.whitelabelAppProvider = whitelabelAppProvider;
  }

  /**
   * Forwards all fifteen arguments to the constructor by position. Each parameter has a distinct
   * Provider type, so passing two in the wrong order is a compile error rather than a silent
   * mis-wiring.
   */
  public static MembersInjector<UserDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Analytics> analyticsProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<Basket> basketProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<UCAddressLookUp> addressLookUpProvider, Provider<Constants> constantsProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<StoreCache> storeCacheProvider, Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    return new UserDetailsFragment_MembersInjector(viewModelFactoryProvider, progressStackProvider, analyticsProvider, styleConstantsProvider, userDetailsCacheProvider, basketUserDetailsCacheProvider, basketProvider, businessProfileProvider, addressLookUpProvider, constantsProvider, ucUserLogoutProvider, ucBasketSetAddressProvider, storeCacheProvider, countryDataHelperProvider, whitelabelAppProvider);
  }

  @Override
  public void injectMembers(UserDetailsFragment instance) {
    // Null is rejected before any provider is called, so a failed call resolves nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the base-class field first, so the fragment's own fourteen fields are always set
    // after it.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // These writes run in a fixed sequence, progress stack before analytics, which differs from
    // the SelectPaymentCardFragment injector. The sequence matters only if one provider's get()
    // relies on another having run first.
    instance.progressStack = progressStackProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.addressLookUp = addressLookUpProvider.get();
    instance.constants = constantsProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.countryDataHelper = countryDataHelperProvider.get();
    // Each get() is repeated on every injectMembers call. Re-injecting a fragment therefore
    // replaces all fourteen fields with whatever the providers return at that time.
    instance.whitelabelApp = whitelabelAppProvider.get();
  }

  /**
   * Sets just this field and resolves the provider again on every call. instance is not
   * null-checked, so a null fragment throws NullPointerException at the assignment.
   */
  public static void injectProgressStack(UserDetailsFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectAnalytics(UserDetailsFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectStyleConstants(UserDetailsFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(UserDetailsFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Writes only basketUserDetailsCache; the separate basket and userDetailsCache fields keep their
   * values and need their own setters.
   */
  public static void injectBasketUserDetailsCache(UserDetailsFragment instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectBasket(UserDetailsFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(UserDetailsFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectAddressLookUp(UserDetailsFragment instance,
      Provider<UCAddressLookUp> addressLookUpProvider) {
    instance.addressLookUp = addressLookUpProvider.get();
  }

  public static void injectConstants(UserDetailsFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectUcUserLogout(UserDetailsFragment instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  public static void injectUcBasketSetAddress(UserDetailsFragment instance,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider) {
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
  }

  public static void injectStoreCache(UserDetailsFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectCountryDataHelper(UserDetailsFragment instance,
      Provider<CountryDataHelper> countryDataHelperProvider) {
    instance.countryDataHelper = countryDataHelperProvider.get();
  }

  /**
   * Places whatever whitelabelAppProvider returns into the fragment. Like every setter here it
   * touches no other field, and calling it twice replaces the earlier value.
   */
  public static void injectWhitelabelApp(UserDetailsFragment instance,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    instance.whitelabelApp = whitelabelAppProvider.get();
  }
}
