/*
 * Fills the injected fields of GalleryCategoryFragment from three providers. It sets the
 * view-model factory declared in FragmentBase first, then the fragment's own galleryData and
 * picasso. Each provider's get is called at injection time, so the fragment holds instances, not
 * providers.
 */
package com.garrevio.whitelabel.fragments.gallery;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryCategoryFragment_MembersInjector implements MembersInjector<GalleryCategoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GalleryData> galleryDataProvider;

  private final Provider<Picasso> picassoProvider;

  public GalleryCategoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GalleryData> galleryDataProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.galleryDataProvider = galleryDataProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GalleryCategoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GalleryData> galleryDataProvider,
      Provider<Picasso> picassoProvider) {
    return new GalleryCategoryFragment_MembersInjector(
        viewModelFactoryProvider,
        galleryDataProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(GalleryCategoryFragment instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field goes through FragmentBase_MembersInjector, so it is set before the
    // fragment's own fields.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.galleryData = galleryDataProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * The static helpers each set one field from its provider, so another injector can fill these
   * fields one at a time.
   */
  public static void injectGalleryData(
      GalleryCategoryFragment instance, Provider<GalleryData> galleryDataProvider) {
    instance.galleryData = galleryDataProvider.get();
  }

  public static void injectPicasso(
      GalleryCategoryFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
