/*
 * Fills the injected fields of a DriverOrderListFragment from one Provider per dependency. The
 * providers are handed in once, through the constructor or create, and stored. injectMembers then
 * calls get() on each one and assigns the result to the matching fragment field, including the
 * order update presenter that the fragment's accept and decline callbacks use. The static inject
 * methods each set one field from a given provider. Whether get() returns a shared object or a new
 * one depends on the providers' bindings, not on this class.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderListFragment_MembersInjector implements MembersInjector<DriverOrderListFragment> {
  /**
   * One final Provider per injected field, nine in all; they are only read and never replaced
   * after construction.
   */
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  private final Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider;

  private final Provider<UCEndDriverShift> ucEndDriverShiftProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injection.
   */
  public DriverOrderListFragment_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider,
      Provider<UCEndDriverShift> ucEndDriverShiftProvider,
      Provider<Constants> constantsProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.progressStackProvider = progressStackProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.driverNotificationCacheProvider = driverNotificationCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.ucUpdateDriverOrderProvider = ucUpdateDriverOrderProvider;
    this.ucEndDriverShiftProvider = ucEndDriverShiftProvider;
    this.constantsProvider = constantsProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DriverOrderListFragment> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider,
      Provider<UCEndDriverShift> ucEndDriverShiftProvider,
      Provider<Constants> constantsProvider) {
    return new DriverOrderListFragment_MembersInjector(mDriverOrderUpdatePresenterProvider, progressStackProvider, driverOrdersCacheProvider, driverNotificationCacheProvider, userDetailsProvider, ucUserLogoutProvider, ucUpdateDriverOrderProvider, ucEndDriverShiftProvider, constantsProvider);
  }

  /**
   * Calls each provider once per injection and writes all nine fields; a fragment injected twice
   * gets a fresh get() result each time.
   */
  @Override
  public void injectMembers(DriverOrderListFragment instance) {
    // A null target fails at once with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are independent of one another, so no assignment relies on an earlier one.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
    instance.ucUpdateDriverOrder = ucUpdateDriverOrderProvider.get();
    instance.ucEndDriverShift = ucEndDriverShiftProvider.get();
    instance.constants = constantsProvider.get();
  }

  /**
   * Each of these helpers performs one of injectMembers' assignments on its own, calling its
   * provider once.
   */
  public static void injectMDriverOrderUpdatePresenter(DriverOrderListFragment instance, Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider) {
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
  }

  public static void injectProgressStack(DriverOrderListFragment instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectDriverOrdersCache(DriverOrderListFragment instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectDriverNotificationCache(DriverOrderListFragment instance, Provider<DriverNotificationCache> driverNotificationCacheProvider) {
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
  }

  public static void injectUserDetails(DriverOrderListFragment instance, Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectUcUserLogout(DriverOrderListFragment instance, Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  public static void injectUcUpdateDriverOrder(DriverOrderListFragment instance, Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider) {
    instance.ucUpdateDriverOrder = ucUpdateDriverOrderProvider.get();
  }

  public static void injectUcEndDriverShift(DriverOrderListFragment instance, Provider<UCEndDriverShift> ucEndDriverShiftProvider) {
    instance.ucEndDriverShift = ucEndDriverShiftProvider.get();
  }

  public static void injectConstants(DriverOrderListFragment instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
