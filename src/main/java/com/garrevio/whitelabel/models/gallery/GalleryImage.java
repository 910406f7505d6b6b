/*
 * One gallery picture whose full and thumbnail paths prefix the same filename with different
 * bases, so base "thumbs/" and filename "a.jpg" give "thumbs/a.jpg". The id is passed in
 * separately, and the caption comes from the JSON comment field.
 */
package com.garrevio.whitelabel.models.gallery;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;

public final class GalleryImage {

    public final int id;
    public final String caption;
    public final String imagePath;
    public final String thumbnailPath;

    public GalleryImage(int id, @NonNull UCGalleryGet.JGalleryImage jGalleryImage, @NonNull String imagePathBase,
                        @NonNull String thumbnailPathBase) {

        this.id = id;
        caption = jGalleryImage.comment;
        imagePath = imagePathBase + jGalleryImage.filename;
        thumbnailPath = thumbnailPathBase + jGalleryImage.filename;
    }
}
