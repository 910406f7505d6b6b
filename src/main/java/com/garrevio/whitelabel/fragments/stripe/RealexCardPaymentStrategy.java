/*
 * Takes card details from a Stripe Card model and cached basket user details, and runs a Realex
 * payment for the current fresh order in one of two ways. sendAddCardRequest first registers the
 * card with Realex and, on success, verifies the order payment using the returned card id and the
 * CVC. sendPaymentRequest(Card) instead sends the card fields directly to order verification. Each
 * network call adds a tagged progress entry before it starts and removes it in its callbacks, and
 * results go to the PaymentResultListener given at construction.
 */
package com.garrevio.whitelabel.fragments.stripe;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.PaymentGateway;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.stripe.android.model.Card;

import java.util.Locale;

import javax.inject.Inject;

public class RealexCardPaymentStrategy implements CardPaymentStrategy {

    private PaymentResultListener paymentResultListener;

    // injected
    @Inject
    UCUpdateStripeSource ucUpdateStripeSource;
    @Inject
    ProgressStack progressStack;
    @Inject
    StoreCache storeCache;
    @Inject
    Basket basket;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    OrdersCache ordersCache;
    @Inject
    BasketUserDetailsCache basketUserDetailsCache;
    @Inject
    UCOrderVerifyPayment ucOrderVerifyPayment;
    @Inject
    UCRealexAddCard ucRealexAddCard;

    private Store store;
    private Context context;

    /**
     * Injection has to run first, because storeCache is null until the DI component fills it. The
     * selected store is read only once here, so if the selection changes later, this instance
     * keeps the old store.
     */
    public RealexCardPaymentStrategy(Context context, @NonNull PaymentResultListener paymentResultListener) {
        DI.getAppComponent().inject(this);
        this.context = context;
        this.paymentResultListener = paymentResultListener;
        store = storeCache.getSelectedStore();
    }

    @Override
    public double getSurcharge() {
        // The surcharge comes from the basket for the REALEX gateway, and every verify request
        // below sends it as well.
        return basket.getSurchargesForGateway(PaymentGateway.REALEX);
    }

    @Override
    public void sendAddCardRequest(Card card) {

        String cardNumber = card.getNumber();
        String cardHolderName = basketUserDetailsCache.getFirstName() + " " +
                basketUserDetailsCache.getLastName();
        String cardHolderAddressLine1 = basketUserDetailsCache.getAddressLine1();
        String cardHolderPostcode = basketUserDetailsCache.getPostcode();
        String cardHolderCountryCode = basketUserDetailsCache.getCountry();
        // The month is zero-padded to two digits, so 3 becomes "03" and 12 stays "12". Locale.US
        // keeps the digits ASCII.
        String cardMonth = String.format(Locale.US, "%02d", card.getExpMonth());
        // This drops the first two characters of the year, so 2027 becomes "27" and the code
        // expects a four-digit year.
        String cardYear = String.valueOf(card.getExpYear()).substring(2);
        String cardCVC = card.getCvc();

        // If any field is null or empty, the listener gets the empty-fields error and no request
        // is sent.
        if(!isSet(cardNumber) ||
                !isSet(cardMonth) ||
                !isSet(cardYear) ||
                !isSet(cardHolderName) ||
                !isSet(cardHolderAddressLine1) ||
                !isSet(cardHolderPostcode) ||
                !isSet(cardHolderCountryCode) ||
                !isSet(cardCVC)) {

            paymentResultListener.onError(
                    context.getString(R.string.update_payment_card_fragment_add_card_empty_filled_title),
                    context.getString(R.string.update_payment_card_fragment_add_card_empty_filled_message));
        } else {
            // The CVC is left out of the add-card request and is only passed on to payment
            // verification after the card is stored.
            UCRealexAddCard.Request request = UCRealexAddCard.createRequest(store.storeId, cardNumber,
                    cardHolderName, cardMonth, cardYear,
                    cardHolderAddressLine1, cardHolderPostcode,
                    cardHolderCountryCode);

            // The tag matches this progress entry to its removal in both the success and the error
            // callback, so the indicator does not stay on screen.
            final String progressTag = "sendAddCardRequestRealex";
            progressStack.add(R.string.progress_updating_card, progressTag);
            ucRealexAddCard.requestAsync(request)
                    .subscribe(response -> {
                        progressStack.remove(progressTag);

                        // When status is true, the stored card's id is used to verify payment for
                        // the fresh order.
                        if(response.result.status) {
                            sendPaymentRequest(response.result.card_id, cardCVC);
                        } else {
                            String[] errors = response.result.errors;

                            // Server errors are joined with newlines, so ["A","B"] is shown as
                            // "A\nB". A null or empty array falls back to the general add-card
                            // message.
                            if (errors != null && errors.length > 0) {
                                String errorMessage = "";
                                for (int i = 0; i < errors.length; i++) {
                                    if(i == 0) {
                                        errorMessage += errors[i];
                                    } else {
                                        errorMessage += "\n" + errors[i];
                                    }
                                }

                                paymentResultListener.onError(
                                        context.getString(R.string.update_realex_card_fragment_add_card_issue_title), errorMessage);
                            } else {
                                // General error
                                paymentResultListener.onError(
                                        context.getString(R.string.update_realex_card_fragment_add_card_issue_title),
                                        context.getString(R.string.update_realex_card_fragment_add_card_issue_message));
                            }
                        }
                    }, true, () -> {
                        // On a failed request, the progress entry is removed and the general
                        // add-card issue is reported.
                        progressStack.remove(progressTag);
                        paymentResultListener.onError(
                                context.getString(R.string.update_realex_card_fragment_add_card_issue_title),
                                context.getString(R.string.update_realex_card_fragment_add_card_issue_message));
                    });
        }
    }

