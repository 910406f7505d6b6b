/*
 * Holds, in final fields, a fragment class name and an optional argument Bundle, which may be
 * null.
 */
package com.garrevio.whitelabel.fragmentadapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHolder {
    @Nullable
    public final Bundle args;
    public final String className;
    public FragmentHolder(@Nullable Bundle args, @NonNull String className) {
        this.args = args;
        this.className = className;
    }
}
