/*
 * Asks the server to copy a past order's lines into the basket, then replaces the local Basket
 * with the basket that comes back. The caller's Request supplies the past order and two flags.
 * requestRaw adds the session token, business id and selected store, sends only the past order's
 * business order id, and on a good status passes the returned basket to basket.setFromJson. The
 * result is true only in that case.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.SimpleBasketResponse;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Puts the lines of a past order into the basket (after clearing it, or merged with it).
 */
public final class UCMyOrdersRepeatOrder extends UseCase<UCMyOrdersRepeatOrder.Request, Boolean> {

    @Inject
    OrdersCache ordersCache;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    Basket basket;

    @Inject
    StoreCache storeCache;

    public UCMyOrdersRepeatOrder(UseCaseDependencies dependencies) {
        super(dependencies, "myOrdersRepeatResponse.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request r) {
        final ApiRequest request = new ApiRequest();
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        // storeId is a boxed Integer, so a missing selected store can be sent as null.
        final Store store = storeCache.getSelectedStore();
        request.storeId = store != null ? store.storeId : null;
        // r and r.pastOrder must not be null: both are dereferenced here before any call is made.
        request.businessOrderId = r.pastOrder.businessOrderId;
        // Per the class comment, true clears the basket first and false merges with it; only the
        // flag is sent, so the server makes that change.
        request.clearBasket = r.clearBasket;
        request.delivery = r.delivery;
        debugRequest(request);

        return api.myOrdersRepeatResponse(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // On any failure the local basket is left untouched.
                    if (response.result != null && response.result.status) {
                        basket.setFromJson(response.result.basket);
                        return true;
                    }
                    return false;
                });
    }

    @Keep
    public static final class Request {
        public boolean clearBasket;
        public boolean delivery;
        public PastOrder pastOrder;
    }

    @Keep
    public static final class ApiRequest {
        public String sessionToken;
        public int businessId;
        public Integer storeId;
        public int businessOrderId;
        public boolean clearBasket;
        public boolean delivery;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public SimpleBasketResponse.Result result;
    }
}
