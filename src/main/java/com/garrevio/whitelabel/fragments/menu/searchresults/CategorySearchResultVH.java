/*
 * Shows one category search result as an icon and a name, and reports taps back to the search
 * results controller. The constructor binds the views, paints the category background and installs
 * one click listener. bind then swaps in the result that this listener will report.
 */
package com.garrevio.whitelabel.fragments.menu.searchresults;

import android.view.View;
import android.widget.ImageView;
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
import com.garrevio.whitelabel.models.categories.SearchResult;
import com.squareup.picasso.Picasso;

public class CategorySearchResultVH extends RecyclerView.ViewHolder {

    @LayoutRes static final int layout = R.layout.category_search_result_viewholder;

    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvName) TextView tvName;

    private final Picasso picasso;
    private final AppStyle appStyle;
    private final StyleConstants styleConstants;
    private final SearchResultsMenuController controller;

    // A searchResult destined for this ViewHolder.
    private SearchResult boundSearchResult;

    CategorySearchResultVH(View view, @NonNull Picasso picasso, @NonNull AppStyle appStyle, @NonNull StyleConstants styleConstants, SearchResultsMenuController controller) {
        super(view);
        ButterKnife.bind(this, view);

        this.picasso = picasso;
        this.appStyle = appStyle;
        this.styleConstants = styleConstants;
        this.controller = controller;

        // Set once at creation, since every category row uses the same background colour.
        view.setBackgroundColor(styleConstants.LIST_CATEGORY_BACKGROUND.get());

        view.setOnClickListener(clickedView -> {
            controller.onSearchResultCategoryClicked(boundSearchResult);
        });
    }

    public void bind(@NonNull SearchResult searchResult) {
        this.boundSearchResult = searchResult;
        tvName.setText(searchResult.name);
        // Hands the category placeholder from style constants to the shared image loader together
        // with the result's image for the current scale.
        ImageLoaderHelper.loadImage(picasso, ivIcon, searchResult.appImageForScale, styleConstants.IMAGE_CATEGORY_PLACEHOLDER.get());
    }
}
