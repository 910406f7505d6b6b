/*
 * Toggles a surcharge, picked by surcharge_type_id, on the current basket through the server and
 * reloads the shared Basket from an accepted reply. The Single emits true only when the version
 * check passes and the server reports success.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketToggleSurcharge extends UseCase<UCBasketToggleSurcharge.Request, Boolean> {

    @Inject
    Basket basket;

    public UCBasketToggleSurcharge(UseCaseDependencies degs) {
        super(degs, "toggleSurcharge.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request rq) {
        // The caller's Request is changed in place with the current session token before it is
        // logged.
        rq.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(rq);

        return api.basketToggleSurcharge(runtimeUrl(), rq)
                .map(response -> {
                    debugResponse(response);

                    if (weNeedNewerVersion(response)) {
                        return false;

                    } else {
                        // Reached only when no newer version is needed; the token is stored even
                        // if the server then rejects the toggle.
                        updateSessionToken(response);

                        if (response.result.status) {
                            basket.setFromJson(response.result.basket);
                            return true;
                        }

                        return false;
                    }
                });

    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int surcharge_type_id;
    }

}
