/*
 * Sends the user's postcode or coordinates to the location endpoint and turns the reply into a
 * true or false outcome, updating shared caches along the way. requestRaw fills the caller's
 * Request with session, business, device and store-cache data, then posts it. On success it writes
 * the resolved coordinates and postcode into UserDetailsCache, merges any returned store data into
 * StoreCache, and may queue a deep-link dialog for a campaign. On failure it clears the searched
 * postcode and the stores' user location data, and may show a region-specific error dialog.
 * Callers build the Request with a createRequest overload, which sets only the location fields and
 * the campaign flag.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.deeplink.DeepLink;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.logic.usecases.store.JStoreUserLocationData;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Input lat/lon/postcode, output location find result
 */
public class UCUserSetLocation extends UseCase<UCUserSetLocation.Request, Boolean> {

    @Inject BusinessProfile businessProfile;
    @Inject UserDetailsCache userDetailsCache;
    @Inject StoreCache storeCache;
    @Inject DismissedCampaignProvider dismissedCampaignProvider;

    /**
     * Injection runs inside the constructor, so all four injected fields are set before requestRaw
     * can read them.
     */
    public UCUserSetLocation(UseCaseDependencies dependencies) {
        super(dependencies, "setUserLocation.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        // The passed Request is changed in place, and every field assigned below overwrites
        // whatever the caller put there.
        request.sessionToken = (sessionLazy.get().getSessionToken());
        request.businessId = businessProfile.businessId;
        request.registerId = userDetailsCache.getFcmToken();
        request.iso8601 = true;
        request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();
        request.timeslotApiVersion = 2;
        // Dismissed campaign IDs are attached only when returnCampaign is TRUE. A null Boolean,
        // which createRequest leaves when the flag is false, counts as false.
        if (request.returnCampaign != null && request.returnCampaign)
            request.dismissedCampaignIds = dismissedCampaignProvider.getDismissedCampaignIds();
        request.radiusBasedCompatible = storeCache.isRadiusBasedCompatible();
        request.knownStoreIds = storeCache.getKnownStoreIds(true);
        debugRequest(request);
        return api.userSetLocation(
                runtimeUrl(),
                request).map(response -> {

            debugResponse(response);
            // When weNeedNewerVersion is true the result is false and nothing below runs: no
            // session token update, no cache writes and no dialogs.
            if (weNeedNewerVersion(response))
                return false;

            // The session token is refreshed for both success and failure replies, since this runs
            // before the status check.
            updateSessionToken(response);

            if (response.result.status) {
                //update our postcode, lat/lon in UserDetailsCache
                if (response.result.location != null) {
                    userDetailsCache.latitude = (response.result.location.lat);
                    userDetailsCache.longitude = (response.result.location.lng);
                } else if (request.latitude != null && request.longitude != null) {
                    //if there is no location in the response, mirror the requested one in the cache
                    userDetailsCache.latitude = (request.latitude);
                    userDetailsCache.longitude = (request.longitude);
                }
                // The requested postcode is stored even for a coordinate-only request, where it is
                // null. The same value also goes to setLastSearchedPostCode.
                userDetailsCache.postcodeForSearching = (request.postcode);
                userDetailsCache.setLastSearchedPostCode(request.postcode);

                //update cache with any store information, too
                storeCache.update(response.result.storeProfiles, response.result.storeDeliveryInfos, true);

                final UCGetLocationMatchingCampaign.Result campaign = response.result.campaign;
                // A dialog is queued only when the campaign has both a display message and a deep
                // link. The deep link uses the coordinates just written to the cache, so a
                // location in the response wins over the requested one.
                if (campaign != null && campaign.displayMessage != null && campaign.deepLink != null) {
                    userDetailsCache.setNotificationTriggeredStartUp(true);
                    final DeepLink deepLink = new DeepLink(campaign.deepLink, campaign.displayMessage, userDetailsCache.longitude, userDetailsCache.latitude, true);
                    // The dialog is not shown directly but queued on the context stack. It only
                    // reaches a base that implements DeepLinkDialog.DialogRequestedListener; any
                    // other base ignores it.
                    contextStack.queue().submit(base -> {
                        if (base instanceof DeepLinkDialog.DialogRequestedListener)
                            ((DeepLinkDialog.DialogRequestedListener) base).onDeepLinkDialogRequested(deepLink);
                    });
                }
                return true;
            }
            //on error, clear the searched postcode and the stores' user location data
            userDetailsCache.postcodeForSearching = ("");
            storeCache.clearStoreUserLocationData();

            // message takes precedence over error. If both are null, neither dialog branch
            // matches, because equalsIgnoreCase on a literal returns false for null.
            final String error = response.result.message != null ? response.result.message : response.result.error;

            // Matching needs the exact text, ignoring only case, so a reworded server message
            // shows no dialog yet still returns false.
            if ("invalid postcode".equalsIgnoreCase(error)) {
                // getResID chooses among three region-specific string resources given in UK, CA,
                // US order, and the body is chosen the same way.
                int title = businessProfile.getResID(
                        R.string.dialog_error_invalid_postcode_title_UK,
                        R.string.dialog_error_invalid_postcode_title_CA,
                        R.string.dialog_error_invalid_postcode_title_US);
                int body = businessProfile.getResID(
                        R.string.dialog_error_invalid_postcode_body_UK,
                        R.string.dialog_error_invalid_postcode_body_CA,
                        R.string.dialog_error_invalid_postcode_body_US);
                contextStack.submitDialog(DialogAction.getInstance(title, body));
            } else if ("Could not find destination".equalsIgnoreCase(error) || "postcode could not be found".equalsIgnoreCase(error)) {
                int body = businessProfile.getResID(
                        R.string.startup_error_destination_body_UK,
                        R.string.startup_error_destination_body_CA,
                        R.string.startup_error_destination_body_US);
                contextStack.submitDialog(DialogAction.getInstance(R.string.startup_error_destination_title, body));
            }
            // Every failure path returns false, whether or not a dialog was submitted.
            return false;
        });
    }

    /**
     * This overload sets no campaign flag, so returnCampaign stays null rather than false.
     */
    public static Request createRequest(String postcode) {
        return createRequest(postcode, false);
    }

    public static Request createRequest(String postcode, boolean returnCampaign) {
        Request exe = new Request();
        exe.postcode = postcode;
        // returnCampaign stays null when not requested, and requestRaw treats null like false.
        if (returnCampaign)
            exe.returnCampaign = true;
        return exe;
    }

    /**
     * Longitude comes before latitude: createRequest(-0.12, 51.5) sets longitude -0.12 and
     * latitude 51.5.
     */
    public static Request createRequest(double longitude, double latitude) {
        return createRequest(longitude, latitude, false);
    }

    public static Request createRequest(double longitude, double latitude, boolean returnCampaign) {
        Request exe = new Request();
        exe.longitude = longitude;
        exe.latitude = latitude;
        if (returnCampaign)
            exe.returnCampaign = true;
        return exe;
    }

    // JSON payload class definitions

    @Keep
    public static final class Request {
        /**
         * Set by requestRaw from the current session, not by callers.
         */
        public String sessionToken;
        public String postcode;
        /**
         * Null for postcode requests. A successful reply without a location then leaves the cached
         * coordinates as they were.
         */
        @Nullable
        @SerializedName("lat") public Double latitude;
        @Nullable
        @SerializedName("long") public Double longitude;
        public int businessId;
        public boolean iso8601;//always true
        public String registerId; //the device's FCM token
        public String deviceDate;
        public Boolean returnCampaign; //True to return campaign (if relevant)
        @Nullable
        public Integer[] dismissedCampaignIds;//campaign IDs the user has dismissed, sent only when a campaign is requested
        public boolean radiusBasedCompatible; //true if the client supports radius based home screen responses
        public Integer[] knownStoreIds; //the store IDs that the client already has in it's cache with any useful data
        /**
         * Package-private and unannotated, yet Gson still serializes it because the field is not
         * transient.
         */
        boolean orderPlacedPreviously; //true if user has previously placed any order
        /**
         * requestRaw always sends 2.
         */
        public int timeslotApiVersion;
    }

    @Keep
    public static final class Response extends BaseResponse {
        /**
         * Carries the inherited status and message that requestRaw reads after the version check.
         */
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * When this is null on success, requestRaw falls back to the requested coordinates if both
         * were given.
         */
        public JLocation location;
        /**
         * Read only when the inherited message is null.
         */
        public String error;
        @Nullable
        public UCGetLocationMatchingCampaign.Result campaign; //for campaign responses, if we are storing location details
        @Nullable public JStoreProfile[] storeProfiles;
        /**
         * Read from the JSON key "stores" and passed with storeProfiles to StoreCache.update on
         * success.
         */
        @Nullable @SerializedName("stores") public JStoreUserLocationData[] storeDeliveryInfos;
    }
}
