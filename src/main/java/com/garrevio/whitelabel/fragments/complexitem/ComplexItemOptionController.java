package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;

/**
 * Abstraction of the flow of control required between an {@link OptionViewHolder} and
 * the screen hosting it
 */
interface ComplexItemOptionController {

    void onOptionCustomiseTapped(ItemOption option, ItemOptionValue value, int sizeId);

    void onOptionTapped(ItemOption option, ItemOptionValue value, int id);

    boolean onOptionValueChanged(ItemOption option, ItemOptionValue optionValue, boolean selected);
}
