package com.garrevio.whitelabel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the start screen flows (postcode search, store list, order method). The flow moves it from page to page;
 * the user can't swipe.
 */
public class ViewPagerAppInterfaces extends ViewPager {

    public ViewPagerAppInterfaces(Context context) {
        super(context);
    }

    public ViewPagerAppInterfaces(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
