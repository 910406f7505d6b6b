/*
 * Fetches the member's saved delivery addresses and stores them as MemberDeliveryAddress models in
 * the shared addresses cache. It emits true when the cache was refreshed and false when the
 * version check fails, the result is missing or its status is false. In those cases the cache and
 * the address count are left as they were. A successful unfiltered fetch also updates the user's
 * delivery address count. A fetch filtered by business id only replaces the cached list.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.addresses.DeliveryStore;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

/**
 * Fetches the member's saved delivery addresses into {@link MemberDeliveryAddressesCache}.
 */
public final class UCGetMemberDeliveryAddresses extends UseCase<UCGetMemberDeliveryAddresses.Request, Boolean> {

    @Inject
    MemberDeliveryAddressesCache addressesCache;

    @Inject
    UserDetailsCache userDetailsCache;

    public UCGetMemberDeliveryAddresses(UseCaseDependencies dependencies) {
        super(dependencies, "getMemberDeliveryAddresses.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        // Only the session token is filled in here. businessId comes from the caller, and null
        // means no filtering.
        request.sessionToken = sessionLazy.get().getSessionToken();
        debugRequest(request);

        return api.getMemberDeliveryAddresses(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    if (weNeedNewerVersion(response)) {
                        // Returns before updateSessionToken, so the stored token stays unchanged
                        // on a version failure.
                        return false;
                    }
                    updateSessionToken(response);

                    if (response.result == null || !response.result.status) {
                        return false;
                    }

                    // A missing address array counts as empty, so a successful reply with no
                    // addresses clears the cache and sets the count to 0.
                    final JMemberDeliveryAddress[] in = response.result.addresses != null ? response.result.addresses : new JMemberDeliveryAddress[0];
                    final MemberDeliveryAddress[] addresses = new MemberDeliveryAddress[in.length];
                    for (int i = 0; i < in.length; i++) {
                        final JMemberDeliveryAddress a = in[i];
                        // Stays null when the server sent no delivery stores, which keeps it
                        // distinct from an empty array.
                        DeliveryStore[] stores = null;
                        if (a.deliveryStores != null) {
                            stores = new DeliveryStore[a.deliveryStores.length];
                            for (int j = 0; j < stores.length; j++) {
                                // Copies each store's id and cost into a DeliveryStore, keeping
                                // the server's order.
                                stores[j] = new DeliveryStore(a.deliveryStores[j].id, a.deliveryStores[j].cost);
                            }
                        }
                        addresses[i] = new MemberDeliveryAddress(a.id, a.address1, a.address2, a.city, a.postcode, a.company_name, stores, a.selected);
                    }
                    // Replaces the cached list as a whole with this reply, filtered or not.
                    addressesCache.setAddresses(addresses);
                    // The count is written only for unfiltered fetches. With 5 saved addresses of
                    // which 2 are served by the business, a filtered fetch caches 2 addresses but
                    // leaves the count at 5.
                    if (request.businessId == null) {
                        userDetailsCache.setDeliveryAddressCount(addresses.length);
                    }
                    return true;
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        /** only addresses served by this business (subscription delivery) */
        public Integer businessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JMemberDeliveryAddress[] addresses;
    }

    @Keep
    public static final class JMemberDeliveryAddress {
        public int id;
        public String address1;
        public String address2;
        public String city;
        public String postcode;
        public String company_name;
        /** the stores delivering to this address */
        public JDeliveryStore[] deliveryStores;
        /** the address the basket's subscription delivers to */
        public boolean selected;
    }

    @Keep
    public static final class JDeliveryStore {
        public int id;
        /** delivery cost */
        public double cost;
    }
}
