/*
 * Holds an immutable copy of a coupon's code, name and deduction, taken from a JBasket.JCoupon
 * when constructed.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class BasketCoupon {

    public final String code;
    public final String name;
    public final double deductCost;

    /**
     * Package-private, so coupons are built only by code in this package.
     */
    BasketCoupon(@NonNull JBasket.JCoupon jCoupon) {
        code = jCoupon.code;
        name = jCoupon.name;
        deductCost = jCoupon.deductCost;
    }
}
