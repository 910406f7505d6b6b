/*
 * Maps a style string to a button colour: only "white" and "whiteOutline" give white, and anything
 * else gives black.
 */
package com.garrevio.whitelabel.models;

import androidx.annotation.NonNull;

public enum GooglePayButtonStyle {
    white, black;

    public static GooglePayButtonStyle fromString(@NonNull String val) {
        switch(val) {
            case "white":
            case "whiteOutline":
                return white;
            default:
                return black;
        }
    }
}
