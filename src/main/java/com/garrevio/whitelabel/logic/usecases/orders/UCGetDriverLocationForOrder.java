/*
 * Fetches an order's delivery tracking data into DeliveryLocationCache. Two factories build the
 * request and differ only in the renew flag. requestRaw adds the session token, sends the request,
 * and returns true only when a result with a success status arrived and was stored. A
 * newer-version demand, a missing result or a failed status returns false and leaves the cache as
 * it was.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.orders.OrdersCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Fetches the driver's position and delivery state of an order into {@link DeliveryLocationCache}.
 */
public final class UCGetDriverLocationForOrder extends UseCase<UCGetDriverLocationForOrder.Request, Boolean> {

    @Inject
    OrdersCache ordersCache;

    @Inject
    DeliveryLocationCache deliveryLocationCache;

    public UCGetDriverLocationForOrder(UseCaseDependencies dependencies) {
        super(dependencies, "getDriverLocationForOrder.json");
        DI.getAppComponent().inject(this);
    }

    /** first request for an order: tracking starts */
    public static Request createRequestForStart(int businessOrderId) {
        Request request = new Request();
        request.businessOrderId = businessOrderId;
        // The renew factory below is identical except that it sets this flag to true.
        request.renew = false;
        return request;
    }

    /** the live connection failed: ask again for the current state */
    public static Request createRequestForRenew(int businessOrderId) {
        Request request = new Request();
        request.businessOrderId = businessOrderId;
        request.renew = true;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        // Added at send time, replacing any token the request already held.
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.getDriverLocationForOrder(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    // The new session token is saved even when the result then turns out to be
                    // missing or failed.
                    updateSessionToken(response);
                    if (response.result == null || !response.result.status) {
                        return false;
                    }
                    // The whole Result is handed over in one call, including positions, delivery
                    // status and the pusher key and cluster fields.
                    deliveryLocationCache.setFromJson(response.result);
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessOrderId;
        public boolean renew;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public int orderId;
        /** 0 not assigned, 1 out for delivery, 2 finished, 3 failed, 4 declined by driver, 5 en route */
        public int deliveryStatus;
        public String driverFirstName;
        public String pusherAppKey;
        public String pusherClusterServer;
        /**
         * Boxed Doubles, so any coordinate the reply leaves out stays null rather than becoming
         * 0.0.
         */
        public Double deliveryLat;
        public Double deliveryLng;
        public Double storeLat;
        public Double storeLng;
        public Double driverLat;
        public Double driverLng;
    }
}
