/*
 * Asks the server which API and asset domains this business should use and stores them through
 * constants.setRuntimeApiUrl. Unlike the other requests here, it calls the API without
 * runtimeUrl(). Its Response does not extend BaseResponse, and no version check or session-token
 * handling runs. The Single emits null as its Void result once the domains are stored.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.logic.BaseResult;

import rx.Single;

public class UCGetVersionUrl extends UseCase<Void, Void> {

    public UCGetVersionUrl(UseCaseDependencies deps) {
        super(deps, "mobile_api/getVersionURL.json");
    }

    @Override
    public Single<Void> requestRaw(Void data) {

        Request request = new Request();
        request.businessId = constants.BUSINESS_ID;

        debugRequest(request);

        return api.getVersionUrl(request).map(response -> {
            debugResponse(response);
            final Response.Result result = response.result;
            // All three values are passed in one call, in the order domain, URL, asset domain.
            constants.setRuntimeApiUrl(result.apiVersionDomain, result.apiVersionURL, result.assetVersionDomain);
            return null;
        });
    }

    @Keep
    public static final class Request {
        public int businessId;
        /**
         * The field initializer fixes this at 2 for every request.
         */
        public int apiVersion = 2;
    }

    @Keep
    public static final class Response {
        public Result result;

        @Keep
        public static class Result extends BaseResult {
            String apiVersionDomain;
            String apiVersionURL;
            String assetVersionDomain;
        }
    }
}
