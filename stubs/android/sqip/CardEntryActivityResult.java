// Stand-in for sqip.CardEntryActivityResult (Square In-App Payments SDK, served by no registry): the outcome of a card
// entry, either the entered card or cancelled.
package sqip;

public final class CardEntryActivityResult {
    private final CardDetails successValue;

    private CardEntryActivityResult(CardDetails successValue) {
        this.successValue = successValue;
    }

    static CardEntryActivityResult canceled() {
        return new CardEntryActivityResult(null);
    }

    public boolean isSuccess() {
        return successValue != null;
    }

    public CardDetails getSuccessValue() {
        if (successValue == null) {
            throw new IllegalStateException("card entry was cancelled");
        }
        return successValue;
    }
}
