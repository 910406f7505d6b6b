/*
 * Sets the basket's driver tip on the server, or removes it with a null tip, and reloads the
 * basket from the reply. The session token is added to the request just before sending. The token
 * from the reply then replaces the stored one. The result is true only when the server reports
 * success.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

/**
 * Sets (or removes, with null) the driver tip of the basket.
 */
public final class UCSetDriverTip extends UseCase<UCSetDriverTip.Request, Boolean> {

    @Inject
    Session session;

    @Inject
    Basket basket;

    public UCSetDriverTip(UseCaseDependencies dependencies) {
        super(dependencies, "setDriverTip.json");
        DI.getAppComponent().inject(this);
    }

    /**
     * A null driverTip removes the tip. The session token is filled in later by requestRaw, so a
     * request built here needs no session.
     */
    public static Request createRequest(@Nullable Double driverTip) {
        Request request = new Request();
        request.driverTip = driverTip;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        // Written into the caller's own Request object, so sending the same object again carries
        // the newest token.
        request.sessionToken = session.getSessionToken();
        debugRequest(request);

        return api.setDriverTip(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // When the server demands a newer app version, the reply is dropped: the
                    // session token is not updated and false is returned.
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // Only a successful reply replaces the basket; on failure the local basket
                    // stays as it was.
                    if (response.result.status) {
                        basket.setFromJson(response.result.basket);
                        return true;
                    }
                    return false;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public Double driverTip;
    }
}
