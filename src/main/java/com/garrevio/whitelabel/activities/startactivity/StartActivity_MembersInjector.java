/*
 * Fills a StartActivity's eleven injected fields from eleven providers. progressStack and
 * contextStack are assigned directly. networkStateObservable and callbackManager go through
 * ActivityBase_MembersInjector's static helpers, which receive the provider itself rather than its
 * value. The other seven are set straight from get(): analytics, constants, businessProfile,
 * userDetailsCache, storeCache, storeHelper and appStyle. Each of those seven also has a static
 * inject method that sets it alone for a caller holding its own provider.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ActivityBase_MembersInjector;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  /**
   * The first four providers serve fields reached through ActivityBase, and injectMembers uses
   * them in this order.
   */
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  /**
   * The remaining seven providers each have a matching static inject method below.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<AppStyle> appStyleProvider;

  /**
   * Only stores the providers, and no get() runs until injectMembers.
   */
  public StartActivity_MembersInjector(Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<AppStyle> appStyleProvider) {
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.appStyleProvider = appStyleProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<AppStyle> appStyleProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new StartActivity_MembersInjector(progressStackProvider, contextStackProvider,
        networkStateObservableProvider, callbackManagerProvider, analyticsProvider,
        constantsProvider, businessProfileProvider, userDetailsCacheProvider,
        storeCacheProvider, storeHelperProvider, appStyleProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The null check comes first, so no provider is asked for anything when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set before the StartActivity ones, in the order the providers were
    // passed.
    instance.progressStack = progressStackProvider.get();
    instance.contextStack = contextStackProvider.get();
    // Hands over the provider, not its value, so calling get() is left to
    // ActivityBase_MembersInjector's helper.
    ActivityBase_MembersInjector.injectNetworkStateObservable(instance, networkStateObservableProvider);
    ActivityBase_MembersInjector.injectCallbackManager(instance, callbackManagerProvider);
    // Each get() runs once per injectMembers call. Whether activities share these objects depends
    // on each provider's scope.
    instance.analytics = analyticsProvider.get();
    // The activity holds the Constants object itself, so urls set later through setRuntimeApiUrl
    // are visible through this field.
    instance.constants = constantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    // appStyle is the last field set. Once injectMembers returns, every one of the eleven fields
    // has been assigned.
    instance.appStyle = appStyleProvider.get();
  }

  /**
   * Sets analytics alone. There is no null check, so a null instance throws on the assignment.
   */
  public static void injectAnalytics(StartActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Like the other static helpers, calls get() at once instead of storing the provider.
   */
  public static void injectConstants(StartActivity instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectBusinessProfile(StartActivity instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(StartActivity instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreCache(StartActivity instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreHelper(StartActivity instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets appStyle alone. This is the same object that StyleConstants reads from when appStyle
   * comes from a shared provider.
   */
  public static void injectAppStyle(StartActivity instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }
}
