/*
 * Sets the progressStack field of a LocationHelper from a Provider, either through an instance's
 * injectMembers or through the static injectProgressStack. injectMembers refuses a null instance
 * with a NullPointerException.
 */
package com.garrevio.whitelabel.util.gps;

import com.garrevio.whitelabel.contextstack.ProgressStack;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationHelper_MembersInjector implements MembersInjector<LocationHelper> {
  private final Provider<ProgressStack> progressStackProvider;

  public LocationHelper_MembersInjector(Provider<ProgressStack> progressStackProvider) {
    this.progressStackProvider = progressStackProvider;
  }

  public static MembersInjector<LocationHelper> create(
      Provider<ProgressStack> progressStackProvider) {
    return new LocationHelper_MembersInjector(progressStackProvider);
  }

  @Override
  public void injectMembers(LocationHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether helpers share one ProgressStack depends on
    // that provider.
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectProgressStack(LocationHelper instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }
}
