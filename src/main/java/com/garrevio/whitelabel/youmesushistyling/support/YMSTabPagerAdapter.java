/*
 * Reports a page count equal to the length of the fragment array, yet instantiateItem returns a
 * new YMSFragmentTabPlaceholder for every position without reading the array's contents. A page
 * matches a view only when that view is the fragment's root view. Removal is passed on to the base
 * class only for fragments that are already added.
 */
package com.garrevio.whitelabel.youmesushistyling.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentTabPlaceholder;

@SuppressWarnings("unused")
public class YMSTabPagerAdapter extends PagerAdapter
{
    private final MainActivity activity;
    private final Fragment[] fragments;

    public YMSTabPagerAdapter(@NonNull MainActivity activity, @NonNull Fragment[] fragments)
    {
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return new YMSFragmentTabPlaceholder();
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
    public boolean isViewFromObject(View view, Object object)
    {
        // Compares by identity with getView(), which is null until the fragment has created its
        // view.
        return ((Fragment)object).getView() == view;
    }
}
