/*
 * Callbacks that report payment verification, subscription creation steps, and titled error
 * messages back to the caller.
 */
package com.garrevio.whitelabel.fragments.stripe;

import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;

public interface PaymentResultListener {

    void onPaymentVerificationResult(UCOrderVerifyPayment.Response response);

    void onPaymentCreateSubscription();

    void onSubscriptionCreated(int subscriptionId);

    void onError(String title, String message);
}
