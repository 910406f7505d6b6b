/*
 * Deletes one basket line by id on the server and replaces the shared Basket with the basket in
 * the response. The line id arrives as the use case's Integer input and is sent with the session
 * token from the injected Session. The Single emits true only when the response status is true;
 * otherwise it emits false with no dialog and no basket change.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketRemoveLine extends UseCase<Integer,Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
        public int lineId;
    }

    @Inject Session session;
    @Inject Basket basket;

    public UCBasketRemoveLine(UseCaseDependencies dependencies) {
        super(dependencies,"removeBasketLine.json");
        DI.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Single<Boolean> requestRaw(Integer lineId) {
        Request request = new Request();
        request.lineId = lineId;
        request.sessionToken = session.getSessionToken();

        debugRequest(request);

        return api.basketRemoveLine(runtimeUrl(), request)
                .map(response -> {

                    debugResponse(response);

                    if(weNeedNewerVersion(response)) {
                        return false;
                    }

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
