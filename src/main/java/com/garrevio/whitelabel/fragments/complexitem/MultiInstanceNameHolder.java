/*
 * Shows the option's name as plain text in one row of the option list. No click listener is set
 * here, and bind ignores the size index and the value limits.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;

final class MultiInstanceNameHolder extends OptionViewHolder {

    @LayoutRes static final int layout = R.layout.complex_item_multi_name_holder;

    private final TextView nameView;

    public MultiInstanceNameHolder(View itemView, ComplexItemOptionController controller) {
        super(itemView, controller);
        nameView = itemView.findViewById(R.id.tvName);
    }

    @Override
    void bind(@NonNull OptionItemPointer pointer, int sizeIndex, @NonNull int[] valueLimits) {
        nameView.setText(pointer.itemOption.name);
    }
}
