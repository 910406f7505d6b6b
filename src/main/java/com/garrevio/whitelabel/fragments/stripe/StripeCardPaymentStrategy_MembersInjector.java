/*
 * Populates the eleven injectable fields of a StripeCardPaymentStrategy from Dagger providers.
 * Together these fields are the helpers, caches and use cases the strategy relies on. The
 * constructor and create only store the providers, and injectMembers resolves all of them in one
 * pass per instance. Each static inject method resolves one provider into one field, without the
 * null guard that injectMembers applies. The provider order is the same in the fields, the
 * constructor and create.
 */
package com.garrevio.whitelabel.fragments.stripe;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StripeCardPaymentStrategy_MembersInjector implements MembersInjector<StripeCardPaymentStrategy> {
  /**
   * One provider per injected field. All eleven provider types differ, so passing arguments in the
   * wrong order fails to compile rather than silently swapping dependencies.
   */
  private final Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<CountryDataHelper> countryDataHelperProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider;

  private final Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider;

  /**
   * Only keeps references. No provider is asked for a value until injectMembers or a static inject
   * method runs, so building the injector has no side effects on the dependency graph.
   */
  public StripeCardPaymentStrategy_MembersInjector(
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider,
      Provider<Basket> basketProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<Constants> constantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    this.stripeSubscriptionsHelperProvider = stripeSubscriptionsHelperProvider;
    this.basketProvider = basketProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.countryDataHelperProvider = countryDataHelperProvider;
    this.constantsProvider = constantsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.ucUpdateStripeSourceProvider = ucUpdateStripeSourceProvider;
    this.ucOrderVerifyPaymentProvider = ucOrderVerifyPaymentProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class. Callers therefore depend
   * only on injectMembers.
   */
  public static MembersInjector<StripeCardPaymentStrategy> create(
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider,
      Provider<Basket> basketProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<Constants> constantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    return new StripeCardPaymentStrategy_MembersInjector(
        stripeSubscriptionsHelperProvider,
        basketProvider,
        basketUserDetailsCacheProvider,
        businessProfileProvider,
        storeCacheProvider,
        countryDataHelperProvider,
        constantsProvider,
        progressStackProvider,
        ordersCacheProvider,
        ucUpdateStripeSourceProvider,
        ucOrderVerifyPaymentProvider);
  }

  @Override
  public void injectMembers(StripeCardPaymentStrategy instance) {
    // A null strategy is rejected before any of the eleven providers is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run top to bottom. If a provider's get throws partway, the strategy is left
    // partly injected: earlier fields are set and later ones keep their previous values, possibly
    // null.
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
    instance.basket = basketProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.countryDataHelper = countryDataHelperProvider.get();
    instance.constants = constantsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    // Each injection calls get again for both use cases. Whether two strategies share one use case
    // object therefore depends on the scope of its binding, not on this class.
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
  }

  /**
   * Sets one field only, with no null check on the instance. For a null instance, Java still calls
   * the provider's get before the field write throws NullPointerException.
   */
  public static void injectStripeSubscriptionsHelper(StripeCardPaymentStrategy instance, Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider) {
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
  }

  public static void injectBasket(StripeCardPaymentStrategy instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBasketUserDetailsCache(StripeCardPaymentStrategy instance, Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(StripeCardPaymentStrategy instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(StripeCardPaymentStrategy instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectCountryDataHelper(StripeCardPaymentStrategy instance, Provider<CountryDataHelper> countryDataHelperProvider) {
    instance.countryDataHelper = countryDataHelperProvider.get();
  }

  public static void injectConstants(StripeCardPaymentStrategy instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectProgressStack(StripeCardPaymentStrategy instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(StripeCardPaymentStrategy instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectUcUpdateStripeSource(StripeCardPaymentStrategy instance, Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider) {
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
  }

  public static void injectUcOrderVerifyPayment(StripeCardPaymentStrategy instance, Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
  }
}
