/*
 * Injects a BusinessProfile and a StoreHelper into an existing TimeTableTimeStrategy by taking
 * each value from a Provider when injection runs. The constructor or create keeps the two
 * providers, and injectMembers queries them on each call. The static inject methods each set one
 * field from a provider the caller passes in.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableTimeStrategy_MembersInjector
    implements MembersInjector<TimeTableTimeStrategy> {
  /**
   * Not read at construction, so the values come from whatever the provider returns at injection
   * time.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  public TimeTableTimeStrategy_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreHelper> storeHelperProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeHelperProvider = storeHelperProvider;
  }

  public static MembersInjector<TimeTableTimeStrategy> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreHelper> storeHelperProvider) {
    return new TimeTableTimeStrategy_MembersInjector(businessProfileProvider, storeHelperProvider);
  }

  @Override
  public void injectMembers(TimeTableTimeStrategy instance) {
    // A null target fails here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((TimeStrategy) instance).businessProfile = businessProfileProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets only businessProfile, leaving storeHelper as it was.
   */
  public static void injectBusinessProfile(
      TimeTableTimeStrategy instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreHelper(
      TimeTableTimeStrategy instance, Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }
}
