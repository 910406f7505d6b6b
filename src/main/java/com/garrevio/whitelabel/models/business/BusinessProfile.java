/*
 * Holds the business-wide settings, filled in one go by set from the parsed profile response. set
 * copies most values as they come, turns a few strings into enums, and flattens the optional
 * Facebook share block into plain fields. It may also mark the user as having ordered before, and
 * only then pushes true into a BehaviorSubject, so isInitialized and the main-thread observable
 * mean every field is in place. Until then the fields hold Java defaults or the enum defaults on
 * their declarations. The getters derive country-specific choices and string resource ids from the
 * stored values.
 */
package com.garrevio.whitelabel.models.business;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * The business's settings, as getBusinessProfile.json returns them.
 */
public final class BusinessProfile {

    /**
     * The no-argument constructor does not fill this; set injects it on first need when it is
     * still null.
     */
    @Inject
    UserDetailsCache userDetailsCache;

    /**
     * Starts false; each set call emits true, and the first one flips isInitialized.
     */
    private final BehaviorSubject<Boolean> subject = BehaviorSubject.create(false);

    public int businessId;
    public String businessName;
    public String brandingName;
    public String brandingLabel;
    public AppInterfaceType appInterfaceType;
    /**
     * These enum fields start with values, so reads before set get STORE, TIMETABLE_HOURS_ONLY,
     * EXACT and NO_INFO instead of null; appInterfaceType has no default and stays null until set.
     */
    public BusinessNameModel businessNameModel = BusinessNameModel.STORE;
    public OrderTimeModel orderTimeModel = OrderTimeModel.TIMETABLE_HOURS_ONLY;
    public TimePickerFormat deliveryTimePickerFormat = TimePickerFormat.EXACT;
    public TimePickerFormat collectionTimePickerFormat = TimePickerFormat.EXACT;
    /**
     * When present, isUserLocatedInGB uses this ahead of countryIsoCode.
     */
    @Nullable public String countryDetectedServerSide;
    /**
     * Decides which resource getResID and getResourceIdForCollectionBtn return, and is otherwise
     * read through getCountryIsoCode.
     */
    private String countryIsoCode;
    public String currencySymbol;
    public boolean prefixCurrencySymbol;
    public boolean dotForDecimalPointPrice;
    public String googleAnalyticsId;

    public String loginTitle;
    public String loginSubtitle;
    public String postcodeSearchButton;
    private String postcodePromptFormat;
    public String startScreenAppContinueButton;
    public String comingSoonText;
    public String fullLocationPlaceholder;
    private boolean fullAddressStoreSearch;
    public int minimumPostcodeLength;
    public boolean menuDisplayedAutomatically;
    public boolean storePickerDisplayedAutomatically;
    public boolean storePickerHasAllDeliveryingStores;
    public boolean hideStoreDistances;
    public boolean hideStoresList;
    public String menuGroupStoreStyle;
    public boolean useMenuGroups;
    public boolean useDeliveryFirms;
    public boolean useGlobalSearch;
    public boolean clearBasketOnAppStartup;
    public boolean locationCheckOnLoad;
    public boolean hasGallery;
    public boolean hasIntroductionSlides;
    public boolean hasVouchers;
    public boolean overviewPriceIncludesDelivery;
    public String globalSubstitutionOptionText;
    public boolean show_removed_defaults_only;
    public String googlePlacesApiKey;
    public boolean useGooglePlacesForDeliveryAddress;
    public boolean useGooglePlacesForBillingAddress;
    @Nullable public JStoreProfile[] storeProfiles;

    public boolean showOrderDateOnly;
    public int orderRequestTimeMinutesInterval;
    public int orderRequestTimeMinutesWindow;
    public boolean deliveryTimeSlotsDisplayAsap;

