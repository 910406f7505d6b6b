/*
 * Fills the dependency fields of an AccountFragment from fifteen Providers that it holds from
 * construction onward. Callers build it through the constructor or create, then call injectMembers
 * once per fragment instance. injectMembers hands the view-model factory provider to
 * FragmentBase_MembersInjector and assigns the other fourteen fields directly, calling get() on
 * each provider. The static inject methods each set a single field, so a caller can fill one
 * member without building this object. Whether get() returns a shared or a fresh object depends on
 * how the caller's providers are bound.
 */
package com.garrevio.whitelabel.fragments.account;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * Kept as a Provider and passed on unchanged, because
   * FragmentBase_MembersInjector.injectViewModelFactory takes the Provider itself, so that method
   * decides when get() is called.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Each remaining provider backs exactly one AccountFragment field of the same type, and none is
   * read until injectMembers or one of the static inject methods runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider;

  private final Provider<UCCancelSubscription> ucCancelSubscriptionProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is created at construction
   * time. Every parameter has a distinct type, so passing the arguments in the wrong order fails
   * to compile instead of mixing up fields.
   */
  public AccountFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<UCCancelSubscription> ucCancelSubscriptionProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.constantsProvider = constantsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.memberSummaryCacheProvider = memberSummaryCacheProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucUserGetMemberSummaryProvider = ucUserGetMemberSummaryProvider;
    this.ucCancelSubscriptionProvider = ucCancelSubscriptionProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the interface
   * type, so callers depend only on MembersInjector<AccountFragment>.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<UCCancelSubscription> ucCancelSubscriptionProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider) {
    return new AccountFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, constantsProvider, progressStackProvider, ordersCacheProvider, styleConstantsProvider, userDetailsCacheProvider, memberSummaryCacheProvider, ucMyOrdersGetProvider, ucUserGetMemberSummaryProvider, ucCancelSubscriptionProvider, ucUserLogoutProvider, businessProfileProvider, storeCacheProvider, basketProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Rejects a null fragment before any provider is touched, so no get() runs and no dependency
    // is created for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, through its own injector, before the subclass fields
    // below.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Every call to injectMembers calls get() again, so injecting the same fragment twice
    // overwrites each field with whatever the provider returns then. If one get() throws, the
    // fields assigned before it keep their new values and the later ones stay as they were. The
    // fields must be visible from this package, because they are assigned directly rather than
    // through setters.
    instance.analytics = analyticsProvider.get();
    instance.constants = constantsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
    instance.ucCancelSubscription = ucCancelSubscriptionProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
  }

  /**
   * Sets only this one field and does not check instance for null, so a null fragment fails with a
   * NullPointerException on the field write after get() has already run.
   */
  public static void injectAnalytics(AccountFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectConstants(AccountFragment instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectProgressStack(AccountFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(AccountFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(AccountFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(AccountFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectMemberSummaryCache(AccountFragment instance,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }

  public static void injectUcMyOrdersGet(AccountFragment instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcUserGetMemberSummary(AccountFragment instance,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider) {
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
  }

  public static void injectUcCancelSubscription(AccountFragment instance,
      Provider<UCCancelSubscription> ucCancelSubscriptionProvider) {
    instance.ucCancelSubscription = ucCancelSubscriptionProvider.get();
  }

  public static void injectUcUserLogout(AccountFragment instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  public static void injectBusinessProfile(AccountFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(AccountFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(AccountFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
