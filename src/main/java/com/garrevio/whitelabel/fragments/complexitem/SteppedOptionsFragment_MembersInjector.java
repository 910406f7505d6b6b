/*
 * Fills the injected dependencies of a SteppedOptionsFragment from six providers. The view model
 * factory goes through FragmentBase_MembersInjector, and the Picasso instance, item cache,
 * business profile, style constants and store cache are assigned straight to the fragment's
 * fields. create builds an injector that holds the providers. injectMembers pulls one value from
 * each provider per call, so whether the fragment shares instances with other objects depends on
 * how each provider is scoped. The static inject methods each set a single field, for callers that
 * need only one dependency.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SteppedOptionsFragment_MembersInjector implements MembersInjector<SteppedOptionsFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again at that
   * moment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  public SteppedOptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<SteppedOptionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new SteppedOptionsFragment_MembersInjector(
        viewModelFactoryProvider,
        picassoProvider,
        itemCacheProvider,
        businessProfileProvider,
        styleConstantsProvider,
        storeCacheProvider);
  }

  @Override
  public void injectMembers(SteppedOptionsFragment instance) {
    // A null fragment is rejected before any field is touched, so a fragment is never left partly
    // injected by this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class dependency is handled first by the base injector, which is handed the
    // provider itself rather than a value.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.picasso = picassoProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets only picasso, asking the provider for a value at call time; a null fragment ends in a
   * NullPointerException.
   */
  public static void injectPicasso(
      SteppedOptionsFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectItemCache(
      SteppedOptionsFragment instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectBusinessProfile(
      SteppedOptionsFragment instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(
      SteppedOptionsFragment instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStoreCache(
      SteppedOptionsFragment instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
