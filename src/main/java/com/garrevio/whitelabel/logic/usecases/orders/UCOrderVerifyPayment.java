/*
 * Sends the payment details for an already created order and, once the payment has been taken,
 * completes the order across the app's shared state. requestRaw writes the session token into the
 * caller's own Request, sends that same object, and maps the answer so that response.result is
 * never null. A false status shows an error dialog through contextStack. A true status with a
 * Stripe client secret changes nothing and leaves the next step to the caller. A true status
 * without one marks the basket as checked out, records the earned points, points delivery tracking
 * at the new order and clears ordersCache.freshOrderId.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Pays the fresh order (card token, saved card, card form, Google Pay, Square nonce). When the payment
 * is taken (and no further Stripe authentication is asked for) the order is complete.
 */
public final class UCOrderVerifyPayment extends UseCase<UCOrderVerifyPayment.Request, UCOrderVerifyPayment.Response> {

    @Inject
    OrdersCache ordersCache;
    @Inject
    DeliveryLocationCache deliveryLocationCache;
    @Inject
    WhitelabelApp app;
    @Inject
    Basket basket;
    @Inject
    Analytics analytics;
    @Inject
    StoreCache storeCache;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    Constants constants;
    @Inject
    UserDetailsCache userDetailsCache;

    public UCOrderVerifyPayment(UseCaseDependencies dependencies) {
        super(dependencies, "orderVerifyPayment.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // The caller's Request is changed in place, so after this call it carries the current
        // session token.
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.orderVerifyPayment(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Filling in an empty Result lets the lines below and the callers dereference
                    // result without a null check.
                    if (response.result == null) {
                        response.result = new Result();
                    }
                    if (weNeedNewerVersion(response)) {
                        // A version failure is reported as a false status rather than a null
                        // value, and no dialog is shown because this returns before the status
                        // check.
                        response.result.status = false;
                        return response;
                    }
                    updateSessionToken(response);
                    if (!response.result.status) {
                        final String message = response.result.message;
                        // A null or empty server message falls back to the general error body.
                        contextStack.submitDialog(DialogAction.getInstance(app.getString(R.string.error_general_header),
                                message != null && !message.isEmpty() ? message : app.getString(R.string.error_general_body)));
                    } else if (response.result.stripePaymentIntentClientSecret == null) {
                        basket.checkedOutSinceLastCreateOrder = true;
                        userDetailsCache.setPreviouslyOrdered(true);
                        ordersCache.freshOrderComplete(response.result.pointsEarned);
                        // The delivery location cache is cleared first, then given the new
                        // businessOrderId and, if a store is selected, that store's contact
                        // number.
                        deliveryLocationCache.clear();
                        deliveryLocationCache.setCurrentlyTrackedBusinessOrderId(response.result.businessOrderId);
                        final Store store = storeCache.getSelectedStore();
                        if (store != null) {
                            deliveryLocationCache.setStoreContactPhoneNumber(store.contactPhoneNumber);
                        }
                        // Cleared only on completion; after a failure or a pending Stripe step,
                        // freshOrderId keeps its value.
                        ordersCache.freshOrderId = null;
                    }
                    return response;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public Integer orderId;
        /** new card token / payment method / Square nonce */
        public String paymentGatewayRef;
        /** saved card id */
        public String paymentGatewaySourceRef;
        public String CVC;
        public Boolean checkStripeSource;
        /**
         * A primitive double, so it is sent as 0.0 when not set, while the Boolean fields stay
         * null instead.
         */
        public double paymentGatewaySurcharge;
        public Boolean savePaymentMethod;
        public Boolean client3DSecure2Enabled;
        public String stripeReturnURL;
        public Boolean useStripeSDK;
        public String stripePaymentIntentId;
        public Boolean googlePay;
        public String googlePayToken;
        public JCardForm form;
    }

    @Keep
    public static final class JCardForm {
        public String cardnumber;
        public String expirydate_mm;
        public String expirydate_yy;
        public String cvc;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        /** set when Stripe asks for an authentication step before the payment is taken */
        public String stripePaymentIntentClientSecret;
        /**
         * Read only on completion, to set the tracked order in deliveryLocationCache.
         */
        public int businessOrderId;
        public int pointsEarned;
    }
}
