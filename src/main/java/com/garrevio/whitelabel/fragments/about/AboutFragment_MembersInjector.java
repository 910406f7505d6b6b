/*
 * Fills an AboutFragment's injected fields from providers. The view model factory goes through the
 * base fragment's injector, and then analytics, business profile, store cache, app style and
 * user-details cache are set in that order. injectMembers sets all of them at once, while each
 * static inject method sets a single field. Each provider's get is called at injection time, so
 * the fragment keeps the instance returned then rather than the provider itself.
 */
package com.garrevio.whitelabel.fragments.about;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * Only stores the six providers; no provider is resolved until an inject method runs.
   */
  public AboutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.appStyleProvider = appStyleProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  /**
   * Static factory that passes the six providers unchanged to the constructor.
   */
  public static MembersInjector<AboutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new AboutFragment_MembersInjector(
        viewModelFactoryProvider,
        analyticsProvider,
        businessProfileProvider,
        storeCacheProvider,
        appStyleProvider,
        userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null target fails immediately with a clear message, before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's field is handled by its own injector, which is given the provider rather
    // than a resolved value.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.analytics = analyticsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Each static setter calls get on the provider it is handed, so each call stores whatever
   * instance that provider returns at that moment.
   */
  public static void injectAnalytics(AboutFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBusinessProfile(
      AboutFragment instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      AboutFragment instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectAppStyle(AboutFragment instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectUserDetailsCache(
      AboutFragment instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
