/*
 * Sends a signed quantity change for one existing basket line, identified by basketLineId, and
 * copies the result into the shared Basket. Here the caller's Request object is itself the request
 * body: requestRaw writes the current session token into it and passes it straight to the API. The
 * Single emits true only on a successful response, after the basket has been replaced.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketChangeLineQuantity extends UseCase<UCBasketChangeLineQuantity.Request, Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
        public int basketLineId;
        public int quantityChange;
        @Keep String orderChannel = "android";
    }

    @Inject Session session;
    @Inject Basket basket;

    @SuppressWarnings("WeakerAccess")
    public UCBasketChangeLineQuantity(UseCaseDependencies dependencies) {
        super(dependencies, "changeBasketLineQuantity.json");
        DI.getAppComponent().inject(this);
    }

    /**
     * The caller's Request is changed in place: any sessionToken it held is overwritten with the
     * one from the injected Session.
     */
    @NonNull
    @Override
    public Single<Boolean> requestRaw(@NonNull Request r) {
        r.sessionToken = session.getSessionToken();

        debugRequest(r);

        return api.basketChangeLineQuantity(runtimeUrl(),r)
                .map(response -> {

                    debugResponse(response);

                    if(weNeedNewerVersion(response)) {
                        return false;
                    }

                    updateSessionToken(response);

                    // A failure with message INSUFFICIENT_STOCK shows a dialog. Any other failure,
                    // like the version check above, yields false with no dialog and no basket
                    // change.
                    if(response.result.status) {
                        basket.setFromJson(response.result.basket);
                        return true;
                    }else if("INSUFFICIENT_STOCK".equals(response.result.message)){
                        contextStack.submitDialog(DialogAction.getInstance(R.string.basket_dialog_insufficient_stock_title, R.string.basket_dialog_insufficient_stock_body));
                    }

                    return false;
                });
    }
}
