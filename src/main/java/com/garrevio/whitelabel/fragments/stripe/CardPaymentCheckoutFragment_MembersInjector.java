/*
 * Fills the dependency fields of a CardPaymentCheckoutFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, captures fourteen providers.
 * injectMembers then calls get on each provider and writes the result straight into the matching
 * fragment field. It starts with the view model factory, which FragmentBase_MembersInjector
 * handles, and goes on to the fragment's own fields in declaration order. The public static inject
 * methods each set a single field and can also be called on their own. These fields stay unset
 * until injectMembers or the matching static method runs.
 */
package com.garrevio.whitelabel.fragments.stripe;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPaymentCheckoutFragment_MembersInjector implements MembersInjector<CardPaymentCheckoutFragment> {
  /**
   * The class holds providers rather than resolved values, so each lookup happens when injection
   * runs. Whether get hands back a shared object or a new one depends on how that provider was
   * bound elsewhere.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider;

  private final Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  /**
   * The constructor stores each provider reference without checking it. A null provider only fails
   * later, with a NullPointerException, when injectMembers calls get on it.
   */
  public CardPaymentCheckoutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCBasketGet> ucBasketGetProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.progressStackProvider = progressStackProvider;
    this.basketProvider = basketProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.ucUpdateStripeSourceProvider = ucUpdateStripeSourceProvider;
    this.ucOrderVerifyPaymentProvider = ucOrderVerifyPaymentProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.stripeSubscriptionsHelperProvider = stripeSubscriptionsHelperProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
  }

  /**
   * This static factory is equivalent to the constructor and takes the same parameters in the same
   * order. It passes each one through unchanged and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CardPaymentCheckoutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCBasketGet> ucBasketGetProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    return new CardPaymentCheckoutFragment_MembersInjector(viewModelFactoryProvider, progressStackProvider, basketProvider, businessProfileProvider, storeCacheProvider, ordersCacheProvider, styleConstantsProvider, basketUserDetailsCacheProvider, ucUpdateStripeSourceProvider, ucOrderVerifyPaymentProvider, ucBasketGetProvider, userDetailsCacheProvider, stripeSubscriptionsHelperProvider, deliveryLocationCacheProvider);
  }

  @Override
  public void injectMembers(CardPaymentCheckoutFragment instance) {
    // A null fragment is rejected up front with an explicit message, before any provider is
    // queried. Without this check the failure would surface later, as an anonymous error on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model factory field is inherited from the fragment base class, so the base injector
    // sets it. The remaining calls fill the fields this fragment declares itself.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    injectProgressStack(instance, progressStackProvider);
    injectBasket(instance, basketProvider);
    injectBusinessProfile(instance, businessProfileProvider);
    injectStoreCache(instance, storeCacheProvider);
    injectOrdersCache(instance, ordersCacheProvider);
    injectStyleConstants(instance, styleConstantsProvider);
    injectBasketUserDetailsCache(instance, basketUserDetailsCacheProvider);
    injectUcUpdateStripeSource(instance, ucUpdateStripeSourceProvider);
    injectUcOrderVerifyPayment(instance, ucOrderVerifyPaymentProvider);
    injectUcBasketGet(instance, ucBasketGetProvider);
    injectUserDetailsCache(instance, userDetailsCacheProvider);
    injectStripeSubscriptionsHelper(instance, stripeSubscriptionsHelperProvider);
    injectDeliveryLocationCache(instance, deliveryLocationCacheProvider);
  }

  /**
   * Every static inject method follows the same pattern: one get call, then a direct field
   * assignment. The field therefore has to be reachable from this package. Calling a method again
   * repeats the lookup and overwrites the earlier value.
   */
  public static void injectProgressStack(CardPaymentCheckoutFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectBasket(CardPaymentCheckoutFragment instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(CardPaymentCheckoutFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(CardPaymentCheckoutFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectOrdersCache(CardPaymentCheckoutFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(CardPaymentCheckoutFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBasketUserDetailsCache(CardPaymentCheckoutFragment instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectUcUpdateStripeSource(CardPaymentCheckoutFragment instance,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider) {
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
  }

  public static void injectUcOrderVerifyPayment(CardPaymentCheckoutFragment instance,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
  }

  public static void injectUcBasketGet(CardPaymentCheckoutFragment instance,
      Provider<UCBasketGet> ucBasketGetProvider) {
    // The basket-get use case sits next to the basket object injected above. The two come from
    // separate providers, so each is resolved independently.
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  public static void injectUserDetailsCache(CardPaymentCheckoutFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStripeSubscriptionsHelper(CardPaymentCheckoutFragment instance,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider) {
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
  }

  public static void injectDeliveryLocationCache(CardPaymentCheckoutFragment instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    // This is the last field set by injectMembers. Whatever get returns, null included, is stored
    // unchecked.
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }
}
