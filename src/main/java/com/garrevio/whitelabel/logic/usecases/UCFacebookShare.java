package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;

import rx.Single;

/** logs the sharing of the application to a facebook page */
public final class UCFacebookShare extends UseCase<Void, Void>
{
    /** the request posted to the server */
    @Keep
    public static final class Request
    {
        /** the session token */
        String sessionToken;

        /** the business id */
        int businessId;

        /** the platform */
        @Keep String platform = "android";

        /** the device identifier */
        String deviceIdentifier;
    }

    /** the standard json response. */
    @Keep
    public static final class Response extends BaseResponse
    {

        /** the standard results object */
        public BaseResult result;
    }

    public UCFacebookShare(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "facebookShare.json");
    }

    @Override public Single<Void> requestRaw(Void unused) {
        Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = constants.BUSINESS_ID;
        request.deviceIdentifier = constants.DEVICE_ID;

        debugRequest(request);

        return api.facebookShare(runtimeUrl(), request);
    }
}
