/*
 * Sends the coming-soon form's email and postcode to the server. Callers build a Request with
 * createRequest; requestRaw then fills in the session token and business id, posts it through api
 * to the endpoint named in the constructor, and maps the reply. The reply becomes null when
 * weNeedNewerVersion is true; otherwise the session token is refreshed from it and it is passed
 * on.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;

import javax.inject.Inject;

import rx.Single;

/** This use case is used when submitting the form on the coming soon fragment */
public final class UCComingSoonSubmission extends UseCase<UCComingSoonSubmission.Request, UCComingSoonSubmission.Response> {

    @Keep
    public static final class Request {

        public int businessId;

        public String sessionToken;

        public String email;
        public String postcode;
    }

    @Keep
    public static final class Response extends BaseResponse {

        public Result result;
    }

    @Keep public static final class Result extends BaseResult {

        public JError errors;
    }

    @Keep public static final class JError {
        public String email;
    }

    @Inject WhitelabelApp app;


    /**
     * Leaves businessId and sessionToken unset, because requestRaw fills both at send time.
     */
    public static Request createRequest(String email, String postcode) {
        Request request = new Request();
        request.email = email;
        request.postcode = postcode;
        return request;
    }

    public UCComingSoonSubmission(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "comingSoonSubmission.json");
        // Fills this instance's @Inject fields, such as app, from the app component.
        DI.getAppComponent().inject(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override public Single<Response> requestRaw(Request request) {
        // Changes the passed Request in place, overwriting any token or business id the caller
        // set.
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = constants.BUSINESS_ID;

        debugRequest(request);

        return api.comingSoonSubmission(runtimeUrl(), request)
            .map(response ->  {
                debugResponse(response);

                // if the version is too out of date the call will fail.
                if(weNeedNewerVersion(response)) {
                    // Subscribers get null instead of a Response here, so they have to handle that
                    // case.
                    return null;
                }

                // Runs only after the version check passes, so an out-of-date reply leaves the
                // stored session token unchanged.
                updateSessionToken(response);

                return response;
            });
    }

}
