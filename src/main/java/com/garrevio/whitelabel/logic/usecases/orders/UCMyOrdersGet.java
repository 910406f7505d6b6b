/*
 * Downloads the member's full list of past orders and loads it into the shared OrdersCache through
 * setFromJson. requestRaw sends only the session token and maps the response to true once the
 * cache has been filled. A failed version check, a missing result or a false status each give
 * false and leave the cache untouched. The nested J classes describe the order JSON: JPastOrder
 * holds the order header plus its optional lines, delivery, surcharges, discounts and loyalty
 * blocks, and it is also the order type that UCGetPastOrder reads for a single order.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.orders.OrdersCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Fetches the member's past orders into {@link OrdersCache}.
 */
public final class UCMyOrdersGet extends UseCase<Void, Boolean> {

    @Inject
    OrdersCache ordersCache;

    public UCMyOrdersGet(UseCaseDependencies dependencies) {
        super(dependencies, "myOrdersGet.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void unused) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.myOrdersGet(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // There is no check on the orders array here: a good status with no orders
                    // array still counts as success.
                    if (response.result == null || !response.result.status) {
                        return false;
                    }
                    // A null orders array is turned into an empty one, so setFromJson always gets
                    // an array, of length 0 when the server sent none.
                    ordersCache.setFromJson(response.result.orders != null ? response.result.orders : new JPastOrder[0]);
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * Left null when the server sends no list; requestRaw swaps that null for an empty array.
         */
        public JPastOrder[] orders;
    }

    @Keep
    public static final class JPastOrder {
        public int businessId;
        public int businessOrderId;
        public String status;
        public String checkOutStatus;
        public String rejectionReason;
        public double totalCost;
        public String paymentGateway;
        public String currencyCode;
        public String currencyCharSymbol;
        public String storeName;
        public String storePostcode;
        public String storeContactNumber;
        /** ISO 8601 */
        public String orderTime;
        public String orderTimeDelay;
        public String orderMessage;
        public int menuGroupId;
        @Nullable public JPastOrderLine[] lines;
        @Nullable public JPastDelivery delivery;
        @Nullable public JPastSurcharge[] surcharges;
        @Nullable public JPastOrderDiscount[] discounts;
        @Nullable public JPastLoyaltyPoints loyaltyPoints;
        @Nullable public JPastLoyaltyOrders loyaltyOrders;
        @Nullable public JPastLoyaltyReferReward loyaltyReferReward;
    }

    @Keep
    public static final class JPastOrderLine {
        public int lineId;
        /**
         * Boxed so it can be null, unlike the primitive lineId.
         */
        public Integer substitutesLineId;
        public int quantity;
        public double unitPrice;
        public double pricePaid;
        public double refundAmount;
        public int reward_points;
        public String size;
        public int sizeId;
        /** item name first, then option lines (html) */
        public String[] arrayDescription;
        public String pickerState;
    }

    @Keep
    public static final class JPastDelivery {
        public String name;
        public double cost;
        public boolean isCollection;
        @Nullable public String requestedDate;
        public String requestedTime;
        public String tableName;
        public String roomName;
        public String customName;
        public String deliveryPolicyText;
        public double driverTip;
        public boolean isTableOrderToCustomplace;
        public boolean isTableOrderToRoom;
        @Nullable public JPastDeliveryAddress deliveryAddress;
    }

    @Keep
    public static final class JPastDeliveryAddress {
        public String firstname;
        public String lastname;
        public String address1;
        public String address2;
        public String city;
        public String postcode;
    }

    @Keep
    public static final class JPastSurcharge {
        public String name;
        public double cost;
    }

    @Keep
    public static final class JPastOrderDiscount {
        public String name;
        public double value;
    }

    @Keep
    public static final class JPastLoyaltyPoints {
        /**
         * JPastLoyaltyPoints and JPastLoyaltyOrders share deductCost and pointsEarned but name the
         * spent points differently, pointsRedeemed here and pointsUsed below.
         */
        public int pointsRedeemed;
        public double deductCost;
        public int pointsEarned;
    }

    @Keep
    public static final class JPastLoyaltyOrders {
        public int pointsUsed;
        public double deductCost;
        public int pointsEarned;
    }

    @Keep
    public static final class JPastLoyaltyReferReward {
        public double deductCost;
    }
}
