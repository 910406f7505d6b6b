/*
 * Fills the injectable fields of an F1HostFragment from eight providers. Seven fields receive a
 * value fetched at once. Three receive lazy handles that fetch on first use and then cache. The
 * app style and Picasso providers each back both an eager field and a lazy one, so one provider
 * serves two fields.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class F1HostFragment_MembersInjector implements MembersInjector<F1HostFragment> {
  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * Backs both the appStyle field and appStyleLazy, and is called separately for each.
   */
  private final Provider<AppStyle> appStyleAndAppStyleLazyProvider;

  private final Provider<Picasso> picassoAndPicassoLazyProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StyleConstants> styleConstantsLazyProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public F1HostFragment_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleAndAppStyleLazyProvider,
      Provider<Picasso> picassoAndPicassoLazyProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StyleConstants> styleConstantsLazyProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.appStyleAndAppStyleLazyProvider = appStyleAndAppStyleLazyProvider;
    this.picassoAndPicassoLazyProvider = picassoAndPicassoLazyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.styleConstantsLazyProvider = styleConstantsLazyProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
  }

  public static MembersInjector<F1HostFragment> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleAndAppStyleLazyProvider,
      Provider<Picasso> picassoAndPicassoLazyProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StyleConstants> styleConstantsLazyProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    return new F1HostFragment_MembersInjector(businessProfileProvider, appStyleAndAppStyleLazyProvider, picassoAndPicassoLazyProvider, viewModelFactoryProvider, styleConstantsLazyProvider, userDetailsCacheProvider, progressStackProvider, ucUserLogoutProvider);
  }

  @Override
  public void injectMembers(F1HostFragment instance) {
    // A null fragment fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.appStyle = appStyleAndAppStyleLazyProvider.get();
    // Picasso is fetched here and may be fetched again later through picassoLazy. The two point to
    // one object only if this provider returns the same instance each time, which depends on how
    // it is bound, not on this injector.
    instance.picasso = picassoAndPicassoLazyProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // Each lazy handle calls its provider at most once, on its first get(), and keeps that result
    // for this fragment. A new handle is made on every injection, so the cached value does not
    // carry across fragment instances.
    instance.styleConstantsLazy = DoubleCheck.lazy(styleConstantsLazyProvider);
    instance.picassoLazy = DoubleCheck.lazy(picassoAndPicassoLazyProvider);
    instance.appStyleLazy = DoubleCheck.lazy(appStyleAndAppStyleLazyProvider);
    // The remaining three fields are resolved immediately. An exception from any of these
    // providers leaves the fields set earlier in this method already assigned.
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }
}
