/*
 * Factory that supplies StripeSubscriptionsHelper instances by pulling seven dependencies from
 * providers: the Stripe customer and subscription use cases, the store cache, the business
 * profile, the orders cache, the progress stack and the activity context stack. The providers are
 * stored once and read lazily, so nothing is resolved until get() runs. Each get() builds a fresh
 * helper.
 */
package com.garrevio.whitelabel.util;

import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeSubscriptionsHelper_Factory implements Factory<StripeSubscriptionsHelper> {
  /**
   * All seven provider fields are final and set only by the constructor, so one factory always
   * resolves through the same providers.
   */
  private final Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider;

  private final Provider<UCCreateStripeSubscription> ucCreateStripeSubscriptionProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  /**
   * The generic type ties this factory to a ContextStack of ActivityBase; a stack of another
   * activity type does not fit.
   */
  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  public StripeSubscriptionsHelper_Factory(
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider,
      Provider<UCCreateStripeSubscription> ucCreateStripeSubscriptionProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider) {
    this.ucGetStripeCustomerProvider = ucGetStripeCustomerProvider;
    this.ucCreateStripeSubscriptionProvider = ucCreateStripeSubscriptionProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
  }

  @Override
  public StripeSubscriptionsHelper get() {
    // Arguments are passed by position in the helper's constructor order. Reordering or adding
    // constructor parameters needs the same change here, in the fields, in the constructor and in
    // create().
    return new StripeSubscriptionsHelper(
        ucGetStripeCustomerProvider.get(),
        ucCreateStripeSubscriptionProvider.get(),
        storeCacheProvider.get(),
        businessProfileProvider.get(),
        ordersCacheProvider.get(),
        progressStackProvider.get(),
        contextStackProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, returning the factory typed as Factory so
   * that callers depend only on get().
   */
  public static Factory<StripeSubscriptionsHelper> create(
      Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider,
      Provider<UCCreateStripeSubscription> ucCreateStripeSubscriptionProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider) {
    return new StripeSubscriptionsHelper_Factory(ucGetStripeCustomerProvider, ucCreateStripeSubscriptionProvider, storeCacheProvider, businessProfileProvider, ordersCacheProvider, progressStackProvider, contextStackProvider);
  }
}
