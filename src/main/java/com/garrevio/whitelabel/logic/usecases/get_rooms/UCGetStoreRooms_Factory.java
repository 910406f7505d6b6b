/*
 * Supplies UCGetStoreRooms instances to the Dagger graph. Each get() builds a new object from the
 * provider's current UseCaseDependencies and passes it through the members injector before
 * returning it.
 */
package com.garrevio.whitelabel.logic.usecases.get_rooms;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UCGetStoreRooms_Factory implements Factory<UCGetStoreRooms> {
  private final MembersInjector<UCGetStoreRooms> uCGetStoreRoomsMembersInjector;

  private final Provider<UseCaseDependencies> useCaseDependenciesProvider;

  public UCGetStoreRooms_Factory(
      MembersInjector<UCGetStoreRooms> uCGetStoreRoomsMembersInjector,
      Provider<UseCaseDependencies> useCaseDependenciesProvider) {
    this.uCGetStoreRoomsMembersInjector = uCGetStoreRoomsMembersInjector;
    this.useCaseDependenciesProvider = useCaseDependenciesProvider;
  }

  @Override
  public UCGetStoreRooms get() {
    // Construction comes before injection because the injector can only fill fields on an existing
    // object. Nothing is stored, so each call yields a separate instance.
    return MembersInjectors.injectMembers(
        uCGetStoreRoomsMembersInjector, new UCGetStoreRooms(useCaseDependenciesProvider.get()));
  }

  public static Factory<UCGetStoreRooms> create(
      MembersInjector<UCGetStoreRooms> uCGetStoreRoomsMembersInjector,
      Provider<UseCaseDependencies> useCaseDependenciesProvider) {
    return new UCGetStoreRooms_Factory(
        uCGetStoreRoomsMembersInjector, useCaseDependenciesProvider);
  }
}
