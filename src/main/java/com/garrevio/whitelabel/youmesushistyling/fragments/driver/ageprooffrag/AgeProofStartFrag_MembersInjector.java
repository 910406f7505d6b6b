/*
 * Fills the dependency fields of an AgeProofStartFrag from Dagger providers. The seven providers
 * are captured once when the injector is built. Each injectMembers call then asks every provider
 * for an instance and assigns it to the matching field. Whether the fragment gets a shared or a
 * fresh object therefore depends on how each provider is scoped. None of these fields are declared
 * in AgeProofStartFrag itself, so they come from its superclass chain. One of them is
 * ageProofCache, which onViewCreated reads, so injection must finish before the view is created.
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

public final class AgeProofStartFrag_MembersInjector implements MembersInjector<AgeProofStartFrag> {
  /**
   * Providers are kept instead of instances, so each injection gets whatever the provider yields
   * at that moment.
   */
  private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

  private final Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private final Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUpdateDriverOrder> updateDriverOrderProvider;

  private final Provider<AgeProofCache> ageProofCacheProvider;

  public AgeProofStartFrag_MembersInjector(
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
   * Takes the same arguments in the same order as the constructor and only forwards them to it.
   */
  public static MembersInjector<AgeProofStartFrag> create(
      Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider,
      Provider<DriverOrdersCache> driverOrdersCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateDriverOrder> updateDriverOrderProvider,
      Provider<AgeProofCache> ageProofCacheProvider) {
    return new AgeProofStartFrag_MembersInjector(mDriverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverAppSettingsCacheProvider, userDetailsProvider, progressStackProvider, updateDriverOrderProvider, ageProofCacheProvider);
  }

  @Override
  public void injectMembers(AgeProofStartFrag instance) {
    // Rejecting null up front gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another. If a provider throws, injection stops partway and the
    // later fields stay unset.
    instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    instance.driverOrdersCache = driverOrdersCacheProvider.get();
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.updateDriverOrder = updateDriverOrderProvider.get();
    // The start screen uses this dependency for its header text and for both button actions.
    instance.ageProofCache = ageProofCacheProvider.get();
  }
}
