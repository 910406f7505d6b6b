/*
 * Fetches the user's Stripe customer record for a store and turns its saved cards into StripeCard
 * objects. createRequest builds the request and can switch on the 3D Secure 2 and selected-source
 * flags. requestRaw adds the session token, posts the request, refreshes the token and passes the
 * response on only when the server reports success. convertResult then picks which list of saved
 * cards to convert: the top-level payment methods when present, otherwise the customer's sources.
 * The nested J classes mirror the JSON shape and carry @Keep so shrinking does not rename their
 * fields.
 */
package com.garrevio.whitelabel.logic.usecases.stripe;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.payments.StripeCard;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCGetStripeCustomer extends UseCase<UCGetStripeCustomer.Request, UCGetStripeCustomer.Response> {

    /**
     * client3DSecure2Enabled and returnSelectedSource are Boolean rather than boolean so they can
     * stay null when not switched on; see createRequest.
     */
    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
        public Boolean client3DSecure2Enabled;
        public Boolean returnSelectedSource;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    /**
     * Carries two possible card lists, stripePaymentMethods and customer.sources.data, and
     * convertResult prefers the first.
     */
    @Keep
    public static final class Result extends BaseResult {
        public JCustomer customer;
        public String currency;
        public JStripePaymentMethod[] stripePaymentMethods;
        public String selectedSource;
    }

    @Keep
    public static final class JCustomer {
        public String id;
        public String object;
        public JCustomerMetaData metadata;
        public int created;
        public String currency;
        public String description;
        public String email;
        public String default_source;
        public JSources sources;
        public JSubscriptions subscriptions;
        public boolean livemode;
        public String discount;
        public String shipping;
        public String invoice_prefix;
        public double account_balance;
        public boolean delinquent;
    }

    @Keep
    public static final class JCustomerMetaData {
        public String contact_no;
        public String first_name;
        public String hungrrr_id;
        public String last_name;
    }

    @Keep
    public static final class JSources {
        public String object;
        public int total_count;
        public boolean has_more;
        public String url;
        public JSourcesData[] data;
    }

    @Keep
    public static final class JSourcesData {
        public String id;
        public String object;
        public JSourcesDataMetadata[] metadata;
        public String client_secret;
        public String amount;
        public String currency;
        public JSourcesDataCard card;
        public int created;
        public String customer;
        public String flow;
        public boolean livemode;
        public JSourcesDataOwner owner;
        public String statement_descriptor;
        public String status;
        public String type;
        public String usage;
    }

    @Keep
    public static final class JSourcesDataMetadata {
    }

    @Keep
    public static final class JSourcesDataCard {
        public String brand;
        public String country;
        public String last4;

        public String dynamic_last4;
        public int exp_month;
        public int exp_year;

        public String fingerprint;
        public String funding;

        public String three_d_secure;

        public String address_line1_check;
        public String cvc_check;
        public String address_zip_check;

        public String name;

        public String tokenization_method;

        public boolean card_automatically_updated;
    }

    @Keep
    public static final class JSourcesDataOwner {
        public JSourcesDataOwnerAddress address;
        public String email;
        public String name;
        public String phone;

        public String verified_email;
        public String verified_address;
        public String verified_phone;
        public String verified_name;
    }

    @Keep
    public static final class JSourcesDataOwnerAddress {
        public String city;
        public String country;
        public String line1;
        public String line2;
        public String postal_code;
        public String state;
    }

    @Keep
    public static final class JSubscriptions {
        public String object;
        public int total_count;
        public boolean has_more;
        public String url;
        public JSubscriptionData[] data;
    }

    @Keep
    public static final class JSubscriptionData {

    }

    @Keep
    public static final class JStripePaymentMethod {
        public String id;
        public String type;
        public JBillingDetails billing_details;
        public JCard card;
    }

    @Keep
    public static final class JBillingDetails {
        public JBillingDetailsAddress address;
    }

    @Keep
    public static final class JBillingDetailsAddress {
        public String country;
        public String line1;
        public String postal_code;
    }

    @Keep
    public static final class JCard {
        public String brand;
        public String last4;
        /**
         * Integer rather than int, so a missing expiry can be null instead of reading as 0.
         */
        public Integer exp_month;
        public Integer exp_year;
    }

    @Keep
    public static final class JCardChecks {
    }

    @Keep
    public static final class JCard3DSecureUsage {
    }

    @Keep
    public static final class JMetaData {
    }

    @Inject
    StoreCache storeCache;

    public UCGetStripeCustomer(UseCaseDependencies dependencies) {
        super(dependencies, "getStripeCustomer.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // Any sessionToken the caller set is ignored; the current session's token is always
        // written in before the call.
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.getStripeCustomer(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);

                    // A required app update makes the Single emit null before the session token is
                    // refreshed.
                    if (weNeedNewerVersion(response)) {
                        return null;
                    }

                    updateSessionToken(response);

                    // Only a successful result is passed on. A false status also yields null, so
                    // subscribers see the same null for both an update demand and a server-side
                    // failure.
                    if (response.result.status) {
                        return response;
                    }

                    return null;
                });
    }

    /**
     * Uses one list for the cards and never merges both. For example, 0 payment methods and 2
     * source entries give 2 cards built from sources, while 3 payment methods give 3 cards even if
     * sources also exist. Returns null, not an empty array, when both lists are null or empty.
     */
    public static StripeCard[] convertResult(@NonNull Result result) {
        if (result.stripePaymentMethods != null && result.stripePaymentMethods.length > 0) {
            return convertPaymentMethods(result.stripePaymentMethods);
        } else if (result.customer != null && result.customer.sources != null && result.customer.sources.data != null && result.customer.sources.data.length > 0) {
            return convertSourcesData(result.customer.sources.data);
        } else {
            return null;
        }
    }

    /**
     * Builds one StripeCard per method in the same order; j holds the length, so the loop bound is
     * read once. An empty array gives an empty result.
     */
    public static StripeCard[] convertPaymentMethods(@NonNull JStripePaymentMethod[] methods) {
        StripeCard[] converted = new StripeCard[methods.length];
        for (int i = 0, j = converted.length; i < j; ++i) {
            converted[i] = new StripeCard(methods[i]);
        }
        return converted;
    }

    /**
     * Same mapping as convertPaymentMethods, but through the StripeCard constructor that takes a
     * source entry.
     */
    public static StripeCard[] convertSourcesData(@NonNull JSourcesData[] sources) {
        StripeCard[] converted = new StripeCard[sources.length];
        for (int i = 0, j = converted.length; i < j; ++i) {
            converted[i] = new StripeCard(sources[i]);
        }
        return converted;
    }

    /**
     * Shortcut with both optional flags off: createRequest(7) gives storeId 7 and leaves both
     * flags null. A null storeID throws NullPointerException when the overload unboxes it into the
     * int field.
     */
    public static Request createRequest(Integer storeID) {
        return createRequest(storeID, false, false);
    }

    public static Request createRequest(Integer storeID, boolean client3DSecure2BackendActivatedInStripe, boolean returnSelectedSource) {
        Request request = new Request();
        request.storeId = storeID;

        // The flags are only ever set to true; passing false leaves them null, so neither field is
        // ever set to false.
        if (client3DSecure2BackendActivatedInStripe) {
            request.client3DSecure2Enabled = true;
        }

        if (returnSelectedSource) {
            request.returnSelectedSource = true;
        }

        return request;
    }
}
