/*
 * Copies the loyalty block of the basket JSON into final fields. Only the system name is
 * converted, through LoyaltySystem.fromString, so a null or unrecognised name becomes NONE instead
 * of failing.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class LoyaltyPoints {

    public final LoyaltySystem loyaltySystem;
    public final String loyaltyPointsName;
    public final double pointsToCurrencyRatio;
    public final int loyaltyPoints;
    public final int accumulatedPoints;
    public final int pointsToBeEarned;
    public final int minimumPointsSpend;
    public final int maximumPointsSpend;
    public final double deductCost;
    public final double minimumBasketValue;
    public final double loyaltyReferRewardAccumulated;

    /**
     * Package-private, so only basket-package code builds these; a null argument throws
     * NullPointerException on the first field read.
     */
    LoyaltyPoints(@NonNull JBasket.JLoyaltyPoints points) {
        loyaltySystem = LoyaltySystem.fromString(points.loyaltySystem);
        loyaltyPointsName = points.loyaltyPointsName;
        pointsToCurrencyRatio = points.pointsToCurrencyRatio;
        loyaltyPoints = points.loyaltyPoints;
        accumulatedPoints = points.accumulatedPoints;
        pointsToBeEarned = points.pointsToBeEarned;
        minimumPointsSpend = points.minimumPointsSpend;
        maximumPointsSpend = points.maximumPointsSpend;
        deductCost = points.deductCost;
        minimumBasketValue = points.minimumBasketValue;
        loyaltyReferRewardAccumulated = points.loyaltyReferRewardAccumulated;
    }
}
