/*
 * Builds an immutable marker from a parsed JItemMarker. It copies the text fields and the allergen
 * flag, and derives a full image address by putting the base image URL in front of the image path.
 */
package com.garrevio.whitelabel.models.categories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class ItemMarker {

    public final String description;
    public final String image;
    public final String short_name;
    public final String letter;
    public final boolean allergen;
    @Nullable
    public final String imageForScale;

    public ItemMarker(@NonNull UCItemGetCategories.JItemMarker jItemMarker, @NonNull String baseImageUrl) {

        description = jItemMarker.description;
        image = jItemMarker.image;
        short_name = jItemMarker.short_name;
        letter = jItemMarker.letter;
        allergen = jItemMarker.allergen;

        // A null or empty image, or a null base URL, leaves imageForScale null; otherwise base
        // "img/" and image "a.png" give "img/a.png".
        if (image != null && image.length() > 0 && baseImageUrl != null) {
            imageForScale = baseImageUrl + image;
        } else {
            imageForScale = null;
        }
    }
}
