/*
 * Sends the customer's billing and delivery details for the basket to the server, and can update
 * the user account in the same call. requestRaw first fills blank fields of the caller's Request
 * from BasketUserDetailsCache, then fetches a nonce, attaches it and posts the request. If the
 * server accepts, it reloads the shared Basket and writes the accepted values back to the cache.
 * When updateUser is 1 it also refreshes UserDetailsCache. If the server rejects the request, the
 * message code is turned into a dialog on the context stack, and the Single emits true only for an
 * accepted request.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.MobileNotValidated;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketSetAddress extends UseCase<UCBasketSetAddress.Request, Boolean> {

    /**
     * Server message code for a mobile number already tied to an invite; unlike the other codes
     * here it is public, so it can be read outside this class.
     */
    public static final String MOBILE_USED_WITH_INVITE = "MOBILE_USED_WITH_INVITE";
    /**
     * The codes below are matched with equals against response.result.message in the rejection
     * branch, and each known code picks its own title and body strings.
     */
    private static final String USER_EXISTS = "USEREXISTS";
    private static final String INVALID_EMAIL = "INVALIDEMAIL";
    private static final String INVALID_PASSWORD = "INVALIDPASSWORD";
    private static final String INVALID_INVITE_CODE = "INVALID_INVITE_CODE";
    private static final String INVALID_MOBILE_VERIFICATION_CODE = "INVALID_MOBILE_VERIFICATION_CODE";
    private static final String ADDRESS_USED = "ADDRESS_USED";

    /**
     * app is used only to resolve string resources for rejection dialogs.
     */
    @Inject WhitelabelApp app;
    @Inject Session session;
    @Inject Basket basket;
    @Inject BasketUserDetailsCache basketUserDetailsCache;
    @Inject UserDetailsCache userDetailsCache;
    @Inject BusinessProfile businessProfile;

    //UCBasketSetAddress Constructor
    public UCBasketSetAddress(UseCaseDependencies degs) {
        super(degs, "setBasketAddresses.json");
        // Fills all six @Inject fields; requestRaw reads session, both caches and businessProfile
        // before any network call, so injection has to finish here first.
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(@NonNull Request request) {
        // The Request is changed in place, so the caller's object ends up holding the token, any
        // cache fallbacks, the nonce and possibly the business id.
        request.sessionToken = session.getSessionToken();

        /* If any of the request params are empty, look in the cache to see if we have it in there */
        if (nullOrEmpty(request.email)) request.email = basketUserDetailsCache.getEmail();
        if (nullOrEmpty(request.firstName)) request.firstName = basketUserDetailsCache.getFirstName();
        if (nullOrEmpty(request.lastName)) request.lastName = basketUserDetailsCache.getLastName();
        if (nullOrEmpty(request.telephone)) request.telephone = basketUserDetailsCache.getTelephone();
        if (nullOrEmpty(request.addressLine1)) request.addressLine1 = basketUserDetailsCache.getAddressLine1();
        if (nullOrEmpty(request.addressLine2)) request.addressLine2 = basketUserDetailsCache.getAddressLine2();
        // Fallbacks only replace null or empty values. If the cache value is also null, most
        // fields stay null, but addressLine2 and the four delivery fields are then forced to "".
        // Example: an empty addressLine2 with nothing cached becomes null from the cache, then ""
        // here.
        if (request.addressLine2 == null) request.addressLine2 = "";
        if (nullOrEmpty(request.town)) request.town = basketUserDetailsCache.getTown();
        if (nullOrEmpty(request.postcode)) request.postcode = basketUserDetailsCache.getPostcode();
        if (nullOrEmpty(request.deliveryAddressLine1)) request.deliveryAddressLine1 = basketUserDetailsCache.getDeliveryAddress1();
        if (request.deliveryAddressLine1 == null) request.deliveryAddressLine1 = "";
        if (nullOrEmpty(request.deliveryAddressLine2)) request.deliveryAddressLine2 = basketUserDetailsCache.getDeliveryAddress2();
        if (request.deliveryAddressLine2 == null) request.deliveryAddressLine2 = "";
        if (nullOrEmpty(request.deliveryTown)) request.deliveryTown = basketUserDetailsCache.getDeliveryTown();
        if (request.deliveryTown == null) request.deliveryTown = "";
        if (nullOrEmpty(request.deliveryPostcode)) request.deliveryPostcode = basketUserDetailsCache.getDeliveryPostcode();
        if (request.deliveryPostcode == null) request.deliveryPostcode = "";
        if (nullOrEmpty(request.country)) request.country = basketUserDetailsCache.getCountry();

        /* if this request also creates a user while logged out, it is created for the main business */
        if (request.updateUser == 1 && !userDetailsCache.isLoggedIn()) {
            // The email has already been filled from the cache above, so a cached email can become
            // the username; businessId is set only on this path and otherwise stays null.
            request.businessId = businessProfile.businessId;
            request.username = request.email;
        }

        // flatMap makes the address call wait for the nonce. An error from either call reaches the
        // subscriber without running the map below.
        return api.getNonce(nonceUrl())
            .flatMap(nonceResponse -> {
                request.nonce = nonceResponse.result.nonce;
                // Logged after the nonce is attached, so the debug output shows the request as it
                // is posted.
                debugRequest(request);

                return api.basketSetAddress(runtimeUrl(), request);
            })
            .map(response -> {
                debugResponse(response);

                // A version mismatch returns false before updateSessionToken, leaving the stored
                // token unchanged for this reply.
                if (weNeedNewerVersion(response)) {
                    return false;

                } else {
                    updateSessionToken(response);

                    // On acceptance the basket is reloaded first. The cache then stores the
                    // request with its fallback values already merged in, so later calls reuse
                    // what the server accepted.
                    if (response.result.status) {
                        /* The request was accepted, update the basket object */
                        basket.setFromJson(response.result.basket);

                        /* Update our cache of delivery addresses */
                        basketUserDetailsCache.setFromAcceptedRequest(request);

                        // A value of 1 marks a request that also carries account data, so the
                        // local user state is rewritten; any other value skips this block.
                        if (request.updateUser == 1) {
                            // Login data is stored only when a non-empty password was sent.
                            if (request.password != null && !request.password.isEmpty()) {
                                userDetailsCache.setLoginData(request.email, request.password, null);
                            }
                            userDetailsCache.setMarketingOptIn(request.marketing_opt_in);
                            userDetailsCache.setDob(request.dob);
                            userDetailsCache.setClearDob(null);
                            // Billing details come from the server's basket in the reply, not from
                            // the request.
                            userDetailsCache.setBillingDetailsFromJSON(response.result.basket.billingDetails);
                            userDetailsCache.setReferFriendCode(response.result.referFriendCode);

                            // Any non-null invite code, even an empty one, marks the invite as not
                            // yet validated.
                            if (request.inviteCode != null) {
                                userDetailsCache.setInviteNotValidated(true);
                            }

                            // Mobile validation restarts from CODE_NOT_SENT after each account
                            // update. The login state is invalidated last, after every user field
                            // has been written.
                            userDetailsCache.setMobileNotValidated(MobileNotValidated.CODE_NOT_SENT);

                            /* Invalidate the current login state */
                            userDetailsCache.invalidateLoginState();
                        }

                        // The invite status is passed on whenever the server sends a non-empty
                        // value, whether or not updateUser was 1.
                        String inviteVerificationStatus = response.result.inviteVerificationStatus;
                        if (inviteVerificationStatus != null && !inviteVerificationStatus.isEmpty())
                            userDetailsCache.onInviteVerificationStatus(inviteVerificationStatus, true);

                        return true;

                    } else {
                        // Rejections return false in every case; a dialog is submitted only when
                        // the server sent a non-null message code.
                        String title = null;
                        String message = response.result.message;

                        if (message != null) {
                            // Known codes replace the raw code with localized title and body text;
                            // for example, "ADDRESS_USED" shows the address-used alert.
                            if (USER_EXISTS.equals(message)) {
                                // alert: user already registed
                                title = app.getString(
                                        R.string.user_details_dialog_user_exists_title);
                                message = app.getString(R.string.user_details_dialog_user_exists_body);

                            } else if (INVALID_EMAIL.equals(message)) {
                                // alert: email is invalid format
                                title = app.getString(
                                        R.string.user_details_dialog_invalid_email_title);
                                message = app.getString(
                                        R.string.user_details_dialog_invalid_email_body);

                            } else if (INVALID_PASSWORD.equals(message)) {
                                // alert: password is invalid
                                title = app.getString(
                                        R.string.forgot_password_error_invalid_password_title);
                                // For an invalid password the server's messageDetail is used as
                                // the body, falling back to the generic invalid-password text when
                                // it is null or empty.
                                message = response.result.messageDetail;
                                if (message == null || message.isEmpty())
                                    message = app.getString(
                                            R.string.forgot_password_error_invalid_password_body);

                            } else if (INVALID_INVITE_CODE.equals(message)) {
                                // alert: invalid invite code
                                title = app.getString(
                                        R.string.invalid_invite_code_title);
                                message = app.getString(R.string.invalid_invite_code_message);

                            } else if (MOBILE_USED_WITH_INVITE.equals(message)) {
                                /* Mobile number already used */
                                title = app.getString(R.string.mobile_used_with_invite_alert_title);
                                message = app.getString(R.string.mobile_used_with_invite_alert_message);

                            } else if (INVALID_MOBILE_VERIFICATION_CODE.equals(message)) {
                                /* Invalid Mobile Verification Code */
                                title = app.getString(R.string.invalid_mobile_verification_code_alert_title);
                                message = app.getString(R.string.invalid_mobile_verification_code_alert_message);

                            } else if (ADDRESS_USED.equals(message)) {
                                /* Address already used */
                                title = app.getString(R.string.address_used_alert_title);
                                message = app.getString(R.string.address_used_alert_message);

                            } else if (response.result.messageDetail != null && !response.result.messageDetail.isEmpty()) {
                                // Unknown codes show the server's messageDetail under the
                                // error_updating title when it has text; otherwise the general
                                // error strings are used.
                                title = app.getString(R.string.error_updating);
                                message = response.result.messageDetail;

                            } else {
                                title = app.getString(R.string.error_general_header);
                                message = app.getString(R.string.error_general_body);
                            }

                            if (title != null) {
                                contextStack.submitDialog(DialogAction.getInstance(title, message));
                            }
                        }

                        return false;
                    }
                }
            });
    }

    /**
     * True for null or a zero-length string; whitespace-only text counts as present and is not
     * replaced from the cache.
     */
    private boolean nullOrEmpty(@Nullable String v) {
        return v == null || v.length() == 0;
    }

    /* Declaration: UseCase.Request */
    @Keep
    public static final class Request {
        public String sessionToken;
        public String username;
        public String firstName;
        public String lastName;
        public String telephone;
        public String addressLine1;
        public String town;
        public String postcode;
        public String email;
        public String password;
        public String country;
        public String addressLine2;
        /**
         * Written to UserDetailsCache on an accepted account update; as a primitive it defaults to
         * false when the caller leaves it unset.
         */
        public boolean marketing_opt_in;
        public String dob;
        public String inviteCode;
        public Boolean fromDeliveryAddressForm;
        /**
         * Stays null unless a logged-out account update fills it with the business profile's id.
         */
        public Integer businessId = null;
        /**
         * 1 enables the logged-out business fill and the account branch on success; the default 0
         * skips both.
         */
        public int updateUser = 0;
        public String deliveryAddressLine1;
        public String deliveryAddressLine2;
        public String deliveryTown;
        public String deliveryPostcode;
        /**
         * Set by requestRaw from the nonce call, overwriting any value the caller supplied.
         */
        public String nonce;
    }
}
