/*
 * Deletes one saved Realex card, identified by store id and card id, and returns the server's
 * Response. createRequest fills both ids. requestRaw adds the session token, logs and sends the
 * request, then post-processes the answer. A missing result is replaced by an empty one, and a
 * version mismatch forces status false.
 */
package com.garrevio.whitelabel.logic.usecases.realex;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCRealexDeleteCard extends UseCase<UCRealexDeleteCard.Request, UCRealexDeleteCard.Response> {

    @Inject
    StoreCache storeCache;

    public UCRealexDeleteCard(UseCaseDependencies dependencies) {
        super(dependencies, "realexDeleteCard.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);
        return api.realexDeleteCard(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Because of this, every emitted Response carries a non-null result and
                    // callers only need to read result.status.
                    if (response.result == null)
                        response.result = new Result();
                    if (weNeedNewerVersion(response)) {
                        response.result.status = false;
                        return response;
                    }
                    // The session token is refreshed only on the normal path, never after a
                    // version mismatch.
                    updateSessionToken(response);
                    return response;
                });
    }

    public static Request createRequest(int storeId, int cardId) {
        Request request = new Request();
        request.storeId = storeId;
        request.cardId = cardId;
        return request;
    }

    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
        public int cardId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    /**
     * Result adds no fields of its own; the answer carries only what BaseResult holds.
     */
    @Keep
    public static final class Result extends BaseResult {
    }
}
