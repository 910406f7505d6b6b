/*
 * Holds an immutable copy of one basket discount's amount, type, id and name, read field by field
 * from a JBasket.JBasketDiscount when constructed.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class BasketDiscount {

    public final double discountAmount;
    public final String discountType;
    public final int discountId;
    public final String discountName;

    /**
     * Package-private, so instances come only from code in this package.
     */
    BasketDiscount(@NonNull JBasket.JBasketDiscount jBasketDiscount) {
        discountAmount = jBasketDiscount.discountAmount;
        discountType = jBasketDiscount.discountType;
        discountId = jBasketDiscount.discountId;
        discountName = jBasketDiscount.discountName;
    }
}
