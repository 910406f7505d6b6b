/*
 * Sets the galleryData and picasso fields of ImageDetailActivity.ImageDetailFragment from two
 * providers. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. Each static helper sets one field from a caller's provider, with no null
 * check on the fragment.
 */
package com.garrevio.whitelabel.activities;

import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageDetailActivity_ImageDetailFragment_MembersInjector implements MembersInjector<ImageDetailActivity.ImageDetailFragment> {
  private final Provider<GalleryData> galleryDataProvider;

  private final Provider<Picasso> picassoProvider;

  public ImageDetailActivity_ImageDetailFragment_MembersInjector(
      Provider<GalleryData> galleryDataProvider,
      Provider<Picasso> picassoProvider) {
    this.galleryDataProvider = galleryDataProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ImageDetailActivity.ImageDetailFragment> create(
      Provider<GalleryData> galleryDataProvider,
      Provider<Picasso> picassoProvider) {
    return new ImageDetailActivity_ImageDetailFragment_MembersInjector(
        galleryDataProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(ImageDetailActivity.ImageDetailFragment instance) {
    if (instance == null) {
      // Fails on null before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // galleryData is set before picasso, and each takes its provider's get() result at this
    // moment.
    instance.galleryData = galleryDataProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static void injectGalleryData(
      ImageDetailActivity.ImageDetailFragment instance, Provider<GalleryData> galleryDataProvider) {
    instance.galleryData = galleryDataProvider.get();
  }

  public static void injectPicasso(
      ImageDetailActivity.ImageDetailFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
