/*
 * Holds the member's profile, login credentials, billing address and current search location in
 * memory. A subset is mirrored into the SharedPreferences given to the constructor: email,
 * password, access token, last searched postcode, member type, the previously-ordered flag, terms
 * acceptance, instance UUID and user id. Server data enters through setUserInfo,
 * setBillingDetailsFromJSON and setFromProfileUpdate, and persistUserCredentials writes
 * credentials back, while clear() empties the session and writes the emptied credentials. Changes
 * are broadcast on four RxJava subjects, for login state, user details, invite verification status
 * and mobile verification requests, each exposed as an Observable delivered on the Android main
 * thread.
 */
package com.garrevio.whitelabel.models.user;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.LoginManager;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderType;
import com.garrevio.whitelabel.logic.usecases.JMember;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * User Details model object which caches all returned user details and credentials
 * Also contains the users billing address details
 */

public final class UserDetailsCache {

    // UUID store prefs key
    public static final String PREF_INSTANCE_UUID = "userUUID";

    /**
     * Possible statuses for invite verification attempt
     */
    public static final int INVITE_VERIFICATION_STATUS_SENT = 1;
    /**
     * The _FROM_REGISTRATION values are chosen by onInviteVerificationStatus when its
     * fromRegistration flag is true, and all four travel on inviteVerificationStatusSubject.
     */
    public static final int INVITE_VERIFICATION_STATUS_SENT_FROM_REGISTRATION = 2;
    public static final int INVITE_VERIFICATION_STATUS_FAILED = 3;
    public static final int INVITE_VERIFICATION_STATUS_FAILED_FROM_REGISTRATION = 4;


    /**
     * The only value requestMobileVerification ever emits, so subscribers can treat any emission
     * as a request.
     */
    public static final int MOBILE_VERIFICATION_REQUESTED = 1;

    /**
     * User preference key for if Terms & Conditions have been accepted
     */
    public static final String PREF_USER_ACCEPTED_TERMS_AND_CON = "hasUserAcceptedTermsAndConditions";

    /**
     * User preference key for the User's Magento user id
     */
    public static final String PREF_USER_MAGENTO_ID = "userMagentoId";


    /**
     * Identifying types of users
     */
    public static final String TYPE_CUSTOMER = "customer";
    /**
     * Compared with type by isDriverLoggedIn; type comes from setUserInfo, or from
     * PREF_MEMBER_TYPE at construction.
     */
    public static final String TYPE_DRIVER = "driver";

    /**
     * User preference keys
     */
    private static final String PREF_EMAIL = "email";
    /**
     * PREF_EMAIL through PREF_MEMBER_TYPE are written by persistUserCredentials and read once in
     * the constructor with empty-string defaults; PREVIOUSLY_ORDERED is written by
     * setPreviouslyOrdered.
     */
    private static final String PREF_PW = "pw";
    private static final String PREF_FB_TOKEN = "fbtoken";
    private static final String PREF_LAST_SEARCHED_POSTCODE = "lastSearchedPostCode";
    private static final String PREF_MEMBER_TYPE = "membertype";
    private static final String PREVIOUSLY_ORDERED = "previouslyOrdered";


    // User data.
    private String id;
    private String type;
    private String phoneOrders;
    private boolean inviteNotValidated;
    /**
     * Parsed with MobileNotValidated.fromString; isMobileNotValidated treats null or any value
     * other than CODE_NOT_SENT or CODE_SENT as validated.
     */
    private MobileNotValidated mobileNotValidated;
    private String loyaltyOrders;
    private boolean marketingOptIn;
    /**
     * Changing it through setDeliveryAddressCount also emits on userDetailsSubject.
     */
    private int deliveryAddressCount;
    /**
     * Any city, county, town name, or postcode being used to conduct a search
     */
    public volatile String postcodeForSearching;
    /**
     * Latitude of the user's current search
     */
    public volatile Double latitude;
    /**
     * Longitude of the user's current search
     */
    public volatile Double longitude;
    private String dob;
    /**
     * A Boolean rather than a boolean, so it can also be unset; clear() resets both it and dob to
     * null.
     */
    private Boolean clearDob;
    /**
     * Backing store for every persisted value; all writes use apply(), which queues the commit
     * asynchronously and reports no result.
     */
    private final SharedPreferences prefs;
    private String password;
    private String email;
    private String fbAccessToken;

