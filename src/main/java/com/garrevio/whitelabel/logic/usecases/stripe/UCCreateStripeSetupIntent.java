/*
 * Asks the backend to create a Stripe setup intent for a store's payment method and returns the
 * decoded response, whose result carries the intent's client secret and status. A caller builds
 * the request with createRequest. requestRaw then fills in the session token, the return URL from
 * Constants and the usage value before posting it. The mapped response refreshes the stored
 * session token unless the version check fails, in which case the Single emits null.
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCCreateStripeSetupIntent extends UseCase<UCCreateStripeSetupIntent.Request, UCCreateStripeSetupIntent.Response> {

    public static final String NEXT_ACTION_REDIRECT_TO_URL = "redirect_to_url";

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JSetupIntent setupIntent;
    }

    @Keep
    public static final class JSetupIntent {
        public String client_secret;
        public String status;
    }

    @Keep
    public static final class JNextActionRedirectToURL {
    }

    @Keep
    public static final class JNextAction {
    }

    @Keep
    public static final class JMetaData {
    }

    @Keep
    public static final class JPaymentMethodOptionsCard {
    }

    @Keep
    public static final class JPaymentMethodOptions {
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
        public String paymentMethod;
        public String stripeReturnURL;
        public String usage;
    }

    @Inject
    StoreCache storeCache;

    @Inject
    PaymentsMethodsCache paymentsMethodsCache;

    @Inject
    Constants constants;

    public UCCreateStripeSetupIntent(UseCaseDependencies dependencies) {
        super(dependencies, "createStripeSetupIntent.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // Whatever the caller set here is overwritten: the token, return URL and usage always come
        // from the session and config, so createRequest only needs to set the store id and payment
        // method.
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.stripeReturnURL = constants.STRIPE_RETURN_URL;
        request.usage = "on_session";

        debugRequest(request);

        return api.createStripeSetupIntent(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);

                    // When the server demands a newer app version, the Single emits null and the
                    // session token is left untouched, so subscribers must handle a null response.
                    if (weNeedNewerVersion(response)) {
                        return null;
                    }

                    updateSessionToken(response);

                    return response;
                });
    }

    public static Request createRequest(int storeID, String paymentCredentialsIdentifier) {
        Request request = new Request();
        request.storeId = storeID;
        request.paymentMethod = paymentCredentialsIdentifier;
        return request;
    }
}
