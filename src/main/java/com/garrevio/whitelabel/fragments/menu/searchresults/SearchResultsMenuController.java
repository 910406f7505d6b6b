package com.garrevio.whitelabel.fragments.menu.searchresults;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.categories.SearchResult;

public interface SearchResultsMenuController {

    /**
     * Called when the user clicks on a search result which is a Category type.
     *
     * @param searchResult The clicked on Category search result
     */
    void onSearchResultCategoryClicked(@NonNull SearchResult searchResult);

    /**
     * Called when the user clicks on a search result which is an Item type.
     *
     * @param searchResult The clicked on Item search result
     */
    void onSearchResultItemClicked(@NonNull SearchResult searchResult);
}
