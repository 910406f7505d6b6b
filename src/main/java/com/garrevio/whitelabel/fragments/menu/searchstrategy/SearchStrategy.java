/*
 * Default search behaviour with no effect. Each query method returns false, cancelling and setting
 * the hint do nothing, and no menu result is returned. Subclasses override the parts they support.
 */
package com.garrevio.whitelabel.fragments.menu.searchstrategy;

import com.garrevio.whitelabel.views.EditTextSimple;

public class SearchStrategy {

    public boolean isSearchModeOn() {
        return false;
    }

    public void cancelSearch() {

    }

    public boolean hideMultibuyLabel() {
        return false;
    }

    public boolean hasSearchQuery() {
        return false;
    }

    public void setSearchHint(EditTextSimple editText, String hint) {
    }

    public MenuSearchResult getMenuSearchResult() {
        return null;
    }
}
