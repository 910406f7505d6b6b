/*
 * Removes the coupon from the current session's basket on the server and replaces the shared
 * Basket with the returned one. The Integer argument is not used; only the session token is sent.
 * On a failed status the use case shows a generic unknown-error dialog and emits false, whatever
 * reason the server gave.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketRemoveCoupon extends UseCase<Integer, Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
    }

    @Inject Basket basket;

    public UCBasketRemoveCoupon(UseCaseDependencies dependencies) {
        super(dependencies, "removeCoupon.json");
        DI.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Single<Boolean> requestRaw(Integer unused) {
        Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.basketRemoveCoupon(runtimeUrl(),request)
                .map(response -> {

                    debugResponse(response);

                    // Returning false here skips the dialog below, so a version mismatch never
                    // shows the unknown-error message.
                    if(weNeedNewerVersion(response)) {
                        return false;
                    }

                    updateSessionToken(response);
                    if(response.result.status) {
                        basket.setFromJson(response.result.basket);
                        return true;
                    }else{
                    	contextStack.submitDialog(DialogAction.getInstance(R.string.error_unknown,R.string.error_unknown_body));
                        return false;
                    }
                });
    }
}
