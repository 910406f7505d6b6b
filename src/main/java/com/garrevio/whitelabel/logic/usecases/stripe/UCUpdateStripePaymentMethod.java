/*
 * Sends one request type to add, replace or remove a saved card for a store, depending on which
 * identifiers are filled, and maps Stripe error codes to user-facing messages. The three factory
 * methods differ only in which of the two identifiers they fill: add sets paymentMethodIdentifier,
 * delete sets detachPaymentMethodIdentifier and update sets both. requestRaw adds the session
 * token, posts the request and refreshes the token from the response. If a newer app version is
 * required, the Single emits null instead.
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCUpdateStripePaymentMethod extends UseCase<UCUpdateStripePaymentMethod.Request, UCUpdateStripePaymentMethod.Response> {

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {

    }

    /**
     * Identifiers that are not set stay null; the factories below decide which of the two are
     * present.
     */
    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
        public String paymentMethodIdentifier;
        public String detachPaymentMethodIdentifier;
    }

    @Inject
    StoreCache storeCache;

    @Inject
    PaymentsMethodsCache paymentsMethodsCache;

    public UCUpdateStripePaymentMethod(UseCaseDependencies dependencies) {
        super(dependencies, "updateStripePaymentMethod.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // Any token the caller put in is replaced by the current session's token.
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.updateStripePaymentMethod(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);

                    // On a required app update, the Single emits null and the stored session token
                    // is not refreshed.
                    if (weNeedNewerVersion(response)) {
                        return null;
                    }

                    updateSessionToken(response);

                    return response;
                });
    }

    public static Request createAddCardRequest(int storeID, String paymentMethodIdentifier) {
        Request request = new Request();
        request.storeId = storeID;
        request.paymentMethodIdentifier = paymentMethodIdentifier;
        return request;
    }

    public static Request createUpdateCardRequest(int storeID, String paymentMethodIdentifier, String detachPaymentMethodIdentifier) {
        Request request = new Request();
        request.storeId = storeID;
        request.paymentMethodIdentifier = paymentMethodIdentifier;
        request.detachPaymentMethodIdentifier = detachPaymentMethodIdentifier;
        return request;
    }

    public static Request createDeleteCardRequest(int storeID, String detachPaymentMethodIdentifier) {
        Request request = new Request();
        request.storeId = storeID;
        request.detachPaymentMethodIdentifier = detachPaymentMethodIdentifier;
        return request;
    }

    public static String getErrorMessage(String code) {
        // A switch on a null String would throw NullPointerException, so null is replaced by a
        // value that matches no case and falls through to the generic message.
        if (code==null) code = "abc";
        switch (code) {
            // Several codes share one message: invalid_number and incorrect_number both say the
            // number is invalid, and both expiry codes share the expiry message. Any unknown code,
            // for example "expired_card", gets the generic text.
            case "invalid_number":
                return "The card number is invalid.";
            case "incorrect_number":
                return "The card number is invalid.";
            case "invalid_expiry_month":
                return "The expiry date is invalid.";
            case "invalid_expiry_year":
                return "The expiry date is invalid.";
            case "invalid_cvc":
                return "The security code is invalid.";
            case "incorrect_zip":
                return "The billing address is not compatible with this card. Please review address.";
            case "card_declined":
                return "The card was declined.";
            default:
                return "An issue was detected whilst trying to associate your card details.";
        }
    }
}
