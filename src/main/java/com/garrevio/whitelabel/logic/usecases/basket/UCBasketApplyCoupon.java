/*
 * Applies a coupon code to the server-side basket and reports whether it took effect. requestRaw
 * builds a Request from the session token, device id and order history, posts it through the
 * inherited api and maps the reply to a Boolean. On success the injected Basket is overwritten
 * from the returned JBasket and true is emitted. Every other outcome emits false, and a recognised
 * failure code also pushes a localized dialog onto the context stack. Injection happens in the
 * constructor, so session and userDetailsCache are set before requestRaw can read them.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketApplyCoupon extends UseCase<String, Boolean> {

    @Inject Session session;
    @Inject Basket basket;
    @Inject WhitelabelApp app;
    @Inject StoreCache storeCache;
    @Inject BusinessProfile businessProfile;
    @Inject UserDetailsCache userDetailsCache;

    /**
     * The endpoint name goes to the superclass; the injected fields stay null until the app
     * component has filled them on the next line.
     */
    public UCBasketApplyCoupon(UseCaseDependencies dependencies) {
        super(dependencies, "applyCoupon.json");
        DI.getAppComponent().inject(this);
    }

    @Keep
    public static final class Request {

        String couponCode;

        @Keep String orderChannel = "android";

        String deviceIdentifier;
        public String sessionToken;
        /**
         * Set from the user's order history so the server can judge new-customer coupons.
         */
        public boolean orderPlacedPreviously;

    }

    @Keep
    static final class JFailedCoupon {
        /**
         * Only read to fill the minimum-spend message.
         */
        double min_spend;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JBasket basket;
        /**
         * Read only in the MIN_SPEND_NOT_MET branch, which expects it to be present.
         */
        JFailedCoupon coupon;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    /**
     * Nothing is sent until the returned Single is subscribed; all reply handling runs inside the
     * map below.
     */
    @Override
    public Single<Boolean> requestRaw(@NonNull String couponCode) {

        final Request request = new Request();
        request.couponCode = couponCode;
        request.deviceIdentifier = constants.DEVICE_ID;
        request.sessionToken = session.getSessionToken();
        request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();

        debugRequest(request);

        return api.basketApplyCoupon(runtimeUrl(), request).map(response -> {

            debugResponse(response);

            //check if we need a newer version
            if (weNeedNewerVersion(response)) return false;

            // The token is refreshed before status is checked, so a rejected coupon still updates
            // the session.
            updateSessionToken(response);

            // Only this branch changes the basket; the server's copy replaces the local one
            // wholesale.
            if (response.result.status) {
                basket.setFromJson(response.result.basket);
                return true;
            }

            // A null or empty message yields false with no dialog.
            if (response.result.message != null && response.result.message.length() > 0) {

                final String title;
                final String body;

                // Switching on a String compares with equals, so the codes must match the server's
                // text exactly, case included.
                switch (response.result.message) {
                    case REFER_FRIEND_CODE:
                        title = app.getString(R.string.basket_coupon_refer_friend_error_title);
                        // The business's loyalty points name is inserted into the message body.
                        body = app.getString(R.string.basket_coupon_refer_friend_error_body, businessProfile.loyaltyPointsName);
                        break;
                    case CODE_NOT_RECOGNISED:
                        title = app.getString(R.string.basket_coupon_code_not_recognised_title);
                        body = app.getString(R.string.basket_coupon_code_not_recognised_body);
                        break;
                    case CODE_EXPIRED:
                        title = app.getString(R.string.basket_coupon_code_expired_title);
                        body = app.getString(R.string.basket_coupon_code_expired_body);
                        break;
                    case NO_REDEMPTIONS_LEFT:
                        title = app.getString(R.string.basket_coupon_no_redemptions_left_title);
                        body = app.getString(R.string.basket_coupon_no_redemptions_left_body);
                        break;
                    case MIN_SPEND_NOT_MET:
                        title = app.getString(R.string.basket_coupon_min_spend_not_met_title);
                        // For min_spend 12.5 the formatted price of 12.5 is inserted into the
                        // body.
                        final String minSpend = PriceFormatter.format(1D * response.result.coupon.min_spend);
                        body = app.getString(R.string.basket_coupon_min_spend_not_met_body, minSpend);
                        break;
                    case NOT_NEW_CUSTOMER:
                        title = app.getString(R.string.basket_coupon_not_new_customer_title);
                        body = app.getString(R.string.basket_coupon_not_new_customer_body);
                        break;
                    case INVALID_ZONE:
                        title = app.getString(R.string.basket_coupon_invalid_zone_title);
                        body = app.getString(R.string.basket_coupon_invalid_zone_body);
                        break;
                    case INVALID_TIME:
                        title = app.getString(R.string.basket_coupon_invalid_time_title);
                        body = app.getString(R.string.basket_coupon_invalid_time_body);
                        break;
                    case FOR_COLLECTION_ONLY:
                        title = app.getString(R.string.basket_coupon_for_collection_only_title);
                        body = app.getString(R.string.basket_coupon_for_collection_only_body);
                        break;
                    case NOT_SELECTED_STORE_COMPATIBLE:
                        title = app.getString(R.string.basket_coupon_not_compatible_with_selected_store_title);
                        body = app.getString(R.string.basket_coupon_not_compatible_with_selected_store_body,
                                app.getString(businessProfile.getStoreNamePerNameModel(false)));
                        break;
                    case NO_ITEM_CORRESPONDENCE:
                    // Both codes share one message.
                    case NO_PRODUCTS_MATCHED:
                        title = app.getString(R.string.basket_coupon_no_item_correspondence_title);
                        body = app.getString(R.string.basket_coupon_no_item_correspondence_body);
                        break;
                    case USED_ON_DEVICE_WITH_THIS_COUPON:
                        title = app.getString(R.string.basket_coupon_code_used_on_device_title);
                        body = app.getString(R.string.basket_coupon_code_used_on_device_body);
                        break;
                    case INVALID_DAY:
                        title = app.getString(R.string.basket_coupon_invalid_day_title);
                        body = app.getString(R.string.basket_coupon_invalid_day_body);
                        break;
                    case ALREADY_USED_FOR_THIS_DEVICE:
                        title = app.getString(R.string.basket_coupon_already_used_title);
                        body = app.getString(R.string.basket_coupon_already_used_body);
                        break;
                    default:
                        // Unknown codes leave title null, which suppresses the dialog below.
                        title = null;
                        body = null;
                        break;
                }

                // body is passed only when title is set, and every case that sets a title also
                // sets a body.
                if (title != null) contextStack.submitDialog(DialogAction.getInstance(title, body));
            }

            // Reached for every rejection, whether or not a dialog was shown.
            return false;
        });

    }

    /**
     * These must be compile-time constants to serve as switch labels; each is compared with
     * result.message.
     */
    private static final String INVALID_DAY = "INVALID_DAY";
    private static final String INVALID_TIME = "INVALID_TIME";
    private static final String INVALID_ZONE = "INVALID_ZONE";
    private static final String FOR_COLLECTION_ONLY = "FOR_COLLECTION_ONLY";
    private static final String MIN_SPEND_NOT_MET = "MIN_SPEND_NOT_MET";
    private static final String CODE_NOT_RECOGNISED = "CODE_NOT_RECOGNISED";
    private static final String NO_ITEM_CORRESPONDENCE = "NO_ITEM_CORRESPONDENCE";
    private static final String CODE_EXPIRED = "CODE_EXPIRED";
    private static final String NO_REDEMPTIONS_LEFT = "NO_REDEMPTIONS_LEFT";
    private static final String NOT_NEW_CUSTOMER = "NOT_NEW_CUSTOMER";
    private static final String NOT_SELECTED_STORE_COMPATIBLE = "NOT_SELECTED_STORE_COMPATIBLE";
    private static final String NO_PRODUCTS_MATCHED = "NO_PRODUCTS_MATCHED";
    private static final String USED_ON_DEVICE_WITH_THIS_COUPON = "USED_ON_DEVICE_WITH_THIS_COUPON";
    private static final String ALREADY_USED_FOR_THIS_DEVICE = "ALREADY_USED_FOR_THIS_DEVICE";
    private static final String REFER_FRIEND_CODE = "REFER_FRIEND_CODE";

}
