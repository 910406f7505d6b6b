/*
 * Shows one item search result with its name, price, an optional "from" label and a grid image,
 * and forwards taps to the search results controller. bind derives the displayed price and the
 * label together by comparing the result's price with its menu price.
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
import com.garrevio.whitelabel.util.PriceFormatter;
import com.squareup.picasso.Picasso;

public class ItemSearchResultVH extends RecyclerView.ViewHolder {

    @LayoutRes static final int layout = R.layout.item_search_result_viewholder;

    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvFrom) TextView tvFrom;
    @BindView(R.id.tvItemPrice) TextView tvItemPrice;

    private final Picasso picasso;
    private final AppStyle appStyle;
    private final StyleConstants styleConstants;
    private final SearchResultsMenuController controller;

    // A searchResult destined for this ViewHolder.
    private SearchResult boundSearchResult;

    ItemSearchResultVH(View view, @NonNull Picasso picasso, @NonNull AppStyle appStyle, @NonNull StyleConstants styleConstants, SearchResultsMenuController controller) {
        super(view);
        ButterKnife.bind(this, view);

        this.picasso = picasso;
        this.appStyle = appStyle;
        this.styleConstants = styleConstants;
        this.controller = controller;

        view.setOnClickListener(clickedView -> {
            controller.onSearchResultItemClicked(boundSearchResult);
        });
    }

    public void bind(@NonNull SearchResult searchResult) {
        this.boundSearchResult = searchResult;
        tvName.setText(searchResult.name);

        // Both price views get their visibility set on every bind because holders are reused and
        // would otherwise keep the state left by a previous result.
        boolean showFrom = false;

        tvItemPrice.setVisibility(View.VISIBLE);
        double priceToDisplay = searchResult.menuPrice;
        // The comparison is exact on doubles. For example, a menuPrice of 5.00 and a price of 4.50
        // shows 4.50 with the from label visible; equal values show the menu price and hide the
        // label.
        if (searchResult.price != searchResult.menuPrice) {
            showFrom = true;
            priceToDisplay = searchResult.price;
        }
        tvItemPrice.setText(PriceFormatter.format(priceToDisplay));

        tvFrom.setVisibility(showFrom ? View.VISIBLE : View.GONE);

        // Uses the grid image variant and the multi-column placeholder, not the category ones.
        ImageLoaderHelper.loadImage(picasso, ivIcon, searchResult.appGridImageForScale, styleConstants.IMAGE_MULTI_COLUMN_GRID_PLACEHOLDER.get());
    }
}
