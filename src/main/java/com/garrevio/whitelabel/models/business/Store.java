/*
 * Turns a store profile and its business profile into one store model that the app reads for
 * ordering, payment and display decisions. The constructor copies the store's own settings. For
 * loyalty and for each payment provider it takes the store's value when set and otherwise falls
 * back to the business's, so the accepts and canManage checks only read the resolved fields.
 * Opening times come from either a multi-day or a single-day timetable, which the Atm methods
 * search for today's segments against the device clock. The user's location data is attached later
 * through a setter, and the distance label and name-with-distance methods read it; until it is set
 * the label is empty.
 */
package com.garrevio.whitelabel.models.business;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.logic.usecases.store.JStoreBookingWidgets;
import com.garrevio.whitelabel.logic.usecases.store.JStoreLogoPath;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.logic.usecases.store.JStoreTimeSegment;
import com.garrevio.whitelabel.models.GooglePayGateway;
import com.garrevio.whitelabel.models.PaymentCardSaving;
import com.garrevio.whitelabel.models.RealexMode;
import com.garrevio.whitelabel.models.user.StoreUserLocationData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import timber.log.Timber;

public final class Store {

    /**
     * Address lookup is offered only when countryIsoCode equals one of these codes exactly; the
     * match is case-sensitive, so "gb" does not qualify.
     */
    private final List<String> ADDRESS_FINDER_SUPPORTED_COUNTRIES_ISO_CODES = new ArrayList<>(
            Arrays.asList("GB", "UK"));

    public final OrderTimeModel orderTimeModel;

    public final int storeId;
    public final int businessId;
    public final String name;
    public final String timeZone;
    public final boolean isActive;
    public final boolean hasDeliveries;
    public final boolean hasCollections;
    public final boolean hasOrderToTable;
    public final boolean acceptsCashPayments;
    public final boolean tableOrdersAcceptCashPayments;
    public final boolean cashCollectionOnly;

    public final String addressLine1;
    public final String addressLine2;
    public final String addressLine3;
    public final String city;
    public final String state;
    public final String country;
    public final String countryIsoCode;
    public final String postCode;
    public final String contactPhoneNumber;
    /**
     * Only the mile value is compared in getDistanceLabel. Any other distanceDisplayMetric, null
     * included, falls through to kilometres, and the km value also serves as the unit label shown.
     */
    private final static String DISTANCE_DISPLAY_METRIC_KM = "km";
    private final static String DISTANCE_DISPLAY_METRIC_MILE = "mile";
    public final double latitude;
    public final double longitude;
    /**
     * Not set by the constructor; it stays null until setStoreUserLocationData is called, and
     * while it is null getDistanceLabel returns an empty string.
     */
    private StoreUserLocationData storeUserLocationData;
    public final String distanceDisplayMetric;
    public final int currencyId;
    public final String currencyCode;
    public final String currencyCharSymbol;
    public final boolean orderOverloadPause;
    public final String orderOverloadMessage;
    public final boolean cardDepositRequired;
    /**
     * Raw store flag, read through isHidePriceForFreeItem, which also checks the item's price.
     */
    private boolean hidePriceForFreeItem;
    /**
     * Null unless the profile gives both a sale start time and a sale end time.
     */
    public final StoreTimeSegment restrictedItemSaleSegment;
    public final int earlyCashPaymentsTimeRestrictionEndMinutes;
    public final String basketNotePlaceholderText;
    public final String customerItemInstructionsPlaceholderText;
    public final int menuGroupId;
    public final int collectionBuildTimeMins;

    /**
     * At most one of these two timetables is non-null; when the profile has both forms, the
     * constructor builds the multi-day one.
     */
    public final StoreTimeTableMultipleDays timeTableMultipleDays;
    public final StoreTimeTableDay timeTableToday;

    /**
     * Null rather than an empty array when the profile lists no beacons.
     */
    @Nullable
    public final Beacon[] beacons;

    public final String logo;
    public final DeliveryRedirect deliveryRedirect;
    public final String deliveryText;
    /**
     * Never null; it is left empty when the profile has no types or no type-name map was passed.
     */
    public final List<Integer> types;
    public final String discountText;
    public final boolean useTimeTableSlots;

    /**
     * Resolved in the constructor from the store or business settings; both are set to 0 when the
     * business uses menu groups and the store gives no positive value.
     */
    public int loyaltyCategory5;
    public int loyaltyCategory10;

    /**
     * Left null when the profile has no table times or an empty time list.
     */
    public StoreTimeSegment[] tableTimeSegment;

