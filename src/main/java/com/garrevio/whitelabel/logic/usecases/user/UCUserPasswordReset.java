/*
 * Resets the member's password with a reset code and, on success, stores the member as logged in
 * with the new password. requestRaw writes the session token, business id and the email from the
 * user details cache into the caller's Request. It then fetches a fresh nonce, posts the reset and
 * maps the answer to a Boolean. A failure shows one of two dialogs, depending on the server's
 * message. Unlike UCUserLogin, it reads no basket or driver settings from the answer.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.JMember;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Sets a new password with the reset code sent by sendPasswordResetCode (to the email kept in
 * {@link UserDetailsCache}) and logs the member in with it.
 */
public final class UCUserPasswordReset extends UseCase<UCUserPasswordReset.Request, Boolean> {

    /**
     * Server message that selects the invalid password dialog instead of the invalid reset code
     * dialog.
     */
    private static final String INVALID_PASSWORD = "INVALIDPASSWORD";

    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    BasketUserDetailsCache basketUserDetailsCache;
    @Inject
    OrdersCache ordersCache;

    public UCUserPasswordReset(UseCaseDependencies dependencies) {
        super(dependencies, "userPasswordReset.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = constants.BUSINESS_ID;
        // The username always comes from the cached email, overwriting anything the caller put in
        // the Request.
        request.username = userDetailsCache.getEmail();

        return api.getNonce(nonceUrl())
                .flatMap(nonceResponse -> {
                    // The nonce is added before debugRequest, so the logged request is the one
                    // that is sent.
                    request.nonce = nonceResponse.result.nonce;
                    debugRequest(request);
                    return api.userPasswordReset(runtimeUrl(), request);
                })
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    // The token from the answer is kept even if the reset then fails.
                    updateSessionToken(response);

                    if (response.result == null || !response.result.status) {
                        // Only a result whose message equals INVALIDPASSWORD gets the password
                        // dialog. A null result or any other message falls through to the reset
                        // code dialog.
                        if (response.result != null && INVALID_PASSWORD.equals(response.result.message)) {
                            contextStack.submitDialog(DialogAction.getInstance(R.string.forgot_password_error_invalid_password_title,
                                    R.string.forgot_password_error_invalid_password_body));
                        } else {
                            contextStack.submitDialog(DialogAction.getInstance(R.string.forgot_password_invalid_reset_code_title,
                                    R.string.forgot_password_invalid_reset_code_body));
                        }
                        return false;
                    }

                    final JMember member = response.result.member;
                    // The email from the answer wins. Without a member or an email, the cached
                    // email that was sent as the username is kept.
                    final String email = member != null && member.email != null ? member.email : request.username;
                    // The new password becomes the stored login password, and null is passed for
                    // the Facebook access token.
                    userDetailsCache.setLoginData(email, request.newPassword, null);
                    if (member != null) {
                        if (member.billingDetails != null) {
                            userDetailsCache.setBillingDetailsFromJSON(member.billingDetails);
                            basketUserDetailsCache.setDetailsFromLoginCall(email, member.billingDetails);
                        }
                        userDetailsCache.setUserInfo(member);
                    }
                    userDetailsCache.persistUserCredentials(false);
                    ordersCache.onNewUserLoggedIn();
                    // The login state is invalidated only after the credentials are persisted and
                    // the orders are reset.
                    userDetailsCache.invalidateLoginState();
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public String nonce;
        /** the member's email */
        public String username;
        public String resetCode;
        public String newPassword;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JMember member;
    }
}
