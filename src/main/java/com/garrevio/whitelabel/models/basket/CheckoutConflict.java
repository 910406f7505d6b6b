/*
 * Copies one checkout conflict from the basket JSON: a message and the ids of the affected lines.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

import java.util.Arrays;
import java.util.List;

public final class CheckoutConflict {

    public final String message;
    @Nullable
    public final List<Integer> lineIds;

    CheckoutConflict(@NonNull JBasket.JCheckoutConflict conflict) {
        message = conflict.message;
        // Arrays.asList gives a fixed-size view over the array, so add or remove throws.
        lineIds = conflict.lineIds != null ? Arrays.asList(conflict.lineIds) : null;
    }
}