    public String privacyPolicyLink;
    public String termsAndConditionsUrl;
    private boolean forceMemberRegistration;
    public boolean hidePasswordUpdate;
    public String forgottenPasswordLink;
    public String accountProfileInfo;
    public String marketingMessagesPermissionText;
    public boolean collectDob;
    public String collectDobReason;
    public int minimumDOBAge;
    public boolean facebookLogin;

    public boolean fbDisplayForAbout;
    public boolean fbDisplayForOrderConfirmation;
    public boolean fbDisplayForSearchPostcode;
    @Nullable public String fbUrl;
    @Nullable public String fbImageUrl;
    @Nullable public String fbContentTitle;
    @Nullable public String fbContentDescription;

    public String appBuildUpdateDescription;
    public String androidBuildUpdateVersion;
    public boolean forceAppUpdate;

    /**
     * Kept as the raw server string; getLoyaltySystem parses it on every call.
     */
    private String loyaltySystem;
    public String loyaltyPointsName;
    private int loyaltyCategory5;
    private int loyaltyCategory10;
    public String loyaltyOrders5;
    public String loyaltyOrders10;
    public String loyaltyOrderMinimumEarnBasketValue;
    public boolean hasExcludedReferLoyaltySystemStores;
    public String referFriendLinkURL;
    public double referFriendSpendReward;
    public double referFriendNewCustomerReward;
    public String referFriendNewCustomerText;
    public String referFriendExistingCustomerText;
    public boolean referFriendHideCodeUntilOrder;
    public double driverTipIncrement;

    public String stripeKeyPublic;
    public boolean use3DSecure2;
    public String paymentCardSaving;
    @Nullable public String realexMode;
    public String realexMerchantAccount;
    public boolean realexUseApi;
    public RealexHostedPaymentVersion realexHostedPaymentVersion = RealexHostedPaymentVersion.NO_INFO;
    public String squareApplicationId;
    public String squareLocationId;
    public String paypalClientId;
    public String payPalGatewayUrl;
    @Nullable public String googlePayGateway;
    @Nullable public String googlePayMerchantId;
    public boolean googlePayLive;
    @Nullable public String appleAndGooglePayButtonStyle;

    public BusinessProfile() {
    }

