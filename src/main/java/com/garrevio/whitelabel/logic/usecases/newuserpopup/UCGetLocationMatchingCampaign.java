/*
 * Asks the server for a campaign using a location. A caller builds a Request with createRequest
 * from longitude and latitude. requestRaw then fills in the session token, the business id from
 * constants, the value of getFcmToken, whether the user has ordered before and the dismissed
 * campaign ids, and posts the Request through the inherited api. The reply is logged and checked
 * for a required newer version. It then updates the session token and is emitted whole, so callers
 * read result, with its deepLink and displayMessage, themselves.
 */
package com.garrevio.whitelabel.logic.usecases.newuserpopup;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

public final class UCGetLocationMatchingCampaign extends UseCase<UCGetLocationMatchingCampaign.Request, UCGetLocationMatchingCampaign.Response> {
    @Inject
    WhitelabelApp app;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    Basket basket;
    @Inject
    StoreCache storeCache;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    ItemCache itemCache;
    @Inject
    NotificationActionCache notificationActionCache;
    @Inject
    DismissedCampaignProvider dismissedCampaignProvider;

    public UCGetLocationMatchingCampaign(UseCaseDependencies dependencies) {
        super(dependencies, "getLocationMatchingCampaign.json");
        // Fills the @Inject fields; requestRaw depends on userDetailsCache and
        // dismissedCampaignProvider being set before it runs.
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // Mutates the caller's Request in place. Any sessionToken, businessId, registerId,
        // orderPlacedPreviously or dismissedCampaignIds already set are overwritten, so only the
        // coordinates come from the caller.
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = constants.BUSINESS_ID;
        request.registerId = userDetailsCache.getFcmToken();
        request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();
        request.dismissedCampaignIds = dismissedCampaignProvider.getDismissedCampaignIds();

        debugRequest(request);
        return api.getLocationMatchingCampaign(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Emits null and skips the token update when a newer version is required.
                    if (weNeedNewerVersion(response)) return null;
                    updateSessionToken(response);

                    // Passed on without looking at result.status, so a failed reply still reaches
                    // subscribers and they must check it.
                    return response;
                });
    }

    /**
     * Sets only the coordinates, boxed into Double; requestRaw supplies the rest.
     */
    public static UCGetLocationMatchingCampaign.Request createRequest(double longitude, double latitude) {
        Request request = new Request();
        request.longitude = longitude;
        request.latitude = latitude;
        return request;
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        /**
         * Serialized under the JSON keys "long" and "lat" rather than the field names.
         */
        @SerializedName("long")
        public Double longitude;
        @SerializedName("lat")
        public Double latitude;
        public String registerId;
        public int businessId;
        boolean orderPlacedPreviously;
        public Integer[] dismissedCampaignIds;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JDeepLink deepLink;
        public String displayMessage;
    }

    @Keep
    public static final class JDeepLink {
        /**
         * Read from the JSON key "campaign_id".
         */
        @SerializedName("campaign_id")
        public int campaignId;
        public String image;
        public String action;
        public UCItemGetCategories.JImagePath[] imagePaths;
    }
}
