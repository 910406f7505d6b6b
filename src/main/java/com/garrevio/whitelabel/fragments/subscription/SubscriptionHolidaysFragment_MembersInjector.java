/*
 * Fills the injected fields of SubscriptionHolidaysFragment from javax.inject Provider objects.
 * The constructor, reached through create, stores one provider per fragment field plus a
 * view-model factory provider for a field inherited from FragmentBase. injectMembers null-checks
 * the target, hands the inherited field to FragmentBase_MembersInjector, and then assigns each
 * field from its provider's get(). The static injectX methods each set a single field in the same
 * way, for callers that need one field at a time.
 */
package com.garrevio.whitelabel.fragments.subscription;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assignments go straight to the fragment's fields, which works because those fields have package
 * access and this class is in the same package.
 */
public final class SubscriptionHolidaysFragment_MembersInjector implements MembersInjector<SubscriptionHolidaysFragment> {
  /**
   * Serves the view-model factory field declared on FragmentBase rather than any field of the
   * fragment itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  private final Provider<UCGetSubscriptionHolidays> ucGetSubscriptionHolidaysProvider;

  private final Provider<UCAddSubscriptionHoliday> ucAddSubscriptionHolidayProvider;

  private final Provider<UCDeleteSubscriptionHoliday> ucDeleteSubscriptionHolidayProvider;

  /**
   * Each parameter has a distinct Provider type, so a call that passes the arguments in the wrong
   * order fails to compile instead of wiring the wrong dependency.
   */
  public SubscriptionHolidaysFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider, Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider,
      Provider<UCGetSubscriptionHolidays> ucGetSubscriptionHolidaysProvider,
      Provider<UCAddSubscriptionHoliday> ucAddSubscriptionHolidayProvider,
      Provider<UCDeleteSubscriptionHoliday> ucDeleteSubscriptionHolidayProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.subscriptionHolidaysCacheProvider = subscriptionHolidaysCacheProvider;
    this.ucGetSubscriptionHolidaysProvider = ucGetSubscriptionHolidaysProvider;
    this.ucAddSubscriptionHolidayProvider = ucAddSubscriptionHolidayProvider;
    this.ucDeleteSubscriptionHolidayProvider = ucDeleteSubscriptionHolidayProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<SubscriptionHolidaysFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider, Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider,
      Provider<UCGetSubscriptionHolidays> ucGetSubscriptionHolidaysProvider,
      Provider<UCAddSubscriptionHoliday> ucAddSubscriptionHolidayProvider,
      Provider<UCDeleteSubscriptionHoliday> ucDeleteSubscriptionHolidayProvider) {
    return new SubscriptionHolidaysFragment_MembersInjector(viewModelFactoryProvider,
        businessProfileProvider, analyticsProvider, progressStackProvider, ordersCacheProvider,
        styleConstantsProvider, userDetailsCacheProvider, subscriptionHolidaysCacheProvider,
        ucGetSubscriptionHolidaysProvider, ucAddSubscriptionHolidayProvider,
        ucDeleteSubscriptionHolidayProvider);
  }

  @Override
  public void injectMembers(SubscriptionHolidaysFragment instance) {
    // Fails before any field is touched, so a null target never ends up half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first, and the provider itself is passed so the base injector
    // calls get().
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get() runs at injection time; whether it returns a shared or a fresh instance depends
    // on the provider's scope, not on this class.
    instance.businessProfile = businessProfileProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
    // The three use-case objects are injected last, but they do not depend on the earlier
    // assignments, so the order among these fields has no effect.
    instance.ucGetSubscriptionHolidays = ucGetSubscriptionHolidaysProvider.get();
    instance.ucAddSubscriptionHoliday = ucAddSubscriptionHolidayProvider.get();
    instance.ucDeleteSubscriptionHoliday = ucDeleteSubscriptionHolidayProvider.get();
  }

  /**
   * Sets only the business profile field, calling get() separately from any injectMembers call.
   */
  public static void injectBusinessProfile(SubscriptionHolidaysFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectAnalytics(SubscriptionHolidaysFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(SubscriptionHolidaysFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(SubscriptionHolidaysFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(SubscriptionHolidaysFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(SubscriptionHolidaysFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Replaces the cache that the fragment's adapter is built from; calling it after
   * setupRecyclerView would leave the adapter holding the old cache.
   */
  public static void injectSubscriptionHolidaysCache(SubscriptionHolidaysFragment instance,
      Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }

  public static void injectUcGetSubscriptionHolidays(SubscriptionHolidaysFragment instance,
      Provider<UCGetSubscriptionHolidays> ucGetSubscriptionHolidaysProvider) {
    instance.ucGetSubscriptionHolidays = ucGetSubscriptionHolidaysProvider.get();
  }

  public static void injectUcAddSubscriptionHoliday(SubscriptionHolidaysFragment instance,
      Provider<UCAddSubscriptionHoliday> ucAddSubscriptionHolidayProvider) {
    instance.ucAddSubscriptionHoliday = ucAddSubscriptionHolidayProvider.get();
  }

  /**
   * Sets only the delete use case, which the fragment reads when the user confirms a removal.
   */
  public static void injectUcDeleteSubscriptionHoliday(SubscriptionHolidaysFragment instance,
      Provider<UCDeleteSubscriptionHoliday> ucDeleteSubscriptionHolidayProvider) {
    instance.ucDeleteSubscriptionHoliday = ucDeleteSubscriptionHolidayProvider.get();
  }
}