    /**
     * p must not be null. A later call overwrites the stored values with the new response's,
     * except userDetailsCache, which keeps its earlier injection.
     */
    public void set(@NonNull UCGetBusinessProfile.JBusinessProfile p) {
        businessId = p.businessId;
        businessName = p.businessName;
        brandingName = p.brandingName;
        brandingLabel = p.brandingLabel;
        appInterfaceType = p.interfaceType;
        businessNameModel = BusinessNameModel.fromString(p.businessNameModel);
        // A missing orderTimeModel falls back to the same default as the field declaration; a
        // present one goes through OrderTimeModel.fromString.
        orderTimeModel = p.orderTimeModel != null ? OrderTimeModel.fromString(p.orderTimeModel) : OrderTimeModel.TIMETABLE_HOURS_ONLY;
        // Only the exact text "range" selects RANGE; see timePickerFormat.
        deliveryTimePickerFormat = timePickerFormat(p.orderRequestTimeFormat);
        collectionTimePickerFormat = timePickerFormat(p.collectionRequestTimeFormat);
        countryDetectedServerSide = p.countryDetectedServerSide;
        countryIsoCode = p.countryIsoCode;
        currencySymbol = p.currencySymbol;
        prefixCurrencySymbol = p.prefixCurrencySymbol;
        dotForDecimalPointPrice = p.dotForDecimalPointPrice;
        googleAnalyticsId = p.googleAnalyticsId;

        loginTitle = p.loginTitle;
        loginSubtitle = p.loginSubtitle;
        postcodeSearchButton = p.postcodeSearchButton;
        postcodePromptFormat = p.postcodePromptFormat;
        startScreenAppContinueButton = p.startScreenAppContinueButton;
        comingSoonText = p.comingSoonText;
        fullLocationPlaceholder = p.fullLocationPlaceholder;
        fullAddressStoreSearch = p.fullAddressStoreSearch;
        minimumPostcodeLength = p.minimumPostcodeLength;
        menuDisplayedAutomatically = p.menuDisplayedAutomatically;
        storePickerDisplayedAutomatically = p.storePickerDisplayedAutomatically;
        storePickerHasAllDeliveryingStores = p.storePickerHasAllDeliveryingStores;
        hideStoreDistances = p.hideStoreDistances;
        hideStoresList = p.hideStoresList;
        menuGroupStoreStyle = p.menuGroupStoreStyle;
        useMenuGroups = p.useMenuGroups;
        useDeliveryFirms = p.useDeliveryFirms;
        useGlobalSearch = p.useGlobalSearch;
        clearBasketOnAppStartup = p.clearBasketOnAppStartup;
        locationCheckOnLoad = p.locationCheckOnLoad;
        hasGallery = p.hasGallery;
        hasIntroductionSlides = p.hasIntroductionSlides;
        hasVouchers = p.hasVouchers;
        overviewPriceIncludesDelivery = p.overviewPriceIncludesDelivery;
        globalSubstitutionOptionText = p.globalSubstitutionOptionText;
        show_removed_defaults_only = p.show_removed_defaults_only;
        googlePlacesApiKey = p.googlePlacesApiKey;
        useGooglePlacesForDeliveryAddress = p.useGooglePlacesForDeliveryAddress;
        useGooglePlacesForBillingAddress = p.useGooglePlacesForBillingAddress;
        storeProfiles = p.storeProfiles;

        showOrderDateOnly = p.showOrderDateOnly;
        orderRequestTimeMinutesInterval = p.orderRequestTimeMinutesInterval;
        orderRequestTimeMinutesWindow = p.orderRequestTimeMinutesWindow;
        deliveryTimeSlotsDisplayAsap = p.deliveryTimeSlotsDisplayAsap;

        privacyPolicyLink = p.privacyPolicyLink;
        termsAndConditionsUrl = p.termsAndConditionsUrl;
        forceMemberRegistration = p.forceMemberRegistration;
        hidePasswordUpdate = p.hidePasswordUpdate;
        forgottenPasswordLink = p.forgottenPasswordLink;
        accountProfileInfo = p.accountProfileInfo;
        marketingMessagesPermissionText = p.marketingMessagesPermissionText;
        collectDob = p.collectDob;
        collectDobReason = p.collectDobReason;
        minimumDOBAge = p.minimumDOBAge;
        facebookLogin = p.facebook_login;

        // A missing share block turns off all three display flags and nulls the four strings, so a
        // later profile without it clears a share set earlier.
        final UCGetBusinessProfile.JFacebookShare share = p.facebookShare;
        fbDisplayForAbout = share != null && share.displayForAbout;
        fbDisplayForOrderConfirmation = share != null && share.displayForOrderConfirmation;
        fbDisplayForSearchPostcode = share != null && share.displayForSearchPostcode;
        fbUrl = share != null ? share.url : null;
        fbImageUrl = share != null ? share.imageUrl : null;
        fbContentTitle = share != null ? share.contentTitle : null;
        fbContentDescription = share != null ? share.contentDescription : null;

        appBuildUpdateDescription = p.appBuildUpdateDescription;
        androidBuildUpdateVersion = p.androidBuildUpdateVersion;
        forceAppUpdate = p.forceAppUpdate;

        loyaltySystem = p.loyaltySystem;
        loyaltyPointsName = p.loyaltyPointsName;
        loyaltyCategory5 = p.loyaltyCategory5;
        loyaltyCategory10 = p.loyaltyCategory10;
        loyaltyOrders5 = p.loyaltyOrders5;
        loyaltyOrders10 = p.loyaltyOrders10;
        loyaltyOrderMinimumEarnBasketValue = p.loyaltyOrderMinimumEarnBasketValue;
        hasExcludedReferLoyaltySystemStores = p.hasExcludedReferLoyaltySystemStores;
        referFriendLinkURL = p.referFriendLinkURL;
        referFriendSpendReward = p.referFriendSpendReward;
        referFriendNewCustomerReward = p.referFriendNewCustomerReward;
        referFriendNewCustomerText = p.referFriendNewCustomerText;
        referFriendExistingCustomerText = p.referFriendExistingCustomerText;
        referFriendHideCodeUntilOrder = p.referFriendHideCodeUntilOrder;
        driverTipIncrement = p.driverTipIncrement;

        stripeKeyPublic = p.stripeKeyPublic;
        use3DSecure2 = p.use3DSecure2;
        paymentCardSaving = p.paymentCardSaving;
        realexMode = p.realexMode;
        realexMerchantAccount = p.realexMerchantAccount;
        realexUseApi = p.realexUseApi;
        // RealexHostedPaymentVersion.fromString decides the value here; the field's NO_INFO
        // default only matters before the first set.
        realexHostedPaymentVersion = RealexHostedPaymentVersion.fromString(p.realexHostedPaymentVersion);
        squareApplicationId = p.squareApplicationId;
        squareLocationId = p.squareLocationId;
        paypalClientId = p.paypalClientId;
        payPalGatewayUrl = p.payPalGatewayUrl;
        googlePayGateway = p.googlePayGateway;
        googlePayMerchantId = p.googlePayMerchantId;
        googlePayLive = p.googlePayLive;
        appleAndGooglePayButtonStyle = p.appleAndGooglePayButtonStyle;

        // Only a true flag is pushed; false leaves whatever the user cache already holds.
        if (p.orderPlacedPreviously) {
            // The no-argument constructor injects nothing, so the field may still be null here;
            // the app component fills it before the call below.
            if (userDetailsCache == null) DI.getAppComponent().inject(this);
            userDetailsCache.setPreviouslyOrdered(true);
        }
        // Fires last, so a subscriber reacting to true reads fully updated fields.
        subject.onNext(true);
    }

