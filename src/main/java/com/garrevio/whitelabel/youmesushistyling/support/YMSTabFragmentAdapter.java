/*
 * Drives a tabbed pager in which each tab position holds one fragment slot, its own back stack of
 * class-name and argument entries, and its own queue of pending navigation events. A
 * YMSTabFragmentEvent passed to process is applied at once by processEvent. It may trim or extend
 * that tab's history, then replaces the fragment in the tab's slot by instantiating a class by
 * name and calling notifyDataSetChanged. When the pager makes a page primary, setPrimaryItem moves
 * menu visibility and the user-visible hint to it and drains that tab's queue through the same
 * path.
 */
package com.garrevio.whitelabel.youmesushistyling.support;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrevio.whitelabel.InfoLog;
import com.garrevio.whitelabel.events.ToolbarEvent;
import com.garrevio.whitelabel.fragmentadapter.FragmentHolder;
import com.garrevio.whitelabel.fragmentadapter.FragmentStatePagerAdapter;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSActivityBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedList;

public final class YMSTabFragmentAdapter extends FragmentStatePagerAdapter
{
    private static final boolean DEBUG_TAB_EVENTS = false;

    private final YMSActivityBase activityBase;
    /**
     * The same array object the caller passed in; placeFragment overwrites its slots in place, and
     * getItem and getItemPosition read from it.
     */
    private final YMSFragmentBase[] fragments;
    private final ToolbarEvent[] toolbarEventsForTabs;
    /**
     * Per-tab back stacks, indexed like fragments; the last element is the most recent entry.
     */
    private final ArrayList<FragmentHolder>[] tabHistoryStacks;
    /**
     * Per-tab first-in first-out queues, drained when the tab becomes primary in setPrimaryItem.
     */
    private final LinkedList<YMSTabFragmentEvent>[] tabEventQueues;

    private YMSFragmentBase currentPrimaryFragment;
    private int currentPrimaryTabIndex = 0; // defaults to Basket/Home

    @SuppressWarnings("unchecked")
    public YMSTabFragmentAdapter(@NonNull YMSActivityBase activityBase, @NonNull YMSFragmentBase[] fragments)
    {
        super(activityBase.getSupportFragmentManager());
        this.activityBase = activityBase;
        this.fragments = fragments;

        final int fragCount = fragments.length;

        // Java cannot create an array of a generic type directly, so the array is made
        // reflectively from ArrayList's runtime class and then cast, which is why the constructor
        // suppresses unchecked warnings.
        Class<?> type = new ArrayList<FragmentHolder>(0).getClass();
        tabHistoryStacks = (ArrayList<FragmentHolder>[]) Array.newInstance(type, fragCount);
        // create
        tabHistoryStacks[0] = new ArrayList<>(0);

        for (int i = 1; i < fragCount; ++i) {
            tabHistoryStacks[i] = new ArrayList<>();
        }

        Class<?> typeQueue = new LinkedList<YMSTabFragmentEvent>().getClass();
        tabEventQueues = (LinkedList<YMSTabFragmentEvent>[]) Array.newInstance(typeQueue, fragCount);
        tabEventQueues[0] = new LinkedList<>();

        for (int i = 1; i < fragCount; ++i) {
            tabEventQueues[i] = new LinkedList<>();
        }

        toolbarEventsForTabs = new ToolbarEvent[fragCount];
    }

    public void process(YMSTabFragmentEvent event)
    {
        handleTabFragmentEvent(event);
    }

    public YMSFragmentBase getPrimaryFragment()
    {
        return currentPrimaryFragment;
    }

    @Override
    public YMSFragmentBase getItem(int position)
    {
        return fragments[position];
    }

    @Override
    public int getCount()
    {
        return fragments.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        if (((Fragment)object).isAdded()) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Returns the fully qualified class name of the fragment currently in the slot, so the
        // title changes after placeFragment swaps it.
        return getItem(position).getClass().getName();
    }

    @Override
    public float getPageWidth(int position)
    {
        return 1f;
    }

    @Override
    public int getItemPosition(Object object)
    {
        for (int i = 0; i < fragments.length; ++i) {
            // Identity comparison: once placeFragment has replaced a slot, the old fragment
            // matches nothing and gets POSITION_NONE, so the pager treats it as removed.
            if (fragments[i] == object) { return i; }
        }

        return POSITION_NONE;
    }

    private void placeFragment(int position, @NonNull String className, @Nullable Bundle args)
    {
        // Instantiates the fragment by class name through reflection, always with a non-null
        // Bundle, and writes it into the tab's slot; notifyDataSetChanged then lets the pager
        // detect the swap through getItemPosition.
        fragments[position] = (YMSFragmentBase) Fragment.instantiate(
                activityBase,
                className,
                (args != null) ? args : new Bundle()
        );

        InfoLog.lastFragment(fragments[position]);
        notifyDataSetChanged();
    }

