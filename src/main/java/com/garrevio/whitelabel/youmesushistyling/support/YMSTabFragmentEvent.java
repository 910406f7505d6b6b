/*
 * Describes one navigation request for a single tab, built by chaining setters that each return
 * this. Fragment classes are stored as fully qualified names, so YMSTabFragmentAdapter can compare
 * them with its history entries and instantiate them by name. The boolean history flags are
 * independent of each other; the adapter decides which takes precedence, and any field left unset
 * stays null, false or 0.
 */
package com.garrevio.whitelabel.youmesushistyling.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class YMSTabFragmentEvent
{
    // Tab numbers should go hand in hand with what the activity has defined as their position to be
    public static final int TAB_NO_INDEX = -1;
    /**
     * Positions index the adapter's fragment, history and queue arrays, so they must be lower than
     * the adapter's fragment count.
     */
    public static final int TAB_INDEX_HOME = 0;
    public static final int TAB_INDEX_MENU = 1;
    public static final int TAB_INDEX_MY_ORDERS = 2;
    public static final int TAB_INDEX_ACCOUNT = 3;

    /**
     * These three share position 0 with TAB_INDEX_HOME, so events using any of them address the
     * same history stack and queue.
     */
    public static final int TAB_INDEX_BASKET = 0;
    public static final int TAB_INDEX_DRIVER = 0;
    public static final int TAB_INDEX_ORDER_PROGRESS = 0;

    private String toolbarTitle;

    /**
     * Defaults to 0 when setTabIndex is never called, which targets the first tab.
     */
    private int fragmentPosition;
    private Bundle args;
    private String targetFragmentClass;
    private String specificFragmentInHistory;

    /**
     * Together with argsPrevious, this becomes a history entry that the adapter pushes before it
     * displays anything.
     */
    private String previousFragmentClass;
    private Bundle argsPrevious;

    private boolean historyGoBackToPrevious = false;
    private boolean historyClear = false;
    private boolean historyGoBackToFirst = false;
    private boolean historyRemoveLast = false;

    private boolean resetToolbar = false;

    public YMSTabFragmentEvent setToolbarTitle(String toolbarTitle)
    {
        this.toolbarTitle = toolbarTitle;
        return this;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public YMSTabFragmentEvent setArgs(Bundle args)
    {
        this.args = args;
        return this;
    }

    public YMSTabFragmentEvent setTabIndex(int tabIndex)
    {
        this.fragmentPosition = tabIndex;
        return this;
    }

    public YMSTabFragmentEvent setTargetFragmentClass(Class<? extends Fragment> targetFragmentClass)
    {
        // Stores getName(), the fully qualified name, because Fragment.instantiate and the history
        // comparisons work on that form; passing a null class throws NullPointerException here.
        this.targetFragmentClass = targetFragmentClass.getName();
        return this;
    }

    public YMSTabFragmentEvent setSpecificFragmentInHistory(Class<? extends Fragment> specificFragmentInHistory)
    {
        this.specificFragmentInHistory = specificFragmentInHistory.getName();
        return this;
    }

    public YMSTabFragmentEvent setPreviousFragment(Class<? extends Fragment> previousFragmentClass)
    {
        this.previousFragmentClass = previousFragmentClass.getName();
        return this;
    }

    /**
     * Writes the same field as setPreviousFragment, so whichever of the two is called last wins;
     * only the class is kept, and argsPrevious must be set separately.
     */
    public YMSTabFragmentEvent setPrevious(Fragment previousFragment)
    {
        this.previousFragmentClass = previousFragment.getClass().getName();
        return this;
    }

    public YMSTabFragmentEvent setArgsPrevious(Bundle argsPrevious)
    {
        this.argsPrevious = argsPrevious;
        return this;
    }

    /******************/
    /* History API */
    /*****************/

    public YMSTabFragmentEvent historyGoBackToPrevious()
    {
        historyGoBackToPrevious = true;
        return this;
    }

    public YMSTabFragmentEvent historyClear()
    {
        historyClear = true;
        return this;
    }

    /**
     * Unlike the other history methods, this one takes a value, so it can also switch the flag
     * back off.
     */
    public YMSTabFragmentEvent setHistoryGoBackToFirst(boolean historyGoBackToFirst)
    {
        this.historyGoBackToFirst = historyGoBackToFirst;
        return this;
    }

    public YMSTabFragmentEvent historyRemoveLast()
    {
        historyRemoveLast = true;
        return this;
    }

    public YMSTabFragmentEvent setResetToolbar(boolean resetToolbar)
    {
        this.resetToolbar = resetToolbar;
        return this;
    }

    /**********************/
    /* Getters */
    /*********************/

    public Bundle getArgs()
    {
        return args;
    }

    public String getTargetFragmentClass()
    {
        return targetFragmentClass;
    }

    public int getFragmentPosition()
    {
        return fragmentPosition;
    }

    public Bundle getArgsPrevious()
    {
        return argsPrevious;
    }

    public String getPreviousFragment()
    {
        return previousFragmentClass;
    }

    public boolean getHistoryClear()
    {
        return historyClear;
    }

    public boolean getHistoryGoBackToPrevious()
    {
        return historyGoBackToPrevious;
    }

    public boolean getHistoryGoBackToFirst()
    {
        return historyGoBackToFirst;
    }

    public boolean getHistoryRemoveLast()
    {
        return historyRemoveLast;
    }

    public boolean getResetToolbar()
    {
        return resetToolbar;
    }

    public String getSpecificFragmentInHistory()
    {
        return specificFragmentInHistory;
    }


}
