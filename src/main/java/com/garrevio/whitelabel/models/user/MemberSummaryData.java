/*
 * Mutable snapshot of member summary counts and balances copied from parsed JSON;
 * MemberSummaryCache builds it through the package-private constructor and changes the referral
 * balance in place.
 */
package com.garrevio.whitelabel.models.user;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

public final class MemberSummaryData {

    public int stripeSources;
    public int offers;
    public int specialOffers;
    public int loyaltyPoints;
    public double pointsValue;
    public int orderPoints;
    public double referFriendBalance;
    /**
     * Left boxed, so a missing placed-order count stays null rather than becoming 0.
     */
    public Integer placedOrders;



    MemberSummaryData(@NonNull UCUserGetMemberSummary.JMemberSummaryData data){

        this.stripeSources = data.stripeSources;
        this.offers = data.offers;
        this.specialOffers = data.specialOffers;
        this.loyaltyPoints = data.loyaltyPoints;
        this.pointsValue = data.pointsValue;
        this.orderPoints = data.orderPoints;
        // A missing referral balance becomes 0.0 instead of failing on unboxing.
        this.referFriendBalance = data.referFriendBalance != null ? data.referFriendBalance.doubleValue() : 0.0d;
        this.placedOrders = data.placedOrders;
    }

    public void setReferFriendBalance(double balance){
        this.referFriendBalance = balance;
    }




}
