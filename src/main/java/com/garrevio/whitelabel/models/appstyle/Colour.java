/*
 * Immutable pairing of a colour id with a colour int, where two instances are equal only when both
 * fields match.
 */
package com.garrevio.whitelabel.models.appstyle;

public final class Colour {

    public final int colorId;

    public final int color;

    public Colour(int colorId, int color) {
        this.colorId = colorId;
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-Colour argument takes the else branch and compares unequal.
        if (obj != null && obj instanceof Colour) {
            Colour colour = (Colour) obj;

            return this.colorId == colour.colorId && this.color == colour.color;
        } else {
            return false;
        }
    }
}
