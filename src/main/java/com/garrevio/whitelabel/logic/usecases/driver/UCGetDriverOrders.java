/*
 * Fetches the driver's orders from getDriverOrders and folds the reply into shared caches. A
 * caller builds the Request with createRequest, giving the order map it already holds and two
 * flags. requestRaw then adds the session token, delivery address id, radius flag and known store
 * ids from the injected caches before sending. On a usable reply, store profiles go into
 * storeCache, and cash owed plus new, updated and removed orders go into driverOrdersCache. The
 * Boolean therefore only signals success; the data itself is read from those caches.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class UCGetDriverOrders extends UseCase<UCGetDriverOrders.Request, Boolean> {

    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    StoreCache storeCache;

    public UCGetDriverOrders(UseCaseDependencies dependencies) {
        super(dependencies, "getDriverOrders.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();

        // deliveryAddressId is copied only when the cache has one; otherwise it stays null, as
        // createRequest leaves it.
        if (userDetailsCache.getDeliveryAddressId() != null) {
            request.deliveryAddressId = userDetailsCache.getDeliveryAddressId();
        }

        // Store data is read from storeCache on each call, so the request reflects the stores
        // known at send time, not at createRequest time.
        request.radiusBasedCompatible = storeCache.isRadiusBasedCompatible();
        request.knownStoreIds = storeCache.getKnownStoreIds();

        debugRequest(request);

        return api.getDriverOrders(runtimeUrl(), request).map(response -> {
            debugResponse(response);

            if (weNeedNewerVersion(response)) {
                return false;
            }

            updateSessionToken(response);

            // storeCache is updated before the orders, so profiles named in the reply are cached
            // by the time driverOrdersCache gets the orders. A version mismatch returns false
            // before any token or cache change.
            storeCache.update(response.storeProfiles, null);

            driverOrdersCache.setCashOwed(response.cashOwed);
            driverOrdersCache.updateOrders(response.newOrUpdated, response.removed);

            return true;
        });
    }

    /**
     * Each flag is set to true only when asked for and otherwise left null rather than false. The
     * caller's map is stored by reference, so later changes to it show up in the request.
     */
    public static Request createRequest(final Map<String, String> knownOrders, final boolean getUnassignedOrders, final boolean startingShift) {
        final Request request = new Request();
        request.knownOrders = knownOrders;

        if (getUnassignedOrders) {
            request.getUnassignedOrders = true;
        }

        if (startingShift) {
            request.startingShift = true;
        }

        return request;
    }

    @Keep
    public static final class Request {
        private Integer deliveryAddressId;

        public String sessionToken;
        public Boolean getUnassignedOrders;
        public Boolean startingShift;
        public boolean radiusBasedCompatible;
        public Map<String, String> knownOrders;
        public Integer[] knownStoreIds;
    }

    /**
     * newOrUpdated and removed (order ids) feed driverOrdersCache.updateOrders, cashOwed feeds
     * setCashOwed, and storeProfiles feeds storeCache.update.
     */
    @Keep
    public final static class Response extends BaseResponse {
        public JDriverOrder order;
        public JDriverOrder[] newOrUpdated;
        public Integer[] removed;
        public JCashOwedItem[] cashOwed;
        public JStoreProfile[] storeProfiles;
    }

    @Keep
    public final class JDriverOrder {
        public int id;
        public int businessOrderId;
        public String processedEndTime;
        public String status;
        public float totalCost;
        public String storeName;
        public int storeId;
        public String storeContactNumber;
        public JOrderedItem[] items;
        public String requestedDeliveryTime;
        public String estimatedDeliveryTime;
        public String message;
        public String lastUpdatedTime;

        public String undeliveredType;
        public String undeliveredNotes;

        public Integer zoneId;
        public String zoneName;

        public float latitude;
        public float longitude;

        public String postcode;
        public String lastname;
        public String firstname;
        public String addressLine1;
        public String city;
        public String contactNumber;
        public String email;

        public String addressLine2;
        public JDriverNote[] driverNotes;
        public float cashToReturn;
        public String paymentType;
    }

    @Keep
    public final class JOrderedItem {
        public int id;
        public Integer substitutesLineId;
        public int quantity;
        public Integer ageRequirement;
        public String name;
        public String pickerState;
        public double pricePaid;
        public double refundAmount;
    }

    @Keep
    public final class JDriverNote {
        public String note;
        public Integer lineId;
        public String refundState;
    }

    @Keep
    public final class JCashOwedItem {
        public String name;
        public int storeId;
        public float cash;
    }
}
