/*
 * Card payment, card saving and surcharge lookup behind one swappable interface.
 */
package com.garrevio.whitelabel.fragments.stripe;

import com.stripe.android.model.Card;

public interface CardPaymentStrategy {

    void sendPaymentRequest(Card card);

    double getSurcharge();

    void sendAddCardRequest(Card card);
}
