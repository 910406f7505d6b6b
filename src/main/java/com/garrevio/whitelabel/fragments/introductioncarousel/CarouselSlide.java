/*
 * Holds one help slide's title and image name. It builds the image URL by plain concatenation with
 * no separators added, so "a/" + "b/" + "c.png" gives "a/b/c.png".
 */
package com.garrevio.whitelabel.fragments.introductioncarousel;

import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;

public class CarouselSlide {
    private String title;
    private String image;
    private String fullImagePath;

    public CarouselSlide(final UCGetHelpSlides.JSlide jSlide, final String imagesUrl, final String businessPath) {
        this.image = jSlide.image;
        this.title = jSlide.title;
        this.fullImagePath = imagesUrl + businessPath + jSlide.image;
    }

    public String getFullImagePath() { return fullImagePath; }
}
