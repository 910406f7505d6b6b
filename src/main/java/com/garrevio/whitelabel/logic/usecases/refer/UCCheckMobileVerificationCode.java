/*
 * Sends a user-entered mobile verification code to the server and returns the server's reply. A
 * caller builds a Request with createRequest, and requestRaw then adds the current session token,
 * logs the request and calls the api at runtimeUrl(). The reply mapping logs the response. It
 * yields null when weNeedNewerVersion flags the response; otherwise it calls updateSessionToken
 * and passes the response through. The three injected fields are filled by DI from the
 * constructor, so they are set before any request can be made.
 */
package com.garrevio.whitelabel.logic.usecases.refer;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class UCCheckMobileVerificationCode extends UseCase<UCCheckMobileVerificationCode.Request, UCCheckMobileVerificationCode.Response> {

    @Inject
    BusinessProfile businessProfile;

    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    MemberSummaryCache summaryCache;

    public UCCheckMobileVerificationCode(UseCaseDependencies dependencies) {
        super(dependencies, "checkMobileVerificationCode.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<UCCheckMobileVerificationCode.Response> requestRaw(Request request) {
        // The token is read at send time and overwrites anything the caller set, so a Request
        // built earlier still carries the session current when it goes out.
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);
        return api.checkMobileVerificationCode(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Subscribers receive null in this case, and updateSessionToken is skipped, so
                    // the stored session token stays as it was.
                    if (weNeedNewerVersion(response))
                        return null;
                    updateSessionToken(response);
                    return response;
                });
    }


    /**
     * sessionToken is left null here on purpose; requestRaw fills it just before sending.
     */
    public static Request createRequest(String verificationCode) {
        Request request = new Request();
        request.verificationCode = verificationCode;
        return request;
    }

    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request {
        public String sessionToken;
        public String verificationCode;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            /**
             * Both values come only from the server reply; a missing key leaves the field null,
             * including the boxed Double.
             */
            public String  verificationMessage;
            public Double  referFriendBalance;
        }
    }
}
