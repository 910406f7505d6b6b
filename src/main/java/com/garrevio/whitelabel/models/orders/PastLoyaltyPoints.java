/*
 * Immutable copy of one past order's loyalty-points figures (points redeemed, cost deducted and
 * points earned), built by PastOrder only when the JSON includes that object.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class PastLoyaltyPoints {

    public final int pointsRedeemed;
    public final double deductCost;
    public final int pointsEarned;

    PastLoyaltyPoints(@NonNull UCMyOrdersGet.JPastLoyaltyPoints jPastLoyaltyPoints) {

        pointsRedeemed = jPastLoyaltyPoints.pointsRedeemed;
        deductCost = jPastLoyaltyPoints.deductCost;
        pointsEarned = jPastLoyaltyPoints.pointsEarned;

    }

}
