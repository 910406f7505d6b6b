/*
 * Maps the server's loyalty scheme name to an enum, treating null or any other text as NONE.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.Nullable;

public enum LoyaltySystem {
    NONE, POINTS, ORDERS, REFER;

    public static LoyaltySystem fromString(@Nullable String value) {
        if (value != null) {
            // The string switch is case-sensitive, so "Points" gives NONE.
            switch (value) {
                case "points":
                    return POINTS;
                case "orders":
                    return ORDERS;
                case "refer":
                    return REFER;
            }
        }
        return NONE;
    }
}
