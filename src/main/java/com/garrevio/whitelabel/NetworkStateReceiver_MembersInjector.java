/*
 * A Dagger MembersInjector that sets NetworkStateReceiver's networkStateObservable field from a
 * provider. injectMembers rejects a null receiver with NullPointerException. The static
 * injectNetworkStateObservable does the same assignment for a caller holding its own provider,
 * without that check.
 */
package com.garrevio.whitelabel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkStateReceiver_MembersInjector
    implements MembersInjector<NetworkStateReceiver> {
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  public NetworkStateReceiver_MembersInjector(
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  public static MembersInjector<NetworkStateReceiver> create(
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    return new NetworkStateReceiver_MembersInjector(networkStateObservableProvider);
  }

  @Override
  public void injectMembers(NetworkStateReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether receivers share one observable depends on the
    // provider's scope.
    instance.networkStateObservable = networkStateObservableProvider.get();
  }

  public static void injectNetworkStateObservable(NetworkStateReceiver instance,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    instance.networkStateObservable = networkStateObservableProvider.get();
  }
}
