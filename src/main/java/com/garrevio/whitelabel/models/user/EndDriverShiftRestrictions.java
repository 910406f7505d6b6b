/*
 * Holds four shift-ending restriction states and parses lowercase snake_case status strings into
 * them, falling back to NONE.
 */
package com.garrevio.whitelabel.models.user;

public enum EndDriverShiftRestrictions {
    NONE,
    CASH_OWED,
    PENDING_DELIVERIES,
    CASH_OWED_PENDING_DELIVERIES;


    /**
     * Null, unknown or differently cased input such as "CASH_OWED" matches no case and falls
     * through to NONE, so callers cannot tell a missing value from an explicit "none".
     */
    public static EndDriverShiftRestrictions fromString(String status) {

        if (status != null) {
            switch (status) {
                case "none":
                    return EndDriverShiftRestrictions.NONE;
                case "cash_owed":
                    return EndDriverShiftRestrictions.CASH_OWED;
                case "pending_deliveries":
                    return EndDriverShiftRestrictions.PENDING_DELIVERIES;
                case "cash_owed_pending_deliveries":
                    return EndDriverShiftRestrictions.CASH_OWED_PENDING_DELIVERIES;
            }
        }

        return EndDriverShiftRestrictions.NONE;
    }

}