    private final String paypalClientId;
    private final String stripeKeyPublic;
    private final String squareApplicationId;
    private final String squareLocationId;
    private final RealexMode realexMode;
    private final String realexMerchantAccount;
    private final boolean realexUseApi;
    private final RealexHostedPaymentVersion realexHostedPaymentVersion;
    public boolean use3DSecure2;
    private final PaymentCardSaving paymentCardSaving;
    /**
     * Resolved from the store or business settings; the constructor sets it to none, not null,
     * when neither has a gateway.
     */
    @Nullable
    private GooglePayGateway googlePayGateway;
    private String googlePayMerchantId;
    private boolean googlePayLive;

    public StoreSubscription[] storeSubscription;
    public CancelSubscriptionAction cancelSubscriptionAction;

    private boolean driverTipsEnabled;

    /**
     * The constructor fills in defaults of 150 m, 2500 m and 60 minutes when the profile omits
     * these, so all three are non-null after construction.
     */
    @NonNull
    public final Integer driverAtStoreRadiusMetres;

    @NonNull
    public final Integer enRouteCustomerRadiusMetres;

    @NonNull
    public final Integer enRouteTimeWindowMinutes;
    public final boolean excludeFromReferLoyaltySystem;
    public boolean orderPause;
    public boolean showOrderDateOnly;
    public String connectedStripeId;
    public String nextOpenCollectionIso;
    public String nextOpenDeliveryIso;
    public boolean hasRoomOrdering;
    public boolean wiPayEnabled;
    public String wiPayDeveloperId;
    public String wiPayMerchantKey;
    public String wiPayEndpoint;
    public String wiPayCheckoutUrl;
    public String customPlaceSingular;
    public String customPlacePlural;
    public boolean hasTableOrderToCustomPlace;
    public boolean roomOrdersAcceptCashPayments;
    public boolean acceptsChargeToRoom;
    public boolean hideChargeToRoomForCollection;
    public boolean hideChargeToRoomForDelivery;
    public boolean hideChargeToRoomForCustomPlace;
    public boolean hideChargeToRoomForRoomOrdering;
    public boolean hideChargeToRoomForTableOrdering;
    public boolean hideCardPaymentForCollection;
    public boolean hideCardPaymentForDelivery;
    public boolean hideCardPaymentForCustomplace;
    public boolean hideCardPaymentForRoomOrdering;
    public boolean hideCardPaymentForTableOrdering;
    public boolean customPlaceOrdersAcceptCashPayments;
    public boolean hideOrderToTable;
    public boolean hideTableOrderToRoom;
    public boolean hideTableOrderToCustomPlace;
    public String payWithCashButtonText;
    public String payWithCashButtonTableText;
    public String payWithCashButtonCustomPlaceText;
    public boolean isPushForBeerEnabled;
    @Nullable
    public String deliveryMessage;
    @Nullable
    public String tipJarUrl;
    @Nullable
    public String tipJarMessage;
    @Nullable
    public String tipJarStoreName;
    @Nullable
    public String pushForBeerText;
    @Nullable
    public List<JStoreBookingWidgets> bookingWidgets;
    public boolean hidePhoneNumberAtCheckout;
    public boolean hideRegisterAtCheckOut;
    @Nullable
    public String trackAndTraceText;
    @Nullable
    public String trackAndTraceLink;

    /**
     * True only when both the link and its label text are non-null and non-empty; a link without
     * text, or text without a link, counts as absent.
     */
    public boolean hasTrackAndTrace() {
        return trackAndTraceLink != null &&
                trackAndTraceText != null &&
                !trackAndTraceLink.isEmpty() &&
                !trackAndTraceText.isEmpty();
    }

    public boolean isGuestServicesStore;

