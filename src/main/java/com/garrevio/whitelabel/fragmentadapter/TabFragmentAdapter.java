/*
 * Pager adapter that keeps one fragment per tab and lets each tab swap its fragment in place, with
 * a per-tab back stack of class names and argument bundles. TabFragmentEvents go straight to
 * processEvent, which edits that tab's history, writes a new instance into the fragment slot and
 * calls notifyDataSetChanged. Per-tab event queues are drained whenever setPrimaryItem runs for
 * that position. Toolbar events are stored per tab, forwarded to the activity only for the primary
 * tab, and replayed when a tab becomes primary.
 */
package com.garrevio.whitelabel.fragmentadapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrevio.whitelabel.InfoLog;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.events.TabFragmentEvent;
import com.garrevio.whitelabel.events.ToolbarEvent;
import com.garrevio.whitelabel.fragments.FragmentBase;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedList;

public final class TabFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Assigned to TAB_INDEX_GALLERY when the adapter is built with other than five fragments.
     */
    public static final int TAB_NO_INDEX = -1; // code for 'not a tab'

    private static final boolean DEBUG_TAB_EVENTS = false;

    public final int TAB_INDEX_MENU;

    public final int TAB_INDEX_BASKET;

    public final int TAB_INDEX_ACCOUNT;

    public final int TAB_INDEX_GALLERY;

    public final int TAB_INDEX_ABOUT;

    private final ActivityBase activityBase;

    /**
     * Current fragment for each tab; placeFragment overwrites slots, so getItem always returns the
     * newest instance.
     */
    private final @NonNull
    FragmentBase[] fragments;

    /**
     * The tab history stacks
     */
    private final ArrayList<FragmentHolder>[] tabHistoryStacks;

    /**
     * FIFO of events per tab, emptied in setPrimaryItem for the position being shown.
     */
    private final LinkedList<TabFragmentEvent>[] tabEventQueues;

    /**
     * Last {@link ToolbarEvent} for each tab
     */
    private final ToolbarEvent[] toolbarEventsForTabs;

    /**
     * Compared by identity in setPrimaryItem to detect a change of visible fragment.
     */
    private FragmentBase currentPrimaryFragment;

    private int currentPrimaryTabIndex = 0; // default to the first tab

    public TabFragmentAdapter(@NonNull ActivityBase activityBase, @NonNull FragmentBase[] fragments) {

        super(activityBase.getSupportFragmentManager());

        // Exactly five fragments put gallery at 3 and about at 4; any other count drops gallery,
        // e.g. four fragments give menu 0, basket 1, account 2, about 3.
        if(fragments.length == 5) {
            TAB_INDEX_MENU = 0;
            TAB_INDEX_BASKET = 1;
            TAB_INDEX_ACCOUNT = 2;
            TAB_INDEX_GALLERY = 3;
            TAB_INDEX_ABOUT = 4;
        }
        else {
            TAB_INDEX_MENU = 0;
            TAB_INDEX_BASKET = 1;
            TAB_INDEX_ACCOUNT = 2;
            TAB_INDEX_GALLERY = TAB_NO_INDEX;
            TAB_INDEX_ABOUT = 3;
        }

        this.activityBase = activityBase;

        this.fragments = fragments;

        //noinspection unchecked
        int fragmentCount = fragments.length;
        // Generic arrays cannot be created directly, so a raw ArrayList array is made by
        // reflection; every slot is then filled so no tab has a null history.
        tabHistoryStacks = (ArrayList<FragmentHolder>[]) Array.newInstance((new ArrayList<FragmentHolder>(0)).getClass(), fragmentCount);
        tabHistoryStacks[0] = new ArrayList<>(0);
        for(int i=1; i<fragmentCount; i++) {
            tabHistoryStacks[i] = new ArrayList<>();
        }
        // queues of events to deliver to tabs
        tabEventQueues = (LinkedList<TabFragmentEvent>[]) Array.newInstance((new LinkedList()).getClass(), fragmentCount);
        tabEventQueues[0] = new LinkedList<>();
        for(int i=1; i<fragmentCount; i++) {
            tabEventQueues[i] = new LinkedList<>();
        }
        // Slots start null, which setPrimaryItem treats as a request to reset the toolbar.
        toolbarEventsForTabs = new ToolbarEvent[fragmentCount];
    }

    public void process(ToolbarEvent event) {
        handleToolbarEvent(event);
    }

    public void process(TabFragmentEvent event) {
        handleTabFragmentEvent(event);
    }

    public FragmentBase getPrimaryFragment() {
        return currentPrimaryFragment;
    }

    @Override
    public FragmentBase getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Destruction is handed to the base class only for fragments still added to the fragment
        // manager.
        if(((Fragment)object).isAdded()) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title is the fully qualified class name of whatever fragment currently occupies the
        // slot.
        return getItem(position).getClass().getName();
    }

    @Override
    public float getPageWidth(int position) {
        return 1f; // full width page
    }

    /**
     * @param object page to inspect
     * @return POSITION_NONE if not found or its index
     */
    @Override
    public int getItemPosition(Object object)
    {
        // Identity match: a replaced instance is no longer in the array, so POSITION_NONE makes
        // the pager drop it and ask getItem again.
        for(int i=0; i<fragments.length; i++) {
            if (fragments[i] == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    private void placeFragment(int fragmentPosition, @NonNull String className, @Nullable Bundle args) {

        // Instantiated by class name; null args become an empty Bundle, and a class that is not a
        // FragmentBase fails at the cast.
        fragments[fragmentPosition] =
                (FragmentBase) Fragment.instantiate(
                        activityBase, className, args==null ? new Bundle() : args);

        InfoLog.lastFragment(fragments[fragmentPosition]);

        // Makes the pager re-query getItemPosition so the old page is replaced.
        notifyDataSetChanged();
    }

    private ArrayList<FragmentHolder> getTabsHistoryList(int tabIndex) {
        return tabHistoryStacks[tabIndex];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        FragmentBase fragment = (FragmentBase) object;

        // Recorded before the change check so the queue drained below always matches the pager's
        // position.
        currentPrimaryTabIndex = position;

        if (fragment != currentPrimaryFragment) {

            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            // Goes to the activity directly, not through handleToolbarEvent, so the stored event
            // is not overwritten.
            if (toolbarEventsForTabs[position] != null) {
                activityBase.handleToolbarEvent(toolbarEventsForTabs[position]);
            }
            else {
                activityBase.handleToolbarEvent(new ToolbarEvent().setResetToolbar(true).setTabIndex(position));
            }
            this.currentPrimaryFragment = fragment;
        }

        LinkedList<TabFragmentEvent> queue = getQueue(currentPrimaryTabIndex);

        // processEvent may call placeFragment and notifyDataSetChanged while draining.
        while(queue.size() > 0) {
            processEvent(queue.removeFirst());
        }
    }

    public void handleToolbarEvent(@NonNull ToolbarEvent event) {

        // The tab index must be 0 to count-1; TAB_NO_INDEX would throw. Stored even for hidden
        // tabs so it is replayed later.
        toolbarEventsForTabs[event.getTabIndex()] = event;

        if(currentPrimaryTabIndex == event.getTabIndex()) {
            activityBase.handleToolbarEvent(event);
        }
    }

    public void handleTabFragmentEvent(@NonNull TabFragmentEvent event) {
        processEvent(event);
    }

    private LinkedList<TabFragmentEvent> getQueue(int position) {
        return tabEventQueues[position];
    }

    private void processEvent(TabFragmentEvent event) {
        ArrayList<FragmentHolder> tabsHistoryList = getTabsHistoryList(event.getFragmentPosition());

        // History edits run before the push below; removing the last entry from an empty history
        // throws IndexOutOfBoundsException.
        if (event.getHistoryClear()) {
            tabsHistoryList.clear();
        } else if(event.getHistoryRemoveLast()) {
            tabsHistoryList.remove(tabsHistoryList.size() - 1);
        }
        if (event.getPreviousFragment() != null) {
            String prevClassName = event.getPreviousFragment();
            tabsHistoryList.add(new FragmentHolder(event.getArgsPrevious(), prevClassName));
        }
        // Only one navigation branch runs, tested in order: back one step, back to first, back to
        // a named class, otherwise forward to the target class.
        if (event.getHistoryGoBackToPrevious()) {
            // With empty history nothing is placed and the tab keeps its fragment.
            if (tabsHistoryList.size() > 0) {
                FragmentHolder fholder = tabsHistoryList.get(tabsHistoryList.size() - 1);
                placeFragment(event.getFragmentPosition(), fholder.className, fholder.args);
                tabsHistoryList.remove(tabsHistoryList.size() - 1);
            }
        } else if (event.getHistoryGoBackToFirst()) {
            if (tabsHistoryList.size() > 0) {
                // The oldest entry is restored and all others dropped, e.g. history [A, B, C]
                // places A and leaves [].
                FragmentHolder fholder = tabsHistoryList.get(0);
                placeFragment(event.getFragmentPosition(), fholder.className, fholder.args);
                tabsHistoryList.clear();
            }
        } else if (event.getSpecificFragmentInHistory() != null) {
            String specificFragmentInHistory = event.getSpecificFragmentInHistory();
            FragmentHolder fholder = null;


            for (FragmentHolder candidate : tabsHistoryList) {
                if (specificFragmentInHistory.equals(candidate.className)) {
                    fholder = candidate;
                    break;
                }
            }
            // Entries are popped from the end until one with the requested name is removed, e.g.
            // [A, B, C, D] asking for B removes D, C and B, leaves [A] and places B; with
            // duplicates [A, B, C, B] only the last B goes, but the first B's args are used.
            if (fholder != null && tabsHistoryList.indexOf(fholder) != -1) {
                // pop history entries up to and including the requested fragment
                while (tabsHistoryList.size() > 0 && !tabsHistoryList.remove(tabsHistoryList.size() - 1).className.equals(fholder.className)) {
                }

                // Args supplied by the event override the ones saved in history.
                Bundle useArgs = event.getArgsHistory() != null ? event.getArgsHistory() :
                        fholder.args;

                placeFragment(event.getFragmentPosition(), fholder.className, useArgs);
            }
        } else {
            placeFragment(event.getFragmentPosition(), event.getTargetFragmentClass(), event.getArgs());
        }
        // Routed through handleToolbarEvent so the reset is stored for the tab and shown only if
        // it is primary.
        if (event.getResetToolbar()) {
            handleToolbarEvent(new ToolbarEvent().setResetToolbar(true).setTabIndex(event.getFragmentPosition()));
        }
    }

    /**
     * Returns the text after the last dot, or the whole string when there is no dot.
     */
    private String toSimpleName(String className) {
        String[] parts = className.split("\\.");
        return parts[parts.length-1];
    }
}
