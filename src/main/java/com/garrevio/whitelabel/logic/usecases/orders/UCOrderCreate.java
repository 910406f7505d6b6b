/*
 * Places the current basket as an order and takes payment in a single server call, then marks the
 * app state as checked out. requestRaw builds an ApiRequest from the caller's payment and timing
 * choices, plus the session token, the device id, whether the user has ordered before and the
 * selected store. Unlike most use cases here, it hands back the whole Response, so callers can
 * read orderId, businessOrderId and pointsEarned. The value is null only when the version check
 * fails.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Places the basket as an order and pays it in one call (the flow before createSourceOrder + orderVerifyPayment).
 */
public final class UCOrderCreate extends UseCase<UCOrderCreate.Request, UCOrderCreate.Response> {

    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    OrdersCache ordersCache;
    @Inject
    Basket basket;
    @Inject
    StoreCache storeCache;

    public UCOrderCreate(UseCaseDependencies dependencies) {
        super(dependencies, "orderCreate.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request r) {
        final ApiRequest request = new ApiRequest();
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.deviceIdentifier = constants.DEVICE_ID;
        // Read before the call, so a first order is sent with false and the flag is only set to
        // true after a successful answer.
        request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();
        final Store store = storeCache.getSelectedStore();
        // Null when no store is selected; the boxed storeId carries that null through to the
        // request.
        request.storeId = store != null ? store.storeId : null;
        request.paymentGateway = r.paymentGateway;
        request.paymentGatewayRef = r.paymentGatewayRef;
        request.orderMessage = r.orderMessage;
        request.asap = r.asap;
        request.orderTime = r.orderTime;
        request.orderDate = r.orderDate;
        debugRequest(request);

        return api.orderCreate(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return null;
                    }
                    updateSessionToken(response);
                    // The three updates run only on a good status; on failure the response is
                    // still returned, with a false status or a null result that callers must check
                    // for.
                    if (response.result != null && response.result.status) {
                        basket.checkedOutSinceLastCreateOrder = true;
                        userDetailsCache.setPreviouslyOrdered(true);
                        ordersCache.freshOrderComplete(response.result.pointsEarned);
                    }
                    return response;
                });
    }

    @Keep
    public static final class Request {
        public String paymentGateway;
        public String paymentGatewayRef;
        public String orderMessage;
        /**
         * Boxed so an unset choice stays null, distinct from false.
         */
        public Boolean asap;
        public String orderTime;
        public String orderDate;
    }

    @Keep
    public static final class ApiRequest {
        public String sessionToken;
        public String deviceIdentifier;
        /**
         * A fixed channel value sent with every order; Request has no field that sets it.
         */
        public String orderChannel = "android";
        public boolean orderPlacedPreviously;
        public Integer storeId;
        public String paymentGateway;
        public String paymentGatewayRef;
        public String orderMessage;
        public Boolean asap;
        public String orderTime;
        public String orderDate;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public int orderId;
        public int businessOrderId;
        public int pointsEarned;
    }
}
