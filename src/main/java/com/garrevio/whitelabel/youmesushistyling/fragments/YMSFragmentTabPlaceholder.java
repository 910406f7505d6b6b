/*
 * Fragment whose whole view is the yms_fragment_25 layout, with no state or behaviour of its own.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrevio.whitelabel.R;

public class YMSFragmentTabPlaceholder extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False keeps the inflated view detached, since the fragment framework attaches it to the
        // container itself.
        View v = inflater.inflate(R.layout.yms_fragment_25, container, false);
        return v;
    }
}
