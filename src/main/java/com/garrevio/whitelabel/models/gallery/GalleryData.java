/*
 * Holds the category array in a volatile field, so a new array assigned on one thread is seen by
 * others.
 */
package com.garrevio.whitelabel.models.gallery;

public final class GalleryData {

    public volatile GalleryCategory[] galleryCategories;
}
