/*
 * Shows one value row for one instance of an option and reports taps on it to the controller. The
 * constructor binds the views, injects dependencies and installs one click listener for the
 * holder's whole life. Each bind stores the pointer's option, value and instance index in fields.
 * The listener reads those fields when a tap happens, so a recycled holder reports the row it
 * currently shows. The label shows the value name, plus a price when the cost for the current size
 * is positive.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

import javax.inject.Inject;

public final class MultiInstanceValueHolder extends OptionViewHolder {

    @LayoutRes static final int layout = R.layout.complex_item_multi_value_holder;

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;

    @BindView(R.id.tvNamePrice) TextViewTwoLabels tvNamePrice;
    @BindView(R.id.ivSizeArrowDown) ImageViewStyled ivSizeArrowDown;

    /**
     * Written on every bind and read only when a click happens. Until the first bind they are null
     * and zero.
     */
    private ItemOptionValue boundOptionValue;
    private ItemOption boundOption;
    private int instanceIdx;

    public MultiInstanceValueHolder(View itemView, ComplexItemOptionController controller) {
        super(itemView, controller);
        ButterKnife.bind(this, itemView);
        DI.getAppComponent().inject(this);

        // The lambda captures the holder, not the values, so it must not be replaced on rebind.
        itemView.setOnClickListener(v -> controller.onOptionTapped(boundOption, boundOptionValue, instanceIdx));

        ivSizeArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);
    }

    @Override
    void bind(@NonNull OptionItemPointer pointer, int sizeIndex, @NonNull int[] valueLimits) {
        final ItemOptionValue optionValue = pointer.value;
        final ItemOption itemOption = pointer.itemOption;

        boundOption = itemOption;
        boundOptionValue = optionValue;
        instanceIdx = pointer.instanceIdx;

        // The hint appears whenever the label text is empty, which is the case when no value is
        // chosen yet.
        if (itemOption.placeholder != null) tvNamePrice.setHint(itemOption.placeholder);

        if (optionValue != null) {
            double extraCost;
            if (optionValue.extraSizeCosts != null) {
                // A per-size cost replaces the base cost, and the base cost is the default for
                // sizes without an entry. For example, with extraCost 1.0 and an entry of 1.5 at
                // size 2, sizeIndex 2 gives 1.5 and sizeIndex 0 gives 1.0.
                extraCost = optionValue.extraSizeCosts.get(sizeIndex, optionValue.extraCost);
            } else {
                extraCost = optionValue.extraCost;
            }

            // Zero or negative costs give an empty price label, so the row shows only the value
            // name.
            final String priceLabel = extraCost > 0 ? tvNamePrice.getResources().getString(R.string.price_item_plus_price, PriceFormatter.format(extraCost)) : "";

            tvNamePrice.setLabels(optionValue.name, priceLabel);
        } else {
            // With no chosen value the text is cleared, so the placeholder hint shows instead.
            tvNamePrice.setText("");
        }
    }
}
