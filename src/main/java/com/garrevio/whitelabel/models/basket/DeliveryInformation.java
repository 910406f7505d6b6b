/*
 * Turns the basket's delivery JSON into an order method with two derived flags, plus its costs and
 * name.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.models.OrderMethod;

public final class DeliveryInformation {

    public final OrderMethod orderMethod;
    public final boolean isForDelivery;
    public final boolean isForTableOrder;
    public final double deliveryCost;
    public double deliveryMinSpend;
    public final double driverTip;
    public final String deliveryName;

    DeliveryInformation(@NonNull JBasket.JDeliveryInformation delivery) {
        // A missing order_method is passed as an empty string, so fromString is never handed null.
        orderMethod = OrderMethod.fromString(delivery.order_method != null ? delivery.order_method : "");
        // Both plain delivery and delivery by agent count as delivery; only TABLE sets
        // isForTableOrder.
        isForDelivery = orderMethod == OrderMethod.DELIVERY || orderMethod == OrderMethod.DELIVERY_BY_AGENT;
        isForTableOrder = orderMethod == OrderMethod.TABLE;
        deliveryCost = delivery.delivery_cost;
        deliveryMinSpend = delivery.delivery_min_spend;
        driverTip = delivery.driverTip;
        deliveryName = delivery.delivery_name;
    }
}
