// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Pay, play-services-wallet; served by no registry):
// the "can this device pay" request.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {}

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
