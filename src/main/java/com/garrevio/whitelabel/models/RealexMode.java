/*
 * Maps a mode string to test, live or disabled, and unknown names to disabled. A null string
 * throws NullPointerException from the switch.
 */
package com.garrevio.whitelabel.models;

public enum RealexMode {
    disabled, live, test;
    public static RealexMode fromString(String val) {
        switch (val) {
            case "test":
                return test;
            case "live":
                return live;
            case "disabled":
                return disabled;
        }
        return disabled;
    }
}
