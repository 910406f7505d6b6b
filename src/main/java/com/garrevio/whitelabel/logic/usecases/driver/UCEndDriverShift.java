/*
 * Ends the driver's shift by posting only the current session token to the endDriverShift endpoint
 * and mapping the reply to a Boolean. requestRaw builds the Request, logs it, and then, inside the
 * response map, checks the version, refreshes the session token and reads result.status.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import rx.Single;

public final class UCEndDriverShift
        extends UseCase<Void, Boolean> {

    public UCEndDriverShift(UseCaseDependencies dependencies) {
        super(dependencies, "endDriverShift.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void aVoid) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        // When weNeedNewerVersion(response) is true, the map returns false before
        // updateSessionToken runs, so the stored token is left alone. Otherwise the result is
        // exactly response.result.status.
        return api.endDriverShift(runtimeUrl(), request).map(response -> {
            debugResponse(response);

            if (weNeedNewerVersion(response)) {
                return false;
            }

            updateSessionToken(response);

            if (response.result.status) {
                return true;
            }

            return false;
        });
    }

    @Keep
    public final static class Request {
        public String sessionToken;
    }

    @Keep
    public final static class Response extends BaseResponse {
        public BaseResult result;
    }
}
