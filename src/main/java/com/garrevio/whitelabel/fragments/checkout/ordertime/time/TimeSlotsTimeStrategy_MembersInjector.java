/*
 * Injects both package-private fields of a TimeSlotsTimeStrategy: the inherited business profile
 * and the slot use case. Each value is taken from its provider at injection time, so whether
 * instances are shared depends on the providers. A null instance is rejected with
 * NullPointerException before any provider is called.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time;

import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSlotsTimeStrategy_MembersInjector implements MembersInjector<TimeSlotsTimeStrategy> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UCGetStoreTimeSlots> ucGetStoreTimeSlotsProvider;

  public TimeSlotsTimeStrategy_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<UCGetStoreTimeSlots> ucGetStoreTimeSlotsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.ucGetStoreTimeSlotsProvider = ucGetStoreTimeSlotsProvider;
  }

  public static MembersInjector<TimeSlotsTimeStrategy> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCGetStoreTimeSlots> ucGetStoreTimeSlotsProvider) {
    return new TimeSlotsTimeStrategy_MembersInjector(businessProfileProvider, ucGetStoreTimeSlotsProvider);
  }

  @Override
  public void injectMembers(TimeSlotsTimeStrategy instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessProfile = businessProfileProvider.get();
    instance.ucGetStoreTimeSlots = ucGetStoreTimeSlotsProvider.get();
  }

  /**
   * Sets only the use case field and leaves the business profile untouched; a null instance fails
   * on the field write.
   */
  public static void injectUcGetStoreTimeSlots(TimeSlotsTimeStrategy instance,
      Provider<UCGetStoreTimeSlots> ucGetStoreTimeSlotsProvider) {
    instance.ucGetStoreTimeSlots = ucGetStoreTimeSlotsProvider.get();
  }
}
