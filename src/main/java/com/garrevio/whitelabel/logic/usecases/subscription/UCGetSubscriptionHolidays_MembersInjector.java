/*
 * Gives UCGetSubscriptionHolidays its SubscriptionHolidaysCache through Dagger's MembersInjector
 * contract, reading the provider stored at construction each time injectMembers runs.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetSubscriptionHolidays_MembersInjector implements MembersInjector<UCGetSubscriptionHolidays> {
  /**
   * Kept for the injector's lifetime and asked for a value only when an instance is injected.
   */
  private final Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  public UCGetSubscriptionHolidays_MembersInjector(Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    this.subscriptionHolidaysCacheProvider = subscriptionHolidaysCacheProvider;
  }

  public static MembersInjector<UCGetSubscriptionHolidays> create(Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    return new UCGetSubscriptionHolidays_MembersInjector(subscriptionHolidaysCacheProvider);
  }

  @Override
  public void injectMembers(UCGetSubscriptionHolidays instance) {
    // A null target is refused with an explicit message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }

  /**
   * Static form that takes the provider with the call, so no injector instance is needed.
   */
  public static void injectSubscriptionHolidaysCache(UCGetSubscriptionHolidays instance, Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }
}
