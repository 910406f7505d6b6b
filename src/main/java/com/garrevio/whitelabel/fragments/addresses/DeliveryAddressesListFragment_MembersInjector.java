/*
 * Fills the dependency fields of a DeliveryAddressesListFragment from eighteen providers handed in
 * at construction. The create factory and the constructor only store the providers, so nothing is
 * resolved until injectMembers runs. injectMembers first passes the view-model factory provider to
 * the base fragment's injector. It then calls get on each remaining provider and assigns the
 * result to the matching fragment field. The static inject methods repeat single assignments so
 * that one field can be set on its own, each with exactly one get call.
 */
package com.garrevio.whitelabel.fragments.addresses;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds provider references, never resolved instances, so one injector can serve many fragment
 * instances, each receiving whatever its providers return at injection time.
 */
public final class DeliveryAddressesListFragment_MembersInjector implements MembersInjector<DeliveryAddressesListFragment> {
  /**
   * This provider is never resolved in this class; unlike every other field, it is handed as is to
   * the base fragment's injector, and it has no static single-field helper here.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  private final Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  /**
   * The name follows the fragment's addressesCache field rather than its type, as
   * addressLookUpProvider does below, so renaming a fragment field means renaming the provider
   * field, both parameter lists and the matching helper together.
   */
  private final Provider<MemberDeliveryAddressesCache> addressesCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<UCAddressLookUp> addressLookUpProvider;

  private final Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider;

  /**
   * Only stores the providers, so building the injector triggers no dependency creation. All
   * parameters have distinct generic types, so a call that mixes up their order fails to compile
   * instead of silently crossing two dependencies.
   */
  public DeliveryAddressesListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.ucGetMemberDeliveryAddressesProvider = ucGetMemberDeliveryAddressesProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
    this.addressesCacheProvider = addressesCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.addressLookUpProvider = addressLookUpProvider;
    this.ucDeleteUserAddressProvider = ucDeleteUserAddressProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order and returns the interface type, so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<DeliveryAddressesListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider) {
    return new DeliveryAddressesListFragment_MembersInjector(viewModelFactoryProvider, businessProfileProvider, storeCacheProvider, basketProvider, analyticsProvider, progressStackProvider, ordersCacheProvider, styleConstantsProvider, userDetailsCacheProvider, storeHelperProvider, ucMyOrdersGetProvider, ucUserLogoutProvider, ucGetMemberDeliveryAddressesProvider, ucUserChangeSelectedStoreProvider, addressesCacheProvider, basketUserDetailsCacheProvider, addressLookUpProvider, ucDeleteUserAddressProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressesListFragment instance) {
    // Rejects null before any provider is touched, so a null argument causes no dependency
    // resolution at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself rather than a resolved value; how and when it is resolved is
    // decided by the base injector.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // There is no rollback: if one get call throws, fields assigned earlier keep their new values
    // and later ones keep their old values.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
    instance.ucGetMemberDeliveryAddresses = ucGetMemberDeliveryAddressesProvider.get();
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
    instance.addressesCache = addressesCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.addressLookUp = addressLookUpProvider.get();
    // A new dependency needs a field, a constructor and create parameter, a line in this sequence
    // and a static helper to keep these parts in step.
    instance.ucDeleteUserAddress = ucDeleteUserAddressProvider.get();
  }

  /**
   * These helpers have no null check. With a null instance the provider's get still runs first,
   * because Java evaluates the right-hand side before the null field target throws a
   * NullPointerException.
   */
  public static void injectBusinessProfile(DeliveryAddressesListFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(DeliveryAddressesListFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(DeliveryAddressesListFragment instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectAnalytics(DeliveryAddressesListFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(DeliveryAddressesListFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(DeliveryAddressesListFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(DeliveryAddressesListFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(DeliveryAddressesListFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreHelper(DeliveryAddressesListFragment instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectUcMyOrdersGet(DeliveryAddressesListFragment instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcUserLogout(DeliveryAddressesListFragment instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  public static void injectUcGetMemberDeliveryAddresses(
      DeliveryAddressesListFragment instance,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider) {
    instance.ucGetMemberDeliveryAddresses = ucGetMemberDeliveryAddressesProvider.get();
  }

  public static void injectUcUserChangeSelectedStore(DeliveryAddressesListFragment instance,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
  }

  /**
   * Writes the member delivery address cache into the fragment field named addressesCache, so this
   * helper's name follows the field, not the type.
   */
  public static void injectAddressesCache(DeliveryAddressesListFragment instance,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider) {
    instance.addressesCache = addressesCacheProvider.get();
  }

  public static void injectBasketUserDetailsCache(DeliveryAddressesListFragment instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectAddressLookUp(DeliveryAddressesListFragment instance,
      Provider<UCAddressLookUp> addressLookUpProvider) {
    instance.addressLookUp = addressLookUpProvider.get();
  }

  public static void injectUcDeleteUserAddress(DeliveryAddressesListFragment instance,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider) {
    instance.ucDeleteUserAddress = ucDeleteUserAddressProvider.get();
  }
}
