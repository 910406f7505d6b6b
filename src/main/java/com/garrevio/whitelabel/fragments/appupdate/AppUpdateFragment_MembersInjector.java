/*
 * Fills an AppUpdateFragment's injectable fields from two stored Dagger providers. injectMembers
 * first sets the base-class view-model factory through FragmentBase_MembersInjector, then sets
 * businessProfile from one get() call. create only forwards both providers to the constructor.
 */
package com.garrevio.whitelabel.fragments.appupdate;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateFragment_MembersInjector implements MembersInjector<AppUpdateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  public AppUpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<AppUpdateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new AppUpdateFragment_MembersInjector(viewModelFactoryProvider, businessProfileProvider);
  }

  @Override
  public void injectMembers(AppUpdateFragment instance) {
    // A null fragment is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBusinessProfile(AppUpdateFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    // Sets only businessProfile and skips the null check, so a null instance fails with a
    // NullPointerException on the field write.
    instance.businessProfile = businessProfileProvider.get();
  }
}