    /**
     * dateTimeOffsetSecs is passed unchanged to whichever timetable is built, and c supplies the
     * asset domain and scale factor for the logo URL. The constructor also writes back to
     * businessProfile.showOrderDateOnly, so building a store can change that business flag for
     * later readers.
     */
    public Store(@NonNull final BusinessProfile businessProfile,
                 @NonNull final JStoreProfile storeProfile,
                 @NonNull final OrderTimeModel orderTimeModel,
                 Constants c,
                 @Nullable final JStoreLogoPath[] logoPaths,
                 @Nullable final HashMap<Integer, String> typeNames,
                 final int dateTimeOffsetSecs) {
        this.orderTimeModel = orderTimeModel;

        storeId = storeProfile.id;
        businessId = storeProfile.businessId;
        name = storeProfile.name;
        timeZone = storeProfile.timeZone;
        isActive = storeProfile.isActive;
        hasDeliveries = storeProfile.hasDelivers;
        hasCollections = storeProfile.hasCollections;
        hasOrderToTable = storeProfile.hasOrderToTable;
        acceptsCashPayments = storeProfile.acceptsCashPayments;
        tableOrdersAcceptCashPayments = storeProfile.tableOrdersAcceptCashPayments;
        cashCollectionOnly = storeProfile.cashCollectionOnly;
        addressLine1 = storeProfile.address1;
        addressLine2 = storeProfile.address2;
        addressLine3 = storeProfile.address3;
        city = storeProfile.city;
        state = storeProfile.state;
        country = storeProfile.country;
        countryIsoCode = storeProfile.countryIsoCode;
        postCode = storeProfile.postcode;
        contactPhoneNumber = storeProfile.contactPhoneNumber;
        latitude = storeProfile.latitude;
        longitude = storeProfile.longitude;
        distanceDisplayMetric = storeProfile.distanceDisplayMetric;
        currencyId = storeProfile.currencyId;
        currencyCode = storeProfile.currencyCode;
        currencyCharSymbol = storeProfile.currencyCharSymbol;
        // The profile sends these two flags as integers, and only the value 1 counts as true; 0, 2
        // or any other number gives false.
        orderOverloadPause = storeProfile.orderOverloadPause == 1;
        orderOverloadMessage = storeProfile.orderOverloadMessage;
        cardDepositRequired = storeProfile.cardDepositRequired == 1;
        hidePriceForFreeItem = storeProfile.hidePriceForFreeItems;
        if (storeProfile.saleStartTimeForRestrictedItems != null && storeProfile.saleEndTimeForRestrictedItems != null) {
            restrictedItemSaleSegment = new StoreTimeSegment(storeProfile.saleStartTimeForRestrictedItems, storeProfile.saleEndTimeForRestrictedItems);
        } else {
            restrictedItemSaleSegment = null;
        }
        earlyCashPaymentsTimeRestrictionEndMinutes = storeProfile.earlyCashPaymentsTimeRestrictionEndMins;
        basketNotePlaceholderText = storeProfile.basketNotePlaceholderText;
        customerItemInstructionsPlaceholderText = storeProfile.customerItemInstructionsPlaceholderText;

        menuGroupId = storeProfile.menuGroupId;
        collectionBuildTimeMins = storeProfile.collectionBuildTimeMins;

        // storeDays wins over storeTimes. If neither is present, the error is only logged and both
        // timetables stay null, which makes both Atm checks return false.
        if (storeProfile.storeDays != null) {
            timeTableMultipleDays = new StoreTimeTableMultipleDays(storeProfile.storeDays, dateTimeOffsetSecs);
            timeTableToday = null;
        } else if (storeProfile.storeTimes != null) {
            timeTableToday = new StoreTimeTableDay(storeProfile.storeTimes, dateTimeOffsetSecs);
            timeTableMultipleDays = null;
        } else {
            // The exception is logged, not thrown, so the store is still built without a
            // timetable.
            Timber.e(new IllegalArgumentException("Store(id=" + storeId + ") doesn't have any timeTables!"));
            timeTableToday = null;
            timeTableMultipleDays = null;
        }

        // Each profile beacon is wrapped in a Beacon, keeping the profile's order.
        if (storeProfile.beacons != null && storeProfile.beacons.length > 0) {
            final int beaconsLength = storeProfile.beacons.length;
            beacons = new Beacon[beaconsLength];

            for (int i = 0; i < beaconsLength; i++)
                beacons[i] = new Beacon(storeProfile.beacons[i]);
        } else {
            beacons = null;
        }

        // The URL is the asset domain, then the folder matching the current scale factor with a
        // trailing slash, then the logo file name; the logo name and the scaled path list must
        // both be present, or logo is null.
        if (storeProfile.logo != null && logoPaths != null) {
            logo = c.getAssetDomain() + getScaledImagePath(logoPaths, c.SCALE_FACTOR) + storeProfile.logo;
        } else {
            logo = null;
        }

        // Null when the profile has no redirect.
        deliveryRedirect = storeProfile.deliveryRedirect != null ? new DeliveryRedirect(storeProfile.deliveryRedirect) : null;
        deliveryText = storeProfile.deliveryText;

        // The type values are copied from the profile; the type-name map is only tested for null
        // here.
        if (storeProfile.types != null && typeNames != null) {
            types = new ArrayList<>();
            for (int i = 0; i < storeProfile.types.length; i++)
                types.add(storeProfile.types[i]);
        } else {
            types = new ArrayList<>();
        }

        discountText = storeProfile.discountText;
        useTimeTableSlots = storeProfile.useTimeTableSlots;

        // First see if a store overrides the business loyalty settings. If not, use the business settings.
        if (storeProfile.loyaltyCategory5 > 0 || storeProfile.loyaltyCategory10 > 0) {
            // A store override applies when either category value is positive, and then both store
            // values are taken together. For example, store values 0 and 12 give loyaltyCategory5
            // = 0 and loyaltyCategory10 = 12, and the business values are ignored entirely.
            loyaltyCategory5 = storeProfile.loyaltyCategory5;
            loyaltyCategory10 = storeProfile.loyaltyCategory10;
        } else {
            // If store has menugroups, there might be different loyalty conditions, so we can't set the loyalty variables.
            if (!businessProfile.useMenuGroups) {
                loyaltyCategory5 = businessProfile.getLoyaltyCategory5();
                loyaltyCategory10 = businessProfile.getLoyaltyCategory10();
            } else {
                // With both at 0, isLoyaltyRewardsCategory matches codes 5 and 10 only for a price
                // of 0.
                loyaltyCategory5 = 0;
                loyaltyCategory10 = 0;
            }
        }


        // Only a non-empty time list produces an array. The list is converted to an array sized to
        // the segment count, so getTableTimeSegments returns exactly one entry per profile
        // segment.
        if (storeProfile.tableTimes != null) {
            if (storeProfile.tableTimes.times != null && storeProfile.tableTimes.times.length > 0) {
                List<StoreTimeSegment> segments = new ArrayList<>();
                for (JStoreTimeSegment segment :
                        storeProfile.tableTimes.times) {
                    segments.add(new StoreTimeSegment(segment));
                }
                tableTimeSegment = new StoreTimeSegment[segments.size()];
                segments.toArray(tableTimeSegment);
            }
        }


        // PAYMENT PROVIDER SELECTION
        // Store payment provider settings override the business settings.

        //PayPal client id
        if (isSet(storeProfile.paypalClientId))
            paypalClientId = storeProfile.paypalClientId;
        else if (isSet(businessProfile.paypalClientId))
            paypalClientId = businessProfile.paypalClientId;
        else
            paypalClientId = null;

        //Stripe public key
        if (isSet(storeProfile.stripeKeyPublic))
            stripeKeyPublic = storeProfile.stripeKeyPublic;
        else if (isSet(businessProfile.stripeKeyPublic))
            stripeKeyPublic = businessProfile.stripeKeyPublic;
        else
            stripeKeyPublic = null;

        //Square application and location ids
        if (isSet(storeProfile.squareApplicationId)) {
            // The location id comes from the same profile as the application id, even when it is
            // empty, so a store application id is never paired with a business location id.
            squareApplicationId = storeProfile.squareApplicationId;
            squareLocationId = storeProfile.squareLocationId;
        } else if (isSet(businessProfile.squareApplicationId)) {
            squareApplicationId = businessProfile.squareApplicationId;
            squareLocationId = businessProfile.squareLocationId;
        } else {
            squareApplicationId = null;
            squareLocationId = null;
        }

        // Realex Payments
        if (isSet(storeProfile.realexMode)) {
            // The store branch parses the hosted payment version from a string, while the business
            // branch copies an already parsed value. In both branches the merchant account and API
            // flag come from the same profile as the mode.
            realexMode = RealexMode.fromString(storeProfile.realexMode);
            realexMerchantAccount = storeProfile.realexMerchantAccount;
            realexUseApi = storeProfile.realexUseApi;
            realexHostedPaymentVersion = RealexHostedPaymentVersion.fromString(storeProfile.realexHostedPaymentVersion);
        } else if (isSet(businessProfile.realexMode)) {
            realexMode = RealexMode.fromString(businessProfile.realexMode);
            realexMerchantAccount = businessProfile.realexMerchantAccount;
            realexUseApi = businessProfile.realexUseApi;
            realexHostedPaymentVersion = businessProfile.realexHostedPaymentVersion;
        } else {
            // With no mode set anywhere, Realex stays disabled, so acceptsRealexBase and every
            // check built on it return false.
            realexMode = RealexMode.disabled;
            realexMerchantAccount = null;
            realexUseApi = false;
            realexHostedPaymentVersion = RealexHostedPaymentVersion.NO_INFO;
        }

        //3DSECURE2
        // it is enough for either of them to be true.
        use3DSecure2 = storeProfile.use3DSecure2 || businessProfile.use3DSecure2;

        // Payment Card Saving
        final PaymentCardSaving storePaymentCardSaving = PaymentCardSaving.fromString(storeProfile.paymentCardSaving);
        // Both values are parsed before choosing, so a store value that is none or parses to null
        // defers to the business.
        final PaymentCardSaving businessPaymentCardSaving = PaymentCardSaving.fromString(businessProfile.paymentCardSaving);

        // The store choice wins unless it is null or none. For example, store none with business
        // stripe gives stripe, store square with business stripe gives square, and none on both
        // sides gives none.
        if (storePaymentCardSaving == null || storePaymentCardSaving == PaymentCardSaving.none) {
            if (businessPaymentCardSaving != null && businessPaymentCardSaving != PaymentCardSaving.none)
                paymentCardSaving = businessPaymentCardSaving;
            else
                paymentCardSaving = PaymentCardSaving.none;
        } else {
            paymentCardSaving = storePaymentCardSaving;
        }

        //Google Pay
        if (isSet(storeProfile.googlePayGateway)) {
            // The merchant id and live flag come from the same profile as the gateway and are
            // never mixed between store and business.
            googlePayGateway = GooglePayGateway.fromString(storeProfile.googlePayGateway);
            googlePayMerchantId = storeProfile.googlePayMerchantId;
            googlePayLive = storeProfile.googlePayLive;
        } else if (isSet(businessProfile.googlePayGateway)) {
            googlePayGateway = GooglePayGateway.fromString(businessProfile.googlePayGateway);
            googlePayMerchantId = businessProfile.googlePayMerchantId;
            googlePayLive = businessProfile.googlePayLive;
        } else {
            googlePayGateway = GooglePayGateway.none;
            googlePayMerchantId = null;
            googlePayLive = false;
        }

        // Store Subscriptions
        if (storeProfile.storeSubscription != null && storeProfile.storeSubscription.length > 0) {
            // Same pattern as the beacons: null, not an empty array, when there are no
            // subscriptions.
            final int length = storeProfile.storeSubscription.length;
            storeSubscription = new StoreSubscription[length];

            for (int i = 0; i < length; i++)
                storeSubscription[i] = new StoreSubscription(storeProfile.storeSubscription[i]);
        } else {
            storeSubscription = null;
        }

        // Cancel Subscription Action
        cancelSubscriptionAction = CancelSubscriptionAction.fromString(storeProfile.cancelSubscriptionAction);

        //Driver Tips
        this.driverTipsEnabled = storeProfile.driverTipsEnabled;

        // radius settings for controlling en route and driver at store
        this.driverAtStoreRadiusMetres = storeProfile.driverAtStoreRadiusMetres != null ? storeProfile.driverAtStoreRadiusMetres : 150;
        // Each radius or window falls back on its own, so a profile that gives only the driver
        // radius still gets 2500 m here and 60 minutes below.
        this.enRouteCustomerRadiusMetres = storeProfile.enRouteCustomerRadiusMetres != null ? storeProfile.enRouteCustomerRadiusMetres : 2500;
        this.enRouteTimeWindowMinutes = storeProfile.enRouteTimeWindowMinutes != null ? storeProfile.enRouteTimeWindowMinutes : 60;

        this.excludeFromReferLoyaltySystem = storeProfile.excludeFromReferLoyaltySystem;

        orderPause = storeProfile.orderPause;

        showOrderDateOnly = storeProfile.showOrderDateOnly;
        // This can only raise the business flag from false to true. Once any store built against
        // this business object has showOrderDateOnly set, the business flag stays true for every
        // store built after it.
        if (!businessProfile.showOrderDateOnly) {
            businessProfile.showOrderDateOnly = storeProfile.showOrderDateOnly;
        }

        this.connectedStripeId = storeProfile.connectedStripeId;
        this.nextOpenCollectionIso = storeProfile.nextOpenCollectionIso;
        this.nextOpenDeliveryIso = storeProfile.nextOpenDeliveryIso;

        // The profile sends this as a string, which is parsed as an integer; only 1 enables room
        // ordering, and null gives false.
        this.hasRoomOrdering = storeProfile.hasRoomOrdering != null && (Integer.parseInt(storeProfile.hasRoomOrdering) == 1);

        this.wiPayEnabled = storeProfile.wiPayEnabled;
        this.wiPayDeveloperId = storeProfile.wiPayDeveloperId;
        this.wiPayMerchantKey = storeProfile.wiPayMerchantKey;
        this.wiPayEndpoint = storeProfile.wiPayEndpoint;
        this.wiPayCheckoutUrl = storeProfile.wiPayCheckoutUrl;

        this.customPlaceSingular = storeProfile.customPlaceSingular;
        this.customPlacePlural = storeProfile.customPlacePlural;
        // Only the exact string "1" enables ordering to a custom place.
        this.hasTableOrderToCustomPlace = storeProfile.hasTableOrderToCustomPlace.equals("1") ? true : false;

        this.roomOrdersAcceptCashPayments = storeProfile.roomOrdersAcceptCashPayments;
        this.acceptsChargeToRoom = storeProfile.acceptsChargeToRoom;
        this.hideChargeToRoomForCollection = storeProfile.hideChargeToRoomForCollection;
        this.hideChargeToRoomForDelivery = storeProfile.hideChargeToRoomForDelivery;
        this.hideChargeToRoomForCustomPlace = storeProfile.hideChargeToRoomForCustomPlace;
        this.hideChargeToRoomForRoomOrdering = storeProfile.hideChargeToRoomForRoomOrdering;
        this.hideChargeToRoomForTableOrdering = storeProfile.hideChargeToRoomForTableOrdering;

        this.hideCardPaymentForCollection = storeProfile.hideCardPaymentForCollection;
        this.hideCardPaymentForDelivery = storeProfile.hideCardPaymentForDelivery;
        this.hideCardPaymentForCustomplace = storeProfile.hideCardPaymentForCustomplace;
        this.hideCardPaymentForRoomOrdering = storeProfile.hideCardPaymentForRoomOrdering;
        this.hideCardPaymentForTableOrdering = storeProfile.hideCardPaymentForTableOrdering;

        this.customPlaceOrdersAcceptCashPayments = storeProfile.customPlaceOrdersAcceptCashPayments;

        this.hideOrderToTable = storeProfile.hideOrderToTable;
        this.hideTableOrderToRoom = storeProfile.hideTableOrderToRoom;
        this.hideTableOrderToCustomPlace = storeProfile.hideTableOrderToCustomPlace;

        this.payWithCashButtonText = storeProfile.payWithCashButtonText;
        this.payWithCashButtonTableText = storeProfile.payWithCashButtonTableText;
        this.payWithCashButtonCustomPlaceText = storeProfile.payWithCashButtonCustomPlaceText;

        // Starts at false so that a missing profile value leaves push-for-beer off; only the value
        // 1 turns it on.
        this.isPushForBeerEnabled = false;
        if (storeProfile.isPushForBeerEnabled != null)
            isPushForBeerEnabled = storeProfile.isPushForBeerEnabled == 1;

        this.deliveryMessage = storeProfile.deliveryMessage;
        this.tipJarUrl = storeProfile.tipJarUrl;
        this.tipJarMessage = storeProfile.tipJarMessage;
        this.tipJarStoreName = storeProfile.tipJarStoreName;
        this.pushForBeerText = storeProfile.pushForBeerText;

        this.bookingWidgets = storeProfile.bookingWidgets;

        this.hidePhoneNumberAtCheckout = storeProfile.hidePhoneNumberAtCheckout;
        this.hideRegisterAtCheckOut = storeProfile.hideRegisterAtCheckOut;

        this.trackAndTraceText = storeProfile.trackAndTraceText;
        this.trackAndTraceLink = storeProfile.trackAndTraceUrl;

        this.isGuestServicesStore = storeProfile.isGuestServicesStore;
    }


