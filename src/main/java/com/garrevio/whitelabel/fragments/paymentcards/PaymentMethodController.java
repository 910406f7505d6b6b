/*
 * Receives taps and long presses on a DisplayableCard. Both methods expect a non-null card.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.payments.DisplayableCard;

public interface PaymentMethodController {
    void onPaymentMethodTap(@NonNull DisplayableCard paymentCard);

    void onPaymentMethodLongPress(@NonNull DisplayableCard paymentCard);
}
