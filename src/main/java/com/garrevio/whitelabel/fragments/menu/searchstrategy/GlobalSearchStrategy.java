/*
 * Runs a search bar whose queries go to a listener, and shows the results from a shared cache in a
 * list above the standard menu. Typing waits until the text has stopped changing for 500 ms and is
 * at least MIN_CHAR long, then calls DataListener.onSubmitSearch. invalidateGlobalSearchResults
 * copies the cache's results into the adapter. Gaining focus turns search mode on, and cancelling
 * clears the text, cache and focus and turns it off. The clearingSearch flag marks text changes
 * made by the code itself, so the watcher does not submit them.
 */
package com.garrevio.whitelabel.fragments.menu.searchstrategy;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsAdapter;
import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsMenuController;
import com.garrevio.whitelabel.models.categories.SearchResult;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.EditTextSimple;

public class GlobalSearchStrategy extends SearchStrategy
{
    /**
     * Text of length 1, for example "a", shows a hint instead of searching, while "ab" is
     * submitted.
     */
    private static final int MIN_CHAR = 2;

    private Context mContext;
    private DataListener mDataListener;

    private RecyclerView rvGlobalSearchResults;
    private RecyclerView rvStandardMenu;

    private TextView tvSearchResultsLabel;

    private TextView tvGlobalSearchCancel;

    private LinearLayout llLastSearchRoot;
    private TextView tvLastSearchLabel;

    private LinearLayout llLastSearchLabelRoot;
    private EditText etSearch;
    private ImageView ivClose;

    /**
     * Changed only through setSearchModeOn, which also redraws the views and notifies the
     * listener.
     */
    private boolean searchModeOn;

    /**
     * Used as the list background while the text is empty, and as the end colour of the fade when
     * search mode opens.
     */
    private int fadeOutColor;
    private int backgroundColor;
    SearchResultsAdapter searchResultsAdapter;

    /**
     * Supplies both the result list and the last query for the repeat row, and is emptied whenever
     * the search is cleared.
     */
    SearchResultsCache mSearchResultsCache;

