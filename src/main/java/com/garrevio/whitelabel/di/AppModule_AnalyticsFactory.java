/*
 * Dagger factory for the analytics binding. It holds the module and the providers for both
 * constructor inputs, and calls the module's analytics method with their current values. create
 * builds the factory from those three pieces. proxyAnalytics calls the module with values already
 * in hand.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no built instance itself. Any singleton caching must wrap this factory.
 */
public final class AppModule_AnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<WhitelabelApp> appProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  public AppModule_AnalyticsFactory(AppModule module, Provider<WhitelabelApp> appProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  @Override
  public Analytics get() {
    // Each call reads both providers and calls the module again, then throws on a null result,
    // since the provider method is not marked Nullable.
    return Preconditions.checkNotNull(module.analytics(appProvider.get(), businessProfileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AppModule module, Provider<WhitelabelApp> appProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new AppModule_AnalyticsFactory(module, appProvider, businessProfileProvider);
  }

  /** Proxies {@link AppModule#analytics(WhitelabelApp, BusinessProfile)}. */
  public static Analytics proxyAnalytics(AppModule instance, WhitelabelApp app,
      BusinessProfile businessProfile) {
    // Passes the given arguments straight through, with no provider lookups and no null check.
    return instance.analytics(app, businessProfile);
  }
}
