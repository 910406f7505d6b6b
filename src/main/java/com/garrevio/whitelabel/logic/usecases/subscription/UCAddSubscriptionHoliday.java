/*
 * createRequest turns two Joda DateTime values into day strings. requestRaw adds the session
 * token, sends the request and maps the answer to a Boolean. On success with a holidays list, the
 * list is written into the injected SubscriptionHolidaysCache before true is emitted. Readers of
 * the cache therefore see it once the Single succeeds.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import org.joda.time.DateTime;

import javax.inject.Inject;

import rx.Single;

/**
 * Adds a subscription holiday from one date to another; the holidays list in the cache is refreshed from the answer.
 */
public final class UCAddSubscriptionHoliday extends UseCase<UCAddSubscriptionHoliday.Request, Boolean> {

    @Inject
    SubscriptionHolidaysCache subscriptionHolidaysCache;

    public UCAddSubscriptionHoliday(UseCaseDependencies dependencies) {
        super(dependencies, "addSubscriptionHoliday.json");
        DI.getAppComponent().inject(this);
    }

    public static Request createRequest(DateTime from, DateTime to) {
        Request request = new Request();
        // Formatted in the DateTime's own time zone with zero padding, so month 3 becomes 03. The
        // time of day is dropped, and nothing checks that from comes before to.
        request.start = from.toString("yyyy-MM-dd");
        request.end = to.toString("yyyy-MM-dd");
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.addSubscriptionHoliday(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A missing or failed result gives false after the token update and leaves the
                    // cache as it was.
                    if (response.result == null || !response.result.status) {
                        return false;
                    }
                    if (response.result.holidays != null) {
                        subscriptionHolidaysCache.setFromJson(response.result.holidays);
                    }
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        /** yyyy-MM-dd */
        public String start;
        /** yyyy-MM-dd */
        public String end;
    }

    @Keep
    public static final class Response extends BaseResponse {
        /**
         * Reuses the result shape of UCGetSubscriptionHolidays, whose holidays list is handed to
         * the cache.
         */
        public UCGetSubscriptionHolidays.Result result;
    }
}
