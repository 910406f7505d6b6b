/*
 * Shows a category's header image and optional subtitle as one RecyclerView row, and sizes that
 * row from its width. bind stores the category, loads the image with Picasso, and sets or hides
 * the subtitle. It then runs adjustment, which re-posts itself until the item view has a width and
 * then sets the height from that width.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.categories.Category;
import com.squareup.picasso.Picasso;

public class BannerSubtitleHeaderViewHolder extends RecyclerView.ViewHolder{

    static final @LayoutRes int layout = R.layout.menu_banner_subtitle_header_vh;

    /**
     * Multiplied by the measured width in adjustment to get the row height, before the two extra
     * pixels are added.
     */
    private static final double WEIGHT_TO_HEIGHT_RATIO = 0.31466;
    final Picasso picasso;
    final AppStyle appStyle;

    @BindView(R.id.imageView) ImageView imageView;
    @BindView(uk.co.hungrrr.villatoscana.R.id.root) FrameLayout root;
    @BindView(R.id.textViewSubtitle) TextView textViewSubtitle;
    Category category;

    BannerSubtitleHeaderViewHolder(View itemView, @NonNull Picasso picasso, @NonNull AppStyle appStyle) {
        super(itemView);

        this.picasso = picasso;
        this.appStyle = appStyle;

        ButterKnife.bind(this, itemView);
    }

    void bind(@NonNull Category category) {
        this.category = category;


        // Without a header image the subtitle is hidden, whatever its flag says.
        if (category.appHeaderImageForScale != null) {

            {
                picasso.load(category.appHeaderImageForScale)
                        .into(imageView);

                // The subtitle is shown only when the category flags it and the text is non-null
                // and non-empty. Otherwise it is set GONE, so a recycled row drops an earlier
                // subtitle.
                if(category.showBannerSubtitleInListHeader && category.subtitle!=null && !category.subtitle.isEmpty()) {
                    textViewSubtitle.setVisibility(View.VISIBLE);
                    textViewSubtitle.setTextColor(category.bannerFontColor);
                    textViewSubtitle.setText(category.subtitle);
                } else {
                    textViewSubtitle.setVisibility(View.GONE);
                }

            }

        } else {
            textViewSubtitle.setVisibility(View.GONE);
        }

        // Runs on every bind, so the height is set even when no image is loaded.
        this.adjustment.run();
    }


    /**
     * Adjust the height of the view based on its reported width.
     */
    final Runnable adjustment = new Runnable() {
        @Override
        public void run() {
            final int width = itemView.getWidth();

            // The width is 0 before the first layout pass, so the Runnable posts itself to the
            // item view and retries later.
            if (width == 0) {
                // the view hasn't been measured yet, schedule run()
                itemView.post(adjustment);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

                // Example: a width of 1080 gives 1080 × 0.31466 = 339.83, which truncates to 339,
                // plus 2 = 341 pixels.
                layoutParams.height = (int)(width * WEIGHT_TO_HEIGHT_RATIO)+2;

                itemView.setLayoutParams(layoutParams);
                itemView.requestLayout();
            }
        }
    };

}
