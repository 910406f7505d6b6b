/*
 * Fills a DeliveryAddressFragment's seventeen injected dependencies from providers held since
 * construction. injectMembers first rejects a null fragment, then hands the view model factory
 * provider to FragmentBase_MembersInjector, and then sets the other sixteen fields directly from
 * each provider's get(). The static inject methods each set one of those sixteen fields the same
 * way, without an injector instance. The constructor, create and the field list all take the
 * providers in the same order, so adding a dependency means changing all three together.
 */
package com.garrevio.whitelabel.fragments.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressFragment_MembersInjector implements MembersInjector<DeliveryAddressFragment> {
  /**
   * Unlike the other providers, this one is never read here; it is handed whole to
   * FragmentBase_MembersInjector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Two separate user detail caches are injected, UserDetailsCache and BasketUserDetailsCache,
   * each from its own provider.
   */
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<GeocoderWrapper> geocoderWrapperProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private final Provider<UCBasketSetAddress> ucBasketSetAddressProvider;

  private final Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider;

  /**
   * The field it fills is named addressesCache, not after its type.
   */
  private final Provider<MemberDeliveryAddressesCache> addressesCacheProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<WhitelabelApp> whitelabelAppProvider;

  /**
   * Only stores the seventeen providers; nothing is fetched from them until injection.
   */
  public DeliveryAddressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<GeocoderWrapper> geocoderWrapperProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<Constants> constantsProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    // These are plain stores: a null provider is accepted here and fails only when get() is called
    // on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.analyticsProvider = analyticsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.geocoderWrapperProvider = geocoderWrapperProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.ucUserSetLocationProvider = ucUserSetLocationProvider;
    this.ucBasketSetAddressProvider = ucBasketSetAddressProvider;
    this.ucGetMemberDeliveryAddressesProvider = ucGetMemberDeliveryAddressesProvider;
    this.addressesCacheProvider = addressesCacheProvider;
    this.constantsProvider = constantsProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.whitelabelAppProvider = whitelabelAppProvider;
  }

  public static MembersInjector<DeliveryAddressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<GeocoderWrapper> geocoderWrapperProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UCUserSetLocation> ucUserSetLocationProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<Constants> constantsProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    // Passes the providers straight through. All seventeen have different type arguments, so
    // swapping two of them fails to compile instead of filling the wrong field.
    return new DeliveryAddressFragment_MembersInjector(viewModelFactoryProvider, businessProfileProvider, progressStackProvider, analyticsProvider, userDetailsCacheProvider, basketUserDetailsCacheProvider, storeCacheProvider, basketProvider, geocoderWrapperProvider, storeHelperProvider, ucUserSetLocationProvider, ucBasketSetAddressProvider, ucGetMemberDeliveryAddressesProvider, addressesCacheProvider, constantsProvider, styleConstantsProvider, whitelabelAppProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressFragment instance) {
    // A null fragment fails here, before the base-class step, so no field is ever left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model factory goes first, through the base-class injector; the remaining fields
    // follow in the declared provider order.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get() below runs once per injectMembers call; injecting the same fragment twice fetches
    // and assigns every field again.
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    // Basket and StoreCache are also injected into SurchargesAdapter; whether both receive one
    // shared object depends on the providers given.
    instance.basket = basketProvider.get();
    instance.geocoderWrapper = geocoderWrapperProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    // The three use-case objects are assigned like any other dependency; nothing is run on them
    // during injection.
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
    instance.ucGetMemberDeliveryAddresses = ucGetMemberDeliveryAddressesProvider.get();
    instance.addressesCache = addressesCacheProvider.get();
    instance.constants = constantsProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    // This is the last assignment; once it returns, all seventeen fields hold what their providers
    // gave.
    instance.whitelabelApp = whitelabelAppProvider.get();
  }

  /**
   * Static setters like this one read the provider at call time and overwrite one field, leaving
   * the others as they were. A null instance throws when the field is written.
   */
  public static void injectBusinessProfile(DeliveryAddressFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectProgressStack(DeliveryAddressFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectAnalytics(DeliveryAddressFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectUserDetailsCache(DeliveryAddressFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBasketUserDetailsCache(DeliveryAddressFragment instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectStoreCache(DeliveryAddressFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets basket only, asking the provider once per call.
   */
  public static void injectBasket(DeliveryAddressFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectGeocoderWrapper(DeliveryAddressFragment instance,
      Provider<GeocoderWrapper> geocoderWrapperProvider) {
    instance.geocoderWrapper = geocoderWrapperProvider.get();
  }

  public static void injectStoreHelper(DeliveryAddressFragment instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Overwrites ucUserSetLocation even if injectMembers already set it.
   */
  public static void injectUcUserSetLocation(DeliveryAddressFragment instance,
      Provider<UCUserSetLocation> ucUserSetLocationProvider) {
    instance.ucUserSetLocation = ucUserSetLocationProvider.get();
  }

  public static void injectUcBasketSetAddress(DeliveryAddressFragment instance,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider) {
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
  }

  public static void injectUcGetMemberDeliveryAddresses(DeliveryAddressFragment instance,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider) {
    instance.ucGetMemberDeliveryAddresses = ucGetMemberDeliveryAddressesProvider.get();
  }

  /**
   * Writes the addressesCache field from a MemberDeliveryAddressesCache provider; the method name
   * follows the field, not the type.
   */
  public static void injectAddressesCache(DeliveryAddressFragment instance,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider) {
    instance.addressesCache = addressesCacheProvider.get();
  }

  public static void injectConstants(DeliveryAddressFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectStyleConstants(DeliveryAddressFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * This is the last of the single-field setters. Together they cover every field except the view
   * model factory, which is set here only through the base-class injector.
   */
  public static void injectWhitelabelApp(DeliveryAddressFragment instance,
      Provider<WhitelabelApp> whitelabelAppProvider) {
    instance.whitelabelApp = whitelabelAppProvider.get();
  }
}
