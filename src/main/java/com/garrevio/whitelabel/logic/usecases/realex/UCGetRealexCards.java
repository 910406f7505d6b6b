/*
 * Fetches the saved Realex cards for a store and turns the raw card records into RealexCard
 * models. A caller builds a Request with createRequest. requestRaw fills in the session token,
 * sends the request, and emits either the response or null. convertResult then maps the cards
 * array. The nested classes are the request and answer shapes, kept by @Keep.
 */
package com.garrevio.whitelabel.logic.usecases.realex;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.payments.RealexCard;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCGetRealexCards extends UseCase<UCGetRealexCards.Request, UCGetRealexCards.Response> {

    @Inject
    StoreCache storeCache;

    public UCGetRealexCards(UseCaseDependencies dependencies) {
        super(dependencies, "getRealexCards.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // The token is read from the session at send time and overwrites any value the caller set.
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);
        return api.getRealexCards(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Null here, and on a missing or failed result below, is the only failure
                    // signal, so a null emission means no usable answer. In this branch the
                    // session token is not updated.
                    if (weNeedNewerVersion(response))
                        return null;
                    updateSessionToken(response);
                    // updateSessionToken has already run, so even a refused answer refreshes the
                    // stored token.
                    if (response.result == null || !response.result.status)
                        return null;
                    return response;
                });
    }

    public static Request createRequest(int storeId) {
        return createRequest(storeId, false);
    }

    public static Request createRequest(int storeId, boolean returnSelectedSource) {
        Request request = new Request();
        request.storeId = storeId;
        // With false the Boolean field stays null rather than false, so only an explicit request
        // sets it.
        if (returnSelectedSource)
            request.returnSelectedSource = true;
        return request;
    }

    public static RealexCard[] convertResult(JRealexCard[] in) {
        // Null and empty input both give null, not an empty array. For example, two JRealexCards
        // give a two-element array in the same order.
        if (in == null || in.length <= 0)
            return null;
        RealexCard[] out = new RealexCard[in.length];
        for (int i = 0; i < out.length; ++i)
            out[i] = new RealexCard(in[i]);
        return out;
    }

    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
        public Boolean returnSelectedSource;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JRealexCard[] cards;
        /** card_ref of the card the subscription pays with */
        public String selectedSource;
    }

    @Keep
    public static final class JRealexCard {
        public int id;
        public int member_id;
        public String merchant_id;
        public String account;
        public String card_ref;
        public String brand;
        public String last_digits;
        /** MM/YY */
        public String expiry_date;
        public String realex_merchant_id;
        public String address1;
        public String postcode;
        public String country_code;
        public String created_at;
        public String updated_at;
    }
}
