/*
 * Plain data record of one store's profile. It covers identity, address and coordinates, opening
 * timetables, order and payment options, payment provider keys, loyalty values and display texts.
 * It has no behaviour: all fields are public and mutable. @Keep stops shrinking from removing or
 * renaming the class. Fields marked @Nullable may be null and need checks before use. Primitive
 * fields read as zero or false when never assigned.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.JBeacon;

import java.util.List;

@Keep
public final class JStoreProfile {
    public int id;
    public int businessId;
    public String name;
    public boolean isActive;
    public boolean hasDelivers;
    public boolean hasCollections;
    public boolean hasOrderToTable;
    /**
     * Unlike the boolean has-flags around it, this is a nullable String, so code must compare its
     * text rather than read it as a boolean.
     */
    @Nullable public String hasRoomOrdering;
    /**
     * The only field with an initializer: a freshly constructed instance holds the string "0"
     * rather than null.
     */
    public String hasTableOrderToCustomPlace = "0";
    public boolean isGuestServicesStore;
    /**
     * A nullable Integer, not a boolean. Null is distinct from 0, and unboxing it without a check
     * throws a NullPointerException.
     */
    @Nullable public Integer isPushForBeerEnabled;
    @Nullable public String pushForBeerText;

    public String address1;
    public String address2;
    public String address3;
    public String city;
    public String state;
    public String postcode;
    public String country;
    public String countryIsoCode;
    public double latitude;
    public double longitude;
    public String timeZone;
    public String contactPhoneNumber;
    @Nullable public String logo;
    /**
     * May be null, which is a different state from an empty array for code iterating it.
     */
    @Nullable public int[] types;
    public int menuGroupId;
    public String distanceDisplayMetric;

    /**
     * storeTimes holds a single timetable entry, while storeDays holds an array of them, each with
     * its own date string.
     */
    @Nullable public JStoreTimeTableNormal storeTimes;
    @Nullable public JStoreTimeTableNormal[] storeDays;
    /**
     * The table segments sit inside JTableTimes, so reaching them needs two null checks: first
     * tableTimes, then its times array.
     */
    @Nullable public JTableTimes tableTimes;
    @Nullable public String nextOpenDeliveryIso;
    @Nullable public String nextOpenCollectionIso;
    public int collectionBuildTimeMins;
    @Nullable public String saleStartTimeForRestrictedItems;
    @Nullable public String saleEndTimeForRestrictedItems;
    public int earlyCashPaymentsTimeRestrictionEndMins;
    public boolean orderPause;
    public int orderOverloadPause;
    @Nullable public String orderOverloadMessage;
    public boolean showOrderDateOnly;
    public boolean useTimeTableSlots;

    @Nullable public String deliveryMessage;
    @Nullable public String deliveryText;
    @Nullable public String discountText;
    @Nullable public String trackAndTraceText;
    @Nullable public String trackAndTraceUrl;
    @Nullable public String tipJarMessage;
    @Nullable public String tipJarStoreName;
    @Nullable public String tipJarUrl;
    @Nullable public String basketNotePlaceholderText;
    @Nullable public String customerItemInstructionsPlaceholderText;
    @Nullable public String customPlaceSingular;
    @Nullable public String customPlacePlural;

    public boolean hideOrderToTable;
    public boolean hideTableOrderToRoom;
    public boolean hideTableOrderToCustomPlace;
    public boolean hidePhoneNumberAtCheckout;
    public boolean hidePriceForFreeItems;
    public boolean hideRegisterAtCheckOut;
    public boolean hideCardPaymentForCollection;
    public boolean hideCardPaymentForCustomplace;
    public boolean hideCardPaymentForDelivery;
    public boolean hideCardPaymentForRoomOrdering;
    public boolean hideCardPaymentForTableOrdering;
    public boolean hideChargeToRoomForCollection;
    public boolean hideChargeToRoomForCustomPlace;
    public boolean hideChargeToRoomForDelivery;
    public boolean hideChargeToRoomForRoomOrdering;
    public boolean hideChargeToRoomForTableOrdering;

    public boolean acceptsCashPayments;
    public boolean acceptsChargeToRoom;
    public boolean cashCollectionOnly;
    /**
     * An int, not a boolean, unlike the accepts flags around it.
     */
    public int cardDepositRequired;
    public boolean tableOrdersAcceptCashPayments;
    public boolean roomOrdersAcceptCashPayments;
    public boolean customPlaceOrdersAcceptCashPayments;
    @Nullable public String payWithCashButtonText;
    @Nullable public String payWithCashButtonTableText;
    @Nullable public String payWithCashButtonCustomPlaceText;

    public boolean driverTipsEnabled;
    /**
     * These radius and minute values are nullable Integers, so a missing value is null rather than
     * 0.
     */
    @Nullable public Integer driverAtStoreRadiusMetres;
    @Nullable public Integer enRouteCustomerRadiusMetres;
    @Nullable public Integer enRouteTimeWindowMinutes;
    public boolean excludeFromReferLoyaltySystem;
    public int loyaltyCategory5;
    public int loyaltyCategory10;

    public int currencyId;
    public String currencyCode;
    public String currencyCharSymbol;
    @Nullable public String stripeKeyPublic;
    @Nullable public String connectedStripeId;
    public boolean use3DSecure2;
    @Nullable public String paymentCardSaving;
    @Nullable public String realexMode;
    @Nullable public String realexMerchantAccount;
    @Nullable public String realexHostedPaymentVersion;
    public boolean realexUseApi;
    @Nullable public String squareApplicationId;
    @Nullable public String squareLocationId;
    @Nullable public String paypalClientId;
    @Nullable public String googlePayGateway;
    @Nullable public String googlePayMerchantId;
    public boolean googlePayLive;
    public boolean wiPayEnabled;
    @Nullable public String wiPayCheckoutUrl;
    @Nullable public String wiPayDeveloperId;
    @Nullable public String wiPayEndpoint;
    @Nullable public String wiPayMerchantKey;

    @Nullable public JDeliveryRedirect deliveryRedirect;
    @Nullable public JStoreSubscription[] storeSubscription;
    @Nullable public String cancelSubscriptionAction;
    @Nullable public JBeacon[] beacons;
    /**
     * The only collection typed as a List; the others are arrays.
     */
    @Nullable public List<JStoreBookingWidgets> bookingWidgets;

    /**
     * Holds table-ordering time segments as a nullable array of start and end strings.
     */
    @Keep
    public static final class JTableTimes {
        @Nullable public JStoreTimeSegment[] times;
    }
}
