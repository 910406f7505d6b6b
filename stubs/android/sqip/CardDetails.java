// Stand-in for sqip.CardDetails (Square In-App Payments SDK, served by no registry): an entered card's nonce.
package sqip;

public final class CardDetails {
    private final String nonce;

    CardDetails(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
