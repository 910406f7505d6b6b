/*
 * Declares, as a Retrofit service interface, each POST call the app makes to its backend. Each
 * method pairs a use case's request type, which the Retrofit instance's converter serializes as
 * the body, with a response type wrapped in an RxJava 1 Single. Only getVersionUrl has a path
 * fixed on its annotation, resolved against the Retrofit base URL; every other method takes its
 * target through the @Url argument, so callers must supply the endpoint address. Nothing is sent
 * until a returned Single is subscribed, and each Single emits one value or one error. The basket
 * calls and several subscription calls share SimpleBasketResponse, so one handler can process any
 * of their replies.
 */
package com.garrevio.whitelabel.logic;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.logic.usecases.UCGetSubscriptions;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCGetNotificationColor;
import com.garrevio.whitelabel.logic.usecases.basket.SimpleBasketResponse;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Single;

/**
 * Interface describing all known endpoints and their expected input/output
 */
public interface Api {

    //region misc
    @NonNull
    @POST("mobile_api/getVersionURL.json")
    Single<UCGetVersionUrl.Response> getVersionUrl(@NonNull @Body UCGetVersionUrl.Request request);

    @NonNull
    @POST
    Single<UCRestoreSession.Response> restoreSession(@NonNull @Url String url, @NonNull @Body UCRestoreSession.Request request);

    @NonNull
    @POST
    Single<NonceResponse> getNonce(@NonNull @Url String url);

    /**
     * The request and response types are nested in UCGetNotificationAction, so any change to the
     * fields sent or read for this call belongs in that class, not here.
     */
    @NonNull
    @POST
    Single<UCGetNotificationAction.Response> getNotificationAction(@NonNull @Url String url, @NonNull @Body UCGetNotificationAction.Request request);

    /**
     * Single<Void> means the response body is discarded: a subscriber learns only whether the call
     * succeeded or failed, and the success value is null.
     */
    @NonNull
    @POST
    Single<Void> beaconUpdate(@NonNull @Url String url, @NonNull @Body UCBeaconUpdate.Request request);

    /**
     * Uses the same Void pattern as beaconUpdate, so no reply fields reach the caller and success
     * is signalled only by the Single emitting null.
     */
    @NonNull
    @POST
    Single<Void> facebookShare(@NonNull @Url String url, @NonNull @Body UCFacebookShare.Request request);

    /**
     * Unlike the two Void calls above, this one declares a typed response, so the server's reply
     * is parsed instead of dropped.
     */
    @NonNull
    @POST
    Single<UCRecordPopupDisplay.Response> recordPopupDisplay(@NonNull @Url String url, @NonNull @Body UCRecordPopupDisplay.Request request);


    //endregion

    //region appstyle & notification & galleries & help
    @NonNull
    @POST
    Single<UCAppStyleGet.Response> getAppStyle(@NonNull @Url String url, @NonNull @Body UCAppStyleGet.Request request);

    /**
     * Has its own request and response types, separate from getAppStyle's, so the two calls can be
     * made independently and their replies are parsed into different classes.
     */
    @NonNull
    @POST
    Single<UCAppStyleCheckUpdate.Response> appStyleCheckUpdate(@NonNull @Url String url, @NonNull @Body UCAppStyleCheckUpdate.Request request);

    /**
     * The response is parsed into UCGalleryGet.Response; the interface itself neither caches nor
     * merges results across repeated calls.
     */
    @NonNull
    @POST
    Single<UCGalleryGet.Response> galleryGet(@NonNull @Url String url, @NonNull @Body UCGalleryGet.Request request);

    /**
     * Posts UCGetHelpSlides.Request to the caller-supplied url; each subscription to the returned
     * Single triggers a new request.
     */
    @NonNull
    @POST
    Single<UCGetHelpSlides.Response> getHelpSlides(@NonNull @Url String url, @NonNull @Body UCGetHelpSlides.Request request);

    /**
     * The reply type comes from the appstyle package, although this method is declared apart from
     * the two app style calls.
     */
    @NonNull
    @POST
    Single<UCGetNotificationColor.Response> getNotificationColor(@NonNull @Url String url, @NonNull @Body UCGetNotificationColor.Request request);

