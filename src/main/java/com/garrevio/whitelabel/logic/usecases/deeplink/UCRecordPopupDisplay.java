/*
 * Reports to the server that a popup was shown, sending its type and id together with the session
 * token, business id and push registration id. A newer-version demand gives false without touching
 * the session token. Otherwise the token is updated, and the result is true only when the reply
 * has a result with its status set.
 */
package com.garrevio.whitelabel.logic.usecases.deeplink;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Tells the server that a popup (campaign deep link or store review) was shown to this device.
 */
public final class UCRecordPopupDisplay extends UseCase<UCRecordPopupDisplay.Request, Boolean> {

    /**
     * Values offered for popupType. createRequest accepts any string, so nothing restricts a
     * caller to these two.
     */
    public static final String TYPE_CAMPAIGN = "campaign";
    public static final String TYPE_STORE_REVIEW = "storeReview";

    @Inject
    UserDetailsCache userDetailsCache;

    public UCRecordPopupDisplay(UseCaseDependencies dependencies) {
        super(dependencies, "recordPopupDisplay.json");
        DI.getAppComponent().inject(this);
    }

    public static Request createRequest(String popupType, int popupId) {
        Request request = new Request();
        request.popupType = popupType;
        request.popupId = popupId;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        // The business id comes from constants here, while UCGetNotificationAction and
        // UCCreateSourceOrder take it from BusinessProfile.
        request.businessId = constants.BUSINESS_ID;
        request.registerId = userDetailsCache.getFcmToken();
        debugRequest(request);

        return api.recordPopupDisplay(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A missing result yields false rather than an error, so callers cannot tell
                    // it apart from a reported failure.
                    return response.result != null && response.result.status;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public String registerId;
        public String popupType;
        public int popupId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        /**
         * No fields beyond those of BaseResult are mapped for this reply.
         */
        public BaseResult result;
    }
}
