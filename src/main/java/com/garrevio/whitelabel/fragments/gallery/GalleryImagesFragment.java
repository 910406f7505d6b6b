/*
 * Shows the images of one gallery category as a three-column grid of thumbnails and opens a tapped
 * image in ImageDetailActivity. prepareBundle puts the category index in the fragment arguments,
 * and onCreate reads it back after injection. onViewCreated uses that index to look up the
 * category in the injected GalleryData. The fragment acts as the GalleryImageController for the
 * grid's cells, so taps come back to onImageTapped with the image position.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.models.gallery.GalleryCategory;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * The images of one gallery category as a grid of thumbnails; an image opens full screen.
 */
public final class GalleryImagesFragment extends FragmentBase implements GalleryImageController {

    private static final String ARG_CATEGORY_INDEX = "CATEGORY_INDEX";
    /**
     * Number of grid columns; for example, 7 images make rows of 3, 3 and 1.
     */
    private static final int COLUMNS = 3;

    @Inject GalleryData galleryData;
    @Inject Picasso picasso;

    /**
     * Read from the arguments in onCreate. onImageTapped passes it to ImageDetailActivity along
     * with the image position, so both screens index the same category array.
     */
    private int categoryIndex;

    /**
     * Adds the category index to the base tab arguments under the key that onCreate reads back.
     */
    public static Bundle prepareBundle(int tabIndex, int categoryIndex) {
        Bundle args = createBaseArgs(tabIndex);
        args.putInt(ARG_CATEGORY_INDEX, categoryIndex);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);
        categoryIndex = getArguments().getInt(ARG_CATEGORY_INDEX);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_images_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final GalleryCategory category = getCategory();
        ImagesAdapter adapter = new ImagesAdapter(getContext(), picasso, this);
        // The adapter receives the looked-up category, which may be null, before it is attached to
        // the list.
        adapter.update(category);

        RecyclerView rvImages = view.findViewById(R.id.rvGalleryImages);
        rvImages.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        rvImages.setAdapter(adapter);
        setToolbarTitle(getTabIndex(), category != null ? category.name : null);
    }

    @Nullable
    private GalleryCategory getCategory() {
        GalleryCategory[] categories = galleryData.galleryCategories;
        // Returns null when there are no categories or the index is past the end. For example,
        // index 4 with 3 categories gives null, and the toolbar then gets a null title.
        return categories != null && categoryIndex < categories.length ? categories[categoryIndex] : null;
    }

    @Override
    public void onImageTapped(int position) {
        // A tap that arrives after the fragment has left its activity is ignored, since starting
        // an activity needs one.
        if (getActivity() != null) {
            startActivity(ImageDetailActivity.createIntent(getActivity(), categoryIndex, position));
        }
    }
}
