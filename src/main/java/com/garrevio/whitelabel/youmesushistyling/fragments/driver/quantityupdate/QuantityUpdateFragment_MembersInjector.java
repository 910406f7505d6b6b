/*
 * Fills the three injected fields of a QuantityUpdateFragment. The providers are stored at
 * construction, and injectMembers calls get() on each and assigns the result. The static inject
 * methods each set one field from a given provider.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuantityUpdateFragment_MembersInjector implements MembersInjector<QuantityUpdateFragment> {
  /**
   * One final Provider per injected field; they are only read after construction.
   */
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injection.
   */
  public QuantityUpdateFragment_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.driverOrderNotesCacheProvider = driverOrderNotesCacheProvider;
  }

  public static MembersInjector<QuantityUpdateFragment> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    return new QuantityUpdateFragment_MembersInjector(mDriverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverOrderNotesCacheProvider);
  }

  /**
   * Calls each provider once per injection; a null target throws before any provider is used.
   */
  @Override
  public void injectMembers(QuantityUpdateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverOrderNotesCache = driverOrderNotesCacheProvider.get();
  }

  /**
   * Each helper performs one of injectMembers' assignments on its own.
   */
  public static void injectMDriverOrderUpdatePresenter(QuantityUpdateFragment instance, Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider) {
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
  }

  public static void injectDriverOrdersCache(QuantityUpdateFragment instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectDriverOrderNotesCache(QuantityUpdateFragment instance, Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    instance.driverOrderNotesCache = driverOrderNotesCacheProvider.get();
  }
}
