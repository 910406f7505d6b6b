/*
 * Holds a missed discount's id, name and line ids, copied from a JBasket.JBasketMissedDiscount, as
 * a BasketItemDisplayable.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class BasketMissedDiscount implements BasketItemDisplayable {

    public final int id;
    public final Integer[] lineIds;
    public final String name;

    BasketMissedDiscount(@NonNull JBasket.JBasketMissedDiscount jBasketMissedDiscount) {

        id = jBasketMissedDiscount.id;
        // Keeps the source's array object itself, so element changes made through either reference
        // show in both.
        lineIds = jBasketMissedDiscount.lineIds;
        name = jBasketMissedDiscount.name;
    }
}
