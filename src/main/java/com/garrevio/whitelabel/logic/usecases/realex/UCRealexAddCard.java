/*
 * Saves a new Realex card for a store through two chained calls. A nonce is fetched first and
 * written into the request, and only then is the add-card request sent. createRequest builds the
 * request from raw card details. Every Response that requestRaw emits has a non-null result, so
 * callers check result.status, card_id and errors instead of testing for null.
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

public class UCRealexAddCard extends UseCase<UCRealexAddCard.Request, UCRealexAddCard.Response> {

    @Inject
    StoreCache storeCache;

    public UCRealexAddCard(UseCaseDependencies dependencies) {
        super(dependencies, "realexAddCard.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        // The session token is set before the nonce call. The nonce call itself only uses
        // nonceUrl(), not the Request.
        return api.getNonce(nonceUrl())
                .flatMap(nonceResponse -> {
                    request.nonce = nonceResponse.result.nonce;
                    // Logging happens after the nonce is set, so the logged request matches what
                    // is sent.
                    debugRequest(request);
                    return api.realexAddCard(runtimeUrl(), request);
                })
                .map(response -> {
                    debugResponse(response);
                    // A blank Result is put in when the server sent none, so the lines below and
                    // callers can read result fields without a null check.
                    if (response.result == null)
                        response.result = new Result();
                    // A version mismatch is reported as status false and returns before
                    // updateSessionToken runs.
                    if (weNeedNewerVersion(response)) {
                        response.result.status = false;
                        return response;
                    }
                    updateSessionToken(response);
                    return response;
                });
    }

    public static Request createRequest(int storeId, String cardNumber, String cardHolderName, String expMonth,
                                        String expYear, String addressLine1, String postcode, String countryCode) {
        Request request = new Request();
        request.storeId = storeId;
        request.cardNumber = cardNumber;
        request.cardHolderName = cardHolderName;
        request.expMonth = expMonth;
        request.expYear = expYear;
        request.addressLine1 = addressLine1;
        request.postcode = postcode;
        request.countryCode = countryCode;
        return request;
    }

    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request {
        public String sessionToken;
        public String nonce;
        public int storeId;
        public String cardNumber;
        public String cardHolderName;
        /** MM */
        public String expMonth;
        /** YY */
        public String expYear;
        public String addressLine1;
        public String postcode;
        public String countryCode;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public int card_id;
        public String[] errors;
    }
}
