/*
 * Shows a category's formatted description with a divider under it, or hides both when there is
 * nothing to show. bind accepts a null category for that case.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.categories.Category;

public final class CategoryDescriptionViewHolder extends RecyclerView.ViewHolder {

    public static final @LayoutRes int layout = R.layout.menu_category_description_viewholder;

    final AppStyle appStyle;
    @BindView(R.id.llCategoryDescription) LinearLayout llCategoryDescription;
    @BindView(R.id.tvCategoryDescription) TextView tvCategoryDescription;
    @BindView(R.id.vDivCategoryDescription) View vDivCategoryDescription;

    /**
     * Null when bind was given no category.
     */
    @Nullable Category category;

    public CategoryDescriptionViewHolder(View itemView, @NonNull AppStyle appStyle) {
        super(itemView);

        this.appStyle = appStyle;

        ButterKnife.bind(this, itemView);

    }


    public void bind(@Nullable Category category) {
        this.category = category;

        // The text and the divider are toggled together. llCategoryDescription itself is never
        // hidden here, so the container stays in the layout even when it is empty.
        if(category!=null && category.spannedDescription!=null){
            tvCategoryDescription.setVisibility(View.VISIBLE);
            vDivCategoryDescription.setVisibility(View.VISIBLE);
            tvCategoryDescription.setText(category.spannedDescription);
        } else {
            // Hiding on null keeps a recycled row from showing the previous category's
            // description.
            tvCategoryDescription.setVisibility(View.GONE);
            vDivCategoryDescription.setVisibility(View.GONE);
        }


    }

}