    public GlobalSearchStrategy(@NonNull DataListener dataListener, final Context context, final EditTextSimple etSearch, int searchBarBackground, int iconColor, final ImageView ivClose, ImageView ivSearch, ViewGroup searchBar, int backgroundColor, RecyclerView rvStandardMenu, RecyclerView rvGlobalSearchResults, TextView tvGlobalSearchCancel, int fadeOutColor, SearchResultsCache searchResultsCache, int searchResultsBackgroundColor, TextView tvSearchResultsLabel
            , LinearLayout llLastSearchRoot, TextView tvLastSearchLabel, LinearLayout llLastSearchLabelRoot)
    {
        // Stores the shared views, wires the bar, list and repeat row, and starts with the cancel
        // button, results list, label and repeat row hidden. backgroundColor only colours the
        // search bar, while searchResultsBackgroundColor colours the list whenever text is
        // present.
        mContext = context;
        mSearchResultsCache = searchResultsCache;

        mDataListener = dataListener;

        this.rvStandardMenu = rvStandardMenu;
        this.rvGlobalSearchResults = rvGlobalSearchResults;
        this.tvSearchResultsLabel = tvSearchResultsLabel;

        this.tvGlobalSearchCancel = tvGlobalSearchCancel;

        this.llLastSearchRoot = llLastSearchRoot;
        this.tvLastSearchLabel = tvLastSearchLabel;
        this.llLastSearchLabelRoot = llLastSearchLabelRoot;

        this.fadeOutColor = fadeOutColor;
        this.backgroundColor = searchResultsBackgroundColor;

        this.etSearch = etSearch;
        this.ivClose = ivClose;
        ivClose.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        // Close empties the query but keeps search mode and focus, unlike the cancel button.
        ivClose.setOnClickListener(v -> clearSearch());

        ivSearch.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        searchBar.setBackgroundColor(backgroundColor);
        // Only gaining focus changes the mode, so losing focus leaves search mode on until
        // cancelSearch runs.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
            {
                setSearchModeOn(true);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Runs before afterTextChanged, so each keystroke drops the pending submit and the
                // 500 ms wait restarts from the latest change.
                handler.removeCallbacks(textSubmitRunnable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                String text = s.toString();
                ivClose.setVisibility(!text.isEmpty() ? View.VISIBLE : View.INVISIBLE);

                if (!text.isEmpty())
                {
                    rvGlobalSearchResults.setBackgroundColor(searchResultsBackgroundColor);
                }
                else
                {
                    rvGlobalSearchResults.setBackgroundColor(fadeOutColor);
                }

                // Must run after the label is set, because invalidateGlobalSearchResults hides the
                // label when the text is under MIN_CHAR, and the hint below is then shown again.
                if (!text.isEmpty() && text.length() < MIN_CHAR)
                {
                    mSearchResultsCache.clear();
                    invalidateGlobalSearchResults();

                    tvSearchResultsLabel.setVisibility(View.VISIBLE);
                    tvSearchResultsLabel.setText("Please enter a longer description.");
                }
                else
                {
                    tvSearchResultsLabel.setVisibility(View.GONE);
                    tvSearchResultsLabel.setText("");
                }

                // Skipped while clearSearch or the repeat row set the text, so those changes
                // schedule no submit and do not loop back into clearSearch.
                if (!clearingSearch)
                {
                    if (!text.isEmpty() && text.length() >= MIN_CHAR)
                    {
                        //runnable to collect keys before making the search call
                        textSubmitRunnable = () -> submitSearch(text);
                        // The handler was built with no looper argument, so the submit runs on the
                        // looper of the thread that built this object.
                        handler.postDelayed(textSubmitRunnable, 500);
                    }
                    else if (text.isEmpty())
                    {
                        // Empty text is submitted at once with no delay, and submitSearch turns it
                        // into clearSearch.
                        submitSearch(text);
                    }
                }
            }
        });

        rvGlobalSearchResults.setLayoutManager(new LinearLayoutManager(mContext));
        // A click on a category result and a click on an item result both reach the listener
        // through the same callback.
        searchResultsAdapter = new SearchResultsAdapter(new SearchResultsMenuController()
        {
            @Override
            public void onSearchResultCategoryClicked(@NonNull SearchResult searchResult)
            {
                dataListener.onSearchResultClicked(searchResult);
            }

            @Override
            public void onSearchResultItemClicked(@NonNull SearchResult searchResult)
            {
                dataListener.onSearchResultClicked(searchResult);
            }
        });
        rvGlobalSearchResults.setAdapter(searchResultsAdapter);

        tvGlobalSearchCancel.setVisibility(View.GONE);
        rvGlobalSearchResults.setVisibility(View.GONE);
        tvGlobalSearchCancel.setOnClickListener(v -> cancelSearch());

        etSearch.setHint("Search", true);

        tvSearchResultsLabel.setVisibility(View.GONE);

