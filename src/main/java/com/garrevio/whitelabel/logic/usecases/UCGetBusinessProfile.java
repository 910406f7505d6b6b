/*
 * Fetches the business profile for this app's business and, on success, installs it as the shared
 * configuration. requestRaw builds a Request from the constants and from what StoreCache already
 * holds, posts it to runtimeUrl(), and maps the reply to a Boolean. A reply is used only after the
 * version check passes and the session token is updated. A successful reply is copied into the
 * injected BusinessProfile, its store lists are merged into StoreCache, and the StartupChecklist
 * flag is raised. Each rejected reply emits false instead of an error, so callers branch on the
 * emitted value.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.store.JStoreLogoPath;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.models.business.AppInterfaceType;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Single;

/**
 * Takes no input (Void) and emits true only when the server's profile was accepted and stored.
 */
public final class UCGetBusinessProfile extends UseCase<Void, Boolean> {

    /**
     * Shared profile object that receives the whole JBusinessProfile result through set().
     * Injection fills it, not the constructor arguments.
     */
    @Inject BusinessProfile businessProfile;
    /**
     * Supplies the radius flag and known store ids sent in the request, and receives the store
     * data that comes back.
     */
    @Inject StoreCache storeCache;

    public UCGetBusinessProfile(UseCaseDependencies deps) {
        super(deps, "getBusinessProfile.json");
        // Fills businessProfile and storeCache. This runs after super(...), so both fields are
        // still null while the base constructor executes.
        DI.getAppComponent().inject(this);
    }

    /**
     * The Void argument is ignored; every request field comes from the constants or from
     * StoreCache.
     */
    @Override
    public Single<Boolean> requestRaw(Void data) {
        Request request = new Request();

        // Both ids come from the shared constants rather than from the caller.
        request.deviceIdentifier = constants.DEVICE_ID;
        request.businessId = constants.BUSINESS_ID;
        request.platform = "android";
        // build is a String field, so the fixed build number is converted with String.valueOf
        // before it is sent.
        request.build = String.valueOf(2030405);

        // Both values are read from StoreCache when the request is built. A cache update between
        // calls therefore changes what the next request reports.
        request.radiusBasedCompatible = storeCache.isRadiusBasedCompatible();
        request.knownStoreIds = storeCache.getKnownStoreIds();

        debugRequest(request);

        // map turns a Response into the Boolean result. An error from the call itself passes
        // through as a Single error, not as false.
        return api.getBusinessProfile(runtimeUrl(), request).map(response -> {
            debugResponse(response);

            // This check runs before updateSessionToken, so a reply that demands a newer app
            // version changes neither the session token nor the profile and cache.
            if (weNeedNewerVersion(response) == true) return false;

            updateSessionToken(response);

            // A false status leaves businessProfile and storeCache untouched, even though the
            // session token above has already been updated.
            if (response.result.status == true) {
                // set receives the whole result object. The store fields it carries also go to
                // storeCache on the next line.
                businessProfile.set(response.result);
                // Hands over all three store collections together: the profiles, the logo paths,
                // and the storeTypes map keyed by Integer.
                storeCache.update(response.result.storeProfiles, response.result.storeLogoPaths, response.result.storeTypes);

                // This static flag is raised only after both the profile and the cache have been
                // written, so it never reports true for a half-applied response.
                StartupChecklist.businessProfile = true;
                return true;
            }
            return false;
        });
    }

    @Keep
    public static final class Request {
        public String deviceIdentifier;
        public int businessId;
        public String platform;
        public String build;
        public String deviceDate;

        public boolean radiusBasedCompatible;
        public Integer[] knownStoreIds;
    }

    /**
     * Carries the profile in result; fields shared by every reply come from BaseResponse.
     */
    @Keep
    public static final class Response extends BaseResponse {
        public JBusinessProfile result;
    }

    @Keep
    public static final class JBusinessProfile extends BaseResult {
        @Nullable public String countryDetectedServerSide;
        public String loginTitle;
        public String loginSubtitle;
        public String globalSubstitutionOptionText;
        public String googleAnalyticsId;
        public String postcodeSearchButton;
        public boolean menuDisplayedAutomatically;
        @SerializedName("loyalty_minimum_basket_value") public double loyaltyMinimumBasketValue;
        public String brandingName;
        @Nullable public String realexMode;
        public String realexMerchantAccount;
        public String realexHostedPaymentVersion;
        @SerializedName("dot_for_decimal_point_price") public boolean dotForDecimalPointPrice;
        @SerializedName("stripe_key_public") public String stripeKeyPublic;
        /**
         * The Java name differs from the key here: currencyCode is filled from currency, and
         * countryIsoCode below is filled from country_code.
         */
        @SerializedName("currency") public String currencyCode;
        @SerializedName("currency_symbol") public String currencySymbol;
        @SerializedName("country_code") public String countryIsoCode;
        public boolean hasGallery;
        public boolean hasIntroductionSlides;
        @SerializedName("overview_price_includes_delivery") public boolean overviewPriceIncludesDelivery;
        @SerializedName("has_vouchers") public boolean hasVouchers;
        public String paypalClientId;

