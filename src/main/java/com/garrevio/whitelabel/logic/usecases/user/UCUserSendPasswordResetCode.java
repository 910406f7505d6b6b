/*
 * Asks the server to send a password reset code to an email address, in two network steps.
 * requestRaw first fetches a nonce from the base URL and writes it into the Request; only after
 * that does it send the reset call. The reply becomes true when the server reports success, and in
 * that case the email is also stored in UserDetailsCache.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

public final class UCUserSendPasswordResetCode extends UseCase<String, Boolean> {


    @Inject UserDetailsCache userDetailsCache;
    @Inject BusinessProfile businessProfile;


    public UCUserSendPasswordResetCode(final UseCaseDependencies dependencies) {
        super(dependencies, "sendPasswordResetCode.json");
        DI.getAppComponent().inject(this);
    }


    @Override public Single<Boolean> requestRaw(final String email) {
        final Request r = new Request();
        r.username = email;
        r.sessionToken = sessionLazy.get().getSessionToken();
        r.businessId = businessProfile.businessId;
        return api
                .getNonce(constants.getBase() + "getNonce.json" )
                .flatMap(nonceResponse -> {
                    // This step completes the Request built above, so the nonce always comes from
                    // the getNonce reply that came just before the reset call.
                    r.nonce = nonceResponse.result.nonce;
                    return  api.userSendPasswordResetCode(runtimeUrl(), r);
                })
                .map(response -> {
                    debugResponse(response);
                    // A version rejection returns false without touching the session token or the
                    // cached email.
                    if (weNeedNewerVersion(response)) return false;
                    updateSessionToken(response);
                    if (response.result.status) {
                        userDetailsCache.setEmail(r.username);
                        return true;
                    }
                    // Only an exact INVALIDEMAIL message raises the unknown-email dialog; for any
                    // other failure this method returns false and shows nothing.
                    if ("INVALIDEMAIL".equals(response.result.message))
                        contextStack.submitDialog(DialogAction.getInstance(
                            R.string.forgot_password_email_unknown_title,
                            R.string.forgot_password_email_unknown_body
                        ));
                    return false;
                });
    }



    @Keep
    public static final class Response extends BaseResponse {
        @Keep public BaseResult result;
    }

    @Keep
    public static final class Request {
        public int businessId;
        public String username;
        public String sessionToken;
        public String nonce;
    }


}
