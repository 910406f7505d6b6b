/*
 * Creates UCGetSubscriptions instances for Dagger. get() builds a new instance from the
 * UseCaseDependencies the provider returns, then passes it to the members injector, which fills
 * its @Inject fields before returning it. Each get() call yields a new object; any sharing comes
 * from a scope wrapped around this factory.
 */
package com.garrevio.whitelabel.logic.usecases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UCGetSubscriptions_Factory implements Factory<UCGetSubscriptions> {
  private final MembersInjector<UCGetSubscriptions> uCGetSubscriptionsMembersInjector;

  private final Provider<UseCaseDependencies> baseDependenciesProvider;

  public UCGetSubscriptions_Factory(
      MembersInjector<UCGetSubscriptions> uCGetSubscriptionsMembersInjector,
      Provider<UseCaseDependencies> baseDependenciesProvider) {
    this.uCGetSubscriptionsMembersInjector = uCGetSubscriptionsMembersInjector;
    this.baseDependenciesProvider = baseDependenciesProvider;
  }

  @Override
  public UCGetSubscriptions get() {
    // Construction comes first, so the constructor receives its dependencies. Field injection
    // follows, so those fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(uCGetSubscriptionsMembersInjector, new UCGetSubscriptions(baseDependenciesProvider.get()));
  }

  public static Factory<UCGetSubscriptions> create(
      MembersInjector<UCGetSubscriptions> uCGetSubscriptionsMembersInjector,
      Provider<UseCaseDependencies> baseDependenciesProvider) {
    return new UCGetSubscriptions_Factory(uCGetSubscriptionsMembersInjector, baseDependenciesProvider);
  }
}
