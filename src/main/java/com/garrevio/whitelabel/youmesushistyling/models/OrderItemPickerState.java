/*
 * Picker states for an ordered item, parsed from lower-case strings by fromString.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

public enum OrderItemPickerState {
    REFUNDED, SUBSTITUTED, REFUNDED_SUBSTITUTED, RETURNED, AVAILABLE;

    /**
     * Matching is exact and case-sensitive; null, "available" and any unrecognised text all yield
     * AVAILABLE, so "Refunded" becomes AVAILABLE rather than failing.
     */
    public static OrderItemPickerState fromString(String orderItemPickerStateString) {
        if (orderItemPickerStateString != null) {
            switch (orderItemPickerStateString) {

                case "refunded":
                    return REFUNDED;
                case "substituted":
                    return SUBSTITUTED;
                case "refunded_substituted":
                    return REFUNDED_SUBSTITUTED;
                case "returned":
                    return RETURNED;
                case "available":
                default:
                    return AVAILABLE;
            }
        } else return AVAILABLE;
    }
}
