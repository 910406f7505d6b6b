/*
 * Carries a toolbar update for one tab: an optional title, a reset flag and a tab index, built
 * through chained setters.
 */
package com.garrevio.whitelabel.events;

import androidx.annotation.NonNull;

public class ToolbarEvent {
    private String toolbarTitle = null;
    private boolean mResetToolbar = false;
    private int tabIndex = 0;

    public ToolbarEvent setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        return this;
    }

    public ToolbarEvent setResetToolbar(boolean resetToolbar) {
        this.mResetToolbar = resetToolbar;
        return this;
    }

    public ToolbarEvent setTabIndex(int tabIdx) {
        this.tabIndex = tabIdx;
        return this;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public boolean getResetToolbar() {
        return mResetToolbar;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the reset flag. A title "Menu" on tab 2 prints {tabIdx=2, title=Menu}, and an
        // unset title prints null.
        return "{tabIdx=" + this.tabIndex + ", title=" + this.toolbarTitle + "}";
    }
}