    /**
     * With no price the flag alone decides. With a price, the item must also cost under 0.01: for
     * example, 0.0 returns the flag's value and 0.50 returns false.
     */
    public boolean isHidePriceForFreeItem(@Nullable Double itemPrice) {
        if (itemPrice == null) {
            return this.hidePriceForFreeItem;
        } else {
            return this.hidePriceForFreeItem && (itemPrice < 0.01);
        }
    }

    /**
     * This reads the resolved Stripe key, so a Stripe gateway with only a business-level key still
     * qualifies. A Realex gateway needs a non-empty merchant id instead, and any other gateway,
     * none included, returns false.
     */
    public boolean acceptsGooglePay() {
        if (googlePayGateway != null && googlePayGateway == GooglePayGateway.realex && googlePayMerchantId != null && !googlePayMerchantId.isEmpty()) {
            return true;
        } else if (googlePayGateway != null && googlePayGateway == GooglePayGateway.stripe && stripeKeyPublic != null && !stripeKeyPublic.isEmpty()) {
            return true;
        } else
            return false;
    }


    public void setStoreUserLocationData(StoreUserLocationData storeUserLocationData) {
        this.storeUserLocationData = storeUserLocationData;
    }

    public StoreUserLocationData getStoreUserLocationData() {
        return this.storeUserLocationData;
    }

