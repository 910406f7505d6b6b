/*
 * Registers a device push token with the server for the current session and business, and on
 * success keeps the token in UserDetailsCache. requestRaw fills a Request with the token, the
 * session token, the business id and device details, logs it, and posts it. The response handler
 * turns the reply into a Boolean and refreshes the session token before it reads the result
 * status.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.os.Build;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

public final class UCUserRegisterFCM extends UseCase<String, Boolean> {

    @Inject BusinessProfile businessProfile;
    @Inject UserDetailsCache userDetailsCache;

    public UCUserRegisterFCM(final UseCaseDependencies dependencies) {
        super(dependencies, "registerGCMRegisterId.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(final String fcmToken) {
        final Request r = new Request(
        );
        r.registerId = fcmToken;
        r.sessionToken = sessionLazy.get().getSessionToken();
        r.businessId = businessProfile.businessId;
        debugRequest(r);
        return api
                .userRegisterFCM(runtimeUrl(), r)
                .map(response -> {
                    debugResponse(response);
                    // A version rejection returns false before updateSessionToken runs, so the
                    // stored session token stays unchanged in that case.
                    if (weNeedNewerVersion(response)) return false;
                    updateSessionToken(response);
                    if (response.result.status) {
                        // Remember the token the server accepted
                        userDetailsCache.setFcmToken(r.registerId);
                        return true;
                    }
                    return false;
                });
    }


    @Keep
    public static final class Request {
        @Keep public String registerId;
        @Keep public String sessionToken;
        @Keep public int businessId;
        /**
         * The device fields are filled when the Request is built; a manufacturer X and a model Y
         * give "X Y".
         */
        @Keep public String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        @Keep public String systemVersion = Build.VERSION.RELEASE;
        @Keep public int appVersion = 2030405;
    }


    @Keep
    public static final class Response extends BaseResponse {
        @Keep public BaseResult result;
    }

}
