/*
 * Base class for option list rows. It keeps the controller that handles taps and the top and
 * bottom divider views. Subclasses fill their own views in bind, and the adapter can call
 * setDividers separately.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;

abstract class OptionViewHolder extends RecyclerView.ViewHolder {

    protected final ComplexItemOptionController controller;

    private final View divTop;
    private final View divBottom;

    OptionViewHolder(View itemView, ComplexItemOptionController controller) {
        super(itemView);

        this.controller = controller;

        // findViewById returns null when the layout lacks these ids, and setDividers would then
        // throw. Any layout used with setDividers must contain both views.
        divTop = itemView.findViewById(R.id.divTop);
        divBottom = itemView.findViewById(R.id.divBottom);
    }

    final void setDividers(boolean top, boolean bottom) {
        divTop.setVisibility(top ? View.VISIBLE : View.GONE);
        divBottom.setVisibility(bottom ? View.VISIBLE : View.GONE);
    }

    /**
     * sizeIndex selects size-dependent data, as the value holder does for prices.
     */
    abstract void bind(@NonNull OptionItemPointer pointer, int sizeIndex, @NonNull int[] valueLimits);
}
