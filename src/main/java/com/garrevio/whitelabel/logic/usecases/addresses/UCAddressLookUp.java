/*
 * Sends a postcode lookup to the address lookup endpoint and returns the server's response, with
 * its result filled in. requestRaw writes the current session token and this app's business id
 * into the caller's Request in place, then sends it. When the response arrives, it refreshes the
 * stored session token and replaces a missing result with an empty one. If the version check
 * fails, subscribers receive null instead of a response.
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
 * Looks up the addresses of a postcode; with a deliveryCheckBusinessId only the addresses that business delivers to.
 */
public final class UCAddressLookUp extends UseCase<UCAddressLookUp.Request, UCAddressLookUp.Response> {

    @Inject
    BusinessProfile businessProfile;

    /**
     * Injection runs after super, so businessProfile is set before any requestRaw call reads it.
     */
    public UCAddressLookUp(UseCaseDependencies dependencies) {
        super(dependencies, "addressLookup.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // Overwrites whatever the caller put in these two fields. Callers only need to fill in
        // postcode and deliveryCheckBusinessId.
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        debugRequest(request);

        return api.addressLookup(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Returns null without touching the session token, so subscribers must handle
                    // a null response as well as a normal one.
                    if (weNeedNewerVersion(response)) {
                        return null;
                    }
                    updateSessionToken(response);
                    // The substitute Result leaves locations null, so an empty lookup can still
                    // reach callers as a null array.
                    if (response.result == null) {
                        response.result = new Result();
                    }
                    return response;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        /**
         * Always replaced by businessProfile.businessId in requestRaw.
         */
        public int businessId;
        public String postcode;
        /** 0 = no delivery check */
        public int deliveryCheckBusinessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * May be null, even when result itself is present.
         */
        public LocationMember[] locations;
    }

    @Keep
    public static final class LocationMember {
        public String house_name;
        public String address_line;
        public String town;
        public String postcode;
    }
}
