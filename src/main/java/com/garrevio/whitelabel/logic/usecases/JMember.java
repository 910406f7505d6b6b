package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

/**
 * Fields without SerializedName map to JSON keys by their exact Java names, so renaming one (for
 * example deliveryAddressCount or last_collection_store_id) silently leaves it at its default. The
 * type field is a String holding summed bit flags, so parse it to a number before masking: "10"
 * means driver (2) plus checkout member (8). Flag-like fields arrive as mixed types, some boolean
 * and some String, so check each declared type before comparing.
 */
@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
@Keep
public final class JMember {

    /** the member id */
    public String id;

    /** the members email */
    public String email;

    /**
     * the members type
     * binary flags of:
     *
     * 1   - punter
     * 2   - driver
     * 4   - member
     * 8   - checkout member
     * 16  - test member
     * 32  - company account
     * 64  - virtual member
     * 128 - operator
     * 256 - supplier
     *
     **/
    public String type;

    /** whether this function is available to the member or not */
    @SuppressWarnings({"CanBeFinal"})
    public boolean canRequestUnassignedOrders;

    /** whether this function is available to the member or not */
    @SuppressWarnings({"CanBeFinal"})
    public boolean canRefundItems;

    /** whether this function is available to the member or not */
    @SuppressWarnings({"CanBeFinal"})
    public boolean automaticEnRouteDetection;

    /** the default billing options for this user */
    public JBasket.JBillingDetails billingDetails;

    /** null, 0 off, 1 on, the reason why driver can or cannot end shift */
    public String endDriverShiftRestrictions;

    /** 0, 1, an invite was generated and sent */
    public boolean inviteNotValidated;

    /** 0, 1, the mobile phone of a federated member has not been verified */
    public String mobileNotValidated;

    /** 0, 1, whether the member has opted in to marketing */
    @SerializedName("marketing_opt_in")
    public boolean marketingOptIn;

    /** -1, NO SIGNIN, 0, NO ORDERS OR POINTS, null, ids, return the order history or null */
    @SerializedName("loyalty_orders")
    public String loyaltyOrders;

    /** -1, NO SIGNIN, 0, NO ORDERS OR POINTS, null, ids, return the order history or null */
    @SerializedName("phone_orders")
    public String phoneOrders;

    /** the balance for the refer a friend window */
    @SerializedName("refer_friend_balance")
    public double referFriendBalance;

    /** the refer a friend code for the member */
    @SerializedName("refer_friend_code")
    public String referFriendCode;

    /** the number of delivery addresses a member has on account */
    public int deliveryAddressCount;

    /** the date of birth */
    public String dob;

    /** the post code used for the last order or null */
    @SerializedName("last_postcode")
    public String last_postcode;

    /** the store id of the last place an order was collected from */
    public String last_collection_store_id;

    /** the custom data for stores that want specific extra information */
    @SerializedName("custom_data")
    public CustomData customData;
}
