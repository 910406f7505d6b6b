/*
 * Carries one tab navigation request as a mutable object: callers chain setters, each returning
 * the same instance, and the receiver reads the result through getters. Fragment types are stored
 * as class-name strings from Class.getName rather than as Class objects. The history options are
 * independent boolean flags that default to false. Nothing here stops conflicting flags, such as
 * clear and go back to first, from being set together, so what they mean in combination is left to
 * the receiver.
 */
package com.garrevio.whitelabel.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Event to be posted when wishing to display a fragment in a specific tab.
 */

public class TabFragmentEvent {

    private String toolbarTitle;
    /**
     * Holds the binary class name, so a nested fragment class appears as Outer$Inner rather than
     * Outer.Inner.
     */
    private String targetFragmentClass;
    /**
     * Written by both setPreviousFragment and setPrevious; whichever is called last wins.
     */
    private String previousFragmentClass;
    /**
     * Stays 0 when setTabIndex is never called; it is written by setTabIndex and read by
     * getFragmentPosition.
     */
    private int fragmentPosition;
    private Bundle args;

    private Bundle argsPrevious;
    private Bundle argsHistory;

    private boolean historyGoBackToPrevious = false;
    private boolean historyClear = false;
    private boolean historyGoBackToFirst = false;
    private boolean historyRemoveLast = false;
    private boolean resetToolbar = false;

    private String specificFragmentInHistory;

    public TabFragmentEvent setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        return this;
    }

    public String getToolbarTitle() {
        return this.toolbarTitle;
    }

    public TabFragmentEvent setArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public TabFragmentEvent setTabIndex(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
        return this;
    }

    /**
     * The class must be non-null, since getName is called on it directly and a null would throw
     * NullPointerException.
     */
    public TabFragmentEvent setTargetFragmentClass(@NonNull Class<? extends Fragment> targetClass) {
        this.targetFragmentClass = targetClass.getName();
        return this;
    }

    public TabFragmentEvent setSpecificFragmentInHistory(@NonNull Class<? extends Fragment> targetClass) {
        this.specificFragmentInHistory = targetClass.getName();
        return this;
    }

    public TabFragmentEvent setPreviousFragment(@NonNull Class<? extends Fragment> previousClass) {
        this.previousFragmentClass = previousClass.getName();
        return this;
    }

    /**
     * Records the runtime class of the instance, so passing a subclass instance stores the
     * subclass name, not the declared type.
     */
    public TabFragmentEvent setPrevious(@NonNull Fragment previous) {
        this.previousFragmentClass = previous.getClass().getName();

        return this;
    }

    public TabFragmentEvent setArgsPrevious(Bundle argsPrevious) {
        this.argsPrevious = argsPrevious;
        return this;
    }

    public TabFragmentEvent setArgsHistory(Bundle argsHistory) {
        this.argsHistory = argsHistory;
        return this;
    }

    /**
     * Only sets the flag. Unlike setHistoryGoBackToFirst, nothing turns it back to false.
     */
    public TabFragmentEvent historyGoBackToPrevious() {
        this.historyGoBackToPrevious = true;
        return this;
    }

    public TabFragmentEvent historyClear() {
        this.historyClear = true;
        return this;
    }

    public TabFragmentEvent setHistoryGoBackToFirst(boolean historyGoBackToFirst) {
        this.historyGoBackToFirst = historyGoBackToFirst;
        return this;
    }

    public TabFragmentEvent historyRemoveLast() {
        this.historyRemoveLast = true;
        return this;
    }

    public TabFragmentEvent setResetToolbar(boolean resetToolbar) {
        this.resetToolbar = resetToolbar;
        return this;
    }

    public Bundle getArgs() {
        return this.args;
    }

    public String getTargetFragmentClass() {
        return this.targetFragmentClass;
    }

    public int getFragmentPosition() {
        return fragmentPosition;
    }

    public Bundle getArgsPrevious() {
        return argsPrevious;
    }

    public Bundle getArgsHistory() {
        return argsHistory;
    }

    public String getPreviousFragment() {
        return previousFragmentClass;
    }

    public boolean getHistoryClear() {
        return historyClear;
    }

    public boolean getHistoryGoBackToPrevious() {
        return historyGoBackToPrevious;
    }

    public boolean getHistoryGoBackToFirst() {
        return historyGoBackToFirst;
    }

    public boolean getHistoryRemoveLast() {
        return historyRemoveLast;
    }

    public boolean getResetToolbar() {
        return resetToolbar;
    }

    public String getSpecificFragmentInHistory() {
        return specificFragmentInHistory;
    }
}