        llLastSearchRoot.setVisibility(View.GONE);
        // Replays the cached query. The flag keeps the watcher from scheduling a delayed submit,
        // and append leaves the cursor at the end of the text.
        llLastSearchLabelRoot.setOnClickListener(v -> {
            String lastSearch = mSearchResultsCache.getLastSearch();

            if (lastSearch != null && !lastSearch.isEmpty())
            {
                //reset ui
                clearingSearch = true;
                etSearch.setText("");
                etSearch.append(lastSearch);
                clearingSearch = false;

                //dismiss keyboard
                Util.hideKeyboard(mContext, etSearch);

                //search
                submitSearch(lastSearch);
            }
            else
            {
                // With no last query stored, the row hides itself.
                llLastSearchRoot.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean isSearchModeOn()
    {
        return searchModeOn;
    }

    /**
     * Notifies the listener on every call, even when the value is unchanged.
     */
    public void setSearchModeOn(boolean searchModeOn)
    {
        this.searchModeOn = searchModeOn;

        invalidateViews();

        if (mDataListener != null)
        {
            mDataListener.onSearchModeChanged();
        }
    }

    public void invalidateViews()
    {
        if (searchModeOn)
        {
            rvStandardMenu.setVisibility(View.VISIBLE);
            rvGlobalSearchResults.setVisibility(View.VISIBLE);
            tvGlobalSearchCancel.setVisibility(View.VISIBLE);

            // Fades the list background from transparent to fadeOutColor over 150 ms each time the
            // views are redrawn in search mode.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.argb(0, 0, 0, 0), fadeOutColor);
            valueAnimator.addUpdateListener(animator -> rvGlobalSearchResults.setBackgroundColor((int) animator.getAnimatedValue()));
            valueAnimator.setDuration(150);
            valueAnimator.start();

            //last search
            String lastSearch = mSearchResultsCache.getLastSearch();
            if (lastSearch != null && !lastSearch.isEmpty())
            {
                llLastSearchRoot.setVisibility(View.VISIBLE);
                // A last query of "soup" gives the label: Repeat "soup" search.
                tvLastSearchLabel.setText("Repeat \"" + lastSearch +"\" search");
            }
            else
            {
                llLastSearchRoot.setVisibility(View.GONE);
            }
        }
        else
        {
            rvStandardMenu.setVisibility(View.VISIBLE);
            rvGlobalSearchResults.setVisibility(View.GONE);
            tvGlobalSearchCancel.setVisibility(View.GONE);
            llLastSearchRoot.setVisibility(View.GONE);
        }
    }

    //region SEARCH STUFF

    Handler handler = new Handler();
    /**
     * Holds the latest pending submit, so onTextChanged can cancel it before it runs.
     */
    Runnable textSubmitRunnable;

    boolean clearingSearch = false;

    /**
     * Empties the field without submitting. Because the text is then empty,
     * invalidateGlobalSearchResults also hides the label.
     */
    public void clearSearch()
    {
        clearingSearch = true;
        etSearch.setText("");
        clearingSearch = false;
        ivClose.setVisibility(View.INVISIBLE);
        mSearchResultsCache.clear();
        invalidateGlobalSearchResults();
    }

    @Override
    public void cancelSearch()
    {
        clearSearch();
        etSearch.clearFocus();
        Util.hideKeyboard(mContext, etSearch);
        setSearchModeOn(false);
    }

    /**
     * Hides the repeat row, then sends non-empty text to the listener or clears the search when
     * the text is empty. The list changes only when invalidateGlobalSearchResults is called.
     */
    final void submitSearch(@Nullable String s)
    {
        llLastSearchRoot.setVisibility(View.GONE);
        if (!s.isEmpty())
        {
            mDataListener.onSubmitSearch(s);
        }
        else
        {
            clearSearch();
        }
    }

    /**
     * Shows "No matches found." only when the adapter is empty and the text is at least MIN_CHAR
     * long. For example, "xy" with an empty cache shows it, while "" or "x" do not.
     */
    public void invalidateGlobalSearchResults()
    {
        searchResultsAdapter.update(mSearchResultsCache.searchResults);
        if (searchResultsAdapter.getItemCount() == 0 && etSearch.getText().toString().length() >= MIN_CHAR)
        {
            tvSearchResultsLabel.setVisibility(View.VISIBLE);
            tvSearchResultsLabel.setText("No matches found.");
        }
        else
        {
            tvSearchResultsLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hideMultibuyLabel()
    {
        return isSearchModeOn();
    }

    @Override
    public boolean hasSearchQuery()
    {
        // True for any non-empty text, even a single character that is never submitted.
        return !etSearch.getText().toString().isEmpty();
    }

    //endregion





    public interface DataListener
    {
        void onSearchModeChanged();
        void onSearchResultClicked(SearchResult searchResult);
        /**
         * Receives each non-empty query passed to submitSearch, including a repeated last query.
         */
        void onSubmitSearch(String search);
    }
}
