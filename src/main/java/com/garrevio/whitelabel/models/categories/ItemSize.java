/*
 * Immutable size choice of an item with its id, name, price and default flag, copied field for
 * field from a parsed JItemSize by a package-private constructor.
 */
package com.garrevio.whitelabel.models.categories;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class ItemSize {
    public final String       name;
    public final int          sizeId;
    public final double       price;

    public final boolean      isDefault;

    ItemSize(@NonNull UCItemGetCategories.JItemSize size)
    {
        sizeId  = size.id;
        name    = size.name;
        price   = size.price;
        isDefault = size.isDefault;
    }
}
