/*
 * Holds the latest search results and signals subscribers when they change: cacheSearchResults
 * stores the array, then emits NEW_SEARCH_RESULTS through a publish subject, and obsOnMain
 * delivers that signal on the Android main thread. Subscribers then read searchResults themselves.
 * The selected result and the last search text are static, so every instance shares them.
 */
package com.garrevio.whitelabel.models.categories;

import androidx.annotation.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class SearchResultsCache extends SerializedSubject<Integer, Integer> {

    public static final int NEW_SEARCH_RESULTS = 0;

    @Nullable
    public volatile SearchResult[] searchResults;

    private static SearchResult CURRENTLY_SELECTED_SEARCH_RESULT;
    private static String LAST_SEARCH;

    public SearchResultsCache() {
        super(PublishSubject.create());
    }

    public void cacheSearchResults(SearchResult[] searchResults) {
        // The array is assigned before onNext so a subscriber reacting to the signal already sees
        // the new results.
        this.searchResults = searchResults;
        onNext(NEW_SEARCH_RESULTS);
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clearing emits nothing, so subscribers are not told the results are gone.
     */
    public void clear() {
        searchResults = null;
    }

    public void setCurrentlySelectedItem(SearchResult s) {
        CURRENTLY_SELECTED_SEARCH_RESULT = s;
    }

    /**
     * Returns -1 when no result has been selected.
     */
    public int getCurrentlySelectedItemId() {
        if(CURRENTLY_SELECTED_SEARCH_RESULT != null)
            return CURRENTLY_SELECTED_SEARCH_RESULT.getItemIdForItemType();
        else return -1;
    }

    // last search is kept statically so it outlives this cache instance
    public void setLastSearch(String s) {
        LAST_SEARCH = s;
    }

    public String getLastSearch() {
        return LAST_SEARCH;
    }
}
