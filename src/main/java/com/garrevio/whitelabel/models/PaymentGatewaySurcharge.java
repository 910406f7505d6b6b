/*
 * Holds a surcharge's code, cost and name copied from the basket JSON object, so reassigning that
 * object's fields later leaves this copy unchanged.
 */
package com.garrevio.whitelabel.models;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class PaymentGatewaySurcharge {
    public final String code;
    public final double cost;
    public final String name;

    public PaymentGatewaySurcharge(@NonNull JBasket.JPaymentGatewaySurcharge surcharge) {
        code = surcharge.code;
        cost = surcharge.cost;
        name = surcharge.name;
    }
}
