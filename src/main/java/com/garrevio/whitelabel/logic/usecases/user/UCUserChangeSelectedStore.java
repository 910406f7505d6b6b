/*
 * Switches the user's selected store and order method, then reloads the state that depends on the
 * store. Callers build a RequestWrapper with a static factory. requestRaw copies its wire fields
 * into a Request, adds session, device, business and cache-derived values, and, for
 * postcode-search apps, sets storeCache.orderMethod before the call goes out. On a successful
 * reply getResult updates the delivery address, coordinates and searched postcode, refreshes the
 * store list and basket, and then selects the store. Failures and required upgrades yield false
 * and apply nothing from the reply, though any orderMethod set before sending stays set.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.logic.usecases.store.JStoreUserLocationData;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.AppInterfaceType;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

public final class UCUserChangeSelectedStore extends UseCase<UCUserChangeSelectedStore.RequestWrapper, Boolean>
{
    @Inject
    Basket basket;

    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    StoreCache storeCache;

    public UCUserChangeSelectedStore(UseCaseDependencies dependencies)
    {
        super(dependencies, "changeSelectedStore.json");

        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(RequestWrapper wrapper)
    {
       final Request r = new Request();
        r.sessionToken = sessionLazy.get().getSessionToken();
        r.deviceIdentifier = constants.DEVICE_ID;
        r.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();
        r.businessId = businessProfile.businessId;
        r.storeId = wrapper.storeId;
        r.method = wrapper.method;
        r.subscriptionType = wrapper.subscriptionType;
        // Both flags come from the order method held before this call, as 1 or 0; for example,
        // ROOM_ORDER gives room 1 and custom place 0.
        r.isTableOrderToRoom = storeCache.orderMethod == OrderMethod.ROOM_ORDER ? 1 : 0;
        r.isTableOrderToCustomPlace = storeCache.orderMethod == OrderMethod.CUSTOM_PLACE_ORDER ? 1 : 0;

        // Address fields go out only with a delivery address id; otherwise radiusBasedCompatible
        // stays false and knownStoreIds stays null.
        if(wrapper.deliveryAddressId != null)
        {
            r.deliveryAddressId = wrapper.deliveryAddressId;
            r.radiusBasedCompatible = storeCache.isRadiusBasedCompatible();
            r.knownStoreIds = storeCache.getKnownStoreIds(true);
        }

        if(wrapper.postcode != null)
        {
            r.postcode = wrapper.postcode;
        }

        debugRequest(r);

        // This changes orderMethod before the server answers, so the change remains even if the
        // request fails; method must be non-null here because contains is called on it.
        if(businessProfile.appInterfaceType == AppInterfaceType.POSTCODE_SEARCH)
        {
            // The three checks run in turn and later ones win, so a method string containing both
            // the collection and delivery values ends as DELIVERY.
            if(r.method.contains(OrderMethod.stringValue(OrderMethod.TABLE)))
            {
                // Because the flags mirror the previous orderMethod, ROOM_ORDER and
                // CUSTOM_PLACE_ORDER are kept and any other previous method becomes TABLE; for
                // example, COLLECTION gives both flags 0, so the result is TABLE.
                if(r.isTableOrderToRoom == 1)
                {
                    storeCache.orderMethod = OrderMethod.ROOM_ORDER;
                }

                if(r.isTableOrderToRoom == 0)
                {
                    storeCache.orderMethod = OrderMethod.TABLE;
                }

                if(r.isTableOrderToRoom == 0 && r.isTableOrderToCustomPlace == 1)
                {
                    storeCache.orderMethod = OrderMethod.CUSTOM_PLACE_ORDER;
                }
            }

            if(r.method.contains(OrderMethod.stringValue(OrderMethod.COLLECTION)))
            {
                storeCache.orderMethod = OrderMethod.COLLECTION;
            }

            if(r.method.contains(OrderMethod.stringValue(OrderMethod.DELIVERY)))
            {
                storeCache.orderMethod = OrderMethod.DELIVERY;
            }
        }

        return api.userChangeSelectedStore(runtimeUrl(), r).map(response ->
        {
            debugResponse(response);

            if(weNeedNewerVersion(response))
            {
                return false;
            }

            updateSessionToken(response);

            return response.result.status ? getResult(response.result, r, wrapper) : getErrorResult(response.result);
        });
    }

    private boolean getResult(Response.Result result, Request request, RequestWrapper wrapper)
    {
        // Assigned even when null, which clears an address left from an earlier selection; any
        // selected table is also dropped.
        userDetailsCache.setDeliveryAddressId(request.deliveryAddressId);
        storeCache.selectedTable = null;
        if(result.location != null)
        {
            userDetailsCache.latitude = result.location.lat;
            userDetailsCache.longitude = result.location.lng;
        }
        // The searched postcode only changes when this request carried one.
        if(request.postcode != null)
        {
            userDetailsCache.postcodeForSearching = request.postcode;
            userDetailsCache.setLastSearchedPostCode(request.postcode);
        }

        // storeCache is updated from the reply before selectStore runs, and getSelectedStore below
        // is read only after both.
        storeCache.update(result.storeProfiles, result.storeDeliveryInfos);
        basket.setFromJson(result.basket, wrapper.modifyDeliveryDetails);

        storeCache.selectStore(request.storeId, wrapper.usedForTableService);

        // The flag is only ever raised here: once true it stays true, and otherwise it copies the
        // selected store's value.
        if(!businessProfile.showOrderDateOnly && storeCache.getSelectedStore() != null)
        {
            businessProfile.showOrderDateOnly = storeCache.getSelectedStore().showOrderDateOnly;
        }

        return true;
    }

    /**
     * Failures return false without any dialog and leave the caches untouched.
     */
    private boolean getErrorResult(Response.Result result)
    {
        return false;
    }

    /**
     * The table-style factories mark the wrapper for table service and send no address, postcode
     * or subscription type; forDelivery stays false.
     */
    public static RequestWrapper createRequestForCustomPlace(int storeId) {

        final RequestWrapper r = new RequestWrapper();
        r.storeId = storeId;
        r.method = OrderMethod.stringValue(OrderMethod.CUSTOM_PLACE_ORDER);
        r.usedForTableService = true;
        r.subscriptionType = null;
        r.modifyDeliveryDetails = false;
        return r;
    }

    public static RequestWrapper createRequestForTableService(int storeId)
    {
        final RequestWrapper r = new RequestWrapper();
        r.storeId = storeId;
        r.method = OrderMethod.stringValue(OrderMethod.TABLE);
        r.usedForTableService = true;
        r.subscriptionType = null;
        r.modifyDeliveryDetails = false;
        return r;
    }

    public static RequestWrapper createRequest(int storeId, boolean forDelivery, String subscriptionType)
    {
        return createRequest(storeId, forDelivery, subscriptionType, null, null, false);
    }

    /**
     * The method string follows forDelivery: true gives the DELIVERY value and false gives the
     * COLLECTION value.
     */
    public static RequestWrapper createRequest(int storeId, boolean forDelivery, String subscriptionType, Integer deliveryAddressId, String postcode, boolean modifyDeliveryDetails)
    {
        final RequestWrapper r = new RequestWrapper();
        r.storeId = storeId;
        r.method = OrderMethod.stringValue(forDelivery ? OrderMethod.DELIVERY : OrderMethod.COLLECTION);
        r.usedForTableService = false;
        r.subscriptionType = subscriptionType;
        r.deliveryAddressId = deliveryAddressId;
        r.postcode = postcode;
        r.modifyDeliveryDetails = modifyDeliveryDetails;
        r.forDelivery = forDelivery;
        return r;
    }

    /**
     * Holds the caller's options. storeId, method, subscriptionType, postcode and
     * deliveryAddressId are copied onto the wire Request, while usedForTableService and
     * modifyDeliveryDetails are used only when handling a successful reply.
     */
    @Keep
    public static final class RequestWrapper
    {
        private int storeId;
        String method;
        private String postcode;
        private boolean usedForTableService, forDelivery;
        private String subscriptionType;
        private Integer deliveryAddressId;
        private boolean modifyDeliveryDetails = false;

        public int getStoreId()
        {
            return storeId;
        }

        public boolean isForDelivery()
        {
            return forDelivery;
        }
    }

    /**
     * Gson-mapped body; the two table flags are ints set to 1 or 0 rather than booleans.
     */
    @Keep
    public static final class Request
    {
        String sessionToken, method, subscriptionType, deviceIdentifier;
        @SerializedName("store_id") public int storeId;
        @SerializedName("is_table_order_to_room") public int isTableOrderToRoom;
        @SerializedName("is_table_order_to_customplace") public int isTableOrderToCustomPlace;
        private Integer deliveryAddressId;
        public boolean radiusBasedCompatible;
        public Integer[] knownStoreIds;
        private String postcode;
        int businessId;
        boolean orderPlacedPreviously;
    }

    @Keep
    public static final class Response extends BaseResponse
    {
        public Result result;

        @Keep
        public static final class Result extends BaseResult
        {
            public JLocation location;
            @SerializedName("stores") public JStoreUserLocationData[] storeDeliveryInfos;
            public JStoreProfile[] storeProfiles;
            public JBasket basket;
        }
    }
}
