/*
 * Static checks over a map from key to arrays of chosen value ids. Only the arrays are searched;
 * the keys are ignored.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.util.SparseArray;

import androidx.annotation.Nullable;

public final class OptionUtil {

    private OptionUtil() {
        // no instances
    }

    /**
     * Has at least one value of each of the specified type
     */
    public static boolean hasAllValues(@Nullable SparseArray<int[]> optionValueIds, int... valueIds) {
        // A null map is false even if no ids are requested.
        if (optionValueIds == null) return false;

        final int size = optionValueIds.size();
        // One flag per requested id. For example, ids {5, 7} against arrays [5] and [9, 7] set
        // both flags, so the result is true.
        final boolean[] foundArray = new boolean[valueIds.length];

        for (int i = 0; i < size; i++) {
            final int[] ids = optionValueIds.valueAt(i);
            if (ids != null) {
                for (int id : ids) {
                    for (int idx = 0; idx < valueIds.length; idx++) {
                        if (valueIds[idx] == id) {
                            foundArray[idx] = true;
                            // Only the first matching index is marked. If an id is requested
                            // twice, as in {5, 5}, the second flag never becomes true and the
                            // result is false.
                            break;
                        }
                    }
                }
            }
        }

        // With no requested ids there are no flags to check, so a non-null map gives true.
        for (boolean found : foundArray) if (!found) return false;
        return true;
    }

    /**
     * has at least one option value of whatever type
     */
    public static boolean hasAnyValues(@Nullable SparseArray<int[]> optionValueIds, int... valueIds) {
        // Returns at the first match. With no requested ids the inner loop never runs, so the
        // result is false.
        if (optionValueIds == null) return false;

        final int size = optionValueIds.size();
        for (int i = 0; i < size; i++) {
            final int[] ids = optionValueIds.valueAt(i);
            // Null arrays are skipped, the same as in hasAllValues.
            if (ids != null) {
                for (int id : ids) {
                    for (int findId : valueIds) {
                        if (id == findId) return true;
                    }
                }
            }
        }

        return false;
    }
}
