/*
 * Fetches time slots for an order method at the selected store. createRequest sets the order
 * method and slot API version. requestRaw adds the session token, the ISO 8601 flag, the business
 * id and the selected store's id, then returns the API's Single unchanged. When no store is
 * selected it returns an error Single and makes no call.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class UCGetStoreTimeSlots extends UseCase<UCGetStoreTimeSlots.Request, UCGetStoreTimeSlots.Response> {

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;

    public UCGetStoreTimeSlots(UseCaseDependencies deps) {
        super(deps, "getStoreTimeSlots.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(@NonNull Request request) {

        request.sessionToken = sessionLazy.get().getSessionToken();
        // Forced to true on every request, whatever the caller set.
        request.iso8601 = true;
        request.businessId = businessProfile.businessId;

        Store selectedStore = storeCache.getSelectedStore();
        // Without a selected store the request is never sent. The caller gets a
        // NullPointerException through the Single instead.
        if (selectedStore != null) {
            request.storeId = selectedStore.storeId;

            debugRequest(request);

            // The result is returned without map. Unlike the other requests here, no status,
            // version or session-token handling runs before the caller receives the Response.
            return api.getStoreTimeSlots(runtimeUrl(), request);
        } else return Single.error(new NullPointerException("no store selected"));
    }

    // logic

    public static Request createRequest(OrderMethod method) {
        Request request = new Request();
        // OrderMethod.stringValue turns the enum into the string the request carries.
        request.method = OrderMethod.stringValue(method);
        request.timeslotApiVersion = 2;
        return request;
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
        public String method;
        /**
         * Neither createRequest nor requestRaw sets this, so it stays null unless the caller
         * assigns it.
         */
        public String selectedDate;
        public boolean iso8601;
        public int timeslotApiVersion;
        public int businessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public TimeSlotsResult result;
    }

    @Keep
    public static final class TimeSlotsResult extends BaseResult {
        public boolean result;
        public String[] slotDates;
        /**
         * Each TreeMap keeps its entries sorted by key string, so iteration gives the keys in
         * lexical order whatever their order in the JSON.
         */
        public TreeMap<String, String>[] timeSlots;
        public TreeMap<String, String>[] unavailable;
    }
}
