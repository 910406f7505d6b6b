/*
 * Deletes a saved delivery address by sending its id, the session token and this app's business id
 * to the delete-address endpoint. requestRaw builds the Request itself from the Integer input. It
 * then maps the response so it always carries a non-null Result, even when the version check
 * fails. In that case the session token is not refreshed.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import javax.inject.Inject;

import rx.Single;

/**
 * Deletes one of the member's saved delivery addresses, by id.
 */
public final class UCDeleteUserAddress extends UseCase<Integer, UCDeleteUserAddress.Response> {

    @Inject
    BusinessProfile businessProfile;

    public UCDeleteUserAddress(UseCaseDependencies dependencies) {
        super(dependencies, "deleteUserAddress.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Integer addressId) {
        final Request request = new Request();
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        // The Integer is unboxed into an int field, so a null addressId throws
        // NullPointerException here, before any request is sent.
        request.addressId = addressId;
        debugRequest(request);

        return api.deleteUserAddress(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Returns the response with an empty Result instead of null, so subscribers
                    // never see a null result. The session token is not updated in this case.
                    if (weNeedNewerVersion(response)) {
                        response.result = new Result();
                        return response;
                    }
                    updateSessionToken(response);
                    // Covers a normal reply that came back without a result object.
                    if (response.result == null) {
                        response.result = new Result();
                    }
                    return response;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public int addressId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
    }
}
