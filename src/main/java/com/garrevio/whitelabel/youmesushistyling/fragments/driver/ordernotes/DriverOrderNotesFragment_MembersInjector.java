/*
 * Dagger members injector that fills eight dependency fields of DriverOrderNotesFragment from
 * providers. The constructor and create only store the providers. Nothing is resolved until
 * injectMembers calls get() on each one and assigns the result straight to the fragment's fields,
 * so those fields cannot be private. The static inject methods set one field each and cover every
 * field except the presenter.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderNotesFragment_MembersInjector implements MembersInjector<DriverOrderNotesFragment> {
  /**
   * Providers are resolved at injection time, not here. Whether two injections share an instance
   * depends on how each provider is scoped.
   */
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider;

  private final Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUpdateDriverOrder> updateDriverOrderProvider;

  private final Provider<AgeProofCache> ageProofCacheProvider;

  /**
   * Takes its arguments in the same order as create and keeps them unchanged.
   */
  public DriverOrderNotesFragment_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider,
      Provider<AgeProofCache> ageProofCacheProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.driverOrderNotesCacheProvider = driverOrderNotesCacheProvider;
    this.driverAppSettingsCacheProvider = driverAppSettingsCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.progressStackProvider = progressStackProvider;
    this.updateDriverOrderProvider = updateDriverOrderProvider;
    this.ageProofCacheProvider = ageProofCacheProvider;
  }

  /**
   * Static factory that builds the injector; it is equivalent to calling the constructor with the
   * same eight providers in the same order.
   */
  public static MembersInjector<DriverOrderNotesFragment> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider,
      Provider<AgeProofCache> ageProofCacheProvider) {
    return new DriverOrderNotesFragment_MembersInjector(
        mDriverOrderUpdatePresenterProvider, driverOrdersCacheProvider,
        driverOrderNotesCacheProvider, driverAppSettingsCacheProvider, userDetailsProvider,
        progressStackProvider, updateDriverOrderProvider, ageProofCacheProvider);
  }

  @Override
  public void injectMembers(DriverOrderNotesFragment instance) {
    // The null check comes before any provider is touched, so a null fragment fails at once and no
    // dependency is built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() may create a new object or return a scoped one; the fields are set in the
    // order they are declared.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverOrderNotesCache = driverOrderNotesCacheProvider.get();
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.updateDriverOrder = updateDriverOrderProvider.get();
    instance.ageProofCache = ageProofCacheProvider.get();
  }

  /**
   * Sets a single field without the full injector. There is no null check here, so a null instance
   * throws when the field is assigned.
   */
  public static void injectDriverOrdersCache(DriverOrderNotesFragment instance,
      Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectDriverOrderNotesCache(DriverOrderNotesFragment instance,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    instance.driverOrderNotesCache = driverOrderNotesCacheProvider.get();
  }

  public static void injectDriverAppSettingsCache(DriverOrderNotesFragment instance,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider) {
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
  }

  public static void injectUserDetails(DriverOrderNotesFragment instance,
      Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectProgressStack(DriverOrderNotesFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUpdateDriverOrder(DriverOrderNotesFragment instance,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider) {
    instance.updateDriverOrder = updateDriverOrderProvider.get();
  }

  public static void injectAgeProofCache(DriverOrderNotesFragment instance,
      Provider<AgeProofCache> ageProofCacheProvider) {
    instance.ageProofCache = ageProofCacheProvider.get();
  }
}