    /**
     * Loaded at construction and saved by setLastSearchedPostCode; clearLocationInfo sets it to
     * null in memory only.
     */
    private String lastSearchedPostCode;


    // Billing details needed to place an order.
    private String firstName = "";
    private String lastName = "";
    private String addressLine1 = "";
    private String addressLine2 = "";
    private String town = "";
    private String postcode = "";
    private String country = "";
    private String telephone = "";

    // Set when the app start-up was triggered by a notification
    private boolean notificationTriggeredStartUp;
    private double referFriendBalance;
    private String referFriendCode;
    /**
     * These public flags are filled by setUserInfo and reset by clear().
     */
    public boolean canRequestUnassignedOrders;
    public boolean canRefundItems;
    public EndDriverShiftRestrictions endDriverShiftRestrictions;
    public boolean automaticEnRouteDetection;
    /**
     * -1 when nothing was stored under PREF_USER_MAGENTO_ID, from the constructor's default.
     */
    private int magentoUserId;

    /**
     * Tracks the billing postcode, not the search postcode; it starts true and
     * refreshNoSavedPostcode recomputes it after each billing, profile or clear change.
     */
    public boolean noSavedPostcode() {
        return noSavedPostcode;
    }

    private boolean noSavedPostcode=true;

    public double getReferFriendBalance() {
        return referFriendBalance;
    }

    public String getReferFriendCode() {
        return referFriendCode;
    }

    public void setReferFriendCode(String referFriendCode) {
        this.referFriendCode = referFriendCode;
    }

    /**
     * Writes to memory and prefs, so the id survives into the next instance built from the same
     * prefs.
     */
    public void setMagentoUserId(int userId) {
        magentoUserId = userId;
        prefs.edit().putInt(PREF_USER_MAGENTO_ID, magentoUserId).apply();
    }

    @Nullable
    public int getMagentoUserId() {
        return magentoUserId;
    }

    /**
     * Terms acceptance has no field; it lives only in prefs and is read on each call, defaulting
     * to false.
     */
    public void setHasUserAcceptedTermsAndConditions(boolean accepted) {
        prefs.edit().putBoolean(PREF_USER_ACCEPTED_TERMS_AND_CON, accepted).apply();
    }

    public boolean hasUserAcceptedTermsAndConditions() {
        return prefs.getBoolean(PREF_USER_ACCEPTED_TERMS_AND_CON, false);
    }

    /**
     * The value is kept for getUUIDString and stored under PREF_INSTANCE_UUID; passing null to
     * putString removes that key.
     */
    public void setUUID(@Nullable String uuid) {
        this.uuid = uuid;
        prefs.edit().putString(PREF_INSTANCE_UUID, this.uuid).apply();
    }

    /**
     * Returns null until setUUID runs on this instance, because the constructor does not read
     * PREF_INSTANCE_UUID.
     */
    @Nullable
    public String getUUIDString() {
        return uuid;
    }

    @Nullable
    private String uuid;

    public boolean isInviteNotValidated() {
        return inviteNotValidated;
    }

    public void setReferFriendBalance(double referFriendBalance) {
        this.referFriendBalance = referFriendBalance;

    }

    public void setInviteNotValidated(boolean inviteNotValidated) {
        this.inviteNotValidated = inviteNotValidated;
    }

    /**
     * True only for CODE_NOT_SENT or CODE_SENT, meaning verification is still pending.
     */
    private boolean isMobileNotValidated() {
        return mobileNotValidated != null && (mobileNotValidated == MobileNotValidated.CODE_NOT_SENT
                || mobileNotValidated == MobileNotValidated.CODE_SENT);
    }

    public MobileNotValidated getMobileNotValidated() {
        return mobileNotValidated;
    }

