/*
 * Supplies the five injected collaborators of DriverOrderUpdatePresenter, each from its own
 * Provider: the order update use case, the progress stack, the network state observable, the
 * stored-update provider and the orders cache. injectMembers sets all five after a null check, and
 * the static helpers set one field each. The presenter's constructor subscribes to the network
 * observable straight after injecting itself, so every field must be set by then.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderUpdatePresenter_MembersInjector implements MembersInjector<DriverOrderUpdatePresenter> {
  private final Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  /**
   * Unlike the other four fields, this name has no Provider suffix, but it still holds a Provider
   * that is unwrapped with get().
   */
  private final Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers or a static helper runs.
   */
  public DriverOrderUpdatePresenter_MembersInjector(
      Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    this.ucUpdateDriverOrderProvider = ucUpdateDriverOrderProvider;
    this.progressStackProvider = progressStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.delayedDriverOrderUpdateProvider = delayedDriverOrderUpdateProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<DriverOrderUpdatePresenter> create(
      Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    return new DriverOrderUpdatePresenter_MembersInjector(ucUpdateDriverOrderProvider, progressStackProvider, networkStateObservableProvider, delayedDriverOrderUpdateProvider, driverOrdersCacheProvider);
  }

  @Override
  public void injectMembers(DriverOrderUpdatePresenter instance) {
    // The null check comes before any provider is asked, so a null target causes no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. Each get() may return a new or a shared object,
    // depending on the provider.
    instance.ucUpdateDriverOrder = ucUpdateDriverOrderProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.networkStateObservable = networkStateObservableProvider.get();
    instance.delayedDriverOrderUpdateProvider = delayedDriverOrderUpdateProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  /**
   * The static helpers have no null check and each takes one provider, for setting a single field.
   */
  public static void injectUcUpdateDriverOrder(DriverOrderUpdatePresenter instance, Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider) {
    instance.ucUpdateDriverOrder = ucUpdateDriverOrderProvider.get();
  }

  public static void injectProgressStack(DriverOrderUpdatePresenter instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectNetworkStateObservable(DriverOrderUpdatePresenter instance, Provider<NetworkStateObservable> networkStateObservableProvider) {
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  /**
   * Its parameter carries the same name as the stored-update field but is a Provider; get()
   * unwraps it like the others.
   */
  public static void injectDelayedDriverOrderUpdateProvider(DriverOrderUpdatePresenter instance, Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider) {
    instance.delayedDriverOrderUpdateProvider = delayedDriverOrderUpdateProvider.get();
  }

  /**
   * Sets only the orders cache, which the presenter flags orders on when storing or replaying
   * changes.
   */
  public static void injectDriverOrdersCache(DriverOrderUpdatePresenter instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }
}
