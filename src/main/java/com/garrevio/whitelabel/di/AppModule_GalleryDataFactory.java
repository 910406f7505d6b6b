/*
 * Supplies GalleryData for injection by calling AppModule.galleryData() again on each get()
 * request. get() adds a null check that the static proxy skips.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.gallery.GalleryData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GalleryDataFactory implements Factory<GalleryData> {
  private final AppModule module;

  public AppModule_GalleryDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GalleryData get() {
    // The factory keeps nothing between calls, so whether callers share one GalleryData depends
    // only on the module method.
    return Preconditions.checkNotNull(
        module.galleryData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryData> create(AppModule module) {
    return new AppModule_GalleryDataFactory(module);
  }

  public static GalleryData proxyGalleryData(AppModule instance) {
    return instance.galleryData();
  }
}
