/*
 * Sets six dependency fields on an existing PostcodeSearchFlowFragment from providers captured
 * when this injector is built. Unlike the order-method and store-list fragment injectors, it
 * injects no ViewModelFactory, so this fragment receives Analytics, Constants and the store and
 * user caches directly. injectMembers must be called before the fragment uses any of these fields.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostcodeSearchFlowFragment_MembersInjector implements MembersInjector<PostcodeSearchFlowFragment> {
  /**
   * Each field holds a provider, so a value is fetched only when injectMembers runs, not when the
   * injector is created.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  public PostcodeSearchFlowFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider) {  
    this.analyticsProvider = analyticsProvider;
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
  }

  /**
   * Static route to the constructor with the same parameter order, returning a new injector on
   * each call.
   */
  public static MembersInjector<PostcodeSearchFlowFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider) {  
      return new PostcodeSearchFlowFragment_MembersInjector(analyticsProvider, constantsProvider, businessProfileProvider, userDetailsCacheProvider, storeCacheProvider, storeHelperProvider);
  }

  @Override
  public void injectMembers(PostcodeSearchFlowFragment instance) {  
    // A null fragment fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, in field declaration order, and an exception from one
    // stops the sequence with earlier fields already assigned. The fields must not be private
    // because they are written directly from this package.
    instance.analytics = analyticsProvider.get();
    instance.constants = constantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
  }
}
