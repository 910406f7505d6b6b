/*
 * Fills the five injected fields of PastOrderDialog from matching providers, taking one instance
 * from each provider per injectMembers call. The static inject methods set a single field each.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores providers rather than instances, so each binding's scope decides whether repeated
 * injections share an object.
 */
public final class PastOrderDialog_MembersInjector implements MembersInjector<PastOrderDialog> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<UCGetPastOrder> ucGetPastOrderProvider;

  /**
   * Only stores the providers; nothing is fetched until injection.
   */
  public PastOrderDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCGetPastOrder> ucGetPastOrderProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.ucGetPastOrderProvider = ucGetPastOrderProvider;
  }

  /**
   * Factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<PastOrderDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCGetPastOrder> ucGetPastOrderProvider) {
    return new PastOrderDialog_MembersInjector(businessProfileProvider, styleConstantsProvider, progressStackProvider, ordersCacheProvider, ucGetPastOrderProvider);
  }

  @Override
  public void injectMembers(PastOrderDialog instance) {
    // A null dialog fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each by one get call. No base-class injector runs, so
    // only the dialog's own five fields are set.
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    // requestDialog uses progressStack and ucGetPastOrder right after injecting, so both must be
    // set by the time injection returns.
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.ucGetPastOrder = ucGetPastOrderProvider.get();
  }

  /**
   * Single-field setters that let another injector fill the dialog's fields one at a time.
   */
  public static void injectBusinessProfile(PastOrderDialog instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(PastOrderDialog instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectProgressStack(PastOrderDialog instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(PastOrderDialog instance, Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectUcGetPastOrder(PastOrderDialog instance, Provider<UCGetPastOrder> ucGetPastOrderProvider) {
    instance.ucGetPastOrder = ucGetPastOrderProvider.get();
  }
}
