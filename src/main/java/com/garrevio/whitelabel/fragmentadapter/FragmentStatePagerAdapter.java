/*
 * A PagerAdapter that keeps each page as a Fragment and preserves the saved state of pages it
 * removes. Two position-indexed lists hold the data: mFragments stores live fragments, and
 * mSavedState stores state from pages that were destroyed. Either list may contain null entries.
 * instantiateItem and destroyItem queue adds and removes on one shared transaction. finishUpdate
 * commits that transaction and executes it at once. saveState and restoreState carry both lists
 * through a Bundle so the pager survives recreation. Subclasses supply getItem.
 */
package com.garrevio.whitelabel.fragmentadapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.garrevio.whitelabel.R;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Custom adapter
 * compatible with Android Jetpack libraries
 */

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private static final boolean DEBUG = false;
    protected final FragmentManager mFragmentManager;
    /**
     * This transaction is shared by every instantiateItem and destroyItem call within one update.
     * Null means no transaction is open.
     */
    protected FragmentTransaction mCurTransaction = null;

    /**
     * Indexed by page position and padded with nulls. The list never shrinks except when
     * restoreState clears it.
     */
    private final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /**
     * A null entry means the page at that position is not currently instantiated.
     */
    protected final ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Remembers which page currently has its menu and visible hint turned on, so the previous page
     * can be switched off.
     */
    private Fragment mCurrentPrimaryItem = null;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     * @param position To return the fragment from
     * @return The fragment at the position provided
     */
    public abstract Fragment getItem(int position);

    /**
     * convenience method to simplify transactions from derived classes
     *
     * @return Fragment transaction, with custom-animations set if animate is true
     */
    protected FragmentTransaction beginTransaction(boolean animate) {
        FragmentTransaction t = mFragmentManager.beginTransaction();

        if(animate) {
            t.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }

        return t;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do.  This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        if (mFragments.size() > position) {
            // A cached live fragment is reused, so getItem is only called for positions without
            // one.
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }

        // Whichever call opens the transaction first fixes its animation for the whole batch. A
        // transaction opened here has none; one opened in destroyItem fades, and later calls reuse
        // it.
        if (mCurTransaction == null) {
            mCurTransaction = beginTransaction(false);
        }

        Fragment fragment = getItem(position);

        Fragment.SavedState currentInstanceState = null;
        // Saved state exists only if the page was destroyed earlier while it was added. It must be
        // applied before the fragment is added to the transaction.
        if(mSavedState.size() > position) {
            currentInstanceState = mSavedState.get(position);
        }
        if(currentInstanceState != null) {
            fragment.setInitialSavedState(currentInstanceState);
        }

        // make sure the fragments array is sized safely
        // to avoid errors when calling setter
        while(mFragments.size() <= position) {
            mFragments.add(null);
        }
        // New pages start hidden; setPrimaryItem later turns on the current one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);

        // The fragment goes into the container view by id. Nothing takes effect until finishUpdate
        // commits.
        mCurTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = beginTransaction(true);
        }

        while(mSavedState.size() <= position) {
            mSavedState.add(null);
        }

        // Only a fragment that is attached to the manager can have its state saved. Otherwise null
        // is stored, and the next instantiation starts with fresh state.
        mSavedState.set(
                position,
                fragment.isAdded() ? mFragmentManager.saveFragmentInstanceState(fragment) : null);

        // The position must already lie within mFragments, as it does for any page this adapter
        // instantiated.
        mFragments.set(position, null);

        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment)object;

        // Acts only when the primary page changes. For example, moving from page A to page B turns
        // A's menu and hint off and B's on.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // commitAllowingStateLoss does not throw if the activity has already saved its state.
            // Executing at once means added fragments have views by the time isViewFromObject
            // compares them.
            mCurTransaction.commitAllowingStateLoss();
            // Cleared before executing, so the next update opens a new transaction.
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // The states array is written only when the list is non-empty. Any null entries are stored
        // as they are.
        if (mSavedState.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedState.size()];
            mSavedState.toArray(fss);
            state.putParcelableArray("states", fss);
        }

        for (int i=0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }

                // The key encodes the position; for example, "f3" is parsed back to index 3 by
                // restoreState.
                String key = "f" + i;
                mFragmentManager.putFragment(state, key, f);
            }
        }
        // Null when there are no saved states and no added fragments.
        return state;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        if (arg0 != null) {
            Bundle bundle = (Bundle) arg0;
            // The class loader lets the Bundle unparcel the SavedState and fragment entries.
            bundle.setClassLoader(arg1);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are cleared, so the restored data replaces the current contents instead
            // of merging with them.
            mSavedState.clear();
            mFragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    mSavedState.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterable< String > keys = bundle.keySet();
            for (String key: keys) {
                // Only fragment keys start with "f"; the "states" key does not, so it is skipped
                // here.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while(mFragments.size() <= index) {
                            mFragments.add(null);
                        }
                        // Restored pages start with their menu hidden; setPrimaryItem turns the
                        // current page's menu back on.
                        f.setMenuVisibility(false);
                        mFragments.set(index, f);
                    } else {
                        // A key whose fragment cannot be found is logged and left as a null slot.
                        Timber.w( "Bad fragment at key %s", key);
                    }
                }
            }
        }
    }
}
