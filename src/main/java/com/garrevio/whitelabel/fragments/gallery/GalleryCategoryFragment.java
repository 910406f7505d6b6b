/*
 * Shows the gallery tab as a vertical list of categories read from the injected GalleryData. Each
 * row shows the category name and the thumbnail of the category's first image. The fragment
 * injects its dependencies in onCreate. In onViewCreated it builds an anonymous adapter over a
 * snapshot of the category array, and shows an empty-state text when that array is null or empty.
 * Tapping a row passes the row's position to onCategoryTapped, which asks the base class to open
 * GalleryImagesFragment for that category index under the same tab.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.models.gallery.GalleryCategory;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * The gallery tab: the list of gallery categories; a category opens its images.
 */
public final class GalleryCategoryFragment extends FragmentBase {

    @Inject GalleryData galleryData;
    @Inject Picasso picasso;

    /**
     * Builds the fragment with only the base tab arguments. setToolbarTitle and the category
     * screen later read the tab index back through getTabIndex.
     */
    public static GalleryCategoryFragment getInstance(int tabIndex) {
        GalleryCategoryFragment fragment = new GalleryCategoryFragment();
        fragment.setArguments(createBaseArgs(tabIndex));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before onViewCreated, which reads galleryData
        // and picasso.
        DI.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A null category array counts as empty, so the empty text shows and the adapter reports
        // zero items. The array is captured once, so assigning a new array to
        // galleryData.galleryCategories later does not reach this adapter until the view is
        // recreated.
        final GalleryCategory[] categories = galleryData.galleryCategories != null ? galleryData.galleryCategories : new GalleryCategory[0];
        view.findViewById(R.id.tvGalleryEmpty).setVisibility(categories.length == 0 ? View.VISIBLE : View.GONE);

        RecyclerView rvCategories = view.findViewById(R.id.rvGalleryCategories);
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategories.setAdapter(new RecyclerView.Adapter<CategoryViewHolder>() {
            @NonNull
            @Override
            public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_category_vh, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
                // position stays within the captured array because getItemCount returns that same
                // array's length.
                holder.bind(categories[position], position);
            }

            @Override
            public int getItemCount() {
                return categories.length;
            }
        });
        // Passes no title of its own, unlike GalleryImagesFragment, which passes the category
        // name.
        setToolbarTitle(getTabIndex(), null);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press, since this screen does no back handling of its own.
        return false;
    }

    private void onCategoryTapped(int categoryIndex) {
        // The category index is the adapter position, so it matches the index
        // GalleryImagesFragment uses into the same galleryCategories array.
        performUiEvent(GalleryImagesFragment.class, GalleryImagesFragment.prepareBundle(getTabIndex(), categoryIndex));
    }

    private final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final TextView tvName;
        /**
         * Updated on every bind because the click listener is set once in the constructor and must
         * report the row's current position after the holder is recycled.
         */
        private int categoryIndex;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivGalleryCategoryImage);
            tvName = itemView.findViewById(R.id.tvGalleryCategoryName);
            itemView.setOnClickListener(v -> onCategoryTapped(categoryIndex));
        }

        void bind(GalleryCategory category, int position) {
            categoryIndex = position;
            tvName.setText(category.name);
            // A category with no images, or with a null first image, gets its drawable cleared, so
            // a recycled row never keeps another category's thumbnail.
            if (category.images.length > 0 && category.images[0] != null) {
                picasso.load(category.images[0].thumbnailPath).fit().centerCrop().into(ivImage);
            } else {
                ivImage.setImageDrawable(null);
            }
        }
    }
}
