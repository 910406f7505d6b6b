/*
 * Logs a member in against the server and, on success, loads the answer into the shared user,
 * basket, driver settings and orders caches. requestRaw first writes the session token, business
 * id, device id and push registration token into the caller's Request. It then fetches a fresh
 * nonce, posts the login and maps the answer to a Boolean. A failed answer shows a login error
 * dialog, chosen by whether a Facebook token was sent. The constructor must inject the six
 * dependencies before requestRaw runs.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;
import com.garrevio.whitelabel.logic.usecases.JMember;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;

import javax.inject.Inject;

import rx.Single;

/**
 * Logs a member in with email and password or with a Facebook access token; the session then belongs to
 * the member: member details, basket and driver settings come back with the answer.
 */
public final class UCUserLogin extends UseCase<UCUserLogin.Request, Boolean> {

    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    BasketUserDetailsCache basketUserDetailsCache;
    @Inject
    OrdersCache ordersCache;
    @Inject
    Basket basket;
    @Inject
    DriverAppSettingsCache driverAppSettingsCache;
    @Inject
    SegmentationAnalytics segmentationAnalytics;

    public UCUserLogin(UseCaseDependencies dependencies) {
        super(dependencies, "userLogin.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = constants.BUSINESS_ID;
        request.deviceIdentifier = constants.DEVICE_ID;
        // Read from the user details cache when requestRaw is called, not when the Request was
        // built.
        request.registerId = userDetailsCache.getFcmToken();

        return api.getNonce(nonceUrl())
                .flatMap(nonceResponse -> {
                    // The nonce is set before debugRequest, so the logged request matches what is
                    // sent.
                    request.nonce = nonceResponse.result.nonce;
                    debugRequest(request);
                    return api.userLogin(runtimeUrl(), request);
                })
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    // The token from the answer is stored before the status check, so it is kept
                    // even for a rejected login.
                    updateSessionToken(response);

                    if (response.result == null || !response.result.status) {
                        // When fbAccessToken is set, both the title and the body come from the
                        // Facebook variants; otherwise the plain login failure strings are used.
                        contextStack.submitDialog(DialogAction.getInstance(
                                request.fbAccessToken != null ? R.string.login_facebook_failed_title : R.string.login_failed_title,
                                request.fbAccessToken != null ? R.string.login_facebook_failed_body : R.string.login_failed_body));
                        return false;
                    }

                    final JMember member = response.result.member;
                    // Prefers the email sent back by the server. With no member or no email in the
                    // answer, the entered username is used; for example, a null member stores
                    // request.username.
                    final String email = member != null && member.email != null ? member.email : request.username;
                    userDetailsCache.setLoginData(email, request.password, request.fbAccessToken);
                    if (member != null) {
                        // Billing details go to both the user details cache and the basket's user
                        // details cache, together with the chosen email.
                        if (member.billingDetails != null) {
                            userDetailsCache.setBillingDetailsFromJSON(member.billingDetails);
                            basketUserDetailsCache.setDetailsFromLoginCall(email, member.billingDetails);
                        }
                        userDetailsCache.setUserInfo(member);
                    }
                    userDetailsCache.persistUserCredentials(false);

                    if (response.result.basket != null) {
                        basket.setFromJson(response.result.basket);
                    }
                    // Driver settings are set even when the answer carries none; only the basket
                    // is guarded by a null check.
                    driverAppSettingsCache.setFromJson(response.result.driverAppSettings);
                    ordersCache.onNewUserLoggedIn();

                    if (constants.isSegmentationEnabled()) {
                        segmentationAnalytics.identify();
                    }
                    // The login state is invalidated last, after every cache has been updated.
                    userDetailsCache.invalidateLoginState();
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public String deviceIdentifier;
        public String registerId;
        public String nonce;
        public String username;
        public String password;
        public String fbAccessToken;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JMember member;
        public JBasket basket;
        public JDriverAppSettings[] driverAppSettings;
    }
}
