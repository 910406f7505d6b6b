/*
 * Asks the server to remove restricted items from the current basket and, on success, reloads the
 * shared Basket from the reply. The Single emits true only when no newer app version is required
 * and the server reports success.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketRemoveRestrictedItems extends UseCase<Void, Boolean> {

    @Inject Basket basket;

    //UCBasketRemoveRestrictedItems Constructor
    public UCBasketRemoveRestrictedItems(UseCaseDependencies degs) {
        super(degs, "removeTimeRestrictedItems.json");
        // Fills the @Inject basket field, which the success branch below writes to.
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void v) {
        Request request = new Request();
        // The token is read from the base class's lazily held session at request time, not in the
        // constructor.
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.basketRemoveRestrictedItems(runtimeUrl(), request)
            .map(response -> {
                debugResponse(response);

                // When a newer version is required the call ends here, so the session token in
                // this response is never stored.
                if (weNeedNewerVersion(response)) {
                    return false;

                } else {
                    updateSessionToken(response);

                    if (response.result.status) {
                        basket.setFromJson(response.result.basket);
                        return true;

                    } else {
                        return false;
                    }
                }
            });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
    }

}
