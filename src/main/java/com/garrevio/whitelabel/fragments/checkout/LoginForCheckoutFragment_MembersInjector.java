/*
 * Fills the injected fields of LoginForCheckoutFragment from a fixed set of providers. The
 * constructor, or create, stores one provider per field. injectMembers first fills the field
 * inherited from FragmentBase, then asks each remaining provider for a value and assigns it. The
 * static inject methods each set a single field from a provider, so one field can be set without
 * touching the others. Whether get returns a shared object or a new one is up to each provider.
 */
package com.garrevio.whitelabel.fragments.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginForCheckoutFragment_MembersInjector implements MembersInjector<LoginForCheckoutFragment> {
  /**
   * Never resolved here. It is passed as a provider to FragmentBase's injector, which sets the
   * superclass field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UCUserLogin> ucUserLoginProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  /**
   * Stores the eight providers unchanged. Nothing is fetched until injectMembers or a static
   * setter runs.
   */
  public LoginForCheckoutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCUserLogin> ucUserLoginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.ucUserLoginProvider = ucUserLoginProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.segmentationAnalyticsProvider = segmentationAnalyticsProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, in the same order. It does nothing
   * beyond construction.
   */
  public static MembersInjector<LoginForCheckoutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCUserLogin> ucUserLoginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    return new LoginForCheckoutFragment_MembersInjector(
        viewModelFactoryProvider,
        analyticsProvider,
        progressStackProvider,
        userDetailsCacheProvider,
        businessProfileProvider,
        ucUserLoginProvider,
        callbackManagerProvider,
        segmentationAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoginForCheckoutFragment instance) {
    // A null fragment fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through FragmentBase's own injector, which receives the provider
    // itself.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // get is called once per field on every injectMembers call, so injecting the same fragment
    // again reassigns every field with whatever the providers return then.
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.ucUserLogin = ucUserLoginProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }

  /**
   * Each static setter repeats one line of injectMembers without the null check, so a null
   * instance throws NullPointerException at the assignment.
   */
  public static void injectAnalytics(
      LoginForCheckoutFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(
      LoginForCheckoutFragment instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUserDetailsCache(
      LoginForCheckoutFragment instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(
      LoginForCheckoutFragment instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUcUserLogin(
      LoginForCheckoutFragment instance, Provider<UCUserLogin> ucUserLoginProvider) {
    instance.ucUserLogin = ucUserLoginProvider.get();
  }

  public static void injectCallbackManager(
      LoginForCheckoutFragment instance, Provider<CallbackManager> callbackManagerProvider) {
    instance.callbackManager = callbackManagerProvider.get();
  }

  public static void injectSegmentationAnalytics(
      LoginForCheckoutFragment instance, Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }
}
