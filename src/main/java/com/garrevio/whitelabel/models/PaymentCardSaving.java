/*
 * Maps an optional card-saving provider name to an enum value, and returns none for null or
 * unrecognised names.
 */
package com.garrevio.whitelabel.models;

import javax.annotation.Nullable;

public enum PaymentCardSaving {
    stripe, realex, square, none;

    public static PaymentCardSaving fromString(@Nullable String val) {
        // The check is needed because a switch on a null String throws NullPointerException.
        if (val != null) {
            switch (val) {
                case "stripe":
                    return stripe;
                case "realex":
                    return realex;
                case "square":
                    return square;
            }
        }
        return none;
    }
}
