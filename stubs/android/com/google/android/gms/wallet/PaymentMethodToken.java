// Stand-in for com.google.android.gms.wallet.PaymentMethodToken (Google Pay, play-services-wallet; served by no registry):
// the gateway token of a payment.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private PaymentMethodToken() {}

    public String getToken() {
        return null;
    }
}
