/*
 * Holds the cost a referral reward deducted from a past order; PastOrder creates it only when that
 * JSON object is present.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class PastLoyaltyReferReward {
    public final double deductCost;

    PastLoyaltyReferReward(@NonNull UCMyOrdersGet.JPastLoyaltyReferReward jPastLoyaltyReferReward) {

        deductCost = jPastLoyaltyReferReward.deductCost;

    }
}