    private ArrayList<FragmentHolder> getTabsHistoryList(int position)
    {
        return tabHistoryStacks[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        YMSFragmentBase fragment = (YMSFragmentBase) object;
        // Recorded before the visibility switch, so the queue drained below belongs to the tab
        // just shown.
        currentPrimaryTabIndex = position;

        // Only an actual change of fragment toggles menu visibility and the visible hint: the old
        // fragment is hidden and the new one shown.
        if (fragment != currentPrimaryFragment)
        {
            if (currentPrimaryFragment != null)
            {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }

            if (fragment != null)
            {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            currentPrimaryFragment = fragment;
        }

        final LinkedList<YMSTabFragmentEvent> queue = getQueue(currentPrimaryTabIndex);

        // process queued events from the selected fragment tab queue after primary set
        while (queue.size() > 0)
        {
            // Events are taken oldest first; each one may replace this tab's fragment and call
            // notifyDataSetChanged while the loop is still running.
            final YMSTabFragmentEvent event = queue.removeFirst();
            processEvent(event);
        }
    }

    public void handleTabFragmentEvent(@NonNull YMSTabFragmentEvent event)
    {
        processEvent(event);
    }

    private LinkedList<YMSTabFragmentEvent> getQueue(int position)
    {
        return tabEventQueues[position];
    }

    private void processEvent(YMSTabFragmentEvent event)
    {
        // extract the history stack for the tab indicated in the event
        final ArrayList<FragmentHolder> tabsHistoryList = getTabsHistoryList(event.getFragmentPosition());

        if (event.getHistoryClear()) {
            tabsHistoryList.clear();
        }
        else if (event.getHistoryRemoveLast()) {
            // Expects a non-empty history; on an empty list, ArrayList.remove(-1) throws
            // IndexOutOfBoundsException.
            tabsHistoryList.remove(tabsHistoryList.size() - 1);
        }

        // update history
        if (event.getPreviousFragment() != null)
        {
            // Pushed before the display branch, so when historyGoBackToPrevious is also set, the
            // entry just added is the one shown and then popped.
            tabsHistoryList.add(
                    new FragmentHolder(
                            event.getArgsPrevious(),
                            event.getPreviousFragment()
                    )
            );
        }

        // actually display a fragment
        if (event.getHistoryGoBackToPrevious())
        {
            if (tabsHistoryList.size() > 0)
            {
                // Shows the newest entry, then pops it; for example, history [A, B] shows B and
                // leaves [A]. An empty history leaves the tab unchanged.
                final FragmentHolder fragmentHolder = tabsHistoryList.get(tabsHistoryList.size() - 1);
                placeFragment(event.getFragmentPosition(), fragmentHolder.className, fragmentHolder.args);

                // remove the actual previous from history
                tabsHistoryList.remove(tabsHistoryList.size() - 1);
            }
        }
        else if (event.getHistoryGoBackToFirst())
        {
            if (tabsHistoryList.size() > 0)
            {
                // Shows the oldest entry and empties the whole stack; for example, [A, B, C] shows
                // A and leaves [].
                final FragmentHolder firstFragment = tabsHistoryList.get(0);
                placeFragment(event.getFragmentPosition(), firstFragment.className, firstFragment.args);

                tabsHistoryList.clear();
            }
        }
        else if (event.getSpecificFragmentInHistory() != null)
        {
            // scan back and go to specific class name (similar to history clear except not just a single clear)
            FragmentHolder targetHolderInHistory = null;

            String target = event.getSpecificFragmentInHistory();

            // The scan runs from the oldest entry, so the first holder with a matching class name
            // supplies the arguments.
            for (FragmentHolder holder : tabsHistoryList)
            {
                if (target.equals(holder.className))
                {
                    targetHolderInHistory = holder;
                    break;
                }
            }

            // pop history entries down to and including the target, then show the target
            if (targetHolderInHistory != null && tabsHistoryList.indexOf(targetHolderInHistory) != -1)
            {
                // Pops from the newest end until a popped entry has the target class name. For
                // example, [A, B, C] with target B pops C, then B, leaves [A] and shows B. With
                // duplicates such as [A, B, C, B], popping stops at the newest B and leaves [A, B,
                // C], while the args still come from the oldest B. A target that is not in the
                // history changes nothing.
                while (tabsHistoryList.size() > 0)
                {
                    final String className = tabsHistoryList.remove(tabsHistoryList.size() - 1).className;

                    if (className.equals(targetHolderInHistory.className)) {
                        break;
                    }
                }

                placeFragment(event.getFragmentPosition(), targetHolderInHistory.className, targetHolderInHistory.args);
            }

        }
        else
        {
            // Plain navigation: the event's target class and args replace the tab's fragment, and
            // history is left as the steps above made it.
            placeFragment(event.getFragmentPosition(), event.getTargetFragmentClass(), event.getArgs());
        }
    }

    @SuppressWarnings("unused")
    private String toSimpleName(String fullyQualifiedClassname)
    {
        String[] parts = fullyQualifiedClassname.split("\\.");
        return parts[parts.length - 1];
    }
}
