/*
 * Asks the server to send a verification code for the current session and reduces the reply to a
 * Boolean. requestRaw builds its own Request holding only the session token and calls the api. The
 * reply mapping logs the reply, returns false when weNeedNewerVersion flags it, and otherwise
 * updates the session token before reading result.status. On success it forwards a non-empty
 * inviteVerificationStatus to userDetailsCache and yields true. On failure it shows an alert
 * through contextStack for one specific server message and yields false.
 */
package com.garrevio.whitelabel.logic.usecases.refer;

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
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class UCRequestVerificationCode extends UseCase<Void, Boolean> {

    @Inject
    BusinessProfile businessProfile;

    @Inject
    UserDetailsCache userDetailsCache;

    public UCRequestVerificationCode(UseCaseDependencies dependencies) {
        super(dependencies, "requestVerificationCode.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void raw) {
        Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.requestVerificationCode(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response))
                        return false;
                    updateSessionToken(response);
                    if (response.result.status) {
                        String inviteVerificationStatus = response.result.inviteVerificationStatus;
                        // Null and empty statuses are both skipped, so the cache only hears of a
                        // real status; success is reported either way.
                        if (inviteVerificationStatus != null && !inviteVerificationStatus.isEmpty()) {
                            userDetailsCache.onInviteVerificationStatus(inviteVerificationStatus, false);
                        }
                        return true;
                    } else {
                        // Only the exact text MOBILE_USED_WITH_INVITE raises the dialog; any other
                        // message, or none, fails silently. The null test comes first so that
                        // equals is never called on null.
                        if (response.result.message != null && response.result.message.equals("MOBILE_USED_WITH_INVITE"))
                            contextStack.submitDialog(DialogAction.getInstance(R.string.mobile_used_with_invite_alert_title, R.string.mobile_used_with_invite_alert_message));
                    }
                    // Reached only from the failure branch, since the success branch has already
                    // returned true.
                    return false;
                });
    }


    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public String inviteVerificationStatus;
        }
    }
}
