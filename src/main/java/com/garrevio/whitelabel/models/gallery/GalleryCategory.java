/*
 * A named gallery section whose image ids are resolved to GalleryImage objects from a supplied
 * array.
 */
package com.garrevio.whitelabel.models.gallery;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;

public final class GalleryCategory {

    public final String name;
    public final GalleryImage[] images;

    public GalleryCategory(@NonNull UCGalleryGet.JGalleryCategory jGalleryCategory,
                           @NonNull GalleryImage[] galleryImages) {

        name = jGalleryCategory.name;

        // images keeps the order of imageIds, and each id is found by a linear search. An id with
        // no match leaves a null slot, so ids [3, 9] with only image 3 available give [image 3,
        // null].
        int imageCount = jGalleryCategory.imageIds.length;
        images = new GalleryImage[imageCount];
        for (int i = 0; i < imageCount; i++) {
            int imageId = jGalleryCategory.imageIds[i];
            images[i] = findForId(imageId, galleryImages);
        }
    }

    /**
     * Returns the first image with the id when several share it.
     */
    private GalleryImage findForId(int id, @NonNull GalleryImage[] galleryImages) {
        for (GalleryImage galleryImage : galleryImages) {
            if (galleryImage.id == id) {
                return galleryImage;
            }
        }

        return null;
    }
}
