/*
 * Immutable model of one order from the user's history, built from the parsed JSON order by
 * turning each nested part into its own model: lines, delivery, surcharges, loyalty records and
 * discounts. The array parts are null both when the JSON lacks them and when it holds an empty
 * array, so they are never zero-length, and each query method checks for null and length before
 * looping. The queries then derive refund totals and status, split lines into parent lines and
 * their substitutes, and decide whether the delivery location may be shown.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.models.PaymentGateway;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class PastOrder {

    /**
     * Status values compared against status and checkOutStatus; within this class only
     * STATUS_REFUNDED and STATUS_EN_ROUTE are checked.
     */
    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_CANCELLED = "cancelled";
    public static final String STATUS_REFUNDED = "refunded";
    public static final String STATUS_NOT_ACCEPTED = "notaccepted";
    public static final String STATUS_EN_ROUTE = "enRoute";
    public static final String STATUS_DELIVERY_FINISHED = "deliveryfinished";
    public static final String STATUS_READY_FOR_COLLECTION = "readyforcollection";
    public static final String STATUS_OUT_FOR_DELIVERY = "outfordelivery";
    public static final String STATUS_QUALITY_CHECK = "qualitycheck";
    public static final String STATUS_CASH_ORDER_DECLINED = "cashorderdeclined";
    public static final String STATUS_CARD_ORDER_DECLINED = "cardorderdeclined";
    public static final String STATUS_DELIVERY_ISSUE = "deliveryissue";
    public static final String STATUS_CONTACT_STORE = "contactstore";
    public static final String STATUS_WITH_KITCHEN = "withkitchen";

    public final int businessId;
    public final int businessOrderId;
    public final String status;
    public final String rejectionReason;
    public final double totalCost;
    public final String checkOutStatus;

    @Nullable public final PastOrderLine[] lines;
    @Nullable public final PastDelivery delivery;
    @Nullable public final PastSurcharge[] surcharges;
    @Nullable public final PastLoyaltyPoints pastLoyaltyPoints;
    @Nullable public final PastLoyaltyOrders pastLoyaltyOrders;
    @Nullable public final PastLoyaltyReferReward pastLoyaltyReferReward;
    @Nullable public final PastOrderDiscount[] pastOrderDiscounts;

    public final PaymentGateway paymentGateway;

    public final String currencyCode;
    public final String currencyCharSymbol;

    public final String storeName;
    public final DateTime orderTime;

    public final int menuGroupId;

    public final String storePostcode,
                        storeContactNumber,
                        orderTimeDelay,
                        orderMessage;

    public PastOrder(@NonNull UCMyOrdersGet.JPastOrder jPastOrder) {

        businessId = jPastOrder.businessId;
        businessOrderId = jPastOrder.businessOrderId;
        status = jPastOrder.status;
        rejectionReason = jPastOrder.rejectionReason;
        totalCost = jPastOrder.totalCost;
        checkOutStatus = jPastOrder.checkOutStatus;

        // An empty JSON array is treated like a missing one and leaves lines null.
        if ( jPastOrder.lines != null && jPastOrder.lines.length > 0 ) {

            final int parsedLinesCount = jPastOrder.lines.length;
            lines = new PastOrderLine[parsedLinesCount];

            for (int i=0;i<parsedLinesCount;i++) {

                lines[i] = new PastOrderLine(jPastOrder.lines[i]);

            }

        } else {
            lines = null;
        }

        if ( jPastOrder.delivery != null ) {
            delivery = new PastDelivery(jPastOrder.delivery);
        } else {
            delivery = null;
        }

        if ( jPastOrder.surcharges != null && jPastOrder.surcharges.length > 0 ) {

            final int surchargesParsedCount = jPastOrder.surcharges.length;
            surcharges = new PastSurcharge[surchargesParsedCount];

            for (int i=0;i<surchargesParsedCount;i++) {

                UCMyOrdersGet.JPastSurcharge s = jPastOrder.surcharges[i];
                // Unlike the other parts, each surcharge is built from just the name and cost of
                // its JSON entry.
                surcharges[i] = new PastSurcharge(s.name, s.cost);

            }

        } else {
            surcharges = null;
        }

        if ( jPastOrder.loyaltyPoints != null ) {

            pastLoyaltyPoints = new PastLoyaltyPoints(jPastOrder.loyaltyPoints);

        } else {
            pastLoyaltyPoints = null;
        }

        if ( jPastOrder.loyaltyOrders != null ) {

            pastLoyaltyOrders = new PastLoyaltyOrders(jPastOrder.loyaltyOrders);

        } else {
            pastLoyaltyOrders = null;
        }

        if ( jPastOrder.loyaltyReferReward != null ) {

            pastLoyaltyReferReward = new PastLoyaltyReferReward(jPastOrder.loyaltyReferReward);

        } else {
            pastLoyaltyReferReward = null;
        }

        if ( jPastOrder.discounts != null && jPastOrder.discounts.length > 0 ) {

            final int discountsCount = jPastOrder.discounts.length;
            pastOrderDiscounts = new PastOrderDiscount[discountsCount];

            for (int i=0;i<discountsCount;i++) {

                pastOrderDiscounts[i] = new PastOrderDiscount(jPastOrder.discounts[i]);

            }

        } else {
            pastOrderDiscounts = null;
        }

        // The raw gateway string is converted to a PaymentGateway value once, at construction.
        paymentGateway = PaymentGateway.fromString(jPastOrder.paymentGateway);

        currencyCode = jPastOrder.currencyCode;
        currencyCharSymbol = jPastOrder.currencyCharSymbol;

        storeName = jPastOrder.storeName;
        // Joda's DateTime(Object) constructor produces a value in the JVM default time zone.
        orderTime = new DateTime(jPastOrder.orderTime);

        menuGroupId = jPastOrder.menuGroupId;

        storePostcode = jPastOrder.storePostcode;
        storeContactNumber = jPastOrder.storeContactNumber;
        orderTimeDelay = jPastOrder.orderTimeDelay;
        orderMessage = jPastOrder.orderMessage;
    }

    /**
     * Returns true as soon as any line has a positive refund amount, and false for null or empty
     * lines; it looks only at line refunds, not at the status checked by isOrderRefunded.
     */
    public boolean anyItemRefundsApplied() {
        if ( lines!=null && lines.length > 0 ) {

            for ( final PastOrderLine orderLine : lines ) {

                if ( orderLine.refundAmount > 0 ) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Either field counts, ignoring case: a status of REFUNDED matches, and a null checkOutStatus
     * is skipped.
     */
    public boolean isOrderRefunded() {
        return (checkOutStatus != null && checkOutStatus.equalsIgnoreCase(STATUS_REFUNDED))
                || (status != null && status.equalsIgnoreCase(STATUS_REFUNDED));
    }

    public double getTotalCost() {
        return this.totalCost;
    }

    /**
     * Sums only positive line refunds; for example, refunds of 1.5, 0 and 2.0 give 3.5, and no
     * lines give 0.0.
     */
    public double getTotalRefundFromItems() {
        double totalRefundFromItems = 0.0;
        if (lines != null && lines.length > 0) {
            for (PastOrderLine orderLine : lines) {
                if (orderLine.refundAmount > 0) {
                    totalRefundFromItems += orderLine.refundAmount;
                }
            }
        }
        return totalRefundFromItems;
    }

    /**
     * Collects, in original order, every line whose substitutesLineId is null or not positive,
     * into a new list that is empty when there are no lines.
     */
    public List<PastOrderLine> getParentLines() {
        final List<PastOrderLine> parentLines = new ArrayList<>();
        if (lines != null && lines.length > 0) {
            for (final PastOrderLine orderLine : lines) {
                if (!orderLine.isSubstitute()) {
                    parentLines.add(orderLine);
                }
            }
        }

        return parentLines;
    }

    /**
     * Returns the first line of any kind whose lineId matches, substitutes included, or null.
     */
    public PastOrderLine getParentLine(int lineId) {
        if (lines != null && lines.length > 0) {
            for (final PastOrderLine orderLine : lines) {
                if (orderLine.lineId == lineId) {
                    return orderLine;
                }
            }
        }
        return null;
    }

    /**
     * Returns, in original order, the substitutes linked to the given id; an id of 0 or less never
     * matches, since isSubstitute requires a positive link.
     */
    public List<PastOrderLine> getSubstitutesForParentLine(int parentLineId) {
        final List<PastOrderLine> substitutes = new ArrayList<>();
        if (lines != null && lines.length > 0) {
            for (final PastOrderLine orderLine : lines) {
                if (orderLine.isSubstitute() && orderLine.getSubstitutesLineId() == parentLineId) {
                    substitutes.add(orderLine);
                }
            }
        }
        return substitutes;
    }

    /**
     * True only for a delivery that is not a collection and whose checkOutStatus is exactly
     * enRoute; unlike isOrderRefunded, this comparison is case-sensitive.
     */
    public boolean canShowLocationDialog() {
        return this.delivery != null && !this.delivery.isCollection && this.checkOutStatus != null && this.checkOutStatus.equals(PastOrder.STATUS_EN_ROUTE);
    }

}
