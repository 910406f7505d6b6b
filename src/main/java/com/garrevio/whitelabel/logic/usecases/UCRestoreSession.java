/*
 * Builds a restore-session request from the business id, the stored session token and any cached
 * member credentials, sends it, and on a successful status copies the returned store profile,
 * basket, billing and delivery details, member info and driver app settings into the injected
 * caches. When a member is logged in and the session is kept, a nonce is fetched first and added
 * to the same request. The resulting Single emits true only when the server reports success and no
 * newer app version is needed.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.NonceResponse;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Restores the server session and refreshes the store profile, basket, member details and driver app settings
 * from the response.
 */
public final class UCRestoreSession extends UseCase<Boolean, Boolean> {

    /**
     * Overwritten from the response basket when one is returned; the map function reaches it
     * through UCRestoreSession.this because a local variable of the same name shadows it.
     */
    @Inject
    Basket basket;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    BasketUserDetailsCache basketUserDetailsCache;

    /**
     * Read for login state, credentials and delivery address, cleared when the session is not
     * kept, and updated from the returned member.
     */
    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    DriverAppSettingsCache driverAppSettingsCache;

    /**
     * Supplies the radius flag for the request and receives the returned store profile.
     */
    @Inject
    StoreCache storeCache;

    @Keep
    public static final class Request {

        public int businessId;

        public String sessionToken;

        public boolean radiusBasedCompatible;

        /**
         * Private, yet the enclosing class assigns it; stays null when no delivery address is
         * cached.
         */
        private Integer deliveryAddressId;

        /**
         * If you have FB logged in, use that
         */
        public String fbAccessToken;

        /**
         * Member email and password, if logged in (and not using access token above)
         */
        public String username, password;

        /**
         * nonce obtained from the getNonce call before restoring a logged-in session
         */
        public String nonce;

    }

    @Keep
    public static final class Response extends BaseResponse {

        public Result result;

        @Keep
        public static final class Result extends BaseResult {

            public JStoreProfile storeProfile;

            public JMember member;

            public JDriverAppSettings[] driverAppSettings;

            /**
             * When null, the basket and the basket user details are left untouched.
             */
            public JBasket basket;

        }

    }

    /**
     * Fields are injected in the constructor, so they are set before requestRaw can run.
     */
    public UCRestoreSession(UseCaseDependencies dependencies) {
        super(dependencies, "restoreSession.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(final Boolean keepSession) {
        final Request request = new Request();
        request.businessId = businessProfile.businessId;

        // Read before the clear below, so it reflects the login state at call time.
        final boolean loggedIn = userDetailsCache.isLoggedIn();
        if (keepSession) {

            request.sessionToken = sessionLazy.get().getSessionToken();

            final String fbAccessToken = userDetailsCache.getFbAccessToken();
            // A non-empty Facebook token wins over email and password; a logged-in member without
            // one sends email and password, and a logged-out user sends neither.
            if (loggedIn && fbAccessToken != null && !fbAccessToken.isEmpty()) {
                request.fbAccessToken = fbAccessToken;
            } else if (loggedIn) {
                request.username = userDetailsCache.getEmail();
                request.password = userDetailsCache.getPassword();
            }
        } else {
            // The clear runs before the delivery address check below, so that check sees the cache
            // after clearing.
            request.sessionToken = "";
            userDetailsCache.clear();
        }

        // radiusBasedCompatible is sent only with a delivery address; otherwise both keep their
        // defaults, null and false.
        if (userDetailsCache.getDeliveryAddressId() != null) {
            request.deliveryAddressId = userDetailsCache.getDeliveryAddressId();
            request.radiusBasedCompatible = storeCache.isRadiusBasedCompatible();
        }

        // Used by both branches below: a newer-version requirement returns false before the token
        // is touched, the session token is updated even when status is false, and only status true
        // writes to the caches.
        Func1<Response, Boolean> func1 = new Func1<Response, Boolean>() {
            @Override
            public Boolean call(Response response) {

                debugResponse(response);

                if (weNeedNewerVersion(response)) {
                    return false;
                }

                updateSessionToken(response);

                if (response.result.status) {
                    storeCache.update(response.result.storeProfile);

                    JMember member = response.result.member;
                    JBasket basket = response.result.basket;

                    if (basket != null) {
                        UCRestoreSession.this.basket.setFromJson(basket);

                        if (basket.deliveryDetails != null) {
                            basketUserDetailsCache.setDeliveryDetailsFromJSON(basket.deliveryDetails);
                        }

                        // Basket billing wins; for example, with basket billing null and a member
                        // carrying email and billing details, the member's details are copied into
                        // the basket user details instead.
                        if (basket.billingDetails != null) {
                            basketUserDetailsCache.setBillingDetailsFromJSON(basket.billingDetails);
                        } else if (member != null && member.email != null && member.billingDetails != null) {
                            basketUserDetailsCache.setDetailsFromLoginCall(response.result.member.email, response.result.member.billingDetails);
                        }
                    }

                    if (member != null) {
                        // Only member is null-checked, so its billing details are passed on even
                        // when null.
                        userDetailsCache.setBillingDetailsFromJSON(response.result.member.billingDetails);
                        userDetailsCache.setUserInfo(response.result.member);
                    }

                    driverAppSettingsCache.setFromJson(response.result.driverAppSettings);

                    return true;
                } else {
                    return false;
                }
            }
        };

        // Logged-in kept sessions need a nonce: it is written into the shared request inside
        // flatMap, so the request is logged and sent only once complete.
        if (loggedIn && keepSession) {
            return api.getNonce(nonceUrl()).flatMap(new Func1<NonceResponse, Single<? extends Response>>() {
                @Override
                public Single<? extends Response> call(NonceResponse response) {
                    request.nonce = response.result.nonce;
                    debugRequest(request);
                    return api.restoreSession(runtimeUrl(), request);
                }
            }).map(func1);
        } else {
            debugRequest(request);
            // Subscription for this branch is moved to the io scheduler.
            return api.restoreSession(runtimeUrl(), request).subscribeOn(Schedulers.io()).map(func1);
        }

    }

}
