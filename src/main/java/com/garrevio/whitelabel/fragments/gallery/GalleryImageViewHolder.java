/*
 * Holds one thumbnail cell of a gallery image grid. bind loads the image's thumbnail with Picasso,
 * scaled to fit and center-cropped, and sets the caption as the content description. A tap reports
 * the bound position to the GalleryImageController given at construction.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.gallery.GalleryImage;
import com.squareup.picasso.Picasso;

/**
 * A thumbnail in the grid of a gallery category.
 */
final class GalleryImageViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivThumbnail;
    private final Picasso picasso;
    /**
     * Stored on each bind because the click listener is attached once and must report the cell's
     * current position after recycling.
     */
    private int position;

    GalleryImageViewHolder(@NonNull View itemView, @NonNull Picasso picasso, @NonNull GalleryImageController controller) {
        super(itemView);
        this.picasso = picasso;
        ivThumbnail = itemView.findViewById(R.id.ivGalleryThumbnail);
        itemView.setOnClickListener(v -> controller.onImageTapped(position));
    }

    void bind(GalleryImage image, int position) {
        this.position = position;
        if (image != null) {
            picasso.load(image.thumbnailPath).fit().centerCrop().into(ivThumbnail);
            ivThumbnail.setContentDescription(image.caption);
        } else {
            // A null image clears the drawable, so a recycled cell does not show a previous image.
            ivThumbnail.setImageDrawable(null);
        }
    }
}
