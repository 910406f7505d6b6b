/*
 * Fills the dependency fields of a StoredPaymentCardsFragment through Dagger's MembersInjector
 * contract. The constructor or create only stores twenty-two providers, and nothing is resolved
 * until injectMembers runs. injectMembers rejects a null fragment, sets the view-model factory
 * through the base fragment's injector, then calls one static helper per remaining field in a
 * fixed order. Each helper calls get() once on its provider and assigns the result directly to a
 * fragment field. The injector keeps no state besides the providers, so one instance can inject
 * any number of fragments.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final, and holds only final references, so the set of providers cannot change once the injector
 * is built.
 */
public final class StoredPaymentCardsFragment_MembersInjector implements MembersInjector<StoredPaymentCardsFragment> {
  /**
   * Feeds the view-model factory, which is set through FragmentBase_MembersInjector rather than
   * through a helper of this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  /**
   * The Stripe, Realex and Square lookups and the card-changing use cases below are all injected
   * unconditionally, whichever processor the fragment later uses.
   */
  private final Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider;

  private final Provider<UCGetRealexCards> ucGetRealexCardsProvider;

  private final Provider<UCGetSquareCards> ucGetSquareCardsProvider;

  /**
   * Unlike the other use-case providers, this one and its fragment field have no uc prefix, so
   * match the names exactly when editing.
   */
  private final Provider<UCAddressLookUp> addressLookUpProvider;

  private final Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider;

  private final Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider;

  private final Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider;

  private final Provider<UCRealexDeleteCard> ucRealexDeleteCardProvider;

  private final Provider<UCUpdateSubscriptionPaymentCard> ucUpdateSubscriptionPaymentCardProvider;

  private final Provider<UCSquareAddCard> ucSquareAddCardProvider;

