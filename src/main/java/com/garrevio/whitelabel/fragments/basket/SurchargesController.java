/*
 * Receives surcharge checkbox toggles; SurchargesAdapter passes true when a box is unticked.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.models.basket.Surcharge;

public interface SurchargesController {
    void onSurchargeTapped(Surcharge surcharge, boolean checked);
}
