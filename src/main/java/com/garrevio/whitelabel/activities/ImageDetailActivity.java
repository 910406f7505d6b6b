/*
 * Shows one gallery category's images in a swipeable pager, with one full-screen fragment per
 * image. The activity receives a category index and an image index as intent extras, resolves the
 * category from the injected GalleryData, and finishes when it is missing. Each page fragment
 * keeps only the two indices in its arguments and resolves its image again from GalleryData. This
 * lets the fragment manager rebuild pages without holding model objects.
 */
package com.garrevio.whitelabel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.gallery.GalleryCategory;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.gallery.GalleryImage;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * The images of a gallery category full screen, one page each, starting at the tapped one.
 */
public final class ImageDetailActivity extends ActivityBase {

    private static final String EXTRA_CATEGORY_INDEX = "categoryIndex";
    private static final String EXTRA_IMAGE_INDEX = "imageIndex";

    @Inject GalleryData galleryData;

    /**
     * Only indices travel in the intent, so they must match the GalleryData that is present when
     * the activity is created.
     */
    public static Intent createIntent(@NonNull Context context, int categoryIndex, int imageIndex) {
        return new Intent(context, ImageDetailActivity.class)
                .putExtra(EXTRA_CATEGORY_INDEX, categoryIndex)
                .putExtra(EXTRA_IMAGE_INDEX, imageIndex);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);
        setContentView(R.layout.activity_image_detail);

        // A missing extra reads as 0, the first category.
        final int categoryIndex = getIntent().getIntExtra(EXTRA_CATEGORY_INDEX, 0);
        final GalleryCategory category = getCategory(galleryData, categoryIndex);
        // Returning right after finish() keeps the pager from being built for a category that does
        // not exist.
        if (category == null) {
            finish();
            return;
        }

        ViewPager viewPager = findViewById(R.id.vpImages);
        // Only the visible page's fragment is resumed; the state adapter may destroy pages far
        // from the current one and recreate them through getItem.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built from the two indices each time the adapter needs a page.
                return ImageDetailFragment.getInstance(categoryIndex, position);
            }

            @Override
            public int getCount() {
                return category.images.length;
            }
        });
        // Opens at the tapped image; ViewPager clamps an index past either end to the first or
        // last page.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0));
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
    }

    @Nullable
    static GalleryCategory getCategory(GalleryData galleryData, int categoryIndex) {
        // For example, with three categories, indices 0 to 2 return a category, while -1, 3 or a
        // null array return null; the fragment shares this lookup.
        GalleryCategory[] categories = galleryData.galleryCategories;
        return categories != null && categoryIndex >= 0 && categoryIndex < categories.length ? categories[categoryIndex] : null;
    }

    /**
     * One image of the category with its caption.
     */
    public static final class ImageDetailFragment extends Fragment {

        @Inject GalleryData galleryData;
        @Inject Picasso picasso;

        static ImageDetailFragment getInstance(int categoryIndex, int imageIndex) {
            Bundle args = new Bundle();
            args.putInt(EXTRA_CATEGORY_INDEX, categoryIndex);
            args.putInt(EXTRA_IMAGE_INDEX, imageIndex);
            ImageDetailFragment fragment = new ImageDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Injection happens here, before onViewCreated reads galleryData and picasso.
            DI.getAppComponent().inject(this);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.image_detail_fragment, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            GalleryCategory category = getCategory(galleryData, requireArguments().getInt(EXTRA_CATEGORY_INDEX));
            int imageIndex = requireArguments().getInt(EXTRA_IMAGE_INDEX);
            // Guards against an index past the end: for example, index 5 in a four-image category
            // gives null, and the page is left empty.
            GalleryImage image = category != null && imageIndex < category.images.length ? category.images[imageIndex] : null;
            if (image == null) {
                return;
            }
            // fit() sizes the request to the view's measured size, and centerInside() scales the
            // image to fit whole, keeping its aspect ratio.
            picasso.load(image.imagePath).fit().centerInside().into((ImageView) view.findViewById(R.id.ivImageDetail));
            TextView tvCaption = view.findViewById(R.id.tvImageCaption);
            tvCaption.setText(image.caption);
            // The caption view takes no space when the caption is null or empty.
            tvCaption.setVisibility(image.caption != null && !image.caption.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
