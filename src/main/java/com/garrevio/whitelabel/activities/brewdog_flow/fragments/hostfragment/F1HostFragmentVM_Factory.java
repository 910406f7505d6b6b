/*
 * Builds F1HostFragmentVM instances on request. get() calls the view model's constructor with ten
 * arguments: seven wrapped as lazy handles and three fetched at once. It then runs the members
 * injector on the new object and returns it. The factory holds only providers and the injector,
 * never a view model. Each get() therefore yields a fresh object with its own lazy handles.
 * Callers obtain the factory through create() or the constructor and use it only via get().
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class F1HostFragmentVM_Factory implements Factory<F1HostFragmentVM> {
  /**
   * Applied after the constructor returns, so any field or method injection it performs sees the
   * constructor-supplied dependencies already in place.
   */
  private final MembersInjector<F1HostFragmentVM> f1HostFragmentVMMembersInjector;

  /**
   * The declared type of a field does not show how its value reaches the view model. In get(),
   * this and the other providers passed through DoubleCheck.lazy arrive as handles, while the
   * remaining three are resolved immediately.
   */
  private final Provider<BusinessProfile> businessProfileLazyProvider;

  private final Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider;

  private final Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider;

  private final Provider<UCRestoreSession> ucRestoreSessionLazyProvider;

  private final Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider;

  private final Provider<UCGalleryGet> ucGalleryGetLazyProvider;

  private final Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider;

  private final Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  /**
   * Only stores references; no provider or injector is touched until get() runs.
   */
  public F1HostFragmentVM_Factory(MembersInjector<F1HostFragmentVM> f1HostFragmentVMMembersInjector,
      Provider<BusinessProfile> businessProfileLazyProvider,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider,
      Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider,
      Provider<UCRestoreSession> ucRestoreSessionLazyProvider,
      Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider,
      Provider<UCGalleryGet> ucGalleryGetLazyProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    this.f1HostFragmentVMMembersInjector = f1HostFragmentVMMembersInjector;
    this.businessProfileLazyProvider = businessProfileLazyProvider;
    this.ucGetBusinessProfileProvider = ucGetBusinessProfileProvider;
    this.ucAppStyleCheckUpdateLazyProvider = ucAppStyleCheckUpdateLazyProvider;
    this.ucRestoreSessionLazyProvider = ucRestoreSessionLazyProvider;
    this.ucItemGetCategoriesLazyProvider = ucItemGetCategoriesLazyProvider;
    this.ucGalleryGetLazyProvider = ucGalleryGetLazyProvider;
    this.ucUserRegisterFCMProvider = ucUserRegisterFCMProvider;
    this.ucGetVersionUrlLazyProvider = ucGetVersionUrlLazyProvider;
    this.analyticsProvider = analyticsProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
  }

  @Override
  public F1HostFragmentVM get() {
    // The arguments are positional, so their order must match the F1HostFragmentVM constructor
    // exactly. DoubleCheck.lazy defers each wrapped provider's get() until the view model first
    // calls get() on the handle, then caches that result. For example, the gallery use case is
    // never built if the view model never asks for it. ucGetBusinessProfile, analytics and shared
    // preferences are fetched immediately, so a failure there surfaces from this get() call.
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(f1HostFragmentVMMembersInjector, new F1HostFragmentVM(DoubleCheck.lazy(businessProfileLazyProvider), ucGetBusinessProfileProvider.get(), DoubleCheck.lazy(ucAppStyleCheckUpdateLazyProvider), DoubleCheck.lazy(ucRestoreSessionLazyProvider), DoubleCheck.lazy(ucItemGetCategoriesLazyProvider), DoubleCheck.lazy(ucGalleryGetLazyProvider), DoubleCheck.lazy(ucUserRegisterFCMProvider), DoubleCheck.lazy(ucGetVersionUrlLazyProvider), analyticsProvider.get(), defaultSharedPreferencesProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the Factory interface,
   * so callers need not name this class.
   */
  public static Factory<F1HostFragmentVM> create(
      MembersInjector<F1HostFragmentVM> f1HostFragmentVMMembersInjector,
      Provider<BusinessProfile> businessProfileLazyProvider,
      Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider,
      Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateLazyProvider,
      Provider<UCRestoreSession> ucRestoreSessionLazyProvider,
      Provider<UCItemGetCategories> ucItemGetCategoriesLazyProvider,
      Provider<UCGalleryGet> ucGalleryGetLazyProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<UCGetVersionUrl> ucGetVersionUrlLazyProvider, Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    return new F1HostFragmentVM_Factory(f1HostFragmentVMMembersInjector, businessProfileLazyProvider, ucGetBusinessProfileProvider, ucAppStyleCheckUpdateLazyProvider, ucRestoreSessionLazyProvider, ucItemGetCategoriesLazyProvider, ucGalleryGetLazyProvider, ucUserRegisterFCMProvider, ucGetVersionUrlLazyProvider, analyticsProvider, defaultSharedPreferencesProvider);
  }
}