    /**
     * Null and "" both count as unset, which is what lets an empty store value fall back to the
     * business value in the constructor.
     */
    public boolean isSet(String prop) {
        return prop != null && !prop.isEmpty();
    }

    public StoreTimeSegment[] getTableTimeSegments() {
        return tableTimeSegment;
    }

    public boolean acceptsPayPal() {
        return paypalClientId != null && !paypalClientId.isEmpty();
    }

    public boolean acceptsStripe() {
        return stripeKeyPublic != null && !stripeKeyPublic.isEmpty();
    }

    public boolean acceptsSquare() {
        return squareApplicationId != null && !squareApplicationId.isEmpty();
    }

    /**
     * Requires the enabled flag plus a non-empty checkout URL, developer id and merchant key; the
     * endpoint is not checked.
     */
    public boolean acceptsWiPay() {
        return wiPayEnabled &&
                !wiPayCheckoutUrl.isEmpty() &&
                !wiPayDeveloperId.isEmpty() &&
                !wiPayMerchantKey.isEmpty();
    }

    /**
     * Only the live and test modes count, and a non-empty merchant account is also required;
     * disabled or any other mode returns false.
     */
    public boolean acceptsRealexBase() {
        return realexMode != null && (realexMode == RealexMode.live || realexMode == RealexMode.test) &&
                realexMerchantAccount != null && !realexMerchantAccount.isEmpty();
    }


