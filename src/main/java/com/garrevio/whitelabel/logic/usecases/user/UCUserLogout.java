/*
 * Logs the member out on the server, then wipes the local basket user details, delivery location
 * and user details caches. It returns the server's status as a Boolean. requestRaw builds its own
 * Request carrying only the session token, and the constructor injects the three caches first.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Logs the member out of the session and forgets the member's details and credentials on the device.
 */
public final class UCUserLogout extends UseCase<Void, Boolean> {

    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    BasketUserDetailsCache basketUserDetailsCache;
    @Inject
    DeliveryLocationCache deliveryLocationCache;

    public UCUserLogout(UseCaseDependencies dependencies) {
        super(dependencies, "userLogout.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void unused) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.userLogout(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // An answer that demands a newer app version returns false before any cache is
                    // cleared.
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // Clearing happens before the status is read, so the three caches are wiped
                    // even when the answer has no result or a false status.
                    basketUserDetailsCache.clear();
                    deliveryLocationCache.clear();
                    userDetailsCache.clear();
                    // A null result counts as failure.
                    return response.result != null && response.result.status;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public BaseResult result;
    }
}
