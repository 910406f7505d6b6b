/*
 * Builds a UseCaseDependencies object for dependency injection by pulling each input from its
 * Provider and handing them to AppModule.useCaseDependencies. The module and seven providers are
 * stored once, through the constructor or create. Each get() call then calls get() on six
 * providers and wraps the Session provider in a DoubleCheck lazy, so no Session is resolved at
 * that point. A null result from the module is rejected rather than returned.
 * proxyUseCaseDependencies calls the same module method with values the caller has already
 * resolved.
 */
package com.garrevio.whitelabel.di;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_UseCaseDependenciesFactory implements Factory<UseCaseDependencies> {
  private final AppModule module;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Kept as a plain Provider because the module method takes a Lazy<Session>; get() adapts it
   * rather than resolving a Session eagerly.
   */
  private final Provider<Session> sessionLazyProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_UseCaseDependenciesFactory(
      AppModule module,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<Api> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<Constants> constantsProvider,
      Provider<Session> sessionLazyProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.contextStackProvider = contextStackProvider;
    this.constantsProvider = constantsProvider;
    this.sessionLazyProvider = sessionLazyProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Whether repeated calls share instances depends on how each provider is scoped, since nothing
   * here caches the built UseCaseDependencies.
   */
  @Override
  public UseCaseDependencies get() {
    // DoubleCheck.lazy defers sessionLazyProvider.get() until the Lazy is first read and returns
    // that same Session on later reads. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.useCaseDependencies(
            networkStateObservableProvider.get(),
            apiProvider.get(),
            gsonProvider.get(),
            contextStackProvider.get(),
            constantsProvider.get(),
            DoubleCheck.lazy(sessionLazyProvider),
            connectivityManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; only the declared return type narrows to Factory.
   */
  public static Factory<UseCaseDependencies> create(
      AppModule module,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<Api> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<Constants> constantsProvider,
      Provider<Session> sessionLazyProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_UseCaseDependenciesFactory(
        module,
        networkStateObservableProvider,
        apiProvider,
        gsonProvider,
        contextStackProvider,
        constantsProvider,
        sessionLazyProvider,
        connectivityManagerProvider);
  }

  /**
   * Proxies {@link AppModule#useCaseDependencies(NetworkStateObservable, Api, Gson,
   * ContextStack, Constants, Lazy, ConnectivityManager)}.
   */
  public static UseCaseDependencies proxyUseCaseDependencies(
      AppModule instance,
      NetworkStateObservable networkStateObservable,
      Api api,
      Gson gson,
      ContextStack<ActivityBase> contextStack,
      Constants constants,
      Lazy<Session> sessionLazy,
      ConnectivityManager connectivityManager) {
    // Skips both the providers and the null check, so a null from the module reaches the caller
    // unchanged.
    return instance.useCaseDependencies(
        networkStateObservable, api, gson, contextStack, constants, sessionLazy, connectivityManager);
  }
}
