/*
 * Asks the server for one order's checkout status and, on a good answer, stores the returned
 * status object in the shared OrderStatusCache under the business order id. The constructor
 * injects businessProfile and orderStatusCache through the app component. requestRaw then builds a
 * Request from the session token, the business id and the given id, sends it, and maps the
 * response to a Boolean. The Boolean is true only when the status object was written to the cache.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Fetches the checkout status of an order (by business order id) into {@link OrderStatusCache}.
 */
public final class UCGetOrderCheckoutStatus extends UseCase<Integer, Boolean> {

    /**
     * Read in requestRaw for the business id; it is set by the app component injection in the
     * constructor and stays null until then.
     */
    @Inject
    BusinessProfile businessProfile;

    @Inject
    OrderStatusCache orderStatusCache;

    public UCGetOrderCheckoutStatus(UseCaseDependencies dependencies) {
        super(dependencies, "getOrderCheckoutStatus.json");
        // Fills both @Inject fields; this must happen before requestRaw, which reads both of them.
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Integer businessOrderId) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        // Unboxes the Integer argument, so a null id throws NullPointerException here, before any
        // request is sent.
        request.businessOrderId = businessOrderId;
        debugRequest(request);

        return api.getOrderCheckoutStatus(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Checked before updateSessionToken, so a response that fails this check
                    // leaves the session token as it was and yields false.
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A missing result, a false status or a missing order object each yield false
                    // and leave orderStatusCache unchanged.
                    if (response.result == null || !response.result.status || response.result.order == null) {
                        return false;
                    }
                    orderStatusCache.updateOrderStatus(businessOrderId, response.result.order);
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public int businessOrderId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JCheckOutStatus order;
    }

    @Keep
    public static final class JCheckOutStatus {
        public String checkOutStatus;
        public String rejectionReason;
    }
}
