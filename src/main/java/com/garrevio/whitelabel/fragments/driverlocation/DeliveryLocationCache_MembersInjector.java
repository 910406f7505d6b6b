/*
 * Fills the app, business profile and context stack fields of a DeliveryLocationCache from three
 * providers captured at construction. injectMembers sets all three after a null check on the
 * target, while the static inject methods each set one field without that check.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryLocationCache_MembersInjector implements MembersInjector<DeliveryLocationCache> {
  private final Provider<WhitelabelApp> appProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * Supplies the ContextStack<ActivityBase> through which the cache queues its driver map request
   * and submits its delivered and failed dialogs.
   */
  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  public DeliveryLocationCache_MembersInjector(
      Provider<WhitelabelApp> appProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider) {
    this.appProvider = appProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.contextStackProvider = contextStackProvider;
  }

  public static MembersInjector<DeliveryLocationCache> create(
      Provider<WhitelabelApp> appProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider) {
    return new DeliveryLocationCache_MembersInjector(
        appProvider, businessProfileProvider, contextStackProvider);
  }

  @Override
  public void injectMembers(DeliveryLocationCache instance) {
    // A null cache is rejected here with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.contextStack = contextStackProvider.get();
  }

  /**
   * Each static setter queries its provider once and overwrites only the field it names, leaving
   * the other two untouched.
   */
  public static void injectApp(
      DeliveryLocationCache instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectBusinessProfile(
      DeliveryLocationCache instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectContextStack(
      DeliveryLocationCache instance,
      Provider<ContextStack<ActivityBase>> contextStackProvider) {
    instance.contextStack = contextStackProvider.get();
  }
}
