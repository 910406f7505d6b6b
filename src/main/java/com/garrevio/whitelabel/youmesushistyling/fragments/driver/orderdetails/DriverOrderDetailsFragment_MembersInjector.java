/*
 * Dagger MembersInjector for DriverOrderDetailsFragment. It holds one Provider per injected field,
 * and injectMembers takes a value from each and writes it into the fragment, including
 * mDriverOrderUpdatePresenter, which the fragment uses for status updates. create is a static
 * factory that wraps the constructor. The static inject methods each set a single field from a
 * provider. Because get is called at injection time, whether instances are shared is decided by
 * the providers, not here.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderDetailsFragment_MembersInjector
    implements MembersInjector<DriverOrderDetailsFragment> {
  /**
   * Providers are stored unresolved; get is called on each of them once per injectMembers call.
   */
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<AgeProofCache> ageProofCacheProvider;

  private final Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider;

  /**
   * Parameter order matches the fields, with the presenter first; create passes its arguments
   * through in the same order.
   */
  public DriverOrderDetailsFragment_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<AgeProofCache> ageProofCacheProvider,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.driverAppSettingsCacheProvider = driverAppSettingsCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ageProofCacheProvider = ageProofCacheProvider;
    this.driverOrderNotesCacheProvider = driverOrderNotesCacheProvider;
  }

  /**
   * Static entry point that only forwards its providers to the constructor.
   */
  public static MembersInjector<DriverOrderDetailsFragment> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<AgeProofCache> ageProofCacheProvider,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    return new DriverOrderDetailsFragment_MembersInjector(
        mDriverOrderUpdatePresenterProvider,
        driverOrdersCacheProvider,
        driverAppSettingsCacheProvider,
        userDetailsProvider,
        progressStackProvider,
        ageProofCacheProvider,
        driverOrderNotesCacheProvider);
  }

  @Override
  public void injectMembers(DriverOrderDetailsFragment instance) {
    // A null fragment fails at once with a NullPointerException and a message, before any provider
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order, one get per provider, and any exception from a provider
    // stops the remaining assignments.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ageProofCache = ageProofCacheProvider.get();
    instance.driverOrderNotesCache = driverOrderNotesCacheProvider.get();
  }

  /**
   * Sets only driverOrdersCache, calling get once on the given provider.
   */
  public static void injectDriverOrdersCache(
      DriverOrderDetailsFragment instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  /**
   * Sets only driverAppSettingsCache from the given provider.
   */
  public static void injectDriverAppSettingsCache(
      DriverOrderDetailsFragment instance,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider) {
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
  }

  /**
   * Sets only userDetails from the given provider.
   */
  public static void injectUserDetails(
      DriverOrderDetailsFragment instance, Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  /**
   * Sets only progressStack from the given provider.
   */
  public static void injectProgressStack(
      DriverOrderDetailsFragment instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  /**
   * Sets only ageProofCache from the given provider.
   */
  public static void injectAgeProofCache(
      DriverOrderDetailsFragment instance, Provider<AgeProofCache> ageProofCacheProvider) {
    instance.ageProofCache = ageProofCacheProvider.get();
  }

  /**
   * Sets only driverOrderNotesCache; none of these single-field helpers sets the presenter.
   */
  public static void injectDriverOrderNotesCache(
      DriverOrderDetailsFragment instance,
      Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider) {
    instance.driverOrderNotesCache = driverOrderNotesCacheProvider.get();
  }
}
