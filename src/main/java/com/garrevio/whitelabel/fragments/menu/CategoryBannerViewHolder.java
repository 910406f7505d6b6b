/*
 * Shows a category as a tappable banner row with an image, a title and an optional subtitle in the
 * category's banner font colour. The constructor wires a click listener that reports the category
 * bound last to the IMenuController. bind loads the image with a placeholder from StyleConstants
 * and fills the text views. It then runs adjustment to size the image frame from that frame's own
 * width.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.categories.Category;
import com.squareup.picasso.Picasso;

final class CategoryBannerViewHolder extends RecyclerView.ViewHolder {

	static final @LayoutRes int layout = R.layout.menu_category_banner_vh;

	private static final double WEIGHT_TO_HEIGHT_RATIO = 0.31466;
	@BindView(R.id.flRootForImage)
	FrameLayout flRootForImage;
	@BindView(R.id.llMenuBannerTextContainer)
	LinearLayout llMenuBannerTextContainer;

	final Picasso picasso;
	final AppStyle appStyle;
	final StyleConstants styleConstants;

	@BindView(uk.co.hungrrr.villatoscana.R.id.root) View root;
	@BindView(R.id.imageView) ImageView imageView;
	@BindView(R.id.textViewTitle) TextView textViewTitle;
	@BindView(R.id.textViewSubtitle) TextView textViewSubtitle;
	/**
	 * Read at tap time, so it is null if the row is tapped before bind is first called.
	 */
	Category boundCategory;

	CategoryBannerViewHolder(View itemView, @NonNull final IMenuController controller, @NonNull Picasso picasso, @NonNull AppStyle appStyle, @NonNull StyleConstants styleConstants) {
		super(itemView);

		this.picasso = picasso;
		this.appStyle = appStyle;
		this.styleConstants = styleConstants;

		ButterKnife.bind(this, itemView);

		// The lambda reads boundCategory on each click instead of capturing a value, so one
		// listener serves every rebind of a recycled row.
		itemView.setOnClickListener(view -> controller.onCategoryTap(boundCategory));

	}

	void bind(@NonNull Category category) {
		this.boundCategory = category;

		// load image
		ImageLoaderHelper.loadImage(picasso, imageView, category.bannerImage, styleConstants.IMAGE_BANNER_PLACEHOLDER.get());
		// title
		textViewTitle.setTextColor(category.bannerFontColor);
		textViewTitle.setText(category.name);
		// subtitle
		if(category.subtitle!=null && !category.subtitle.isEmpty()){
			textViewSubtitle.setVisibility(View.VISIBLE);
			textViewSubtitle.setTextColor(category.bannerFontColor);
			textViewSubtitle.setText(category.subtitle);
		} else {
			// Hidden when the subtitle is null or empty, so a recycled row does not keep showing
			// an earlier one.
			textViewSubtitle.setVisibility(View.GONE);
		}

		this.adjustment.run();
	}


	/**
	 * Adjust the height of the view based on its reported width.
	 */
	final Runnable adjustment = new Runnable() {
		@Override
		public void run() {
			// Measures and resizes only flRootForImage, not the whole item view.
			final int width = flRootForImage.getWidth();

			// While the width is 0 the frame has not been laid out yet. The Runnable re-posts
			// itself and retries, so bind does not wait for layout.
			if (width == 0) {
				// the view hasn't been measured yet, schedule run()
				flRootForImage.post(adjustment);
			} else {
				ViewGroup.LayoutParams layoutParams = flRootForImage.getLayoutParams();
				// Example: a width of 720 gives 720 × 0.31466 = 226.56, which truncates to 226,
				// plus 2 = 228 pixels.
				layoutParams.height = (int)(width * WEIGHT_TO_HEIGHT_RATIO)+2;
				flRootForImage.setLayoutParams(layoutParams);
				flRootForImage.requestLayout();
			}
		}
	};

}
