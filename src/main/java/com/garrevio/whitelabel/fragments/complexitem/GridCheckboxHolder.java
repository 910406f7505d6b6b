/*
 * Shows one option value as a row with its name, an optional "plus price" label and a tinted
 * checkbox. bind stores the pointer, option and value, prices the value for the current size, and
 * checks the box when the value's id is among the selected ids. User toggles go to the controller,
 * and a refused toggle is flipped back. The binding flag marks changes made by the code itself, so
 * the listener does not report bind's own setChecked calls or the flip-back to the controller.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

import javax.inject.Inject;

public final class GridCheckboxHolder extends OptionViewHolder {

    @BindView(R.id.tvNamePrice) TextViewTwoLabels tvNamePrice;
    @BindView(R.id.cbValue) CheckBox cbValue;

    private ItemOption option;
    private ItemOptionValue value;

    /**
     * True while the code changes cbValue itself, so the change listener skips the controller.
     */
    private boolean binding = false;

    @LayoutRes
    static final int layout = R.layout.complex_item_grid_checkbox_vh;

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject StyleConstants styleConstants;
    private OptionItemPointer pointer;

    GridCheckboxHolder(View v, final ComplexItemOptionController controller) {
        super(v, controller);
        ButterKnife.bind(this, v);
        DI.getAppComponent().inject(this);

        // The tint comes from styleConstants, so the inject call above must run before this line.
        MDTintHelper.setTint(cbValue, styleConstants.COLOR_BASE_LIGHTER.get());

        final GridCheckboxHolder holder = this;
        cbValue.setOnCheckedChangeListener((view, isChecked) -> {
            if (binding) return;

            boolean result = controller.onOptionValueChanged(holder.option, holder.value, isChecked);
            // The box is reverted with binding set, so the revert does not start another
            // controller call.
            if (!result) {
                binding = true;
                holder.cbValue.setChecked(!isChecked);
                binding = false;
            }
        });
    }

    @Override
    void bind(@NonNull OptionItemPointer pointer, int sizeId, @NonNull int[] selectedValueIds) {
        this.pointer = pointer;
        this.option = pointer.itemOption;
        this.value = pointer.value;

        // A size-specific cost for sizeId is used when the map exists, with extraCost as the
        // fallback; a cost of zero or below shows no price.
        final double cost = value.extraSizeCosts != null ? value.extraSizeCosts.get(sizeId, value.extraCost) : value.extraCost;
        final String priceStr = cost > 0 ? tvNamePrice.getResources().getString(R.string.price_item_plus_price, PriceFormatter.format(cost)) : "";
        tvNamePrice.setLabels(value.name, priceStr);

        binding = true;
        // The box is cleared first because a reused holder may still show an earlier value's
        // state. The loop stops at the first match, since one matching id is enough to check the
        // box.
        cbValue.setChecked(false);
        final int valueId = value.valueId;
        for (int id : selectedValueIds) {
            if (id == valueId) {
                cbValue.setChecked(true);
                break;
            }
        }
        binding = false;
    }
}
