/*
 * Empties the server-side basket for the current session. When the response carries a basket, it
 * replaces the shared Basket with it. The use case takes no input and its Single always emits
 * null, so callers learn that the call finished but not whether the server reported success.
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

public final class UCBasketClear extends UseCase<Void,Void> {

	@Keep
	public static final class Request {
		public String sessionToken;
	}

	@Inject Basket basket;

	public UCBasketClear(UseCaseDependencies dependencies) {
		super(dependencies, "clearBasket.json");
		DI.getAppComponent().inject(this);
	}

    /**
     * The status flag is not checked here. The basket is updated whenever the version check passes
     * and the response includes a basket.
     */
    @NonNull
	@Override
	public Single<Void> requestRaw(Void v) {
		Request request = new Request();
		request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

		return api.basketClear(runtimeUrl(),request)
                .map(response -> {

                    debugResponse(response);

                    if(weNeedNewerVersion(response)) {
                        return null;
                    }

                    updateSessionToken(response);
                    if(response.result.basket != null) {  // the response may come without a basket
                        basket.setFromJson(response.result.basket);
                    }

                    return null;
                });
	}
}
