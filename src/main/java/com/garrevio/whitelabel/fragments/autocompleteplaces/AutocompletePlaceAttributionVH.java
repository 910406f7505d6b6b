/*
 * A view holder for the attribution row of the place list; its bind does nothing, so the row shows
 * only what its layout declares.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;

public class AutocompletePlaceAttributionVH extends RecyclerView.ViewHolder {

    /**
     * The layout resource for this row type.
     */
    @LayoutRes
    static final int layout = R.layout.autocomplete_place_attribution_vh;

    public AutocompletePlaceAttributionVH(@NonNull View itemView) {
        super(itemView);
    }

    void bind() {
        // Nothing to do here
    }

}
