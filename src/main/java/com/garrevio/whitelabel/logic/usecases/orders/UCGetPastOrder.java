/*
 * Fetches a single past order from the server by business order id and turns the order JSON into a
 * PastOrder. When the shared OrdersCache already holds a list of orders, every entry with the same
 * business order id is swapped in place for the new object, so code reading that array sees the
 * fresh copy. The mapped value is null when the version check fails or the answer carries no good
 * order.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastOrder;

import javax.inject.Inject;

import rx.Single;

/**
 * Fetches one past order by its business order id; refreshes it in {@link OrdersCache} when listed there.
 */
public final class UCGetPastOrder extends UseCase<Integer, PastOrder> {

    @Inject
    OrdersCache ordersCache;

    public UCGetPastOrder(UseCaseDependencies dependencies) {
        super(dependencies, "getPastOrder.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<PastOrder> requestRaw(Integer businessOrderId) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        // Unboxing the Integer argument throws NullPointerException for a null id, before the
        // request is sent.
        request.businessOrderId = businessOrderId;
        debugRequest(request);

        return api.getPastOrder(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        // Returns before updateSessionToken, so the session token is kept as it
                        // was.
                        return null;
                    }
                    updateSessionToken(response);
                    if (response.result == null || !response.result.status || response.result.order == null) {
                        return null;
                    }
                    final PastOrder order = new PastOrder(response.result.order);
                    // The cached array is edited in place and never grown: an order not already
                    // listed is returned but not added. Example: with ids [101, 102] cached and
                    // 102 fetched, index 1 is replaced and the length stays 2.
                    final PastOrder[] orders = ordersCache.myOrders;
                    if (orders != null) {
                        for (int i = 0; i < orders.length; i++) {
                            if (orders[i].businessOrderId == order.businessOrderId) {
                                orders[i] = order;
                            }
                        }
                    }
                    return order;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessOrderId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public UCMyOrdersGet.JPastOrder order;
    }
}
