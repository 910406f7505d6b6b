/*
 * Fetches the current session's basket from the server and replaces the shared Basket with it. The
 * input is ignored. The Single emits true only when the response status is true; a failed status
 * or a failed version check yields false and leaves the basket unchanged, with no dialog.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketGet extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Inject Basket basket;

    public UCBasketGet(UseCaseDependencies dependencies) {
        super(dependencies, "getBasket.json");
        DI.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Single<Boolean> requestRaw(Void unused) {
        Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.basketGet(runtimeUrl(),request)
                .map(response -> {

                    debugResponse(response);

                    if(weNeedNewerVersion(response)) {
                        return false;
                    }

                    // The session token is updated even when the status is false, as long as the
                    // version check passed.
                    updateSessionToken(response);
                    if(response.result.status) {
                        basket.setFromJson(response.result.basket);
                        return true;
                    }else{
                        return false;
                    }
                });
    }
}
