// Stand-in for com.google.android.gms.wallet.CardInfo (Google Pay, play-services-wallet; served by no registry):
// the paying card's description.
package com.google.android.gms.wallet;

public final class CardInfo {
    private CardInfo() {}

    public String getCardDescription() {
        return null;
    }
}
