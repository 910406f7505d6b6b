/*
 * Fills the seven injected fields of a MapFragment from providers. The constructor and create keep
 * one provider per field. injectMembers rejects a null instance, then sets the inherited
 * viewModelFactory and the six MapFragment fields, each from one get call. The static inject
 * methods each set a single field for callers that hold an instance but no injector; there is no
 * such method for viewModelFactory, which FragmentBase's injector covers.
 */
package com.garrevio.whitelabel.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector
    implements MembersInjector<MapFragment> {
  /**
   * Supplies the field declared in FragmentBase, so this injector also fills the inherited member.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Providers are passed by position, so create and every caller must keep this same order.
   */
  public MapFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.analyticsProvider = analyticsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.appStyleProvider = appStyleProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new MapFragment_MembersInjector(
        viewModelFactoryProvider,
        picassoProvider,
        analyticsProvider,
        businessProfileProvider,
        appStyleProvider,
        userDetailsCacheProvider,
        storeCacheProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one by one, so if a get call throws, the fields after it stay unset.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Each static setter reads its provider once and writes one field, with no null check on the
   * instance.
   */
  public static void injectPicasso(MapFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAnalytics(MapFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBusinessProfile(MapFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectAppStyle(MapFragment instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectUserDetailsCache(MapFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreCache(MapFragment instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
