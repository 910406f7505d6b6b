package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.addresses.UpdateAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateRealexCardFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateStripeCardFragment;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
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
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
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
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<WhitelabelApp> whitelabelAppMembersInjector;

  private Provider<UseCaseDependencies> useCaseDependenciesProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<UserDetailsCache> userDetailsProvider;

  private MembersInjector<UCGetDriverLocationForOrder> uCGetDriverLocationForOrderMembersInjector;

  private MembersInjector<UCGetDriverOrders> uCGetDriverOrdersMembersInjector;

  private MembersInjector<UCGetGlobalSearchDetails> uCGetGlobalSearchDetailsMembersInjector;

  private MembersInjector<UCGetHelpSlides> uCGetHelpSlidesMembersInjector;

  private MembersInjector<UCGetLocationMatchingCampaign> uCGetLocationMatchingCampaignMembersInjector;

  private MembersInjector<UCGetMemberDeliveryAddresses> uCGetMemberDeliveryAddressesMembersInjector;

  private MembersInjector<UCGetNotificationAction> uCGetNotificationActionMembersInjector;

  private MembersInjector<UCGetOrderCheckoutStatus> uCGetOrderCheckoutStatusMembersInjector;

  private MembersInjector<UCGetPastOrder> uCGetPastOrderMembersInjector;

  private MembersInjector<UCGetRealexCards> uCGetRealexCardsMembersInjector;

  private MembersInjector<UCGetSquareCards> uCGetSquareCardsMembersInjector;

  private Provider<UCGetStoreRooms> uCGetStoreRoomsProvider;

  private MembersInjector<UCGetStoreTables> uCGetStoreTablesMembersInjector;

  private MembersInjector<UCGetStoreTimeSlots> uCGetStoreTimeSlotsMembersInjector;

  private MembersInjector<UCGetStripeCustomer> uCGetStripeCustomerMembersInjector;

  private MembersInjector<UCGetSubscriptionHolidays> uCGetSubscriptionHolidaysMembersInjector;

  private Provider<UCGetSubscriptions> uCGetSubscriptionsProvider;

  private MembersInjector<UCGlobalSearch> uCGlobalSearchMembersInjector;

  private MembersInjector<UCItemGetCategories> uCItemGetCategoriesMembersInjector;

  private MembersInjector<UCItemGetItem> uCItemGetItemMembersInjector;

  private MembersInjector<UCMyOrdersGet> uCMyOrdersGetMembersInjector;

  private MembersInjector<UCMyOrdersRepeatOrder> uCMyOrdersRepeatOrderMembersInjector;

  private MembersInjector<UCOrderCreate> uCOrderCreateMembersInjector;

  private MembersInjector<UCOrderVerifyPayment> uCOrderVerifyPaymentMembersInjector;

  private MembersInjector<UCRealexAddCard> uCRealexAddCardMembersInjector;

  private MembersInjector<UCRealexDeleteCard> uCRealexDeleteCardMembersInjector;

  private MembersInjector<UCRecordPopupDisplay> uCRecordPopupDisplayMembersInjector;

  private MembersInjector<UCRequestVerificationCode> uCRequestVerificationCodeMembersInjector;

  private MembersInjector<UCRestoreSession> uCRestoreSessionMembersInjector;

  private MembersInjector<UCRevertToCurrentSubscription> uCRevertToCurrentSubscriptionMembersInjector;

  private MembersInjector<UCSelectTable> uCSelectTableMembersInjector;

  private Provider<UCSelectTable> uCSelectTableProvider;

  private MembersInjector<UCSetDriverTip> uCSetDriverTipMembersInjector;

  private MembersInjector<UCSquareAddCard> uCSquareAddCardMembersInjector;

  private MembersInjector<UCSquareDeleteCard> uCSquareDeleteCardMembersInjector;

  private MembersInjector<UCSubmitStoreReview> uCSubmitStoreReviewMembersInjector;

  private MembersInjector<UCUpdateDriverLocation> uCUpdateDriverLocationMembersInjector;

  private MembersInjector<UCUpdateDriverOrder> uCUpdateDriverOrderMembersInjector;

  private MembersInjector<UCUpdateProfile> uCUpdateProfileMembersInjector;

  private MembersInjector<UCUpdateStripePaymentMethod> uCUpdateStripePaymentMethodMembersInjector;

  private MembersInjector<UCUpdateStripeSource> uCUpdateStripeSourceMembersInjector;

  private MembersInjector<UCUpdateSubscription> uCUpdateSubscriptionMembersInjector;

  private MembersInjector<UCUpdateSubscriptionPaymentCard> uCUpdateSubscriptionPaymentCardMembersInjector;

  private MembersInjector<UCUpdateUserAddress> uCUpdateUserAddressMembersInjector;

  private MembersInjector<UCUserChangeSelectedStore> uCUserChangeSelectedStoreMembersInjector;

  private MembersInjector<UCUserGetMemberSummary> uCUserGetMemberSummaryMembersInjector;

  private MembersInjector<UCUserLogout> uCUserLogoutMembersInjector;

  private MembersInjector<UCUserPasswordReset> uCUserPasswordResetMembersInjector;

  private MembersInjector<UCUserPickBestStore> uCUserPickBestStoreMembersInjector;

  private MembersInjector<UCUserRegisterFCM> uCUserRegisterFCMMembersInjector;

  private MembersInjector<UCUserSendPasswordResetCode> uCUserSendPasswordResetCodeMembersInjector;

  private MembersInjector<UCUserSetLocation> uCUserSetLocationMembersInjector;

  private Provider<UCAddSubscriptionHoliday> ucAddSubscriptionHolidayProvider;

  private Provider<UCAddressLookUp> ucAddressLookUpProvider;

  private Provider<UCAppStyleCheckUpdate> ucAppStyleCheckUpdateProvider;

  private Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider;

  private Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider;

  private Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider;

  private Provider<UCBasketClear> ucBasketClearProvider;

  private Provider<UCBasketGet> ucBasketGetProvider;

  private Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider;

  private Provider<UCBasketRemoveCoupon> ucBasketRemoveCouponProvider;

  private Provider<UCBasketRemoveLine> ucBasketRemoveLineProvider;

  private Provider<UCBasketRemoveLoyaltyPoints> ucBasketRemoveLoyaltyPointsProvider;

  private Provider<UCBasketRemoveRestrictedItems> ucBasketRemoveRestrictedItemsProvider;

  private Provider<UCBasketSetAddress> ucBasketSetAddressProvider;

  private Provider<UCBasketToggleSurcharge> ucBasketToggleSurchargeProvider;

  private Provider<UCCancelSubscription> ucCancelSubscriptionProvider;

  private Provider<UCCheckMobileVerificationCode> ucCheckMobileVerificationCodeProvider;

  private Provider<UCComingSoonSubmission> ucComingSoonSubmissionProvider;

  private Provider<UCCreateSourceOrder> ucCreateSourceOrderProvider;

  private Provider<UCCreateStripeSetupIntent> ucCreateStripeSetupIntentProvider;

  private Provider<UCDeleteSubscriptionHoliday> ucDeleteSubscriptionHolidayProvider;

  private Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider;

  private Provider<UCEndDriverShift> ucEndDriverShiftProvider;

  private Provider<UCFacebookShare> ucFacebookShareProvider;

  private Provider<UCGalleryGet> ucGalleryGetProvider;

  private Provider<UCAppStyleGet> ucGetAppStyleProvider;

  private Provider<UCGetBusinessProfile> ucGetBusinessProfileProvider;

  private Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private Provider<UCGetDriverOrders> ucGetDriverOrdersProvider;

  private Provider<UCGetGlobalSearchDetails> ucGetGlobalSearchDetailsProvider;

  private Provider<UCGetHelpSlides> ucGetHelpSlidesProvider;

  private Provider<UCGetLocationMatchingCampaign> ucGetLocationMatchingCampaignProvider;

  private Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider;

  private Provider<UCGetNotificationAction> ucGetNotificationActionProvider;

  private Provider<UCGetPastOrder> ucGetPastOrderProvider;

  private Provider<UCGetRealexCards> ucGetRealexCardsProvider;

  private Provider<UCGetSquareCards> ucGetSquareCardsProvider;

  private Provider<UCGetStoreTables> ucGetStoreTablesProvider;

  private Provider<UCGetStoreTimeSlots> ucGetStoreTimeSlotsProvider;

  private Provider<UCGetStripeCustomer> ucGetStripeCustomerProvider;

  private Provider<UCGetSubscriptionHolidays> ucGetSubscriptionHolidaysProvider;

  private Provider<UCGetVersionUrl> ucGetVersionUrlProvider;

  private Provider<UCGlobalSearch> ucGlobalSearchProvider;

  private Provider<UCItemGetCategories> ucItemGetCategoriesProvider;

  private Provider<UCItemGetItem> ucItemGetItemProvider;

  private Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private Provider<UCMyOrdersRepeatOrder> ucMyOrdersRepeatOrderProvider;

  private Provider<UCOrderVerifyPayment> ucOrderVerifyPaymentProvider;

  private Provider<UCRealexAddCard> ucRealexAddCardProvider;

  private Provider<UCRealexDeleteCard> ucRealexDeleteCardProvider;

  private Provider<UCRecordPopupDisplay> ucRecordPopupDisplayProvider;

  private Provider<UCRequestVerificationCode> ucRequestVerificationCodeProvider;

  private Provider<UCRestoreSession> ucRestoreSessionProvider;

  private Provider<UCRevertToCurrentSubscription> ucRevertToCurrentSubscriptionProvider;

  private Provider<UCSetDriverTip> ucSetDriverTipProvider;

  private Provider<UCSquareAddCard> ucSquareAddCardProvider;

  private Provider<UCSquareDeleteCard> ucSquareDeleteCardProvider;

  private Provider<UCSubmitStoreReview> ucSubmitStoreReviewProvider;

  private Provider<UCUpdateDriverLocation> ucUpdateDriverLocationProvider;

  private Provider<UCUpdateDriverOrder> ucUpdateDriverOrderProvider;

  private Provider<UCUpdateProfile> ucUpdateProfileProvider;

  private Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider;

  private Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider;

  private Provider<UCUpdateSubscriptionPaymentCard> ucUpdateSubscriptionPaymentCardProvider;

  private Provider<UCUpdateSubscription> ucUpdateSubscriptionProvider;

  private Provider<UCUpdateUserAddress> ucUpdateUserAddressProvider;

  private Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  private Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider;

  private Provider<UCUserLogin> ucUserLoginProvider;

  private Provider<UCUserLogout> ucUserLogoutProvider;

  private Provider<UCUserPasswordReset> ucUserPasswordResetProvider;

  private Provider<UCUserPickBestStore> ucUserPickBestStoreProvider;

  private Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider;

  private Provider<UCUserSendPasswordResetCode> ucUserSendPasswordResetCodeProvider;

  private Provider<UCUserSetLocation> ucUserSetLocationProvider;

  private MembersInjector<UpdateAddressFragment> updateAddressFragmentMembersInjector;

  private MembersInjector<UpdateRealexCardFragment> updateRealexCardFragmentMembersInjector;

  private MembersInjector<UpdateStripeCardFragment> updateStripeCardFragmentMembersInjector;

  private MembersInjector<UserDetailsFragment> userDetailsFragmentMembersInjector;

  private MembersInjector<WebViewWrappedPaymentGateways> webViewWrappedPaymentGatewaysMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MembersInjector<UCUserLogin> uCUserLoginMembersInjector;
}