    /**
     * Only null and "" count as unset, so a string of spaces passes.
     */
    public boolean isSet(String value) {
        return !(value == null || value.isEmpty());
    }

    /**
     * Verifies payment with a card already stored at Realex, sending its numeric id as a string
     * source reference. The Stripe source check is turned off because the card is not a Stripe
     * source.
     */
    private void sendPaymentRequest(int cardId, String cardCvc) {
        final UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();

        request.paymentGatewaySourceRef = String.valueOf(cardId);
        request.CVC = cardCvc;
        request.orderId = ordersCache.freshOrderId;
        request.checkStripeSource = false;

        request.paymentGatewaySurcharge = getSurcharge();

        final String progressTag = "sendPaymentRequest";
        progressStack.add(R.string.progress_verifying_payment, progressTag);
        // On failure, only the progress entry is removed and the listener is not called.
        ucOrderVerifyPayment.requestAsync(request)
                .subscribe(response -> {
                    progressStack.remove(progressTag);
                    paymentResultListener.onPaymentVerificationResult(response);

                }, true, () -> progressStack.remove(progressTag));
    }

    /**
     * The raw card fields go inside the verify request's form, with no add-card step, so holder
     * name and address are not needed here.
     */
    @Override
    public void sendPaymentRequest(Card card) {
        String cardNumber = card.getNumber();
        String cardMonth = String.format(Locale.US, "%02d", card.getExpMonth());
        String cardYear = String.valueOf(card.getExpYear()).substring(2);
        String cardCVC = card.getCvc();

        if(!isSet(cardNumber) ||
                !isSet(cardMonth) ||
                !isSet(cardYear) ||
                !isSet(cardCVC)) {

            paymentResultListener.onError(
                    context.getString(R.string.update_payment_card_fragment_add_card_empty_filled_title),
                    context.getString(R.string.update_payment_card_fragment_add_card_empty_filled_message));
        } else {
            final UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();

            request.orderId = ordersCache.freshOrderId;
            request.checkStripeSource = false;
            request.paymentGatewaySurcharge = getSurcharge();

            UCOrderVerifyPayment.JCardForm form = new UCOrderVerifyPayment.JCardForm();
            form.cardnumber = cardNumber;
            form.expirydate_mm = cardMonth;
            form.expirydate_yy = cardYear;
            form.cvc = cardCVC;

            request.form = form;

            // This uses the same progress tag as the private overload, so an entry from either one
            // is removed by tag.
            final String progressTag = "sendPaymentRequest";
            progressStack.add(R.string.progress_verifying_payment, progressTag);
            ucOrderVerifyPayment.requestAsync(request)
                    .subscribe(response -> {
                        progressStack.remove(progressTag);
                        paymentResultListener.onPaymentVerificationResult(response);

                    }, true, () -> progressStack.remove(progressTag));
        }

    }
}
