/*
 * Gives a fragment its own toolbar: initLayout fills a container with a toolbar that shows the
 * title and a back arrow, coloured from StyleConstants, or hides the container. Tapping the arrow
 * or choosing the home menu item both go through onBackPressed, which pops the fragment's
 * back-stack entry. onCreate has to be called so that the fragment receives options menu callbacks
 * and can forward them to onOptionsItemSelected.
 */
package com.garrevio.whitelabel.fragments;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;

import javax.inject.Inject;

/**
 * Gives a fragment shown as a full-screen dialog (added on top of android.R.id.content with a back-stack entry)
 * its own toolbar with a title and a back arrow; going back pops the fragment.
 */
public final class ToolbarForDialogHelper {

    @Inject StyleConstants styleConstants;

    @NonNull private final Fragment fragment;

    public ToolbarForDialogHelper(@NonNull Fragment fragment) {
        // Injection runs first, so styleConstants is filled before initLayout reads it.
        DI.getAppComponent().inject(this);
        this.fragment = fragment;
    }

    public void onCreate() {
        fragment.setHasOptionsMenu(true);
    }

    public void initLayout(@NonNull ActivityBase activity, @NonNull LinearLayout toolbarContainer,
                           @Nullable String title, boolean showToolbar) {
        // Clearing the container first means a repeated call replaces the toolbar rather than
        // adding a second one.
        toolbarContainer.removeAllViews();
        if (!showToolbar) {
            toolbarContainer.setVisibility(View.GONE);
            return;
        }
        // One foreground colour is used for both the title text and the arrow, so they always
        // match.
        final int foreground = styleConstants.COLOR_FOREGROUND.get();

        Toolbar toolbar = new Toolbar(activity);
        toolbar.setBackgroundColor(styleConstants.COLOR_BASE_DARK.get());
        toolbar.setTitleTextColor(foreground);
        toolbar.setTitle(title != null ? title : "");

        DrawerArrowDrawable backArrow = new DrawerArrowDrawable(activity);
        // A progress of 1 draws the drawable fully in its arrow state rather than as the
        // three-line menu icon.
        backArrow.setProgress(1f);
        backArrow.setColor(foreground);
        toolbar.setNavigationIcon(backArrow);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        toolbarContainer.addView(toolbar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        toolbarContainer.setVisibility(View.VISIBLE);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /** Closes the dialog fragment (and anything shown on top of it). */
    public void onBackPressed() {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // Popping after the state has been saved would throw IllegalStateException, so in that
        // case the press is ignored.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            // This matches the back-stack entry named after the fragment's class. Inclusive means
            // that entry and every entry above it are popped.
            fragmentManager.popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
