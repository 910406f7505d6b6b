/*
 * Wraps AppModule.dismissedCampaignProvider() as a Factory of DismissedCampaignProvider, with a
 * static creator and a static call that bypasses the factory.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DismissedCampaignProviderFactory implements Factory<DismissedCampaignProvider> {
  private final AppModule module;

  public AppModule_DismissedCampaignProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DismissedCampaignProvider get() {
    // Forwards to the module on each get; a null result throws NullPointerException carrying the
    // message, so injection never receives null through this path.
    return Preconditions.checkNotNull(module.dismissedCampaignProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DismissedCampaignProvider> create(AppModule module) {
    return new AppModule_DismissedCampaignProviderFactory(module);
  }

  /** Proxies {@link AppModule#dismissedCampaignProvider()}. */
  public static DismissedCampaignProvider proxyDismissedCampaignProvider(AppModule instance) {
    return instance.dismissedCampaignProvider();
  }
}
