/*
 * Holds one category row of the menu list. The constructor finds the icon and label views, paints
 * the row background from the style constants, and sets one click listener that passes the
 * controller whichever category was last bound. bind then fills the views for each category as
 * rows are recycled.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.categories.Category;
import com.squareup.picasso.Picasso;

final class CategoryViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivIcon;
    private final TextView tvName;
    private final Picasso picasso;
    private Category boundCategory;
    private final AppStyle appStyle;
    private final StyleConstants styleConstants;


    CategoryViewHolder(View view, @NonNull IMenuController controller, @NonNull Picasso picasso, @NonNull AppStyle appStyle, @NonNull StyleConstants styleConstants) {
        super(view);
        this.picasso = picasso;
        this.appStyle = appStyle;
        this.styleConstants = styleConstants;
        ivIcon = view.findViewById(R.id.ivIcon);
        tvName = view.findViewById(R.id.label);
        view.setBackgroundColor(styleConstants.LIST_CATEGORY_BACKGROUND.get());
        // The listener is set once per holder and reads boundCategory when tapped, so it follows
        // the row through recycling.
        view.setOnClickListener(v -> controller.onCategoryTap(boundCategory));
    }

    public void bind(@NonNull Category category) {
        // Stored before the views are filled, so a tap reports the category now shown.
        boundCategory = category;
        tvName.setText(category.name);
        // The style's placeholder image stays visible until Picasso has loaded appImageForScale
        // into the icon.
        ImageLoaderHelper.loadImage(picasso, ivIcon, category.appImageForScale, styleConstants.IMAGE_CATEGORY_PLACEHOLDER.get());

    }

}
