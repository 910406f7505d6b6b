/*
 * Dagger members injector that fills the subscriptionHolidaysCache field of
 * UCAddSubscriptionHoliday. The provider is passed in once through the constructor or the static
 * create method. injectMembers throws a NullPointerException for a null instance and otherwise
 * assigns the provider's current value. Each call asks the provider again, so the field holds
 * whatever it returns at injection time.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCAddSubscriptionHoliday_MembersInjector implements MembersInjector<UCAddSubscriptionHoliday> {
  private final Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  public UCAddSubscriptionHoliday_MembersInjector(Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    this.subscriptionHolidaysCacheProvider = subscriptionHolidaysCacheProvider;
  }

  public static MembersInjector<UCAddSubscriptionHoliday> create(Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    return new UCAddSubscriptionHoliday_MembersInjector(subscriptionHolidaysCacheProvider);
  }

  @Override
  public void injectMembers(UCAddSubscriptionHoliday instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does not check the instance for null, so a null
   * argument fails on the assignment itself.
   */
  public static void injectSubscriptionHolidaysCache(UCAddSubscriptionHoliday instance, Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider) {
    instance.subscriptionHolidaysCache = subscriptionHolidaysCacheProvider.get();
  }
}
