// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (Google Pay, play-services-wallet; served by no registry):
// a payment request.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Setters drop their values; the real builder keeps them in the request.
         */
        public Builder setTransactionInfo(TransactionInfo info) {
            return this;
        }

        public Builder addAllowedPaymentMethod(int method) {
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters params) {
            return this;
        }

        public PaymentDataRequest build() {
            return new PaymentDataRequest();
        }
    }
}
