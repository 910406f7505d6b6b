package com.garrevio.whitelabel.fragments.gallery;

/**
 * Receives the taps on the images of a gallery category.
 */
interface GalleryImageController {

    void onImageTapped(int position);
}
