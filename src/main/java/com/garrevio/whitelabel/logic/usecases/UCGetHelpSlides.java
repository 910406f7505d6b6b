/*
 * Loads introduction slides and turns them into CarouselSlide objects. createRequest sets only the
 * slide type. requestRaw fills in the session token and business id, posts the request, and emits
 * the Response, or null when the reply needs a newer version or reports failure. convertItems then
 * maps a Response, null included, into a CarouselSlide array built from the shared domain and the
 * reply's path.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselSlide;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import javax.inject.Inject;

import rx.Single;

public final class UCGetHelpSlides extends UseCase<UCGetHelpSlides.Request, UCGetHelpSlides.Response> {

    @Inject
    BusinessProfile businessProfile;

    public UCGetHelpSlides(UseCaseDependencies deps) {
        super(deps, "getHelpSlides.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request data) {
        // These assignments overwrite whatever the caller set, so every request carries the
        // current token and business id.
        data.sessionToken = sessionLazy.get().getSessionToken();
        data.businessId = businessProfile.businessId;
        debugRequest(data);
        return api.getHelpSlides(runtimeUrl(), data)
        .map(response -> {
            debugResponse(response);

            // null signals failure here. convertItems accepts null and returns null.
            if (weNeedNewerVersion(response) == true) return null;

            updateSessionToken(response);

            if (response.result.status == true) {
                return response;
            } else return null;
        });
    }

    // logic

    public CarouselSlide[] convertItems(Response response) {

        // Returns null, not an empty array, when there is no response, no path, an empty path or
        // no slides. For example, a reply with a path set but zero slides gives null.
        if (response == null || response.result == null || response.result.path == null
                || response.result.path.isEmpty() || response.result.slides == null || response.result.slides.length < 1) return null;

        final String domain = constants.getDomain();

        // The output keeps the server's order: slide i becomes slides[i], and every slide gets the
        // same domain and path.
        final CarouselSlide[] slides = new CarouselSlide[response.result.slides.length];
        for (int i = 0, len = slides.length; i < len; i++) {
            final JSlide slide = response.result.slides[i];
            slides[i] = new CarouselSlide(slide, domain, response.result.path);
        }
        return slides;
    }

    public static Request createRequest() {
        final Request request = new Request();
        // Only type is set here; requestRaw adds the session token and business id.
        request.type = "introduction";
        return request;
    }

    @Keep
    public static final class Request {
        public String type;
        public String sessionToken;
        public int businessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public JSlide[] slides;
            public String path;
        }
    }

    @Keep
    public static final class JSlide {
        public String image;
        public String title;
    }
}
