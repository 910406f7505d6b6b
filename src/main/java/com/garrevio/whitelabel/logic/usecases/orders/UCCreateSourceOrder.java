/*
 * Creates an order from the basket for the chosen payment gateway and updates local state from the
 * reply. requestRaw adds the session token, business id, device id and previous-order flag, then
 * maps the reply to the Response itself. It maps to null instead when a newer version is needed or
 * no result came back. A failed status shows an error dialog and still returns the reply. A
 * success records the order id and gateway surcharge and, when the server checked the order out at
 * once, completes it and sets up delivery tracking.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Creates an order from the basket for a payment gateway. The new order's id goes to
 * {@link OrdersCache#freshOrderId} for the payment step; an order the server checks out at once
 * (cash, loyalty points, charge to room, nothing to pay) is completed here.
 */
public final class UCCreateSourceOrder extends UseCase<UCCreateSourceOrder.Request, UCCreateSourceOrder.Response> {

    @Inject
    OrdersCache ordersCache;
    @Inject
    Basket basket;
    @Inject
    StoreCache storeCache;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    Analytics analytics;
    @Inject
    DeliveryLocationCache deliveryLocationCache;
    @Inject
    WhitelabelApp app;

    public UCCreateSourceOrder(UseCaseDependencies dependencies) {
        super(dependencies, "createSourceOrder.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // The caller supplies the order details; these four identity fields are overwritten here
        // whatever the caller put in them.
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        request.deviceIdentifier = constants.DEVICE_ID;
        request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();
        debugRequest(request);

        return api.createSourceOrder(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        // Both early exits return null, so callers see the same value for a
                        // version demand and for a missing result and must handle null.
                        return null;
                    }
                    updateSessionToken(response);
                    if (response.result == null) {
                        return null;
                    }
                    if (!response.result.status) {
                        final String message = response.result.message;
                        // The server's message is shown when it is non-empty; a null or empty
                        // message falls back to the generic text. For example, a message of ""
                        // shows error_general_body.
                        contextStack.submitDialog(DialogAction.getInstance(app.getString(R.string.error_general_header),
                                message != null && !message.isEmpty() ? message : app.getString(R.string.error_general_body)));
                        // The failed reply is returned rather than null, so callers can read its
                        // status and message. No cache is changed on this path.
                        return response;
                    }

                    // Kept for the payment step that follows; reset to null further down when the
                    // order is already checked out.
                    ordersCache.freshOrderId = response.result.orderId;
                    // The surcharge is looked up in the basket for the gateway named in this same
                    // request, when the reply arrives.
                    ordersCache.lastOrderPaymentGatewaySurcharge = basket.getSurchargeForGateway(request.paymentGateway);
                    // Written on every successful reply, so a false value overwrites an earlier
                    // true.
                    basket.checkedOutSinceLastCreateOrder = response.result.checkedOut;
                    if (response.result.checkedOut) {
                        // The previous-order flag is set before completion. freshOrderComplete
                        // runs while freshOrderId still holds the new id, because it is only
                        // nulled at the end of this block.
                        userDetailsCache.setPreviouslyOrdered(true);
                        ordersCache.freshOrderComplete(response.result.pointsEarned);
                        // The tracking cache is cleared first. It then receives the new
                        // businessOrderId and, only if a store is selected, that store's contact
                        // number.
                        deliveryLocationCache.clear();
                        deliveryLocationCache.setCurrentlyTrackedBusinessOrderId(response.result.businessOrderId);
                        final Store store = storeCache.getSelectedStore();
                        if (store != null) {
                            deliveryLocationCache.setStoreContactPhoneNumber(store.contactPhoneNumber);
                        }
                        // Nulled last, so after a checked-out order freshOrderId reads null while
                        // lastOrderPaymentGatewaySurcharge still holds this order's value.
                        ordersCache.freshOrderId = null;
                    }
                    return response;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public String deviceIdentifier;
        /**
         * Defaults to "android"; every other field starts at its Java default until the caller
         * sets it.
         */
        public String orderChannel = "android";
        public boolean orderPlacedPreviously;
        /** PaymentGateway.plainStringForm */
        public String paymentGateway;
        public String orderMessage;
        public boolean substitutionsAllowed;
        /**
         * These two flags are sent as ints, not booleans, so the JSON carries numbers for them.
         */
        public int isTableOrderToRoom;
        public int isTableOrderToCustomPlace;
        public Boolean asap;
        public String orderTime;
        public String orderDate;
        public boolean returnSources;
        public boolean client3DSecure2Enabled;
        public String stripeReturnURL;
        public String digitalWallet;
        public String selectedRoomName;
        public String selectedTable;
        public String selectedCustomPlaceName;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public int orderId;
        public int businessOrderId;
        /** true when the order needs no payment step (it is placed already) */
        public boolean checkedOut;
        public int pointsEarned;
        /**
         * Per-gateway card and customer data. Gson leaves any of these null when the reply has no
         * matching key.
         */
        public UCGetRealexCards.JRealexCard[] realexCards;
        public UCGetStripeCustomer.JStripePaymentMethod[] stripePaymentMethods;
        public UCGetStripeCustomer.Result stripeCustomer;
        public UCGetSquareCards.JSquareCard[] squareCards;
    }
}
