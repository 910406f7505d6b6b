/*
 * Supplies UCGetCustomPlaces instances to the Dagger graph. get() builds a new object from
 * whatever UseCaseDependencies the provider yields at call time. It then runs the members injector
 * on that object, so field injection is complete before the object is handed out.
 */
package com.garrevio.whitelabel.logic.usecases.get_custom_places;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UCGetCustomPlaces_Factory implements Factory<UCGetCustomPlaces> {
  private final MembersInjector<UCGetCustomPlaces> uCGetCustomPlacesMembersInjector;

  private final Provider<UseCaseDependencies> useCaseDependenciesProvider;

  public UCGetCustomPlaces_Factory(
      MembersInjector<UCGetCustomPlaces> uCGetCustomPlacesMembersInjector,
      Provider<UseCaseDependencies> useCaseDependenciesProvider) {
    this.uCGetCustomPlacesMembersInjector = uCGetCustomPlacesMembersInjector;
    this.useCaseDependenciesProvider = useCaseDependenciesProvider;
  }

  @Override
  public UCGetCustomPlaces get() {
    // The constructor runs first because the injector needs an existing instance to fill. Nothing
    // is cached, so every call returns a new object.
    return MembersInjectors.injectMembers(
        uCGetCustomPlacesMembersInjector, new UCGetCustomPlaces(useCaseDependenciesProvider.get()));
  }

  public static Factory<UCGetCustomPlaces> create(
      MembersInjector<UCGetCustomPlaces> uCGetCustomPlacesMembersInjector,
      Provider<UseCaseDependencies> useCaseDependenciesProvider) {
    return new UCGetCustomPlaces_Factory(
        uCGetCustomPlacesMembersInjector, useCaseDependenciesProvider);
  }
}
