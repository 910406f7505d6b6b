/*
 * Describes one row of the option list: its row type, its option, which instance of that option it
 * belongs to, and the value chosen for it.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;

final class OptionItemPointer {

    final int type;
    final ItemOption itemOption;
    /**
     * The only mutable field. Both constructors leave it null, and the holders show an empty row
     * while it stays null.
     */
    ItemOptionValue value;
    final int instanceIdx;

    /**
     * For rows that need no instance number, the index defaults to 0.
     */
    OptionItemPointer(int type, ItemOption itemOption) {
        this.type = type;
        this.itemOption = itemOption;
        this.instanceIdx = 0;
    }

    OptionItemPointer(int type, ItemOption itemOption, int instanceIdx) {
        this.type = type;
        this.itemOption = itemOption;
        this.instanceIdx = instanceIdx;
    }
}