    //endregion

    //region user
    /*stripe*/

    @NonNull
    @POST
    Single<UCGetStripeCustomer.Response> getStripeCustomer(@NonNull @Url String url, @NonNull @Body UCGetStripeCustomer.Request request);

    /**
     * The interface keeps no state between calls, so any value one Stripe call needs from
     * another's response must be copied into the next request by the caller.
     */
    @NonNull
    @POST
    Single<UCCreateStripeSetupIntent.Response> createStripeSetupIntent(@NonNull @Url String url, @NonNull @Body UCCreateStripeSetupIntent.Request request);

    /**
     * A distinct endpoint from updateStripeSource below; the two take different request types and
     * cannot stand in for each other.
     */
    @NonNull
    @POST
    Single<UCUpdateStripePaymentMethod.Response> updateStripePaymentMethod(@NonNull @Url String url, @NonNull @Body UCUpdateStripePaymentMethod.Request request);

    /**
     * Posts a UCUpdateStripeSource.Request, whose fields differ from those of the payment method
     * update above, and returns its own response type.
     */
    @NonNull
    @POST
    Single<UCUpdateStripeSource.Response> updateStripeSource(@NonNull @Url String url, @NonNull @Body UCUpdateStripeSource.Request request);

    /*realex*/

    @NonNull
    @POST
    Single<UCGetRealexCards.Response> getRealexCards(@NonNull @Url String url, @NonNull @Body UCGetRealexCards.Request request);

    /**
     * Adding a Realex card returns a typed response; any refresh of the card list must be a
     * separate getRealexCards call.
     */
    @NonNull
    @POST
    Single<UCRealexAddCard.Response> realexAddCard(@NonNull @Url String url, @NonNull @Body UCRealexAddCard.Request request);

    /**
     * Deletion likewise returns its own response and does not itself re-fetch the remaining cards.
     */
    @NonNull
    @POST
    Single<UCRealexDeleteCard.Response> realexDeleteCard(@NonNull @Url String url, @NonNull @Body UCRealexDeleteCard.Request request);

    /*payment cards (square & subscription)*/
    @NonNull
    @POST
    Single<UCGetSquareCards.Response> getSquareCards(@NonNull @Url String url, @NonNull @Body UCGetSquareCards.Request request);
    /*square*/

    @NonNull
    @POST
    Single<UCSquareAddCard.Response> squareAddCard(@NonNull @Url String url, @NonNull @Body UCSquareAddCard.Request request);

    /**
     * Square card removal returns UCSquareDeleteCard.Response; getSquareCards above is the call
     * that lists cards.
     */
    @NonNull
    @POST
    Single<UCSquareDeleteCard.Response> squareDeleteCard(@NonNull @Url String url, @NonNull @Body UCSquareDeleteCard.Request request);

    /**
     * Its request and response types come from the user use-case package, although the method is
     * declared under the square heading.
     */
    @NonNull
    @POST
    Single<UCUpdateSubscriptionPaymentCard.Response> updateSubscriptionPaymentCard(@NonNull @Url String url, @NonNull @Body UCUpdateSubscriptionPaymentCard.Request request);

    /*user*/

    @NonNull
    @POST
    Single<UCUserSendPasswordResetCode.Response> userSendPasswordResetCode(@NonNull @Url String url, @NonNull @Body UCUserSendPasswordResetCode.Request request);

    /**
     * Nothing in the interface ties this call to userSendPasswordResetCode; each is an independent
     * POST whose data the caller supplies.
     */
    @NonNull
    @POST
    Single<UCUserPasswordReset.Response> userPasswordReset(@NonNull @Url String url, @NonNull @Body UCUserPasswordReset.Request request);

    /**
     * Sends the body built from UCUserRegisterFCM.Request; the target address comes entirely from
     * the url argument.
     */
    @NonNull
    @POST
    Single<UCUserRegisterFCM.Response> userRegisterFCM(@NonNull @Url String url, @NonNull @Body UCUserRegisterFCM.Request request);

