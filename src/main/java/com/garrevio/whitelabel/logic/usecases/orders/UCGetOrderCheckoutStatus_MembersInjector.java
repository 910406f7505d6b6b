/*
 * Dagger member injector for UCGetOrderCheckoutStatus that keeps one Provider for each of its two
 * @Inject fields. On injectMembers it takes a value from each provider and assigns businessProfile
 * and orderStatusCache directly. The static inject methods set one field each from a given
 * Provider, without the null check that injectMembers makes.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetOrderCheckoutStatus_MembersInjector implements MembersInjector<UCGetOrderCheckoutStatus> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<OrderStatusCache> orderStatusCacheProvider;

  public UCGetOrderCheckoutStatus_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<OrderStatusCache> orderStatusCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.orderStatusCacheProvider = orderStatusCacheProvider;
  }

  public static MembersInjector<UCGetOrderCheckoutStatus> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<OrderStatusCache> orderStatusCacheProvider) {
    return new UCGetOrderCheckoutStatus_MembersInjector(businessProfileProvider, orderStatusCacheProvider);
  }

  @Override
  public void injectMembers(UCGetOrderCheckoutStatus instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.businessProfile = businessProfileProvider.get();
    instance.orderStatusCache = orderStatusCacheProvider.get();
  }

  public static void injectBusinessProfile(UCGetOrderCheckoutStatus instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectOrderStatusCache(UCGetOrderCheckoutStatus instance, Provider<OrderStatusCache> orderStatusCacheProvider) {
    instance.orderStatusCache = orderStatusCacheProvider.get();
  }
}