  private final Provider<UCSquareDeleteCard> ucSquareDeleteCardProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector creates no dependency.
   */
  public StoredPaymentCardsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider,
      Provider<UCGetRealexCards> ucGetRealexCardsProvider,
      Provider<UCGetSquareCards> ucGetSquareCardsProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider,
      Provider<UCRealexDeleteCard> ucRealexDeleteCardProvider,
      Provider<UCUpdateSubscriptionPaymentCard> ucUpdateSubscriptionPaymentCardProvider,
      Provider<UCSquareAddCard> ucSquareAddCardProvider,
      Provider<UCSquareDeleteCard> ucSquareDeleteCardProvider) {
    // No provider is checked for null here; a null provider only fails with a NullPointerException
    // when its helper calls get() during injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.ucGetStripeCustomerProvider = ucGetStripeCustomerProvider;
    this.ucGetRealexCardsProvider = ucGetRealexCardsProvider;
    this.ucGetSquareCardsProvider = ucGetSquareCardsProvider;
    this.addressLookUpProvider = addressLookUpProvider;
    this.ucDeleteUserAddressProvider = ucDeleteUserAddressProvider;
    this.ucUpdateStripeSourceProvider = ucUpdateStripeSourceProvider;
    this.ucUpdateStripePaymentMethodProvider = ucUpdateStripePaymentMethodProvider;
    this.ucRealexDeleteCardProvider = ucRealexDeleteCardProvider;
    this.ucUpdateSubscriptionPaymentCardProvider = ucUpdateSubscriptionPaymentCardProvider;
    this.ucSquareAddCardProvider = ucSquareAddCardProvider;
    this.ucSquareDeleteCardProvider = ucSquareDeleteCardProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the interface
   * type, so callers depend only on the MembersInjector contract.
   */
  public static MembersInjector<StoredPaymentCardsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider,
      Provider<UCGetRealexCards> ucGetRealexCardsProvider,
      Provider<UCGetSquareCards> ucGetSquareCardsProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider,
      Provider<UCRealexDeleteCard> ucRealexDeleteCardProvider,
      Provider<UCUpdateSubscriptionPaymentCard> ucUpdateSubscriptionPaymentCardProvider,
      Provider<UCSquareAddCard> ucSquareAddCardProvider,
      Provider<UCSquareDeleteCard> ucSquareDeleteCardProvider) {
    return new StoredPaymentCardsFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, progressStackProvider, ordersCacheProvider, styleConstantsProvider, userDetailsCacheProvider, businessProfileProvider, storeCacheProvider, basketProvider, ucMyOrdersGetProvider, ucUserLogoutProvider, ucGetStripeCustomerProvider, ucGetRealexCardsProvider, ucGetSquareCardsProvider, addressLookUpProvider, ucDeleteUserAddressProvider, ucUpdateStripeSourceProvider, ucUpdateStripePaymentMethodProvider, ucRealexDeleteCardProvider, ucUpdateSubscriptionPaymentCardProvider, ucSquareAddCardProvider, ucSquareDeleteCardProvider);
  }

  /**
   * Resolves and assigns every dependency in one pass. Nothing is rolled back, so if a get()
   * throws partway, fields assigned earlier stay set and later ones stay unset.
   */
  @Override
  public void injectMembers(StoredPaymentCardsFragment instance) {
    // The check runs before any provider is touched, so a null fragment fails without resolving
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's field goes first, through its own injector's static helper, so the
    // base-class injection logic stays in one place.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // The remaining calls follow the field declaration order. Calling injectMembers again on the
    // same fragment calls every get() again and overwrites every field.
    injectAnalytics(instance, analyticsProvider);
    injectProgressStack(instance, progressStackProvider);
    injectOrdersCache(instance, ordersCacheProvider);
    injectStyleConstants(instance, styleConstantsProvider);
    injectUserDetailsCache(instance, userDetailsCacheProvider);
    injectBusinessProfile(instance, businessProfileProvider);
    injectStoreCache(instance, storeCacheProvider);
    injectBasket(instance, basketProvider);
    // Whether two fragments receive the same use-case object depends on how each provider is
    // bound, not on this class.
    injectUcMyOrdersGet(instance, ucMyOrdersGetProvider);
    injectUcUserLogout(instance, ucUserLogoutProvider);
    injectUcGetStripeCustomer(instance, ucGetStripeCustomerProvider);
    injectUcGetRealexCards(instance, ucGetRealexCardsProvider);
    injectUcGetSquareCards(instance, ucGetSquareCardsProvider);
    injectAddressLookUp(instance, addressLookUpProvider);
    injectUcDeleteUserAddress(instance, ucDeleteUserAddressProvider);
    injectUcUpdateStripeSource(instance, ucUpdateStripeSourceProvider);
    injectUcUpdateStripePaymentMethod(instance, ucUpdateStripePaymentMethodProvider);
    injectUcRealexDeleteCard(instance, ucRealexDeleteCardProvider);
    injectUcUpdateSubscriptionPaymentCard(instance, ucUpdateSubscriptionPaymentCardProvider);
    injectUcSquareAddCard(instance, ucSquareAddCardProvider);
    injectUcSquareDeleteCard(instance, ucSquareDeleteCardProvider);
  }

  /**
   * Public and static, so other code can set this single field without an injector instance. The
   * fragment must be non-null, because only injectMembers checks for null.
   */
  public static void injectAnalytics(StoredPaymentCardsFragment instance,
      Provider<Analytics> analyticsProvider) {
    // Direct assignment requires the fragment field to be visible to this package rather than
    // private. The same holds for every helper below.
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(StoredPaymentCardsFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(StoredPaymentCardsFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(StoredPaymentCardsFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(StoredPaymentCardsFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(StoredPaymentCardsFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(StoredPaymentCardsFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(StoredPaymentCardsFragment instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  /**
   * The orders use case is set on this payment-cards fragment just like the card use cases. No
   * helper depends on another having run first.
   */
  public static void injectUcMyOrdersGet(StoredPaymentCardsFragment instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcUserLogout(StoredPaymentCardsFragment instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  /**
   * Provides the Stripe customer lookup. The Realex and Square card lookups follow in their own
   * helpers.
   */
  public static void injectUcGetStripeCustomer(StoredPaymentCardsFragment instance,
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider) {
    instance.ucGetStripeCustomer = ucGetStripeCustomerProvider.get();
  }

  public static void injectUcGetRealexCards(StoredPaymentCardsFragment instance,
      Provider<UCGetRealexCards> ucGetRealexCardsProvider) {
    instance.ucGetRealexCards = ucGetRealexCardsProvider.get();
  }

  public static void injectUcGetSquareCards(StoredPaymentCardsFragment instance,
      Provider<UCGetSquareCards> ucGetSquareCardsProvider) {
    instance.ucGetSquareCards = ucGetSquareCardsProvider.get();
  }

  /**
   * The only helper whose name and field lack the uc prefix; a rename in the fragment must be
   * repeated here and in injectMembers.
   */
  public static void injectAddressLookUp(StoredPaymentCardsFragment instance,
      Provider<UCAddressLookUp> addressLookUpProvider) {
    instance.addressLookUp = addressLookUpProvider.get();
  }

  public static void injectUcDeleteUserAddress(StoredPaymentCardsFragment instance,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider) {
    instance.ucDeleteUserAddress = ucDeleteUserAddressProvider.get();
  }

  /**
   * The Stripe source updater and the payment-method updater come from separate providers, so the
   * fragment holds both regardless of which one it calls.
   */
  public static void injectUcUpdateStripeSource(StoredPaymentCardsFragment instance,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider) {
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
  }

  public static void injectUcUpdateStripePaymentMethod(StoredPaymentCardsFragment instance,
      Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider) {
    instance.ucUpdateStripePaymentMethod = ucUpdateStripePaymentMethodProvider.get();
  }

  public static void injectUcRealexDeleteCard(StoredPaymentCardsFragment instance,
      Provider<UCRealexDeleteCard> ucRealexDeleteCardProvider) {
    instance.ucRealexDeleteCard = ucRealexDeleteCardProvider.get();
  }

  /**
   * The subscription card updater is injected like any other use case, with a single get() per
   * injectMembers call.
   */
  public static void injectUcUpdateSubscriptionPaymentCard(StoredPaymentCardsFragment instance,
      Provider<UCUpdateSubscriptionPaymentCard> ucUpdateSubscriptionPaymentCardProvider) {
    instance.ucUpdateSubscriptionPaymentCard = ucUpdateSubscriptionPaymentCardProvider.get();
  }

  public static void injectUcSquareAddCard(StoredPaymentCardsFragment instance,
      Provider<UCSquareAddCard> ucSquareAddCardProvider) {
    instance.ucSquareAddCard = ucSquareAddCardProvider.get();
  }

  /**
   * Last helper in injectMembers' order; adding a field means adding a provider parameter, a
   * field, a helper and a call in that method.
   */
  public static void injectUcSquareDeleteCard(StoredPaymentCardsFragment instance,
      Provider<UCSquareDeleteCard> ucSquareDeleteCardProvider) {
    instance.ucSquareDeleteCard = ucSquareDeleteCardProvider.get();
  }
}
