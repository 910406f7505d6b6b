/*
 * Sends a delivery address to the update-address endpoint, which adds it when addressId is null
 * and updates it otherwise. requestRaw fills the session token and this app's business id into the
 * caller's Request in place. It emits true only when a result came back with a true status.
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
 * Adds a saved delivery address (no addressId) or updates one (addressId set).
 */
public final class UCUpdateUserAddress extends UseCase<UCUpdateUserAddress.Request, Boolean> {

    @Inject
    BusinessProfile businessProfile;

    public UCUpdateUserAddress(UseCaseDependencies dependencies) {
        super(dependencies, "updateMemberAddress.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();
        // Overwrites any business id the caller set. Callers fill in only the address fields and,
        // when editing, addressId.
        request.businessId = businessProfile.businessId;
        debugRequest(request);

        return api.updateMemberAddress(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // A version failure emits false without refreshing the session token, so it
                    // cannot be told apart from a rejected update.
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A missing result counts as failure, the same as a false status.
                    return response.result != null && response.result.status;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        /** absent when adding a new address */
        public Integer addressId;
        public String address1;
        public String address2;
        public String city;
        public String postcode;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
    }
}
