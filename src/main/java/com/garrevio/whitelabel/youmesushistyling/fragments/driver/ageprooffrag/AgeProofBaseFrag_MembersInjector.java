/*
 * Fills the dependency fields of an AgeProofBaseFrag from seven javax.inject Providers, following
 * Dagger's MembersInjector contract. The providers are passed in once, through create or the
 * constructor, and kept. Each injectMembers call then asks every provider for a value and writes
 * it straight into the fragment's fields. The static inject methods set a single field from a
 * given provider without needing an injector instance. Because this class assigns the fields
 * directly, the target fields must be visible to this package rather than private.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgeProofBaseFrag_MembersInjector implements MembersInjector<AgeProofBaseFrag> {
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUpdateDriverOrder> updateDriverOrderProvider;

  private final Provider<AgeProofCache> ageProofCacheProvider;

  /**
   * Only stores the providers. No provider is queried until injectMembers or a static inject
   * method runs, so building the injector does not touch any fragment.
   */
  public AgeProofBaseFrag_MembersInjector(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider,
      Provider<AgeProofCache> ageProofCacheProvider) {
    this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    this.driverOrdersCacheProvider = driverOrdersCacheProvider;
    this.driverAppSettingsCacheProvider = driverAppSettingsCacheProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.progressStackProvider = progressStackProvider;
    this.updateDriverOrderProvider = updateDriverOrderProvider;
    this.ageProofCacheProvider = ageProofCacheProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface, so callers
   * depend only on that interface.
   */
  public static MembersInjector<AgeProofBaseFrag> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider,
      Provider<AgeProofCache> ageProofCacheProvider) {
    return new AgeProofBaseFrag_MembersInjector(
        mDriverOrderUpdatePresenterProvider,
        driverOrdersCacheProvider,
        driverAppSettingsCacheProvider,
        userDetailsProvider,
        progressStackProvider,
        updateDriverOrderProvider,
        ageProofCacheProvider);
  }

  @Override
  public void injectMembers(AgeProofBaseFrag instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value, so a bad call has no provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider's get returns at this moment. Whether that is a shared
    // or a fresh object depends on how the binding is scoped, so injecting the same fragment again
    // can replace earlier references.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.updateDriverOrder = updateDriverOrderProvider.get();
    instance.ageProofCache = ageProofCacheProvider.get();
  }

  /**
   * Each of these single-field setters calls the provider once and overwrites the field. Unlike
   * injectMembers, they do not check the instance for null, so a null fragment fails only when the
   * field is written, after get has already run.
   */
  public static void injectDriverOrdersCache(
      AgeProofBaseFrag instance, Provider<DriverOrdersCache> driverOrdersCacheProvider) {
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
  }

  public static void injectDriverAppSettingsCache(
      AgeProofBaseFrag instance,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider) {
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
  }

  public static void injectUserDetails(
      AgeProofBaseFrag instance, Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectProgressStack(
      AgeProofBaseFrag instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUpdateDriverOrder(
      AgeProofBaseFrag instance, Provider<UCUpdateDriverOrder> updateDriverOrderProvider) {
    instance.updateDriverOrder = updateDriverOrderProvider.get();
  }

  public static void injectAgeProofCache(
      AgeProofBaseFrag instance, Provider<AgeProofCache> ageProofCacheProvider) {
    instance.ageProofCache = ageProofCacheProvider.get();
  }
}
