// Stand-in for com.google.android.gms.wallet.PaymentData (Google Pay, play-services-wallet; served by no registry):
// no payment sheet ever answers, so there is never payment data.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private PaymentData() {}

    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public CardInfo getCardInfo() {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return null;
    }
}
