/*
 * Fills the fragment's five injected fields from providers. The constructor or create stores one
 * provider per field. injectMembers rejects a null instance, then calls get() on each provider and
 * assigns the result to the matching field. The static inject methods set a single field from a
 * provider that the caller passes in.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverUnableToDeliverFragment_MembersInjector
    implements MembersInjector<DriverUnableToDeliverFragment> {
  /**
   * Provider for the presenter that processUnableToDeliverRequest uses to send the status update.
   */
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;
  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;
  private final Provider<UserDetailsCache> userDetailsProvider;
  private final Provider<ProgressStack> progressStackProvider;
  private final Provider<UCUpdateDriverOrder> updateDriverOrderProvider;

  public DriverUnableToDeliverFragment_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.progressStackProvider = progressStackProvider;
    this.updateDriverOrderProvider = updateDriverOrderProvider;
  }

  public static MembersInjector<DriverUnableToDeliverFragment> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider) {
    return new DriverUnableToDeliverFragment_MembersInjector(mDriverOrderUpdatePresenterProvider, driverOrdersCacheProvider, userDetailsProvider, progressStackProvider, updateDriverOrderProvider);
  }

  @Override
  public void injectMembers(DriverUnableToDeliverFragment instance) {
    // Fails with an explicit message before any provider is called, instead of failing at the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers calls get() again, so whether the fragment gets a fresh or a
    // shared object depends on each provider's scope.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.updateDriverOrder = updateDriverOrderProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null.
   */
  public static void injectDriverOrdersCache(DriverUnableToDeliverFragment instance,
      Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectUserDetails(DriverUnableToDeliverFragment instance,
      Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectProgressStack(DriverUnableToDeliverFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUpdateDriverOrder(DriverUnableToDeliverFragment instance,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider) {
    instance.updateDriverOrder = updateDriverOrderProvider.get();
  }
}
