/*
 * Fills an ImageDetailActivity's injected fields: progressStack, contextStack,
 * networkStateObservable, callbackManager and galleryData. The constructor and create only keep
 * the five providers. injectMembers calls get() on each one once per instance, in the order the
 * providers are declared. The single static helper sets galleryData alone.
 */
package com.garrevio.whitelabel.activities;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.models.gallery.GalleryData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageDetailActivity_MembersInjector implements MembersInjector<ImageDetailActivity> {
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<GalleryData> galleryDataProvider;

  public ImageDetailActivity_MembersInjector(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<GalleryData> galleryDataProvider) {
    // Only stores the providers; no get() runs here.
    this.progressStackProvider = progressStackProvider;
    this.contextStackProvider = contextStackProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.galleryDataProvider = galleryDataProvider;
  }

  public static MembersInjector<ImageDetailActivity> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<GalleryData> galleryDataProvider) {
    return new ImageDetailActivity_MembersInjector(
        progressStackProvider,
        contextStackProvider,
        networkStateObservableProvider,
        callbackManagerProvider,
        galleryDataProvider);
  }

  @Override
  public void injectMembers(ImageDetailActivity instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.progressStack = progressStackProvider.get();
    instance.contextStack = contextStackProvider.get();
    instance.networkStateObservable = networkStateObservableProvider.get();
    ((ActivityBase) instance).callbackManager = callbackManagerProvider.get();
    instance.galleryData = galleryDataProvider.get();
  }

  public static void injectGalleryData(
      ImageDetailActivity instance, Provider<GalleryData> galleryDataProvider) {
    // Sets galleryData alone for a caller with its own provider. There is no null check, so a null
    // instance throws on the assignment.
    instance.galleryData = galleryDataProvider.get();
  }
}