    /**
     * Login returns a typed response; any data in it the app keeps afterwards must be stored by
     * the caller, since this interface holds no session.
     */
    @NonNull
    @POST
    Single<UCUserLogin.Response> userLogin(@NonNull @Url String url, @NonNull @Body UCUserLogin.Request request);

    /**
     * Logout is a server call with its own response; local state is left for the caller to clear.
     */
    @NonNull
    @POST
    Single<UCUserLogout.Response> userLogout(@NonNull @Url String url, @NonNull @Body UCUserLogout.Request request);

    /**
     * Posts the location carried in UCUserSetLocation.Request and returns the server's parsed
     * reply.
     */
    @NonNull
    @POST
    Single<UCUserSetLocation.Response> userSetLocation(@NonNull @Url String url, @NonNull @Body UCUserSetLocation.Request request);

    /**
     * Returns UCUserGetMemberSummary.Response; each subscription performs a new request.
     */
    @NonNull
    @POST
    Single<UCUserGetMemberSummary.Response> userGetMemberSummary(@NonNull @Url String url, @NonNull @Body UCUserGetMemberSummary.Request request);

    /**
     * Changing the selected store is a separate POST; data that depends on the store must be
     * fetched again through other calls by the caller.
     */
    @NonNull
    @POST
    Single<UCUserChangeSelectedStore.Response> userChangeSelectedStore(@NonNull @Url String url, @NonNull @Body UCUserChangeSelectedStore.Request request);
    //endregion

    //region items
    @NonNull
    @POST
    Single<UCItemGetCategories.Response> itemGetCategories(@NonNull @Url String url, @NonNull @Body UCItemGetCategories.Request request);

    /**
     * Returns UCItemGetItem.Response, separate from the category listing above; the two calls
     * share no cached data.
     */
    @NonNull
    @POST
    Single<UCItemGetItem.Response> itemGetItem(@NonNull @Url String url, @NonNull @Body UCItemGetItem.Request request);
    //endregion

    //region get_locations (stores, tables, time slots, member delivery addresses)

    @NonNull
    @POST
    Single<UCGetBusinessProfile.Response> getBusinessProfile(@NonNull @Url String url, @NonNull @Body UCGetBusinessProfile.Request request);

    /**
     * The method is named getStoreRoom, while its types come from UCGetStoreRooms in the get_rooms
     * package.
     */
    @NonNull
    @POST
    Single<UCGetStoreRooms.Response> getStoreRoom(@NonNull @Url String url, @NonNull @Body UCGetStoreRooms.Request request);

    /**
     * Lists tables through its own request type; selectTable below is the separate call that picks
     * one.
     */
    @NonNull
    @POST
    Single<UCGetStoreTables.Response> getStoreTables(@NonNull @Url String url, @NonNull @Body UCGetStoreTables.Request request);

    /**
     * Returns UCGetStoreTimeSlots.Response for the request the caller builds.
     */
    @NonNull
    @POST
    Single<UCGetStoreTimeSlots.Response> getStoreTimeSlots(@NonNull @Url String url, @NonNull @Body UCGetStoreTimeSlots.Request request);

    /**
     * Its types come from the get_custom_places package, although the call is declared in this
     * region.
     */
    @NonNull
    @POST
    Single<UCGetCustomPlaces.Response> getCustomPlaces(@NonNull @Url String url, @NonNull @Body UCGetCustomPlaces.Request request);

    /**
     * Its types live in the addresses package, although the call is declared in the get_locations
     * region.
     */
    @NonNull
    @POST
    Single<UCGetMemberDeliveryAddresses.Response> getMemberDeliveryAddresses(@NonNull @Url String url, @NonNull @Body UCGetMemberDeliveryAddresses.Request request);

    /**
     * Table selection is its own POST returning UCSelectTable.Response, independent of the
     * getStoreTables reply.
     */
    @NonNull
    @POST
    Single<UCSelectTable.Response> selectTable(@NonNull @Url String url, @NonNull @Body UCSelectTable.Request request);
    //endregion

