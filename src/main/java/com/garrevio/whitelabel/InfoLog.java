/*
 * Writes one-line breadcrumbs to the Crashlytics log. They record the last fragment's simple class
 * name (or "none") and the item being viewed or edited, with its id and name.
 */
package com.garrevio.whitelabel;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.garrevio.whitelabel.models.categories.Item;

/**
 * Breadcrumbs for crash reports: what the user was looking at last.
 */
public final class InfoLog {

    private InfoLog() {
    }

    public static void lastFragment(@Nullable Fragment fragment) {
        Crashlytics.log("fragment: " + (fragment != null ? fragment.getClass().getSimpleName() : "none"));
    }

    public static void itemLookedAt(@Nullable Item item, boolean editing) {
        // A null item writes nothing.
        if (item != null) {
            Crashlytics.log((editing ? "editing item: " : "item: ") + item.itemId + " " + item.name);
        }
    }
}
