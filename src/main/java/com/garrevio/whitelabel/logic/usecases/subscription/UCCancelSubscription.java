/*
 * Takes no input: requestRaw builds its own Request holding only the session token, sends it, and
 * maps the answer to a Boolean. On success it also writes any returned basket into the injected
 * Basket, so the basket reflects the change before true is emitted. A version mismatch or a false
 * status yields false.
 */
package com.garrevio.whitelabel.logic.usecases.subscription;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

/**
 * Cancels the member's subscription; the basket comes back without it.
 */
public final class UCCancelSubscription extends UseCase<Void, Boolean> {

    /**
     * Kept inside this class because the use case's input type is Void, so requestRaw creates the
     * request itself.
     */
    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Inject
    Basket basket;

    public UCCancelSubscription(UseCaseDependencies dependencies) {
        super(dependencies, "cancelSubscription.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void unused) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.cancelSubscription(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    if (response.result.status) {
                        // A success without a basket still returns true and leaves the current
                        // basket as it was.
                        if (response.result.basket != null) {
                            basket.setFromJson(response.result.basket);
                        }
                        return true;
                    }
                    return false;
                });
    }
}