        @Nullable public String googlePayGateway;
        @Nullable public String googlePayMerchantId;
        public boolean googlePayLive;

        @SerializedName("loyalty_order_minimum_earn_basket_value") public String loyaltyOrderMinimumEarnBasketValue;
        public double driverTipIncrement;
        public boolean showOrderDateOnly;
        public boolean forceAppUpdate;
        public boolean facebook_login;
        public boolean use3DSecure2;
        public JFacebookShare facebookShare;
        /**
         * Both arrays are passed unchanged to storeCache.update in requestRaw.
         */
        public JStoreProfile[] storeProfiles;
        public JStoreLogoPath[] storeLogoPaths;
        public String squareLocationId;
        public String squareApplicationId;
        public String marketingMessagesPermissionText;
        /**
         * Gson converts each JSON object key to an Integer, so a non-numeric key makes the whole
         * parse fail.
         */
        public HashMap<Integer, String> storeTypes;
        @SerializedName("business_name_model") public String businessNameModel;
        @SerializedName("paypal_hpp_url") public String payPalGatewayUrl;
        @SerializedName("loyalty_system") public String loyaltySystem;
        public String loyaltyPointsName;
        @SerializedName("loyalty_category_5") public int loyaltyCategory5;
        @SerializedName("loyalty_category_10") public int loyaltyCategory10;
        @SerializedName("loyalty_orders_5") public String loyaltyOrders5;
        @SerializedName("loyalty_orders_10") public String loyaltyOrders10;
        public String referFriendLinkURL;
        public double referFriendSpendThreshold;
        public double referFriendSpendReward;
        public String referFriendNewCustomerText;
        public String referFriendExistingCustomerText;
        public String startScreenAppContinueButton;
        @SerializedName("payment_card_saving") public String paymentCardSaving;
        public double referFriendNewCustomerReward;
        public boolean referFriendHideCodeUntilOrder;
        public String forgottenPasswordLink;
        @Nullable public String appleAndGooglePayButtonStyle;
        public String accountProfileInfo;
        public String appBuildUpdateDescription;
        public String androidBuildUpdateVersion;
        public String androidAppStoreURL;
        public String rootCategoryTitle;
        public boolean clearBasketForNewPostcodeRestart;
        public boolean storePickerHasAllDeliveryingStores;
        public boolean orderPlacedPreviously;
        public boolean sendNotificationIdsWithPostalCodeSearch;
        public String comingSoonText;
        public boolean fullAddressStoreSearch;
        public String businessName;
        /**
         * Read from interface_type directly into the AppInterfaceType enum. Gson's enum handling
         * yields null for a name that matches no constant.
         */
        @SerializedName("interface_type") public AppInterfaceType interfaceType;
        public boolean storePickerDisplayedAutomatically;
        public int businessId;
        public String brandingLabel;
        public String menuGroupStoreStyle;
        public boolean hideStoreDistances;
        public boolean hideStoresList;
        public boolean useDeliveryFirms;
        public boolean collectDob;
        public int minimumDOBAge;
        public boolean useMenuGroups;
        @SerializedName("clear_basket_on_app_startup") public boolean clearBasketOnAppStartup;
        @SerializedName("table_model_name") public String tableModelName;
        public String termsAndConditionsUrl;
        public String collectDobReason;
        public String privacyPolicyLink;
        public boolean locationCheckOnLoad;
        public String orderRequestTimeFormat;
        public String collectionRequestTimeFormat;
        public int orderRequestTimeMinutesInterval;
        public int orderRequestTimeMinutesWindow;
        public boolean deliveryTimeSlotsDisplayAsap;
        @SerializedName("postcode_prompt_format") public String postcodePromptFormat;
        @SerializedName("order_time_model") public String orderTimeModel;
        @SerializedName("realex_use_api") public boolean realexUseApi;
        public boolean hidePasswordUpdate;
        public int minimumPostcodeLength;
        public boolean disable_login_button_at_checkout;
        public boolean useGooglePlacesAutocomplete;
        public boolean useGooglePlacesForDeliveryAddress;
        public boolean useGooglePlacesForBillingAddress;
        public boolean useGlobalSearch;
        public boolean show_removed_defaults_only;
        public String googlePlacesApiKey;
        public String fullLocationPlaceholder;
        @SerializedName("prefix_currency_symbol") public boolean prefixCurrencySymbol;
        public boolean forceMemberRegistration;
        public boolean hasExcludedReferLoyaltySystemStores;
    }

    /**
     * Holds the share content and its display flags, read from the facebookShare object. Any
     * boolean missing from the JSON keeps its default of false.
     */
    @Keep
    public static final class JFacebookShare {
        public String contentTitle;
        public String contentDescription;
        public boolean displayForOrderConfirmation;
        public boolean displayForAbout;
        public boolean displayForSearchPostcode;
        public String imageUrl;
        public String url;
    }
}
