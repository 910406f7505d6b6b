/*
 * Shows one option value as a row with its name, an optional "plus price" label and plus/minus
 * quantity buttons, so the same value can be picked more than once. bind takes the option and
 * value from the pointer, prices the value for the current size and counts how often its id
 * appears in the selected ids. Each button tap asks the controller to accept the change, and the
 * stored count moves by one only when the controller returns true. updateCount is the single place
 * that keeps the count field and the button states in step.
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
import com.garrevio.whitelabel.views.TextViewTwoLabels;

import javax.inject.Inject;

public final class GridAddersHolder extends OptionViewHolder {

    @BindView(R.id.tvNamePrice) TextViewTwoLabels tvNamePrice;

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;

    private QuantityButtonsStrategy quantityButtonsStrategy;

    private ItemOption option;
    private ItemOptionValue value;
    /**
     * How many times this value is currently selected; it is only changed through updateCount, so
     * the field and the display agree.
     */
    private int count;

    @LayoutRes
    static final int layout = R.layout.complex_item_grid_adders_vh;

    GridAddersHolder(View v, final ComplexItemOptionController controller) {
        super(v, controller);
        ButterKnife.bind(this, v);
        DI.getAppComponent().inject(this);

        final GridAddersHolder holder = this;
        // The callbacks read option, value and count from the holder when tapped, so they act on
        // whatever bind last set. A refused change leaves the count as it was: for example, a
        // refused plus keeps 2 at 2.
        quantityButtonsStrategy = new QuantityButtonsStrategy(v, () -> {
            boolean result = controller.onOptionValueChanged(holder.option, holder.value, true);
            if (result) holder.updateCount(holder.count + 1);
        }, () -> {
            boolean result = controller.onOptionValueChanged(holder.option, holder.value, false);
            if (result) holder.updateCount(holder.count - 1);
        });
        // count is still 0 here, so a new holder shows zero until bind supplies the real count.
        quantityButtonsStrategy.setQuantityValue(count);
    }

    @Override
    void bind(@NonNull OptionItemPointer pointer, int sizeId, @NonNull int[] selectedValueIds) {
        option = pointer.itemOption;
        value = pointer.value;

        // When size-specific costs exist, the cost for sizeId is used, with extraCost passed as
        // the fallback; otherwise extraCost applies to every size.
        double cost = value.extraSizeCosts != null ? value.extraSizeCosts.get(sizeId, value.extraCost) : value.extraCost;
        // A cost of zero or below gives an empty second label, so no price is shown.
        final String priceStr = cost > 0 ? tvNamePrice.getResources().getString(R.string.price_item_plus_price, PriceFormatter.format(cost)) : "";
        tvNamePrice.setLabels(value.name, priceStr);

        final int valueId = value.valueId;
        // Selected ids may repeat. For example, ids {7, 3, 7} with valueId 7 give a count of 2.
        int count = 0;
        for (int id : selectedValueIds) {
            if (id == valueId) count++;
        }

        updateCount(count);
    }

    /**
     * A positive count enables the minus button and the quantity display; zero disables both, so
     * the count cannot be stepped below zero from the buttons.
     */
    void updateCount(int cnt) {
        this.count = cnt;
        quantityButtonsStrategy.setQuantityValue(cnt);
        if (cnt > 0) {
            quantityButtonsStrategy.setMinusButtonState(true);
            quantityButtonsStrategy.setQuantityValueState(true);
        } else {
            quantityButtonsStrategy.setMinusButtonState(false);
            quantityButtonsStrategy.setQuantityValueState(false);
        }
    }
}
