/*
 * Sends a delete request for one subscription holiday by id and, when the server confirms,
 * replaces the cached holidays with the list in its answer. createRequest builds the request, and
 * requestRaw adds the session token. requestRaw then maps the response to true only when the
 * version check, the result and its status all pass.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Deletes a subscription holiday by id; the holidays list in the cache is refreshed from the answer.
 */
public final class UCDeleteSubscriptionHoliday extends UseCase<UCDeleteSubscriptionHoliday.Request, Boolean> {

    @Inject
    SubscriptionHolidaysCache subscriptionHolidaysCache;

    public UCDeleteSubscriptionHoliday(UseCaseDependencies dependencies) {
        super(dependencies, "deleteSubscriptionHoliday.json");
        // The cache is injected here, so it exists before any requestRaw call.
        DI.getAppComponent().inject(this);
    }

    public static Request createRequest(int id) {
        Request request = new Request();
        request.id = id;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.deleteSubscriptionHoliday(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    // The token is refreshed before the status check, so it is updated even when
                    // the deletion itself failed.
                    updateSessionToken(response);
                    if (response.result == null || !response.result.status) {
                        return false;
                    }
                    // A missing holidays list counts as empty and clears the cache, so removed
                    // holidays do not linger as stale entries.
                    subscriptionHolidaysCache.setFromJson(response.result.holidays != null ? response.result.holidays : new UCGetSubscriptionHolidays.JSubscriptionHoliday[0]);
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int id;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public UCGetSubscriptionHolidays.Result result;
    }
}
