/*
 * Fetches the member's subscription holidays with the current session token, stores them in the
 * shared holidays cache and reports success as a Boolean. requestRaw builds its own Request, so
 * callers pass nothing, and the constructor injects the cache before any request. Its Result and
 * JSubscriptionHoliday types also describe the answer of the delete use case.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Fetches the member's subscription holidays (dates without deliveries) into {@link SubscriptionHolidaysCache}.
 */
public final class UCGetSubscriptionHolidays extends UseCase<Void, Boolean> {

    @Inject
    SubscriptionHolidaysCache subscriptionHolidaysCache;

    public UCGetSubscriptionHolidays(UseCaseDependencies dependencies) {
        super(dependencies, "getSubscriptionHolidays.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void unused) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.getSubscriptionHolidays(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // An answer that demands a newer app version yields false before the session
                    // token is touched.
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A missing result or a false status yields false and leaves the cache as it
                    // was.
                    if (response.result == null || !response.result.status) {
                        return false;
                    }
                    // A null holidays array is replaced by an empty one, so on success the cache
                    // is set from an array even when the answer lists no holidays.
                    subscriptionHolidaysCache.setFromJson(response.result.holidays != null ? response.result.holidays : new JSubscriptionHoliday[0]);
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    /** also the answer of addSubscriptionHoliday and deleteSubscriptionHoliday: the holidays after the change */
    @Keep
    public static final class Result extends BaseResult {
        public JSubscriptionHoliday[] holidays;
    }

    @Keep
    public static final class JSubscriptionHoliday {
        public int id;
        /** yyyy-MM-dd */
        public String start;
        /** yyyy-MM-dd */
        public String end;
    }
}
