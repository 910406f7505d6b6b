/*
 * Fetches the saved Square cards for one store and turns the wire cards into SquareCard models.
 * requestRaw takes the store id and adds the session token before calling the api. As in the other
 * use cases, it logs the reply, returns null when weNeedNewerVersion flags it, and otherwise runs
 * updateSessionToken and returns the reply. convertResult is a separate static step that callers
 * apply to result.cards.
 */
package com.garrevio.whitelabel.logic.usecases.square;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.payments.SquareCard;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCGetSquareCards extends UseCase<Integer, UCGetSquareCards.Response> {

    @Inject
    StoreCache storeCache;

    public UCGetSquareCards(UseCaseDependencies dependencies) {
        super(dependencies, "squareListCards.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<UCGetSquareCards.Response> requestRaw(Integer storeId) {
        Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        // The Integer is unboxed into the int field, so passing null throws NullPointerException
        // here, before any request is sent.
        request.storeId = storeId;
        debugRequest(request);
        return api.getSquareCards(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response))
                        return null;
                    updateSessionToken(response);
                    return response;
                });
    }

    public static SquareCard[] convertResult(JSquareCard[] in) {
        // Null and empty input both give null rather than an empty array, so callers must
        // null-check. For example, three JSquareCard entries give three SquareCard objects in the
        // same order.
        if (in == null || in.length <= 0)
            return null;
        SquareCard[] out =  new SquareCard[in.length];
        for (int i=0; i<out.length; ++i)
            out[i] = new SquareCard(in[i]);
        return out;
    }

    //--------------------------------------------------------------------------------
    // Inner Types
    //--------------------------------------------------------------------------------
    @Keep
    public static final class Request {
        public String sessionToken;
        public int    storeId;
    }

    /**
     * Keep stops code shrinking from removing or renaming these types, whose field names must stay
     * as the wire format uses them.
     */
    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JSquareCard[] cards;
    }

    @Keep
    public static final class JSquareCard {
        public String id;
        public String brand;
        /**
         * Snake_case names are kept as they are because the field names themselves carry the
         * mapping to the reply.
         */
        public String last_digits;
        public String expiry_date;
    }

}
