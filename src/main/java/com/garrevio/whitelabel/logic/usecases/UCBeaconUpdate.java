/*
 * Builds one beacon request for the currently selected store, with enter set from the boolean
 * argument, and returns the API call as a Single. When no store is selected it returns an error
 * Single instead. The business profile and store cache come from field injection in the
 * constructor.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

/** sends a single beacon update message, whether in or out of region */
public final class UCBeaconUpdate extends UseCase<Boolean, Void> {

    @Keep
    public static final class Request {

        @Keep String appVersion = "2.3.4";

        int businessId;

        String deviceIdentifier;

        int storeId;

        int enter;
    }

    @Inject BusinessProfile businessProfile;

    @Inject StoreCache storeCache;

    public UCBeaconUpdate(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "beaconUpdate.json");
        // Fills the @Inject fields; this must happen before requestRaw reads businessProfile or
        // storeCache.
        DI.getAppComponent().inject(this);
    }

    @Override public Single<Void> requestRaw(Boolean enterRegion) {
        Request request = new Request();
        request.businessId = businessProfile.businessId;
        request.deviceIdentifier = constants.DEVICE_ID;

        Store store = storeCache.getSelectedStore();

        if(store != null) {
            request.storeId = store.storeId;
            // Example: with store 5 selected, true sends storeId 5 and enter 1, and false sends
            // enter 0.
            request.enter = enterRegion ? 1 : 0;

            debugRequest(request);

            return api.beaconUpdate(runtimeUrl(), request);
        }
        else {
            // Handed back as an error Single rather than thrown, so callers see it on the Single's
            // error path.
            return Single.error(new NullPointerException("updating beacon for null store!"));
        }
    }
}