    /**
     * Each card-management check needs both a usable provider and card saving set to that same
     * provider; Realex also needs the API flag, and Square also needs a location id.
     */
    public boolean canManageStripeCards() {
        return acceptsStripe() && paymentCardSaving != null && paymentCardSaving == PaymentCardSaving.stripe;
    }

    public boolean canManageRealexCards() {
        return acceptsRealexBase() && paymentCardSaving != null && paymentCardSaving == PaymentCardSaving.realex && realexUseApi;
    }

    public boolean canManageSquareCards() {
        return acceptsSquare() &&
                squareLocationId != null && !squareLocationId.isEmpty() &&
                paymentCardSaving != null && paymentCardSaving == PaymentCardSaving.square;
    }

    /**
     * Unlike canManageRealexCards, this ignores the card-saving setting and needs only the base
     * Realex setup plus the API flag.
     */
    public boolean canUseNativeRealexPayment() {
        return acceptsRealexBase() && realexUseApi;
    }

    public RealexMode getRealexMode() {
        return realexMode;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getStripeKeyPublic() {
        return stripeKeyPublic;
    }

    public String getSquareApplicationId() {
        return squareApplicationId;
    }

    public String getSquareLocationId() {
        return squareLocationId;
    }

    public String getRealexMerchantAccount() {
        return realexMerchantAccount;
    }

    public boolean isGooglePayLive() {
        return googlePayLive;
    }

    @Nullable
    public GooglePayGateway getGooglePayGateway() {
        return googlePayGateway;
    }

    public String getGooglePayMerchantId() {
        return googlePayMerchantId;
    }


    /**
     * Compares the scale by exact double equality and returns the first matching path with a
     * trailing slash, or null when no entry matches.
     */
    private String getScaledImagePath(final JStoreLogoPath[] logoPaths, final double scaleFactor) {
        for (final JStoreLogoPath logoPath : logoPaths)
            if (logoPath.scale == scaleFactor)
                return logoPath.path + "/";

        return null;
    }

    /**
     * Only category codes 5 and 10 are recognised, and any other code returns false. Because a
     * category without a value holds 0, a price of 0 matches for that code.
     */
    public boolean isLoyaltyRewardsCategory(final int catCode, final int price) {
        return (catCode == 5 && price == loyaltyCategory5) ||
                (catCode == 10 && price == loyaltyCategory10);
    }

    public RealexHostedPaymentVersion getRealexHostedPaymentVersion() {
        return realexHostedPaymentVersion;
    }

    public boolean driverTipsEnabled() {
        return this.driverTipsEnabled;
    }

    /**
     * A null countryIsoCode returns false before the list lookup.
     */
    public boolean isAddressFinderEnabled() {
        return countryIsoCode != null && ADDRESS_FINDER_SUPPORTED_COUNTRIES_ISO_CODES.contains(countryIsoCode);
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    @Override
    public String toString() {
        return "{" +
                "name=" + name +
                ", id=" + storeId +
                '}';
    }

    /**
     * Converts the stored metres into the store's chosen unit and switches to the smaller unit
     * below 0.1 of the larger one. The result is the number, a non-breaking space and the unit,
     * optionally wrapped in parentheses; it returns "" when there is no location data.
     */
    public String getDistanceLabel(final boolean encloseWithBraces) {
        if (storeUserLocationData != null) {
            String metric;
            double distance = storeUserLocationData.distanceMetres;

            if (DISTANCE_DISPLAY_METRIC_MILE.equals(distanceDisplayMetric)) {
                // Distance displayed in miles. Original distance is in meters, so convert meters to miles.
                distance = distance * 0.00062137;
                metric = "miles";

                // IF DISTANCE IS LESS THAN 0.1 MILE, CONVERT TO FEET.
                if (distance < 0.1) {
                    // For example, 20 m is 0.0124 miles, which is under 0.1, so it becomes 65.6
                    // feet.
                    metric = "feet";
                    distance = distance * 5280;
                }
            } else {
                // Distance displayed in kilometers. Original distance is in meters, so convert meters to km.
                distance = distance * 0.001;
                metric = DISTANCE_DISPLAY_METRIC_KM;

                // IF DISTANCE IS LESS THAN 0.1 KM, CONVERT TO METERS.
                if (distance < 0.1) {
                    // For example, 50 m is 0.05 km, which is under 0.1, so it becomes 50.0 metres.
                    metric = "metres";
                    distance = distance * 1000;
                }
            }

            StringBuilder distance_sb = new StringBuilder();

            // ROUND TO A WHOLE NUMBER IF MORE THAN 100.
            if (distance > 100) {
                // Adding 0.5 before flooring rounds halves up; for example, 150.5 km is shown as
                // 151 with no decimal place.
                distance = Math.floor(distance + 0.5);
                distance_sb.append(String.format(Locale.getDefault(), "%.0f", distance));
            } else if (distance > 0) {
                // Values from just above 0 up to 100 keep one decimal place and use the device
                // locale, so the decimal separator may be a comma.
                distance_sb.append(String.format(Locale.getDefault(), "%.1f", distance));
            } else {
                // A distance of zero or less shows "?" followed by the unit, e.g. "? metres".
                distance_sb.append("?");
            }

            // The non-breaking space keeps the number and its unit on the same line.
            distance_sb.append("\u00A0").append(metric);

            if (encloseWithBraces) return "(" + distance_sb.toString() + ")";
            else return distance_sb.toString();
        }

        return "";
    }

    /**
     * The bracketed label is always appended after a space; without location data the label is
     * empty, so the result is the name followed by a single space.
     */
    public String getNameWithDistance() {
        String row_name = "";
        final String distance = getDistanceLabel(true);
        row_name = name + (distance != null ? " " + distance : "");
        return row_name;
    }

    /**
     * Only a single-day timetable holds a holiday message. With a multi-day timetable the message
     * is dropped, and getHolidayMessage returns null.
     */
    public void setHolidayMessage(String message) {
        if (timeTableToday != null)
            timeTableToday.setHolidayMessage(message);
    }

    public String getHolidayMessage() {
        return timeTableToday != null ? timeTableToday.holidayMessage : null;
    }

    /**
     * ORDER TIME METHODS
     */

    public boolean canAcceptCollectionOrderAtm() {
        // Reports whether a collection order can be placed right now. It uses the single-day
        // timetable when there is one, otherwise finds today's date in the multi-day timetable,
        // and then checks whether the current time falls inside any collection segment.
        boolean open = false;
        DateTime now = DateTime.now();
        StoreTimeTableDay store_day = timeTableToday;

        // The multi-day search runs only when there is no single-day timetable and matches days by
        // the device's local date. If no day matches, store_day stays null and the result is
        // false.
        if (timeTableMultipleDays != null && timeTableMultipleDays.days.length > 0 && store_day == null) {
            LocalDate local_date = DateTime.now().toLocalDate();
            for (int i = 0; i < timeTableMultipleDays.days.length; i++) {
                StoreTimeTableDay compare_day = timeTableMultipleDays.days[i];
                if (compare_day.date.equals(local_date)) {
                    store_day = compare_day;
                    break;
                }
            }
        }

        if (store_day != null && store_day.timeSegmentsCollection != null) {
            if (this.hasCollections && store_day != null && store_day.timeSegmentsCollection != null) {
                for (StoreTimeSegment ts : store_day.timeSegmentsCollection) {
                    // Both comparisons are strict, so at exactly a segment's start or end time the
                    // store counts as closed.
                    if (now.isAfter(ts.startTime) && now.isBefore(ts.endTime)) {
                        open = true;
                        break;
                    }
                }
            }
        }

        return open;
    }

    /**
     * Uses the same day lookup as the collection check, but tests the delivery segments and is
     * gated by hasDeliveries; segment boundaries are likewise exclusive.
     */
    public boolean canAcceptDeliveryOrderAtm() {
        boolean open = false;

        DateTime now = DateTime.now();
        StoreTimeTableDay store_day = timeTableToday;

        if (timeTableMultipleDays != null && timeTableMultipleDays.days.length > 0 && store_day == null) {
            LocalDate local_date = DateTime.now().toLocalDate();
            for (int i = 0; i < timeTableMultipleDays.days.length; i++) {
                StoreTimeTableDay compare_day = timeTableMultipleDays.days[i];
                if (compare_day.date.equals(local_date)) {
                    store_day = compare_day;
                    break;
                }
            }
        }

        if (store_day != null && store_day.timeSegmentsDelivery != null) {
            if (this.hasDeliveries) {
                for (StoreTimeSegment ts : store_day.timeSegmentsDelivery) {
                    if (now.isAfter(ts.startTime) && now.isBefore(ts.endTime)) {
                        open = true;
                        break;
                    }
                }
            }
        }

        return open;
    }

    /**
     * Ordering to a custom place counts as enabled only when the flag is set and both the singular
     * and plural names are non-null and non-empty.
     */
    public boolean hasCustomPlaceOrdersEnabled() {
        return this.hasTableOrderToCustomPlace && (this.customPlaceSingular != null && !this.customPlaceSingular.isEmpty() &&
                this.customPlacePlural != null && !this.customPlacePlural.isEmpty());
    }
}
