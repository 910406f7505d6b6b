/*
 * Copies one surcharge line of the basket JSON: its type, name and cost, whether the user may
 * remove it, and whether it was already removed.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class Surcharge {

    public final int typeId;
    public final boolean canRemove;
    public final String name;
    public final double cost;
    public final boolean removed;

    Surcharge(@NonNull JBasket.JSurchargeLine line) {
        typeId = line.type_id;
        canRemove = line.can_remove;
        name = line.name;
        cost = line.cost;
        removed = line.removed;
    }
}
