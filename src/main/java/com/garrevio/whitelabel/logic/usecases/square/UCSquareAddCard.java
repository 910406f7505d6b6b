/*
 * Adds a card to a store's Square account using two chained server calls. A caller builds a
 * Request with createRequest(storeId, cardNonce). requestRaw then adds the session token and first
 * fetches a nonce from nonceUrl(). It writes that nonce into the same Request and only then posts
 * it to squareAddCard. The reply is logged and becomes null when weNeedNewerVersion flags it;
 * otherwise it goes through updateSessionToken. The reply's cards use the same JSquareCard shape
 * as UCGetSquareCards.
 */
package com.garrevio.whitelabel.logic.usecases.square;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCSquareAddCard extends UseCase<UCSquareAddCard.Request, UCSquareAddCard.Response> {

    @Inject
    StoreCache storeCache;

    public UCSquareAddCard(UseCaseDependencies dependencies) {
        super(dependencies, "squareAddCard.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // The caller's Request is changed in place here and again inside flatMap, so reusing one
        // Request across calls overwrites its sessionToken and nonce.
        request.sessionToken = sessionLazy.get().getSessionToken();
        // This logs before the nonce is fetched, so request.nonce is still unset at this point.
        debugRequest(request);
        return api.getNonce(nonceUrl())
                .flatMap(nonceResponse -> {
                    // The card is posted only after the nonce call succeeds; if that call errors,
                    // the Single errors and squareAddCard never runs.
                    request.nonce = nonceResponse.result.nonce;
                    return api.squareAddCard(runtimeUrl(), request);
                })
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response))
                        return null;
                    updateSessionToken(response);
                    return response;
                });
    }

    /**
     * sessionToken and nonce stay unset here; requestRaw fills both during the call.
     */
    public static Request createRequest(int storeId, String cardNonce) {
        Request request = new Request();
        request.storeId = storeId;
        request.cardNonce = cardNonce;
        return request;
    }

    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request  {
        public String sessionToken;
        public int    storeId;
        public String nonce;
        public String cardNonce;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * Because the reply reuses UCGetSquareCards.JSquareCard, UCGetSquareCards.convertResult
         * can turn these cards into SquareCard models.
         */
        public UCGetSquareCards.JSquareCard[] cards;
    }
}
