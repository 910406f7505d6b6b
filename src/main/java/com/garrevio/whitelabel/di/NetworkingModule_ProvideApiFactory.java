/*
 * Builds the Api by giving NetworkingModule.provideApi three inputs, a Gson, an OkHttpClient and a
 * Constants, each pulled from its own provider. The constructor and create only store these
 * references. get() resolves all three, calls the module and checks the result for null.
 */
package com.garrevio.whitelabel.di;

import com.google.gson.Gson;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.logic.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkingModule_ProvideApiFactory implements Factory<Api> {
  private final NetworkingModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Third argument to provideApi. The order is Gson, then OkHttpClient, then Constants, and it
   * must match the module method's signature.
   */
  private final Provider<Constants> constantsProvider;

  public NetworkingModule_ProvideApiFactory(
      NetworkingModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Constants> constantsProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public Api get() {  
    // Providers are queried left to right: gson, then okHttpClient, then constants. If one throws,
    // the later ones are not queried and the module is not called.
    return Preconditions.checkNotNull(
        module.provideApi(gsonProvider.get(), okHttpClientProvider.get(), constantsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(
      NetworkingModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Constants> constantsProvider) {  
    return new NetworkingModule_ProvideApiFactory(module, gsonProvider, okHttpClientProvider, constantsProvider);
  }

  /** Proxies {@link NetworkingModule#provideApi(Gson, OkHttpClient, Constants)}. */
  public static Api proxyProvideApi(NetworkingModule instance, Gson gson, OkHttpClient okHttpClient, Constants constants) {  
    // Direct call with inputs the caller supplies and no null check on the returned Api.
    return instance.provideApi(gson, okHttpClient, constants);
  }
}
