/*
 * Fills six fields of an F1OrderTypeFragment, each with a value fetched from its provider at
 * injection time. No lazy handles are involved, so every dependency is created or looked up before
 * injectMembers returns. The injector keeps only the providers, so one injector can serve many
 * fragment instances.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class F1OrderTypeFragment_MembersInjector implements MembersInjector<F1OrderTypeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public F1OrderTypeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider, Provider<StoreHelper> storeHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, returning the MembersInjector
   * interface.
   */
  public static MembersInjector<F1OrderTypeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider, Provider<StoreHelper> storeHelperProvider) {
    return new F1OrderTypeFragment_MembersInjector(viewModelFactoryProvider, businessProfileProvider, progressStackProvider, userDetailsCacheProvider, storeCacheProvider, storeHelperProvider);
  }

  @Override
  public void injectMembers(F1OrderTypeFragment instance) {
    // A null fragment fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six assignments are independent of one another, and each provider is called exactly once
    // per injection. If one provider throws, the fields assigned before it stay set and the later
    // ones stay unset.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
  }
}
