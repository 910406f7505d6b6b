/*
 * Lists mixed search results in the order given to update, each row being either a category or an
 * item. getItemViewType maps a result's type to one of two view types, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder then casts the holder by that same type and binds
 * the result at that position. Both holder types share the injected Picasso, the style objects and
 * the controller that receives taps.
 */
package com.garrevio.whitelabel.fragments.menu.searchresults;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.categories.SearchResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first update; while it is null the count is zero, so RecyclerView asks for no
     * positions.
     */
    private List<SearchResult> searchResults;

    private static final int VIEW_TYPE_CATEGORY = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    private SearchResultsMenuController searchResultsMenuController;

    public SearchResultsAdapter(SearchResultsMenuController searchResultsMenuController) {
        // Injection runs before the controller is stored, and its fields are needed once the
        // RecyclerView starts creating holders.
        DI.getAppComponent().inject(this);
        this.searchResultsMenuController = searchResultsMenuController;
    }

    @Inject Picasso picasso;
    @Inject AppStyle appStyle;
    @Inject StyleConstants styleConstants;

    public void update(SearchResult[] result) {

        // Null and empty arrays both become an empty list, so after any update the list is never
        // null.
        if (result == null || result.length <= 0) {
            searchResults = new ArrayList<>();
        } else {
            // Arrays.asList wraps the caller's array without copying it, so later writes to that
            // array show up in the list without a change notification.
            searchResults = Arrays.asList(result);
        }

        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_CATEGORY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(CategorySearchResultVH.layout, parent, false);
            return new CategorySearchResultVH(view, picasso, appStyle, styleConstants, searchResultsMenuController);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(ItemSearchResultVH.layout, parent, false);
            return new ItemSearchResultVH(view, picasso, appStyle, styleConstants, searchResultsMenuController);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SearchResult searchResult = searchResults.get(position);

        if (holder.getItemViewType() == VIEW_TYPE_CATEGORY) {
            ((CategorySearchResultVH) holder).bind(searchResult);
        } else {
            ((ItemSearchResultVH) holder).bind(searchResult);
        }
    }

    @Override
    public int getItemCount() {
        if (searchResults != null)
            searchResults.size();
        return searchResults != null ? searchResults.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        SearchResult searchResult = this.searchResults.get(position);
        // Any result type other than CATEGORY is shown as an item row.
        if (searchResult.resultType == SearchResult.ResultType.CATEGORY) {
            return VIEW_TYPE_CATEGORY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }
}
