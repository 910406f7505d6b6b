/*
 * Asks the server to save the subscription, sending only the session token. On success it
 * refreshes the shared basket from the basket in the answer and reports the outcome as a Boolean.
 * The constructor injects the basket before requestRaw can use it.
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
 * Saves the pending changes of the subscription basket as the member's subscription.
 */
public final class UCUpdateSubscription extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
    }

    /**
     * Shared basket model, overwritten from the answer when the save succeeds and the answer
     * includes a basket.
     */
    @Inject
    Basket basket;

    public UCUpdateSubscription(UseCaseDependencies dependencies) {
        super(dependencies, "updateSubscription.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void unused) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.updateSubscription(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    // The token from the answer is stored before the status is read, so it is kept
                    // even when the save fails.
                    updateSessionToken(response);
                    if (response.result.status) {
                        // A success without a basket still returns true and leaves the local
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