    //region refer
    @NonNull
    @POST
    Single<UCRequestVerificationCode.Response> requestVerificationCode(@NonNull @Url String url, @NonNull @Body UCRequestVerificationCode.Request request);

    /**
     * Checking a code is independent of requestVerificationCode above at this level; the caller
     * passes whatever the check needs in the request.
     */
    @NonNull
    @POST
    Single<UCCheckMobileVerificationCode.Response> checkMobileVerificationCode(@NonNull @Url String url, @NonNull @Body UCCheckMobileVerificationCode.Request request);
    //endregion

    //region global search
    @NonNull
    @POST
    Single<UCGetGlobalSearchDetails.Response> getGlobalSearchDetails(@NonNull @Url String url, @NonNull @Body UCGetGlobalSearchDetails.Request request);

    /**
     * Search itself is separate from getGlobalSearchDetails; each returns its own response type.
     */
    @NonNull
    @POST
    Single<UCGlobalSearch.Response> globalSearch(@NonNull @Url String url, @NonNull @Body UCGlobalSearch.Request request);
    //endregion

    //region delivery locations
    @NonNull
    @POST
    Single<UCAddressLookUp.Response> addressLookup(@NonNull @Url String url, @NonNull @Body UCAddressLookUp.Request request);

    /**
     * Deletes through UCDeleteUserAddress.Request and returns a typed reply, without re-fetching
     * the address list.
     */
    @NonNull
    @POST
    Single<UCDeleteUserAddress.Response> deleteUserAddress(@NonNull @Url String url, @NonNull @Body UCDeleteUserAddress.Request request);

    /**
     * The method is named updateMemberAddress, while its types come from UCUpdateUserAddress.
     */
    @NonNull
    @POST
    Single<UCUpdateUserAddress.Response> updateMemberAddress(@NonNull @Url String url, @NonNull @Body UCUpdateUserAddress.Request request);
    //endregion

    //region my orders
    @NonNull
    @POST
    Single<UCMyOrdersGet.Response> myOrdersGet(@NonNull @Url String url, @NonNull @Body UCMyOrdersGet.Request request);

    /**
     * The body type is the nested ApiRequest class rather than a Request, so changes to what is
     * sent for a repeat order belong there.
     */
    @NonNull
    @POST
    Single<UCMyOrdersRepeatOrder.Response> myOrdersRepeatResponse(@NonNull @Url String url, @NonNull @Body UCMyOrdersRepeatOrder.ApiRequest request);
    //endregion

    //region basket
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketGet(@NonNull @Url String url, @NonNull @Body UCBasketGet.Request request);

    /**
     * Like most basket calls, this returns SimpleBasketResponse, so the caller can process the
     * reply with the same handler used for basketGet.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketClear(@NonNull @Url String url, @NonNull @Body UCBasketClear.Request request);

    /**
     * Returns SimpleBasketResponse, so the reply can be handled the same way as basketGet's.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketSetAddress(@NonNull @Url String url, @NonNull @Body UCBasketSetAddress.Request request);

    /**
     * Returns SimpleBasketResponse, matching the other basket updates, so its reply fits the
     * shared handler.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketToggleSurcharge(@NonNull @Url String url, @NonNull @Body UCBasketToggleSurcharge.Request request);

    /**
     * The only basket-region call with its own response type instead of SimpleBasketResponse, so
     * its result needs handling apart from the shared basket handler.
     */
    @NonNull
    @POST
    Single<UCBasketApplyCoupon.Response> basketApplyCoupon(@NonNull @Url String url, @NonNull @Body UCBasketApplyCoupon.Request request);

