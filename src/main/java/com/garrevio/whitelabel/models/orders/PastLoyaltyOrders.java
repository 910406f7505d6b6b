/*
 * Immutable copy of one past order's loyalty-order figures (points used, cost deducted and points
 * earned), taken as is from the parsed JSON object.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class PastLoyaltyOrders {

    public final int pointsUsed;
    public final double deductCost;
    public final int pointsEarned;

    PastLoyaltyOrders(@NonNull UCMyOrdersGet.JPastLoyaltyOrders jPastLoyaltyOrders) {

        pointsUsed = jPastLoyaltyOrders.pointsUsed;
        deductCost = jPastLoyaltyOrders.deductCost;
        pointsEarned = jPastLoyaltyOrders.pointsEarned;

    }

}