    public void setMobileNotValidated(MobileNotValidated mobileNotValidated) {
        this.mobileNotValidated = mobileNotValidated;
    }

    /**
     * True if either the invite or the mobile number is pending; for example inviteNotValidated
     * false with mobileNotValidated CODE_SENT gives true.
     */
    public boolean requiresMobileVerification() {
        return isInviteNotValidated() || isMobileNotValidated();
    }

    /**
     * Needs both stored credentials and the type "driver"; because type is restored from prefs,
     * this can hold at start-up before setUserInfo runs.
     */
    public boolean isDriverLoggedIn() {
        return isLoggedIn() && TYPE_DRIVER.equals(getType());
    }
    // Constructor.
    public UserDetailsCache(@NonNull final SharedPreferences prefs) {
        this.prefs = prefs;
        this.password = prefs.getString(PREF_PW, "");
        this.email = prefs.getString(PREF_EMAIL, "");
        this.fbAccessToken = prefs.getString(PREF_FB_TOKEN, "");
        this.lastSearchedPostCode = prefs.getString(PREF_LAST_SEARCHED_POSTCODE, "");
        this.type = prefs.getString(PREF_MEMBER_TYPE, "");
        this.previouslyOrdered = prefs.getBoolean(PREVIOUSLY_ORDERED, false);
        this.magentoUserId = prefs.getInt(PREF_USER_MAGENTO_ID, -1);
        setNotificationTriggeredStartUp(false);
    }

    /**
     * User ID.
     */
    public synchronized String getId() {
        return this.id;
    }
    public synchronized String getType() {
        return this.type;
    }
    public synchronized String getPhoneOrders() {
        return this.phoneOrders;
    }
    public synchronized String getLoyaltyOrders() {
        return this.loyaltyOrders;
    }

    public EndDriverShiftRestrictions getEndDriverShiftRestrictions() {
        return endDriverShiftRestrictions;
    }

    public synchronized String getlastSearchedPostCode() {
        return lastSearchedPostCode;
    }
    /**
     * persistUserCredentials(false) writes only when the email has a password or token, so a
     * signed-out user's code stays in memory only.
     */
    public synchronized void setLastSearchedPostCode(String code) {
        lastSearchedPostCode = code;
        persistUserCredentials(false);
    }

    /**
     * Afterwards hasUserLocation returns false; the stored PREF_LAST_SEARCHED_POSTCODE is left as
     * it was.
     */
    public void clearLocationInfo(){
        postcodeForSearching = null;
        latitude = null;
        longitude = null;
        lastSearchedPostCode = null;
    }

    /**
     * Free-text search text is enough on its own, but coordinates need both values; latitude alone
     * returns false.
     */
    public boolean hasUserLocation(){
        return (postcodeForSearching != null || (longitude != null && latitude != null));
    }

    /**
     * addressLine2 and town are not required; every other billing field and the email must be
     * non-empty.
     */
    public boolean hasUserDetails() {
        return isSet(email)
                && isSet(firstName)
                && isSet(lastName)
                && isSet(addressLine1)
                && isSet(postcode)
                && isSet(country)
                && isSet(telephone);
    }

    /**
     * Both null and "" count as unset; a string of spaces counts as set.
     */
    public boolean isSet(@Nullable final String value) {
        return value != null && !value.isEmpty();
    }


    public boolean hasNotificationTriggeredStartUp() {
        return notificationTriggeredStartUp;
    }

    public void setNotificationTriggeredStartUp(boolean notificationTriggeredStartUp) {
        this.notificationTriggeredStartUp = notificationTriggeredStartUp;
    }

    /**
     * Email address.
     */
    public synchronized String getEmail() {
        return this.email;
    }

    /**
     * Password.
     */
    public synchronized String getPassword() {
        return this.password;
    }

    /**
     * FB access token.
     */
    public synchronized String getFbAccessToken() {
        return this.fbAccessToken;
    }

    /**
     * First name.
     */
    public synchronized String getFirstName() {
        return this.firstName;
    }

    /**
     * Last name.
     */
    public synchronized String getLastName() {
        return this.lastName;
    }

