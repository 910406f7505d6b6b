/*
 * Supplies an OkHttpClient by calling NetworkingModule.provideOkHttpClient with the application
 * object from appProvider, and rejects a null result. No client is held here, so each get() calls
 * the module again.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkingModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkingModule module;

  private final Provider<WhitelabelApp> appProvider;

  public NetworkingModule_ProvideOkHttpClientFactory(NetworkingModule module, Provider<WhitelabelApp> appProvider) {  
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {  
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkingModule module, Provider<WhitelabelApp> appProvider) {  
    return new NetworkingModule_ProvideOkHttpClientFactory(module, appProvider);
  }

  /** Proxies {@link NetworkingModule#provideOkHttpClient(WhitelabelApp)}. */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkingModule instance, WhitelabelApp app) {  
    // Takes the app directly instead of through appProvider and returns the client unchecked.
    return instance.provideOkHttpClient(app);
  }
}
