/*
 * Provides a Picasso instance by passing the application object and an OkHttpClient to
 * NetworkingModule.picasso. Because Java evaluates arguments left to right, get() asks appProvider
 * first and okHttpClientProvider second, then rejects a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkingModule_PicassoFactory implements Factory<Picasso> {
  private final NetworkingModule module;

  private final Provider<WhitelabelApp> appProvider;

  /**
   * The client handed to the module alongside the app. Whatever this provider yields on a given
   * call is what the module receives.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkingModule_PicassoFactory(
      NetworkingModule module,
      Provider<WhitelabelApp> appProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.appProvider = appProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {  
    return Preconditions.checkNotNull(
        module.picasso(appProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      NetworkingModule module,
      Provider<WhitelabelApp> appProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    return new NetworkingModule_PicassoFactory(module, appProvider, okHttpClientProvider);
  }

  /** Proxies {@link NetworkingModule#picasso(WhitelabelApp, OkHttpClient)}. */
  public static Picasso proxyPicasso(NetworkingModule instance, WhitelabelApp app, OkHttpClient client) {  
    // Bypasses both providers and the null check. The caller must pass an app and a client itself.
    return instance.picasso(app, client);
  }
}