    /**
     * Full name.
     */
    public synchronized String getFullName() {
        // Returns null rather than a partial name; for example firstName "Ann" with lastName ""
        // gives null.
        if (this.firstName != null && !this.firstName.isEmpty() && this.lastName != null && !this.lastName.isEmpty()) {
            return this.firstName + " " + this.lastName;
        }
        return null;
    }

    /**
     * Address line 1.
     */
    public synchronized String getAddressLine1() {
        return this.addressLine1;
    }

    /**
     * Address line 2.
     */
    public synchronized String getAddressLine2() {
        return this.addressLine2;
    }

    /**
     * Town.
     */
    public synchronized String getTown() {
        return this.town;
    }

    /**
     * Postcode.
     */
    public synchronized String getPostcode() {
        return this.postcode;
    }

    /**
     * Country.
     */
    public synchronized String getCountry() {
        return this.country;
    }

    /**
     * Telephone.
     */
    public synchronized String getTelephone() {
        return this.telephone;
    }

    public synchronized boolean isMarketingOptIn() {
        return this.marketingOptIn;
    }

    public synchronized int getDeliveryAddressCount() {
        return deliveryAddressCount;
    }

    public synchronized String getDob() {
        return this.dob;
    }

    public synchronized Boolean getClearDob() {
        return this.clearDob;
    }

    /**
     * FCM token.
     */
    @Nullable
    public synchronized String getFcmToken() {
        return this.fcmToken;
    }

    @Nullable
    private String fcmToken;

    // Persistence.

    public synchronized void setEmail(String emailAddress) {
        this.email = emailAddress;
    }

    public synchronized void setPassword(String password) {
        this.password = password;
    }

    public synchronized void setFbAccessToken(String accessToken) {
        this.fbAccessToken = accessToken;
    }

    /**
     * Unlike setMarketingOptIn, this setter also notifies userDetailsSubject subscribers.
     */
    public void setDeliveryAddressCount(int deliveryAddressCount) {
        this.deliveryAddressCount = deliveryAddressCount;
        userDetailsSubject.onNext(true);
    }

    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public synchronized void setFcmToken(@Nullable String fcmToken) {
        this.fcmToken = fcmToken;
    }

    /**
     * A non-empty token wins and clears the password; otherwise a non-empty password clears the
     * token; if both are empty, only the email changes and the earlier credentials remain. Nothing
     * is persisted until persistUserCredentials is called.
     */
    public synchronized void setLoginData(String email, String password, String fbAccessToken) {
        this.email = email;
        if (fbAccessToken != null && !fbAccessToken.isEmpty()) {
            this.fbAccessToken = fbAccessToken;
            this.password = "";
        } else if (password != null && !password.isEmpty()) {
            this.fbAccessToken = "";
            this.password = password;
        }
    }

    /**
     * Persisted at once, so the constructor restores it through PREVIOUSLY_ORDERED.
     */
    public void setPreviouslyOrdered(boolean previouslyOrdered) {
        this.previouslyOrdered = previouslyOrdered;
        prefs.edit().putBoolean(PREVIOUSLY_ORDERED, previouslyOrdered).apply();
    }

    public boolean hasPreviouslyOrdered() {
        return this.previouslyOrdered;
    }

    private boolean previouslyOrdered;

    /**
     * Save the email/password or email/FB token.
     */
    public void persistUserCredentials(boolean eraseAll) {
        // Reads go through the synchronized getters because this method itself is not
        // synchronized.
        final String email = getEmail();
        final String password = getPassword();
        final String fbAccessToken = getFbAccessToken();

        if (eraseAll) {
            // Use the applied data.
            prefs.edit().putString(PREF_EMAIL, email)
                    .putString(PREF_PW, password)
                    .putString(PREF_FB_TOKEN, fbAccessToken)
                    .putString(PREF_LAST_SEARCHED_POSTCODE, lastSearchedPostCode)
                    .putString(PREF_MEMBER_TYPE, type)
                    .apply();
        } else {

            if (email != null && email.length() > 0 && password != null && password.length() > 0) {
                prefs.edit().putString(PREF_EMAIL, email)
                        .putString(PREF_PW, password)
                        .putString(PREF_LAST_SEARCHED_POSTCODE, lastSearchedPostCode)
                        .putString(PREF_MEMBER_TYPE, type)
                        .apply();
            } else if (email != null && email.length() > 0 && fbAccessToken != null && fbAccessToken.length() > 0) {
                prefs.edit().putString(PREF_EMAIL, email)
                        .putString(PREF_FB_TOKEN, fbAccessToken)
                        .putString(PREF_LAST_SEARCHED_POSTCODE, lastSearchedPostCode)
                        .putString(PREF_MEMBER_TYPE, type)
                        .apply();
            }
        }
    }

