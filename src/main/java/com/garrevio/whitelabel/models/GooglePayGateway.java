/*
 * Maps a gateway name to stripe or realex, and any other string to none. A null string throws
 * NullPointerException from the switch.
 */
package com.garrevio.whitelabel.models;

public enum GooglePayGateway {
    stripe, realex, none;

    public static GooglePayGateway fromString(String val) {
        switch (val) {
            case "stripe":
                return stripe;
            case "realex":
                return realex;
            default:
                return none;
        }
    }
}
