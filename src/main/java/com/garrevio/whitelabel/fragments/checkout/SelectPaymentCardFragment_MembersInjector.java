/*
 * Fills the injectable fields of a SelectPaymentCardFragment from seventeen Provider objects held
 * by one injector instance. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers first hands the view-model factory provider to
 * FragmentBase_MembersInjector for the base-class field. It then calls get() on each of the other
 * sixteen providers and writes each result straight into the fragment's matching field. The static
 * inject methods each set one field and are not called by injectMembers, so editing one of them
 * leaves full injection unchanged.
 */
package com.garrevio.whitelabel.fragments.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and assigns the fragment's fields directly. Each target field
 * on SelectPaymentCardFragment must therefore stay visible from this package, and renaming or
 * privatising one breaks compilation here.
 */
public final class SelectPaymentCardFragment_MembersInjector implements MembersInjector<SelectPaymentCardFragment> {
  /**
   * This is the only provider this class never resolves itself: injectMembers passes the Provider
   * object on to FragmentBase_MembersInjector rather than a value.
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

  private final Provider<Constants> constantsProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider;

  private final Provider<UCGetRealexCards> ucGetRealexCardsProvider;

  private final Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider;

  private final Provider<UCGetSquareCards> ucGetSquareCardsProvider;

  private final Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  /**
   * Stores references only, with no null checks and no get() calls. A null provider for any field
   * other than the view-model factory surfaces later, as a NullPointerException when injectMembers
   * calls get() on it.
   */
  public SelectPaymentCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider, Provider<Constants> constantsProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider,
      Provider<UCGetRealexCards> ucGetRealexCardsProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCGetSquareCards> ucGetSquareCardsProvider,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.constantsProvider = constantsProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.ucGetStripeCustomerProvider = ucGetStripeCustomerProvider;
    this.ucGetRealexCardsProvider = ucGetRealexCardsProvider;
    this.ucOrderVerifyPaymentProvider = ucOrderVerifyPaymentProvider;
    this.ucGetSquareCardsProvider = ucGetSquareCardsProvider;
    this.stripeSubscriptionsHelperProvider = stripeSubscriptionsHelperProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
  }

  /**
   * Static entry point equivalent to the constructor, forwarding all seventeen arguments by
   * position. Every parameter has a distinct Provider type, so a swap between two of them fails to
   * compile rather than mis-wiring a field.
   */
  public static MembersInjector<SelectPaymentCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider, Provider<Constants> constantsProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider,
      Provider<UCGetRealexCards> ucGetRealexCardsProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCGetSquareCards> ucGetSquareCardsProvider,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    return new SelectPaymentCardFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, progressStackProvider, ordersCacheProvider, styleConstantsProvider, userDetailsCacheProvider, businessProfileProvider, storeCacheProvider, basketProvider, constantsProvider, ucBasketGetProvider, ucGetStripeCustomerProvider, ucGetRealexCardsProvider, ucOrderVerifyPaymentProvider, ucGetSquareCardsProvider, stripeSubscriptionsHelperProvider, deliveryLocationCacheProvider);
  }

  @Override
  public void injectMembers(SelectPaymentCardFragment instance) {
    // Rejects null before any provider is touched, so a bad call fails with a clear message and
    // resolves nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before any of this fragment's own fields, so the sixteen
    // assignments below always run after it.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Every get() runs again on each injectMembers call. Injecting the same fragment twice
    // therefore overwrites all sixteen fields with whatever the providers return at that moment.
    // Whether that is the same object as before depends on how each provider is bound.
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.constants = constantsProvider.get();
    instance.ucBasketGet = ucBasketGetProvider.get();
    instance.ucGetStripeCustomer = ucGetStripeCustomerProvider.get();
    instance.ucGetRealexCards = ucGetRealexCardsProvider.get();
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
    instance.ucGetSquareCards = ucGetSquareCardsProvider.get();
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
    // Adding a dependency means adding a provider field, a constructor and create parameter, and a
    // line in this sequence. A matching static setter is optional, since injectMembers does not
    // use the setters.
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  /**
   * Sets only this field and calls get() once per invocation. Unlike injectMembers it does not
   * check instance for null, so a null fragment throws NullPointerException at the assignment.
   */
  public static void injectAnalytics(SelectPaymentCardFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(SelectPaymentCardFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(SelectPaymentCardFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(SelectPaymentCardFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(SelectPaymentCardFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(SelectPaymentCardFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(SelectPaymentCardFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(SelectPaymentCardFragment instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectConstants(SelectPaymentCardFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  /**
   * The use-case and helper setters below follow the same rule: each resolves its provider on
   * every call and writes exactly one field, leaving all others as they were.
   */
  public static void injectUcBasketGet(SelectPaymentCardFragment instance,
      Provider<UCBasketGet> ucBasketGetProvider) {
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  public static void injectUcGetStripeCustomer(SelectPaymentCardFragment instance,
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider) {
    instance.ucGetStripeCustomer = ucGetStripeCustomerProvider.get();
  }

  public static void injectUcGetRealexCards(SelectPaymentCardFragment instance,
      Provider<UCGetRealexCards> ucGetRealexCardsProvider) {
    instance.ucGetRealexCards = ucGetRealexCardsProvider.get();
  }

  public static void injectUcOrderVerifyPayment(SelectPaymentCardFragment instance,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
  }

  public static void injectUcGetSquareCards(SelectPaymentCardFragment instance,
      Provider<UCGetSquareCards> ucGetSquareCardsProvider) {
    instance.ucGetSquareCards = ucGetSquareCardsProvider.get();
  }

  public static void injectStripeSubscriptionsHelper(SelectPaymentCardFragment instance,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider) {
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
  }

  public static void injectDeliveryLocationCache(SelectPaymentCardFragment instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }
}
