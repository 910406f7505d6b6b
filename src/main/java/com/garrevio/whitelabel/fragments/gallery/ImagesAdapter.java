/*
 * Feeds a RecyclerView with the images of one gallery category. Each row is inflated from
 * gallery_image_vh, and its holder gets the shared Picasso instance and controller. The item count
 * comes from the category set through update and is zero until one is set.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.gallery.GalleryCategory;
import com.squareup.picasso.Picasso;

final class ImagesAdapter extends RecyclerView.Adapter<GalleryImageViewHolder> {

    private final GalleryImageController controller;
    private final LayoutInflater inflater;
    /**
     * Null until update is called; getItemCount reports 0 while it is null, so the RecyclerView
     * has no rows to bind.
     */
    private GalleryCategory galleryCategory;
    private final Picasso picasso;

    public ImagesAdapter(final Context context, @NonNull final Picasso picasso, final GalleryImageController controller) {
        inflater = LayoutInflater.from(context);
        this.controller = controller;
        this.picasso = picasso;
    }

    /**
     * Only replaces the reference that getItemCount and onBindViewHolder read from.
     */
    public void update(final GalleryCategory category) {
        galleryCategory = category;
    }

    @Override
    public GalleryImageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        final View view = inflater.inflate(R.layout.gallery_image_vh, parent, false);
        return new GalleryImageViewHolder(view, picasso, controller);
    }

    @Override
    public void onBindViewHolder(final GalleryImageViewHolder holder, final int position) {
        // The holder receives both the image at this index and the index itself.
        holder.bind(galleryCategory.images[position], position);
    }

    @Override
    public int getItemCount() {
        return galleryCategory != null ? galleryCategory.images.length : 0;
    }
}
