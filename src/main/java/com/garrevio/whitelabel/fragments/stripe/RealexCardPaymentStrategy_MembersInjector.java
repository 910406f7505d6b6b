/*
 * Fills the nine injectable fields of a RealexCardPaymentStrategy from javax.inject Providers,
 * following Dagger's MembersInjector contract. The constructor, or the static create, stores one
 * Provider per dependency. injectMembers then calls get() on each stored provider and assigns the
 * result straight into the instance's package-visible fields. The static inject methods set a
 * single field from a provider passed in by the caller and ignore the stored ones. Because get()
 * runs at injection time, whether two injected instances share an object depends on how each
 * Provider is bound.
 */
package com.garrevio.whitelabel.fragments.stripe;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealexCardPaymentStrategy_MembersInjector
    implements MembersInjector<RealexCardPaymentStrategy> {
  /**
   * Providers are kept instead of resolved values, so each injectMembers call asks every provider
   * again rather than reusing objects from an earlier injection.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider;

  private final Provider<UCRealexAddCard> ucRealexAddCardProvider;

  /**
   * Only stores references and checks none of them for null; a null provider surfaces as a
   * NullPointerException when injectMembers calls its get().
   */
  public RealexCardPaymentStrategy_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCRealexAddCard> ucRealexAddCardProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.progressStackProvider = progressStackProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.ucUpdateStripeSourceProvider = ucUpdateStripeSourceProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.ucOrderVerifyPaymentProvider = ucOrderVerifyPaymentProvider;
    this.ucRealexAddCardProvider = ucRealexAddCardProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers need not name
   * this class.
   */
  public static MembersInjector<RealexCardPaymentStrategy> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider,
      Provider<UCRealexAddCard> ucRealexAddCardProvider) {
    return new RealexCardPaymentStrategy_MembersInjector(
        businessProfileProvider,
        storeCacheProvider,
        basketProvider,
        progressStackProvider,
        basketUserDetailsCacheProvider,
        ucUpdateStripeSourceProvider,
        ordersCacheProvider,
        ucOrderVerifyPaymentProvider,
        ucRealexAddCardProvider);
  }

  @Override
  public void injectMembers(RealexCardPaymentStrategy instance) {
    // A null instance is rejected before any provider is called, so no get() side effects happen
    // for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this fixed order. If a provider's get() throws, the fields assigned
    // before it stay set and the later ones keep their old values.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
    instance.ucRealexAddCard = ucRealexAddCardProvider.get();
  }

  /**
   * Each static helper sets one field from the given provider. None checks for null, so a null
   * instance throws a NullPointerException at the assignment, after get() has already run.
   */
  public static void injectBusinessProfile(
      RealexCardPaymentStrategy instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      RealexCardPaymentStrategy instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(
      RealexCardPaymentStrategy instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectProgressStack(
      RealexCardPaymentStrategy instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectBasketUserDetailsCache(
      RealexCardPaymentStrategy instance,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectUcUpdateStripeSource(
      RealexCardPaymentStrategy instance,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider) {
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
  }

  public static void injectOrdersCache(
      RealexCardPaymentStrategy instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectUcOrderVerifyPayment(
      RealexCardPaymentStrategy instance,
      Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider) {
    instance.ucOrderVerifyPayment = ucOrderVerifyPaymentProvider.get();
  }

  /**
   * Like the other helpers, this writes the field directly and does not touch any stored provider.
   */
  public static void injectUcRealexAddCard(
      RealexCardPaymentStrategy instance,
      Provider<UCRealexAddCard> ucRealexAddCardProvider) {
    instance.ucRealexAddCard = ucRealexAddCardProvider.get();
  }
}