    // Billing address.

    /**
     * Set the billing address from JSON.
     */
    public synchronized void setBillingDetailsFromJSON(@NonNull final JBasket.JBillingDetails details) {
        this.firstName = details.firstName;
        this.lastName = details.lastName;
        this.addressLine1 = details.addressLine1;
        this.addressLine2 = details.addressLine2;
        this.town = details.town;
        this.postcode = details.postcode;
        this.telephone = details.telephone;
        this.country = details.country;
        refreshNoSavedPostcode();
    }

    /**
     * For example a postcode of null or "" sets noSavedPostcode to true, and any other value sets
     * it to false.
     */
    private void refreshNoSavedPostcode() {
        noSavedPostcode = (postcode == null || postcode.isEmpty());
    }

    /**
     * Set billing address details.
     */
    public synchronized void setBillingDetails(String addressLine1, String addressLine2, String town, String postcode) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.town = town;
        this.postcode = postcode;
        refreshNoSavedPostcode();
    }

    /**
     * Replaces every member-level field from the server record and then emits on
     * userDetailsSubject; email, password and billing address are untouched, and type reaches
     * prefs only on the next persistUserCredentials.
     */
    public synchronized void setUserInfo(JMember member){
        this.marketingOptIn = member.marketingOptIn;
        this.deliveryAddressCount = member.deliveryAddressCount;
        this.dob = member.dob;
        this.id = member.id;
        this.loyaltyOrders = member.loyaltyOrders;
        this.type = member.type;
        this.phoneOrders = member.phoneOrders;
        this.canRequestUnassignedOrders = member.canRequestUnassignedOrders;
        this.canRefundItems = member.canRefundItems;
        this.endDriverShiftRestrictions = EndDriverShiftRestrictions.fromString(member.endDriverShiftRestrictions);
        this.automaticEnRouteDetection = member.automaticEnRouteDetection;

        // Refer a friend
        this.referFriendBalance = member.referFriendBalance;
        this.referFriendCode = member.referFriendCode;

        this.inviteNotValidated = member.inviteNotValidated;

        this.mobileNotValidated = MobileNotValidated.fromString(member.mobileNotValidated);

        userDetailsSubject.onNext(true);
    }

    public synchronized void setDob(String dob) {
        this.dob = dob;
    }

    public synchronized void setClearDob(Boolean clear) {
        this.clearDob = clear;
    }

    /**
     * Replaces the names, the whole address, telephone, opt-in and birth-date state in one locked
     * step, then notifies userDetailsSubject subscribers.
     */
    public synchronized void setFromProfileUpdate(String firstName, String lastName, String addressLine1, String addressLine2, String town, String postcode, String country, String telephone, boolean marketingOptIn, String dob, Boolean clearDob) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.town = town;
        this.postcode = postcode;
        this.country = country;
        this.telephone = telephone;
        this.marketingOptIn = marketingOptIn;
        this.dob = dob;
        this.clearDob = clearDob;
        refreshNoSavedPostcode();
        userDetailsSubject.onNext(true);
    }

    public boolean hasPhoneSaved() {
        return telephone != null
                && !telephone.isEmpty();
    }

    @Nullable private F1OrderType orderType;

    /**
     * True exactly when an order type has been set; setOrderType(null) makes it false again.
     */
    public Boolean areWeInFlow1() {
        return orderType != null;
    }

    @Nullable
    public F1OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(F1OrderType orderType) {
        this.orderType = orderType;
    }

    private Integer deliveryAddressId;

    public void setDeliveryAddressId(Integer deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }
    public Integer getDeliveryAddressId() {
        return deliveryAddressId;
    }

    /**
     * Login-state subscribers hear only what this pushes; setters that change credentials do not
     * emit by themselves.
     */
    public void invalidateLoginState() {
        loggedInSubject.onNext(isLoggedIn());
    }

    /**
     * Needs an email plus either credential; for example email set, password "" and token "abc"
     * gives true.
     */
    public boolean isLoggedIn() {
        final boolean hasEmail = email != null && !email.isEmpty();
        final boolean hasPassword = password != null && !password.isEmpty();
        final boolean hasFbToken = fbAccessToken != null && !fbAccessToken.isEmpty();
        return hasEmail
                && (hasPassword
                || hasFbToken);
    }

    /**
     * PublishSubject does not replay, so a subscriber that joins after an emission should read
     * isLoggedIn for the current state.
     */
    public Observable<Boolean> loggedInStateObservableOnMain() {
        return loggedInSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> userDetailsStateObservableOnMain() {
        return userDetailsSubject.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Order matters: fields are emptied first, so persistUserCredentials(true) writes empty
     * credentials over the stored ones, and invalidateLoginState then emits false because the
     * email is now "".
     */
    public synchronized void clear() {
        id = "";
        loyaltyOrders = "";
        type = "";
        phoneOrders = "";
        firstName = lastName = addressLine1 = addressLine2 = town = postcode = telephone = email = password = fbAccessToken = "";
        marketingOptIn = false;
        dob = null;
        clearDob = null;
        refreshNoSavedPostcode();
        canRequestUnassignedOrders = false;
        canRefundItems = false;
        endDriverShiftRestrictions = EndDriverShiftRestrictions.fromString(null);
        automaticEnRouteDetection = false;

        referFriendBalance = 0;
        referFriendCode = "";

        this.inviteNotValidated = false;
        this.mobileNotValidated = MobileNotValidated.fromString(null);


        // Ends the LoginManager session as well, so a token-based login cannot carry over after
        // clear().
        LoginManager.getInstance().logOut();
        persistUserCredentials(true);
        invalidateLoginState();

        userDetailsSubject.onNext(true);
    }

    // State.

    private final Subject<Boolean, Boolean> loggedInSubject = new SerializedSubject<>(PublishSubject.create());
    private final Subject<Boolean, Boolean> userDetailsSubject = new SerializedSubject<>(PublishSubject.create());

    private final Subject<Integer, Integer> inviteVerificationStatusSubject = new SerializedSubject<>(PublishSubject.create());
    private final Subject<Integer, Integer> mobileVerificationRequestSubject = new SerializedSubject<>(PublishSubject.create());

    public Observable<Integer> inviteVerificationStatusObservableOnMain() {
        return inviteVerificationStatusSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> mobileVerificationRequestObservableOnMain() {
        return  mobileVerificationRequestSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the exact string "SENT" counts as sent, and any other value, including "sent", is a
     * failure; for example ("SENT", true) emits 2 and ("ERROR", false) emits 3.
     */
    public void onInviteVerificationStatus(@NonNull String status, boolean fromRegistration) {
        if("SENT".equals(status)) {
            inviteVerificationStatusSubject.onNext(fromRegistration ? INVITE_VERIFICATION_STATUS_SENT_FROM_REGISTRATION : INVITE_VERIFICATION_STATUS_SENT);
        } else {
            inviteVerificationStatusSubject.onNext(fromRegistration ? INVITE_VERIFICATION_STATUS_FAILED_FROM_REGISTRATION : INVITE_VERIFICATION_STATUS_FAILED);
        }
    }

    /**
     * Any subscriber on the main thread can react to this request; nothing else in this class
     * changes.
     */
    public void requestMobileVerification() {
        mobileVerificationRequestSubject.onNext(MOBILE_VERIFICATION_REQUESTED);
    }

}
