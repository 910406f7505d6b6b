/*
 * Filters the current category's subcategories and items locally on every text change, with no
 * delay. The query is split on whitespace, and an entry matches only if its name contains every
 * word, ignoring case and word order. The matches are stored in a MenuSearchResult and the
 * listener is told through onNewSearchResult. Empty text or cancelling sets the result to null,
 * which also ends search mode.
 */
package com.garrevio.whitelabel.fragments.menu.searchstrategy;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.views.EditTextSimple;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StandardSearchStrategy extends SearchStrategy {
    private DataListener mDataListener;
    private MenuSearchResult menuSearchResult;

    private final EditTextSimple etSearch;
    private final ImageView ivClose;
    /**
     * Set while clearSearch empties the field, so the watcher does not call onSearch again and
     * recurse into clearSearch.
     */
    private boolean clearingSearch = false;

    public StandardSearchStrategy(@NonNull final DataListener dataListener, final Context context, final EditTextSimple etSearch, int searchBarBackground, int iconColor, final ImageView ivClose, ImageView ivSearch, ViewGroup searchBar, int backgroundColor) {
        mDataListener = dataListener;
        this.etSearch = etSearch;
        this.ivClose = ivClose;

        KeyboardHider keyboardHider = new KeyboardHider(context);
        keyboardHider.setupKeyboardHidingFor(etSearch);

        ivClose.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        // Close both clears the query and drops focus.
        ivClose.setOnClickListener(v -> cancelSearch());

        ivSearch.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        searchBar.setBackgroundColor(backgroundColor);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!clearingSearch) {
                    onSearch(s.toString(), etSearch, ivClose);
                }
            }
        });
    }

    @Override
    public void setSearchHint(EditTextSimple editText, String hint) {
        editText.setHint(hint, true);
    }

    /**
     * Rebuilds the result from the listener's current data on each call, and clears instead when
     * the text is empty.
     */
    private void onSearch(@Nullable String s, EditText etSearch, ImageView ivClose) {
        if (s == null || s.length() == 0) {
            clearSearch(etSearch, ivClose);
            return;
        }
        ivClose.setVisibility(View.VISIBLE);
        // For "chic wing" this gives the words "chic" and "wing". "Chicken Wings" matches both,
        // and "Chicken Burger" fails on "wing". Leading spaces yield an empty first word, which
        // matches every name.
        String[] array = s.split("\\s+");
        Pattern[] patterns = new Pattern[array.length];
        int i = 0;
        for (String string : array) {
            // Quoting makes characters such as "." or "(" match literally instead of as regex
            // syntax.
            patterns[i++] = Pattern.compile(Pattern.quote(string), Pattern.CASE_INSENSITIVE);
        }
        Category[] currentSubCategories = mDataListener.getCurrentSubCategories();
        final Item[] currentItems = mDataListener.getCurrentItems();
        List<Category> results = null;
        List<Item> items = null;
        // A null array from the listener is treated as empty and leaves the list null.
        int resultCount = currentSubCategories != null ? currentSubCategories.length : 0;
        if (resultCount > 0) {
            results = new ArrayList(resultCount);
            for (final Category category : currentSubCategories) {
                boolean add = true;
                for (final Pattern pattern : patterns) {
                    // A found word moves on to the next word. The first missing word rejects the
                    // entry and stops checking.
                    if (pattern.matcher(category.name).find()) {
                        continue;
                    }
                    add = false;
                    break;
                }
                if (add) {
                    results.add(category);
                }
            }
        }
        int itemCount = currentItems != null ? currentItems.length : 0;
        if (itemCount > 0) {
            items = new ArrayList(itemCount);
            for (final Item item : currentItems) {
                boolean add = true;
                for (final Pattern pattern : patterns) {
                    if (pattern.matcher(item.name).find()) {
                        continue;
                    }
                    add = false;
                    break;
                }
                if (add) {
                    items.add(item);
                }
            }
        }
        // Empty arrays rather than null stand for no matches, so a search with zero hits still
        // counts as search mode.
        final Category[] searchResults;
        if (results != null && results.size() > 0) {
            searchResults = new Category[results.size()];
            results.toArray(searchResults);
        } else {
            searchResults = new Category[0];
        }
        final Item[] searchItems;
        if (items != null && items.size() > 0) {
            searchItems = new Item[items.size()];
            items.toArray(searchItems);
        } else {
            searchItems = new Item[0];
        }
        // One result object is reused across keystrokes and refilled by setData.
        if (menuSearchResult == null) {
            menuSearchResult = new MenuSearchResult();
        }
        menuSearchResult.setData(mDataListener.getCurrentCategory(), searchResults, searchItems);
        mDataListener.onNewSearchResult();
    }

    /**
     * Nulling the result ends search mode, and the listener is notified so it can redraw without
     * results.
     */
    private void clearSearch(EditText etSearch, ImageView ivClose) {
        clearingSearch = true;
        etSearch.setText("");
        clearingSearch = false;
        ivClose.setVisibility(View.INVISIBLE);
        menuSearchResult = null;
        mDataListener.onNewSearchResult();
    }

    @Override
    public MenuSearchResult getMenuSearchResult() {
        return menuSearchResult;
    }

    @Override
    public boolean isSearchModeOn() {
        // Search mode means a result exists, which is the case after any non-empty text until the
        // search is cleared.
        return menuSearchResult != null;
    }

    @Override
    public void cancelSearch() {
        clearSearch(etSearch, ivClose);
        etSearch.clearFocus();
    }

    @Override
    public boolean hasSearchQuery() {
        return !etSearch.getText().toString().isEmpty();
    }

    /**
     * Supplies the data being filtered and is told each time the result changes or is cleared.
     */
    public interface DataListener {
        void onNewSearchResult();

        Category[] getCurrentSubCategories();

        Item[] getCurrentItems();

        Category getCurrentCategory();
    }
}
