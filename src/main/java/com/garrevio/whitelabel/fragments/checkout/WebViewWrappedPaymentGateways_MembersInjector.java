/*
 * Fills the injectable fields of a WebViewWrappedPaymentGateways from ten Dagger providers. The
 * constructor or create only stores the providers. injectMembers first lets
 * FragmentBase_MembersInjector set the view model factory, then asks each remaining provider for a
 * value and writes it into the matching field. The static inject methods each set one field from
 * one provider, for callers that inject fields one at a time. Every call to injectMembers calls
 * get() again on each provider, so whether the fragment gets a shared or a new object depends on
 * how that provider is scoped.
 */
package com.garrevio.whitelabel.fragments.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than the values they produce, so nothing is built until an inject method
 * runs.
 */
public final class WebViewWrappedPaymentGateways_MembersInjector implements MembersInjector<WebViewWrappedPaymentGateways> {
  /**
   * Unlike the other providers, this one is passed whole to FragmentBase_MembersInjector instead
   * of being resolved with get() in this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UCConfirmPayPalPayment> ucConfirmPayPalPaymentProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  /**
   * Only stores the references; no provider's get() is called here, so building the injector has
   * no side effects on the object graph.
   */
  public WebViewWrappedPaymentGateways_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCConfirmPayPalPayment> ucConfirmPayPalPaymentProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.ucConfirmPayPalPaymentProvider = ucConfirmPayPalPaymentProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
  }

  /**
   * Returns a new injector over the given providers, doing the same as the constructor; the
   * argument order must match the constructor's.
   */
  public static MembersInjector<WebViewWrappedPaymentGateways> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketGet> ucBasketGetProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCConfirmPayPalPayment> ucConfirmPayPalPaymentProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    return new WebViewWrappedPaymentGateways_MembersInjector(
        viewModelFactoryProvider,
        storeCacheProvider,
        basketProvider,
        ordersCacheProvider,
        progressStackProvider,
        ucBasketGetProvider,
        businessProfileProvider,
        ucConfirmPayPalPaymentProvider,
        userDetailsCacheProvider,
        basketUserDetailsCacheProvider);
  }

  @Override
  public void injectMembers(WebViewWrappedPaymentGateways instance) {
    // Checks for null before any provider is touched, so no get() runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, through its own injector, before the fields declared
    // for this fragment.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Direct field writes require these fields to be visible from this package, so they can't be
    // made private without breaking injection.
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucBasketGet = ucBasketGetProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.ucConfirmPayPalPayment = ucConfirmPayPalPaymentProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  /**
   * Has no null check: with a null instance, Java evaluates storeCacheProvider.get() first and
   * then throws NullPointerException on the field write.
   */
  public static void injectStoreCache(
      WebViewWrappedPaymentGateways instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(
      WebViewWrappedPaymentGateways instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectOrdersCache(
      WebViewWrappedPaymentGateways instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectProgressStack(
      WebViewWrappedPaymentGateways instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcBasketGet(
      WebViewWrappedPaymentGateways instance, Provider<UCBasketGet> ucBasketGetProvider) {
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  public static void injectBusinessProfile(
      WebViewWrappedPaymentGateways instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Same single-field pattern as the other static helpers; each call asks the provider again
   * rather than reusing an earlier value.
   */
  public static void injectUcConfirmPayPalPayment(
      WebViewWrappedPaymentGateways instance, Provider<UCConfirmPayPalPayment> ucConfirmPayPalPaymentProvider) {
    instance.ucConfirmPayPalPayment = ucConfirmPayPalPaymentProvider.get();
  }

  public static void injectUserDetailsCache(
      WebViewWrappedPaymentGateways instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBasketUserDetailsCache(
      WebViewWrappedPaymentGateways instance, Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }
}
