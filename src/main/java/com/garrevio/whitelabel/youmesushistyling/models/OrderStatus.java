/*
 * Captures one order's checkout status as reported by UCGetOrderCheckoutStatus: its id, status
 * string and rejection reason, all final once built. The constructor is package-private, so
 * instances come from code in this package, such as OrderStatusCache, which creates one per
 * update. The string constants give the status values fixed names for comparison with status.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;

public class OrderStatus {

    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_CASH_ORDER_DECLINED = "cashOrderDeclined";
    public static final String STATUS_CANCELLED = "cancelled";
    public static final String STATUS_CARD_ORDER_DECLINED = "cardOrderDeclined";
    public static final String STATUS_WITH_KITCHEN = "withKitchen";
    public static final String STATUS_READY_FOR_COLLECTION = "readyForCollection";
    public static final String STATUS_REFUNDED = "refunded";
    public static final String STATUS_QUALITY_CHECK = "qualityCheck";
    public static final String STATUS_EN_ROUTE = "enRoute";
    public static final String STATUS_OUT_FOR_DELIVERY = "outForDelivery";
    public static final String STATUS_CONTACT_STORE = "contactStore";
    public static final String STATUS_DELIVERY_ISSUE = "deliveryIssue";
    public static final String STATUS_DELIVERY_FINISHED = "deliveryFinished";
    public static final String STATUS_NOT_ACCEPTED = "notAccepted";
    public static final String STATUS_FETCH_STATE_ISSUE = "fetchStateIssue";

    @Nullable
    public final int orderID;
    @Nullable
    public final String status;
    @Nullable
    public final String rejectionReason;

    /**
     * Copies the two strings out of the checkout status; checkOutStatus must not be null, because
     * reading its fields would throw.
     */
    OrderStatus(@NonNull int orderID, @NonNull UCGetOrderCheckoutStatus.JCheckOutStatus checkOutStatus) {
        this.orderID = orderID;
        this.status = checkOutStatus.checkOutStatus;
        this.rejectionReason = checkOutStatus.rejectionReason;
    }
}