    /**
     * Removing a coupon returns SimpleBasketResponse, unlike basketApplyCoupon above, which has
     * its own type.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketRemoveCoupon(@NonNull @Url String url, @NonNull @Body UCBasketRemoveCoupon.Request request);

    /**
     * The tip is sent in UCSetDriverTip.Request, and the reply uses the shared
     * SimpleBasketResponse type.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> setDriverTip(@NonNull @Url String url, @NonNull @Body UCSetDriverTip.Request request);

    /**
     * Posts the nested ApiRequest class of UCBasketChangeItemQuantity, not a Request type, so the
     * fields sent come from that class.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketChangeItemQuantity(@NonNull @Url String url, @NonNull @Body UCBasketChangeItemQuantity.ApiRequest request);

    /**
     * Changes quantity by line through its own request type; the reply uses the same
     * SimpleBasketResponse as basketChangeItemQuantity.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketChangeLineQuantity(@NonNull @Url String url, @NonNull @Body UCBasketChangeLineQuantity.Request request);

    /**
     * Line removal returns the shared SimpleBasketResponse type.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketRemoveLine(@NonNull @Url String url, @NonNull @Body UCBasketRemoveLine.Request request);

    /**
     * Redeeming points returns SimpleBasketResponse; basketRemoveLoyaltyPoints below posts a
     * different request type and returns the same type.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketRedeemLoyaltyPoints(@NonNull @Url String url, @NonNull @Body UCBasketRedeemLoyaltyPoints.Request request);

    /**
     * Returns SimpleBasketResponse, so its reply fits the same handler as the redeem call above.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketRemoveLoyaltyPoints(@NonNull @Url String url, @NonNull @Body UCBasketRemoveLoyaltyPoints.Request request);

    /**
     * Returns SimpleBasketResponse like the other basket updates.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> basketRemoveRestrictedItems(@NonNull @Url String url, @NonNull @Body UCBasketRemoveRestrictedItems.Request request);
    //endregion basket

    //region orders
    @NonNull
    @POST
    Single<UCCreateSourceOrder.Response> createSourceOrder(@NonNull @Url String url, @NonNull @Body UCCreateSourceOrder.Request request);

    /**
     * Returns UCGetPastOrder.Response for the request the caller builds; nothing is cached between
     * calls.
     */
    @NonNull
    @POST
    Single<UCGetPastOrder.Response> getPastOrder(@NonNull @Url String url, @NonNull @Body UCGetPastOrder.Request request);

    /**
     * The body type is the nested ApiRequest of UCOrderCreate rather than a Request, so order
     * fields sent to the server are defined there.
     */
    @NonNull
    @POST
    Single<UCOrderCreate.Response> orderCreate(@NonNull @Url String url, @NonNull @Body UCOrderCreate.ApiRequest request);

    /**
     * Payment verification is a separate POST from orderCreate; the caller must carry whatever it
     * needs from the create reply into this request.
     */
    @NonNull
    @POST
    Single<UCOrderVerifyPayment.Response> orderVerifyPayment(@NonNull @Url String url, @NonNull @Body UCOrderVerifyPayment.Request request);

    /**
     * Returns UCGetDriverLocationForOrder.Response; each poll is a new subscription and a new
     * request.
     */
    @NonNull
    @POST
    Single<UCGetDriverLocationForOrder.Response> getDriverLocationForOrder(@NonNull @Url String url, @NonNull @Body UCGetDriverLocationForOrder.Request request);

    /**
     * Checkout status is fetched through its own request type and returns its own response,
     * independent of orderVerifyPayment.
     */
    @NonNull
    @POST
    Single<UCGetOrderCheckoutStatus.Response> getOrderCheckoutStatus(@NonNull @Url String url, @NonNull @Body UCGetOrderCheckoutStatus.Request request);
    //endregion orders

    //region coming soon
    @NonNull
    @POST
    Single<UCComingSoonSubmission.Response> comingSoonSubmission(@NonNull @Url String url, @NonNull @Body UCComingSoonSubmission.Request request);
    //endregion coming soon

    //region paypal
    @NonNull
    @POST
    Single<UCConfirmPayPalPayment.Response> confirmPayPalOrder(@NonNull @Url String url, @NonNull @Body UCConfirmPayPalPayment.Request request);
    //endregion paypal

    //region store reviews
    @NonNull
    @POST
    Single<UCSubmitStoreReview.Response> submitStoreReview(@NonNull @Url String url, @NonNull @Body UCSubmitStoreReview.Request request);
    //endregion store reviews

