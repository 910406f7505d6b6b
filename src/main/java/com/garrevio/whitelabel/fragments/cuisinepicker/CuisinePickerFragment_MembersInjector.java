/*
 * Fills the four dependency fields of a CuisinePickerFragment from Dagger Providers. The
 * constructor or create keeps one Provider per field, and injectMembers later calls get on each
 * one and assigns the result straight into the fragment. Each call asks its Provider again, so the
 * injector itself caches no dependency values. The static inject methods do the same for a single
 * field, so a caller can set one dependency without building an injector.
 */
package com.garrevio.whitelabel.fragments.cuisinepicker;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CuisinePickerFragment_MembersInjector implements MembersInjector<CuisinePickerFragment> {
  private final Provider<BusinessProfile> businessProfileProvider;
  private final Provider<StyleConstants> styleConstantsProvider;
  private final Provider<StoreCache> storeCacheProvider;
  private final Provider<StoreHelper> storeHelperProvider;

  public CuisinePickerFragment_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
  }

  /**
   * Static factory that matches the constructor, with no null check on the providers, so a null
   * Provider fails only later, when get is called on it.
   */
  public static MembersInjector<CuisinePickerFragment> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<StoreHelper> storeHelperProvider) {
    return new CuisinePickerFragment_MembersInjector(businessProfileProvider, styleConstantsProvider, storeCacheProvider, storeHelperProvider);
  }

  @Override
  public void injectMembers(CuisinePickerFragment instance) {
    // A null fragment is rejected before any Provider is asked, so no get call runs and nothing is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order, so if one Provider's get throws, the fields before it
    // stay assigned and the ones after it keep their old values.
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets only businessProfile and leaves the other three fields as they are.
   */
  public static void injectBusinessProfile(CuisinePickerFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(CuisinePickerFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStoreCache(CuisinePickerFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStoreHelper(CuisinePickerFragment instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }
}
