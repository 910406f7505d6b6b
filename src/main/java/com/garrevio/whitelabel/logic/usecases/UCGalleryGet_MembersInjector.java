/*
 * Sets the businessProfile and galleryData fields of a UCGalleryGet from two providers.
 * injectMembers sets both together, while the static helpers each set one field; create wraps the
 * constructor.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.gallery.GalleryData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGalleryGet_MembersInjector implements MembersInjector<UCGalleryGet> {
    private final Provider<BusinessProfile> businessProfileProvider;

    private final Provider<GalleryData> galleryDataProvider;

    public UCGalleryGet_MembersInjector(
            Provider<BusinessProfile> businessProfileProvider, Provider<GalleryData> galleryDataProvider) {
        this.businessProfileProvider = businessProfileProvider;
        this.galleryDataProvider = galleryDataProvider;
    }

    public static MembersInjector<UCGalleryGet> create(
            Provider<BusinessProfile> businessProfileProvider, Provider<GalleryData> galleryDataProvider) {
        return new UCGalleryGet_MembersInjector(businessProfileProvider, galleryDataProvider);
    }

    @Override
    public void injectMembers(UCGalleryGet instance) {
        // A null instance fails with a named message before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in order with one get call each, so a throwing businessProfileProvider
        // leaves both fields unset.
        instance.businessProfile = businessProfileProvider.get();
        instance.galleryData = galleryDataProvider.get();
    }

    /**
     * These helpers skip the null check and set a single field, so a null instance throws on the
     * assignment.
     */
    public static void injectBusinessProfile(
            UCGalleryGet instance, Provider<BusinessProfile> businessProfileProvider) {
        instance.businessProfile = businessProfileProvider.get();
    }

    public static void injectGalleryData(
            UCGalleryGet instance, Provider<GalleryData> galleryDataProvider) {
        instance.galleryData = galleryDataProvider.get();
    }
}
