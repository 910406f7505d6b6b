// Stand-in for com.google.android.gms.wallet.TransactionInfo (Google Pay, play-services-wallet; served by no registry):
// the amount of a payment request.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private TransactionInfo() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setTotalPriceStatus(int status) {
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo();
        }
    }
}
