/*
 * Supplies UCDeleteSubscriptionHoliday with its SubscriptionHolidaysCache through Dagger's
 * MembersInjector contract. The provider is stored once at construction and read on every
 * injectMembers call.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCDeleteSubscriptionHoliday_MembersInjector implements MembersInjector<UCDeleteSubscriptionHoliday> {
  private final Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  public UCDeleteSubscriptionHoliday_MembersInjector(Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    this.subscriptionHolidaysCacheProvider = subscriptionHolidaysCacheProvider;
  }

  public static MembersInjector<UCDeleteSubscriptionHoliday> create(Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    return new UCDeleteSubscriptionHoliday_MembersInjector(subscriptionHolidaysCacheProvider);
  }

  @Override
  public void injectMembers(UCDeleteSubscriptionHoliday instance) {
    // A null target is rejected with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }

  /**
   * Static form that injects from a provider passed with each call instead of the one this
   * injector holds.
   */
  public static void injectSubscriptionHolidaysCache(UCDeleteSubscriptionHoliday instance, Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }
}
