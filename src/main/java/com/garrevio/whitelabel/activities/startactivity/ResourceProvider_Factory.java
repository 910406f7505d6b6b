/*
 * Dagger Factory for ResourceProvider. Each get() constructs a new ResourceProvider from the
 * WhitelabelApp its provider returns at that moment, so no instance is cached here.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<WhitelabelApp> rootAppProvider;

  public ResourceProvider_Factory(Provider<WhitelabelApp> rootAppProvider) {
    this.rootAppProvider = rootAppProvider;
  }

  @Override
  public ResourceProvider get() {
    return new ResourceProvider(rootAppProvider.get());
  }

  public static Factory<ResourceProvider> create(Provider<WhitelabelApp> rootAppProvider) {
    return new ResourceProvider_Factory(rootAppProvider);
  }
}
