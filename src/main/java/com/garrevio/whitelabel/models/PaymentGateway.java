/*
 * Pairs each payment gateway with the exact lowercase string it is known by.
 */
package com.garrevio.whitelabel.models;

import androidx.annotation.Nullable;

public enum PaymentGateway {
    STRIPE("stripe"), SQUARE("square"), PAYPAL("paypal"), CASH("cash"), REALEX("realex"), WIPAY("wipay"), CHARGE_TO_ROOM("charge_to_room"), LOYALTY_POINTS("loyalty_points");

    public final String plainStringForm;

    PaymentGateway(String v) {
        plainStringForm = v;
    }

    /**
     * Linear search with case-sensitive equals that returns null, not a default, on no match.
     * "Stripe" gives null, and null input also gives null.
     */
    @Nullable
    public static PaymentGateway fromString(String val) {
        for (PaymentGateway value : values())
            if (value.plainStringForm.equals(val))
                return value;
        return null;
    }
}