    //region subscriptions

    @NonNull
    @POST
    Single<UCGetSubscriptions.Response> getSubscriptions(@NonNull @Url String url, @NonNull @Body UCGetSubscriptions.Request request);

    /**
     * Although declared among subscription calls, this returns SimpleBasketResponse, as do
     * cancelSubscription and revertToCurrentSubscription below.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> updateSubscription(@NonNull @Url String url, @NonNull @Body UCUpdateSubscription.Request request);

    /**
     * Shares SimpleBasketResponse with the basket calls, so its reply can be processed by the same
     * handler.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> cancelSubscription(@NonNull @Url String url, @NonNull @Body UCCancelSubscription.Request request);

    /**
     * Also returns SimpleBasketResponse rather than a type of its own.
     */
    @NonNull
    @POST
    Single<SimpleBasketResponse> revertToCurrentSubscription(@NonNull @Url String url, @NonNull @Body UCRevertToCurrentSubscription.Request request);

    /**
     * Adding a holiday returns UCAddSubscriptionHoliday.Response and does not itself re-fetch the
     * holiday list.
     */
    @NonNull
    @POST
    Single<UCAddSubscriptionHoliday.Response> addSubscriptionHoliday(@NonNull @Url String url, @NonNull @Body UCAddSubscriptionHoliday.Request request);

    /**
     * Returns UCGetSubscriptionHolidays.Response; add and delete are separate calls.
     */
    @NonNull
    @POST
    Single<UCGetSubscriptionHolidays.Response> getSubscriptionHolidays(@NonNull @Url String url, @NonNull @Body UCGetSubscriptionHolidays.Request request);

    /**
     * Deleting a holiday returns its own response type and does not re-fetch the list.
     */
    @NonNull
    @POST
    Single<UCDeleteSubscriptionHoliday.Response> deleteSubscriptionHoliday(@NonNull @Url String url, @NonNull @Body UCDeleteSubscriptionHoliday.Request request);

    /**
     * Its types come from UCCreateStripeSubscription, a use case outside the subscription and
     * stripe packages.
     */
    @NonNull
    @POST
    Single<UCCreateStripeSubscription.Response> createStripeSubscription(@NonNull @Url String url, @NonNull @Body UCCreateStripeSubscription.Request request);
    //endregion subscriptions

    //region driver
    @NonNull
    @POST
    Single<UCGetDriverOrders.Response> getDriverOrders(@NonNull @Url String url, @NonNull @Body UCGetDriverOrders.Request request);

    /**
     * Returns UCGetDriverOrders.Response, the same type as getDriverOrders, so a reply to an
     * update can be handled like a fetched order list.
     */
    @NonNull
    @POST
    Single<UCGetDriverOrders.Response> updateDriverOrder(@NonNull @Url String url, @NonNull @Body UCUpdateDriverOrder.Request request);

    /**
     * Returns UCUpdateDriverLocation.Response; each location sent needs its own subscription,
     * since a Single emits only once.
     */
    @NonNull
    @POST
    Single<UCUpdateDriverLocation.Response> updateDriverLocation(@NonNull @Url String url, @NonNull @Body UCUpdateDriverLocation.Request request);

    /**
     * Ending a shift returns UCEndDriverShift.Response and sends the body the caller builds.
     */
    @NonNull
    @POST
    Single<UCEndDriverShift.Response> endDriverShift(@NonNull @Url String url, @NonNull @Body UCEndDriverShift.Request request);
    //endregion

    //region profile
    @NonNull
    @POST
    Single<UCUpdateProfile.Response> updateProfile(@NonNull @Url String url, @NonNull @Body UCUpdateProfile.Request request);
    //endregion profile

    //region new-user-popup
    @NonNull
    @POST
    Single<UCGetLocationMatchingCampaign.Response> getLocationMatchingCampaign(@NonNull @Url String url, @NonNull @Body UCGetLocationMatchingCampaign.Request request);
    //endregion new-user-popup
}
