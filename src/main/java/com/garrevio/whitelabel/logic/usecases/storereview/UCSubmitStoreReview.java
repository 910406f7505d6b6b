/*
 * createRequest builds a review request. requestRaw then adds the session token and the token from
 * getFcmToken before logging and sending it. The answer collapses to one Boolean. It is true only
 * when the version check passes and a result is present with its status set. The version case
 * returns false without updating the session token.
 */
package com.garrevio.whitelabel.logic.usecases.storereview;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Sends the customer's rating (and comment) of the store that served an order; the hash comes with the
 * store review notification and proves the review belongs to that order.
 */
public final class UCSubmitStoreReview extends UseCase<UCSubmitStoreReview.Request, Boolean> {

    @Inject
    UserDetailsCache userDetailsCache;

    public UCSubmitStoreReview(UseCaseDependencies dependencies) {
        super(dependencies, "submitStoreReview.json");
        DI.getAppComponent().inject(this);
    }

    /**
     * comment may be null; rating is stored as given, with no range check here.
     */
    public static Request createRequest(int orderId, String hash, int rating, @Nullable String comment) {
        Request request = new Request();
        request.orderId = orderId;
        request.hash = hash;
        request.rating = rating;
        request.comment = comment;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        // registerId is filled at send time, like the session token, so any value the caller set
        // is overwritten.
        request.registerId = userDetailsCache.getFcmToken();
        debugRequest(request);

        return api.submitStoreReview(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A missing result counts as failure rather than throwing.
                    return response.result != null && response.result.status;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public String registerId;
        public int orderId;
        public String hash;
        public int rating;
        public String comment;
    }

    @Keep
    public static final class Response extends BaseResponse {
        /**
         * Uses the plain BaseResult, since only its status flag is read.
         */
        public BaseResult result;
    }
}
