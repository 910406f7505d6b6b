/*
 * Asks the server to carry out the action of a deep link or notification and stores what comes
 * back. requestRaw fills the request with the session token, business id, device id, push token
 * and previous-order flag, then maps the reply. A newer-version demand gives false. A failed or
 * missing result passes null to the NotificationActionCache and gives false. A success may first
 * replace the basket and then stores the result in the cache. The session token from the reply is
 * saved before the result is checked.
 */
package com.garrevio.whitelabel.logic.usecases.deeplink;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Performs the action of a deep link (campaign) on the server: it may add an item to the basket and names
 * the category / item to show. The result goes into {@link NotificationActionCache}.
 */
public final class UCGetNotificationAction extends UseCase<UCGetNotificationAction.Request, Boolean> {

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

    public UCGetNotificationAction(UseCaseDependencies dependencies) {
        super(dependencies, "getNotificationAction.json");
        DI.getAppComponent().inject(this);
    }

    /**
     * Only the caller-chosen fields are set here; campaignId, longitude and latitude are boxed and
     * may be null. The identity fields are filled by requestRaw at send time.
     */
    public static Request createRequest(String action, Integer campaignId, Double longitude, Double latitude) {
        Request request = new Request();
        request.action = action;
        request.campaignId = campaignId;
        request.longitude = longitude;
        request.latitude = latitude;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        // These fields are written into the caller's object on every call, overwriting whatever it
        // held. A reused Request therefore always carries the current token and profile values.
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        request.deviceIdentifier = constants.DEVICE_ID;
        request.registerId = userDetailsCache.getFcmToken();
        request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();
        debugRequest(request);

        return api.getNotificationAction(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        return false;
                    }
                    updateSessionToken(response);
                    // A null result counts as failure just like a false status. In both cases null
                    // goes to the cache before false is returned.
                    if (response.result == null || !response.result.status) {
                        notificationActionCache.setFromJson(null);
                        return false;
                    }
                    // The basket is replaced only when the reply includes one; otherwise the local
                    // basket stays unchanged.
                    if (response.result.basket != null) {
                        basket.setFromJson(response.result.basket);
                    }
                    // Runs after the basket update, so by the time the cache holds the new result
                    // the basket already reflects it.
                    notificationActionCache.setFromJson(response.result);
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public String deviceIdentifier;
        public String registerId;
        public boolean orderPlacedPreviously;
        public String action;
        /**
         * Gson writes these three fields under the JSON names campaign_id, long and lat instead of
         * their Java names.
         */
        @SerializedName("campaign_id")
        public Integer campaignId;
        @SerializedName("long")
        public Double longitude;
        @SerializedName("lat")
        public Double latitude;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * Boxed Integers, so an id the reply leaves out stays null instead of becoming 0.
         */
        public Integer deepLinkCatId;
        public Integer deepLinkItemId;
        public Integer addedItemId;
        public JBasket basket;
    }
}