    private static TimePickerFormat timePickerFormat(@Nullable String format) {
        // Case-sensitive and null-safe: "range" gives RANGE, while null, "Range" or "exact" give
        // EXACT.
        return "range".equals(format) ? TimePickerFormat.RANGE : TimePickerFormat.EXACT;
    }

    public boolean isInitialized() {
        // Reads the subject's current value: false before the first set, true after it.
        return subject.getValue();
    }

    public Observable<Boolean> businessProfileSubjectStateObservableOnMain() {
        // Each new subscriber first gets the current value, so it learns at once whether the
        // profile is loaded, then gets later sets on the main thread.
        return subject.observeOn(AndroidSchedulers.mainThread());
    }

    public OrderTimeModel getOrderTimeModel() {
        return orderTimeModel;
    }

    public int getOrderRequestTimeMinutesWindow() {
        return orderRequestTimeMinutesWindow;
    }

    public LoyaltySystem getLoyaltySystem() {
        // Parsed afresh on each call; a null or unknown stored name gives NONE.
        return LoyaltySystem.fromString(loyaltySystem);
    }

    public int getLoyaltyCategory5() {
        return loyaltyCategory5;
    }

    public int getLoyaltyCategory10() {
        return loyaltyCategory10;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public String getComingSoonText() {
        return comingSoonText;
    }

    @Nullable
    public String getGooglePlacesApiKey() {
        return googlePlacesApiKey;
    }

    public int getMinimumPostcodeLength() {
        return minimumPostcodeLength;
    }

    public boolean useFullAddressStoreSearch() {
        return fullAddressStoreSearch;
    }

    public boolean isMemberRegistrationRequired() {
        return forceMemberRegistration;
    }

    public boolean requireTermsAndConditions() {
        // Only null and "" count as no link, so a whitespace-only url still requires acceptance.
        return termsAndConditionsUrl != null && !termsAndConditionsUrl.isEmpty();
    }

    /** true when the user is in Great Britain, as the server detected it (else as the business's country) */
    public boolean isUserLocatedInGB() {
        // For example, server "FR" with business "GB" gives false because the server value wins,
        // while server null with business "uk" gives true.
        final String country = countryDetectedServerSide != null ? countryDetectedServerSide : countryIsoCode;
        return "GB".equalsIgnoreCase(country) || "UK".equalsIgnoreCase(country);
    }

    /** picks the text for the business's country: Canada, the United States, or else the UK */
    @StringRes
    public int getResID(@StringRes int uk, @StringRes int ca, @StringRes int us) {
        // Case-insensitive; null or any other code, such as "IE", falls through to the UK text.
        if ("CA".equalsIgnoreCase(countryIsoCode)) return ca;
        if ("US".equalsIgnoreCase(countryIsoCode)) return us;
        return uk;
    }

    @StringRes
    public int getResourceIdForCollectionBtn(@StringRes int uk, @StringRes int us) {
        // Canada and the US share one text here, unlike getResID, which separates them.
        return "US".equalsIgnoreCase(countryIsoCode) || "CA".equalsIgnoreCase(countryIsoCode) ? us : uk;
    }

    /**
     * res is only read for the fallback; a custom prompt returns without touching it.
     */
    public String getPostcodeFieldHint(Resources res) {
        // A non-empty custom prompt from the profile wins over the built-in country hints.
        if (postcodePromptFormat != null && !postcodePromptFormat.isEmpty()) return postcodePromptFormat;
        return res.getString(getResID(R.string.startup_enter_postcode_UK, R.string.startup_enter_postcode_CA, R.string.startup_enter_postcode_US));
    }

    @StringRes
    public int getStoreNamePerNameModel(boolean plural) {
        // Same as the two-argument form with lowerCase false.
        return getStoreNamePerNameModel(plural, false);
    }

    /** the word the business uses for its stores (store, restaurant, bar, collection point) */
    @StringRes
    public int getStoreNamePerNameModel(boolean plural, boolean lowerCase) {
        // LOCATION and STORE both take the default branch, so a location-model business gets the
        // store words; for example LOCATION, plural and lower-case give name_model_stores_lower.
        switch (businessNameModel) {
            case RESTAURANT:
                return plural ? (lowerCase ? R.string.name_model_restaurants_lower : R.string.name_model_restaurants)
                        : (lowerCase ? R.string.name_model_restaurant_lower : R.string.name_model_restaurant);
            case BAR:
                return plural ? (lowerCase ? R.string.name_model_bars_lower : R.string.name_model_bars)
                        : (lowerCase ? R.string.name_model_bar_lower : R.string.name_model_bar);
            case COLLECTION_POINT:
                return plural ? (lowerCase ? R.string.name_model_collection_points_lower : R.string.name_model_collection_points)
                        : (lowerCase ? R.string.name_model_collection_point_lower : R.string.name_model_collection_point);
            default:
                return plural ? (lowerCase ? R.string.name_model_stores_lower : R.string.name_model_stores)
                        : (lowerCase ? R.string.name_model_store_lower : R.string.name_model_store);
        }
    }

    @StringRes
    public int getTableNamePerNameModel(boolean singular) {
        // Same as the two-argument form with capitalised false.
        return getTableNamePerNameModel(singular, false);
    }

    @StringRes
    public int getTableNamePerNameModel(boolean singular, boolean capitalised) {
        // The table words do not depend on businessNameModel; the flag is singular, so true picks
        // table and false picks tables.
        return singular ? (capitalised ? R.string.name_model_table_capitalised : R.string.name_model_table)
                : (capitalised ? R.string.name_model_tables_capitalised : R.string.name_model_tables);
    }
}
