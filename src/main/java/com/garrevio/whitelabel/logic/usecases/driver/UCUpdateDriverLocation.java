/*
 * Sends the driver's location points, together with the ids of orders marked en route, to
 * updateDriverLocation. createRequest packs both, and either may be null; requestRaw adds the
 * session token and posts the request. On a success status, the location updates cache is told the
 * send succeeded. The server's confirmed en-route ids then go to the en-route presenter, along
 * with a callback that applies the same ids to driverOrdersCache.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.location.LocationData;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class UCUpdateDriverLocation extends UseCase<UCUpdateDriverLocation.Request, Boolean> {

    @Inject
    UserDetailsCache userDetails;
    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    DriverLocationUpdatesCache driverLocationUpdatesCache;
    @Inject
    EnRouteOrderCheckPresenter enRouteOrderCheckPresenter;

    public UCUpdateDriverLocation(UseCaseDependencies dependencies) {
        super(dependencies, "updateDriverLocation.json");
        DI.getAppComponent().inject(this);
    }

    public static Request createRequest(@Nullable final List<LocationData> locations, @Nullable final Integer[] enRouteOrders) {
        final Request request = new Request();
        request.locations = locations;
        request.enRouteOrders = enRouteOrders;
        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.updateDriverLocation(runtimeUrl(), request).map(response -> {
            debugResponse(response);

            if (weNeedNewerVersion(response)) {
                return false;
            }

            updateSessionToken(response);

            // Only response.status decides the result. A false status returns false without
            // touching any cache, though updateSessionToken has already run by then.
            if (response.status) {
                driverLocationUpdatesCache.onLocationUpdateSuccess();

                // The orders cache update is passed as a callback rather than run here, so
                // onEnRouteOrdersConfirmed decides when, and whether, driverOrdersCache changes.
                enRouteOrderCheckPresenter.onEnRouteOrdersConfirmed(response.confirmedEnRoutes, () -> {
                    driverOrdersCache.onEnRouteOrdersConfirmed(response.confirmedEnRoutes);
                });

                return true;
            }

            return false;
        });
    }

    @Keep
    public final static class Request {
        public String sessionToken;
        public List<LocationData> locations;
        public Integer[] enRouteOrders;
    }

    @Keep
    public final static class Response extends BaseResponse {
        public boolean status;
        public String message;
        public Integer[] confirmedEnRoutes;
    }
}
