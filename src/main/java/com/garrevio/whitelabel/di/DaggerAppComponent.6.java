package com.garrevio.whitelabel.di;
import androidx.lifecycle.ViewModelProvider;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoresAdapter;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoresAdapter_Factory;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.menu.BasketComplexItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketComplexItemViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.BasketItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketItemViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetSubscriptions_Factory;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation_MembersInjector;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<WhitelabelApp> appProvider;

  private Provider<AppStyle> appStyleProvider;

  private MembersInjector<BasketComplexItemViewHolder> basketComplexItemViewHolderMembersInjector;

  private MembersInjector<BasketItemVH> basketItemVHMembersInjector;

  private MembersInjector<BasketItemViewHolder> basketItemViewHolderMembersInjector;

  private MembersInjector<BasketMissedDiscountVH> basketMissedDiscountVHMembersInjector;

  private Provider<Basket> basketProvider;

  private Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<BusinessProfile> businessProfileProvider;

  private Provider<Constants> constantsProvider;

  private Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  private Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider;

  private Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

  private Provider<GalleryData> galleryDataProvider;

  private Provider<GeocoderWrapper> geocoderWrapperProvider;

  private MembersInjector<GridAddersHolder> gridAddersHolderMembersInjector;

  private MembersInjector<GridCheckboxHolder> gridCheckboxHolderMembersInjector;

  private Provider<ItemCache> itemCacheProvider;

  private Provider<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheProvider;

  private Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private MembersInjector<MultiInstanceValueHolder> multiInstanceValueHolderMembersInjector;

  private Provider<OrdersCache> myOrdersDataProvider;

  private Provider<NotificationActionCache> notificationActionCacheProvider;

  private Provider<OrderStatusCache> orderStatusCacheProvider;

  private MembersInjector<PastOrderLineViewHolder> pastOrderLineViewHolderMembersInjector;

  private MembersInjector<PastOrderViewHolder> pastOrderViewHolderMembersInjector;

  private Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<ProgressStack> providesProgressStackProvider;

  private Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  private Provider<Session> sessionProvider;

  private MembersInjector<SingleInstanceViewHolder> singleInstanceViewHolderMembersInjector;

  private MembersInjector<SteppedOptionsInstanceViewHolder> steppedOptionsInstanceViewHolderMembersInjector;

  private Provider<StoreCache> storeCacheProvider;

  private Provider<StoreHelper> storeHelperProvider;

  private Provider<StyleConstants> styleConstantsProvider;

  private Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  private MembersInjector<UCAddSubscriptionHoliday> uCAddSubscriptionHolidayMembersInjector;

  private MembersInjector<UCAddressLookUp> uCAddressLookUpMembersInjector;

  private MembersInjector<UCBasketClear> uCBasketClearMembersInjector;

  private MembersInjector<UCBasketRemoveLoyaltyPoints> uCBasketRemoveLoyaltyPointsMembersInjector;

  private MembersInjector<UCBeaconUpdate> uCBeaconUpdateMembersInjector;

  private MembersInjector<UCCancelSubscription> uCCancelSubscriptionMembersInjector;

  private MembersInjector<UCCheckMobileVerificationCode> uCCheckMobileVerificationCodeMembersInjector;

  private MembersInjector<UCComingSoonSubmission> uCComingSoonSubmissionMembersInjector;

  private MembersInjector<UCSelectTable> uCSelectTableMembersInjector;

  private MembersInjector<F1HostFragment> f1HostFragmentMembersInjector;

  private MembersInjector<F1OrderTypeFragment> f1OrderTypeFragmentMembersInjector;

  private MembersInjector<F1ChooseStoreFragment> f1ChooseStoreFragmentMembersInjector;

  private MembersInjector<PostcodeSearchFlowFragment> postcodeSearchFlowFragmentMembersInjector;

  private MembersInjector<OrderMethodFlowFragment> orderMethodFlowFragmentMembersInjector;

  private Provider<StoresAdapter> storesAdapterProvider;

  private MembersInjector<StoreListFlowFragment> storeListFlowFragmentMembersInjector;

  private MembersInjector<SubscriptionsFragment> subscriptionsFragmentMembersInjector;

  private MembersInjector<FragmentBase> fragmentBaseMembersInjector;

  // Wires use case, view holder and fragment injectors from the shared providers.
  private void initialize4(final Builder builder) {
    this.uCBasketRemoveLoyaltyPointsMembersInjector =
        UCBasketRemoveLoyaltyPoints_MembersInjector.create(basketProvider);
    this.uCBasketClearMembersInjector = UCBasketClear_MembersInjector.create(basketProvider);
    this.uCRevertToCurrentSubscriptionMembersInjector =
        UCRevertToCurrentSubscription_MembersInjector.create(basketProvider);
    this.uCCancelSubscriptionMembersInjector =
        UCCancelSubscription_MembersInjector.create(basketProvider);
    this.uCUpdateSubscriptionMembersInjector =
        UCUpdateSubscription_MembersInjector.create(basketProvider);
    this.uCSetDriverTipMembersInjector =
        UCSetDriverTip_MembersInjector.create(sessionProvider, basketProvider);
    this.uCUserLoginMembersInjector =
        UCUserLogin_MembersInjector.create(
            userDetailsProvider,
            basketUserDetailsCacheProvider,
            myOrdersDataProvider,
            basketProvider,
            driverAppSettingsCacheProvider,
            segmentationAnalyticsProvider);
    this.uCUserLogoutMembersInjector =
        UCUserLogout_MembersInjector.create(
            userDetailsProvider,
            basketUserDetailsCacheProvider,
            deliveryLocationCacheProvider);
    this.uCUserPasswordResetMembersInjector =
        UCUserPasswordReset_MembersInjector.create(
            userDetailsProvider, basketUserDetailsCacheProvider, myOrdersDataProvider);
    this.uCUpdateProfileMembersInjector =
        UCUpdateProfile_MembersInjector.create(userDetailsProvider, appProvider);
    this.uCUserSendPasswordResetCodeMembersInjector =
        UCUserSendPasswordResetCode_MembersInjector.create(
            businessProfileProvider, userDetailsProvider);
    this.uCUserRegisterFCMMembersInjector =
        UCUserRegisterFCM_MembersInjector.create(userDetailsProvider, businessProfileProvider);
    this.uCUserSetLocationMembersInjector =
        UCUserSetLocation_MembersInjector.create(
            businessProfileProvider,
            userDetailsProvider,
            storeCacheProvider,
            dismissedCampaignProvider);
    this.uCUserPickBestStoreMembersInjector =
        UCUserPickBestStore_MembersInjector.create(
            businessProfileProvider,
            basketProvider,
            storeCacheProvider,
            ucUserChangeSelectedStoreProvider,
            appProvider,
            userDetailsProvider,
            storeHelperProvider);
    this.uCUserChangeSelectedStoreMembersInjector =
        UCUserChangeSelectedStore_MembersInjector.create(
            businessProfileProvider, basketProvider, userDetailsProvider, storeCacheProvider);
    this.uCRequestVerificationCodeMembersInjector =
        UCRequestVerificationCode_MembersInjector.create(
            businessProfileProvider, userDetailsProvider);
    this.uCCheckMobileVerificationCodeMembersInjector =
        UCCheckMobileVerificationCode_MembersInjector.create(
            businessProfileProvider, userDetailsProvider, memberSummaryCacheProvider);
    this.uCOrderCreateMembersInjector =
        UCOrderCreate_MembersInjector.create(
            userDetailsProvider, myOrdersDataProvider, basketProvider, storeCacheProvider);
    this.uCCreateSourceOrderMembersInjector =
        UCCreateSourceOrder_MembersInjector.create(
            myOrdersDataProvider,
            basketProvider,
            storeCacheProvider,
            businessProfileProvider,
            userDetailsProvider,
            analyticsProvider,
            deliveryLocationCacheProvider,
            appProvider);
    this.uCOrderVerifyPaymentMembersInjector =
        UCOrderVerifyPayment_MembersInjector.create(
            myOrdersDataProvider,
            deliveryLocationCacheProvider,
            appProvider,
            basketProvider,
            analyticsProvider,
            storeCacheProvider,
            businessProfileProvider,
            constantsProvider,
            userDetailsProvider);
    this.uCMyOrdersGetMembersInjector = UCMyOrdersGet_MembersInjector.create(myOrdersDataProvider);
    this.uCGetPastOrderMembersInjector =
        UCGetPastOrder_MembersInjector.create(myOrdersDataProvider);
    this.uCMyOrdersRepeatOrderMembersInjector =
        UCMyOrdersRepeatOrder_MembersInjector.create(
            myOrdersDataProvider, businessProfileProvider, basketProvider, storeCacheProvider);
    this.uCGetDriverLocationForOrderMembersInjector =
        UCGetDriverLocationForOrder_MembersInjector.create(
            myOrdersDataProvider, deliveryLocationCacheProvider);
    this.uCGetHelpSlidesMembersInjector =
        UCGetHelpSlides_MembersInjector.create(businessProfileProvider);
    this.uCGalleryGetMembersInjector =
        UCGalleryGet_MembersInjector.create(businessProfileProvider, galleryDataProvider);
    this.uCBeaconUpdateMembersInjector =
        UCBeaconUpdate_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.uCComingSoonSubmissionMembersInjector =
        UCComingSoonSubmission_MembersInjector.create(appProvider);
    this.uCGetNotificationActionMembersInjector =
        UCGetNotificationAction_MembersInjector.create(
            appProvider,
            userDetailsProvider,
            basketProvider,
            storeCacheProvider,
            businessProfileProvider,
            itemCacheProvider,
            notificationActionCacheProvider);
    this.uCRecordPopupDisplayMembersInjector =
        UCRecordPopupDisplay_MembersInjector.create(userDetailsProvider);
    this.uCGetLocationMatchingCampaignMembersInjector =
        UCGetLocationMatchingCampaign_MembersInjector.create(
            appProvider,
            userDetailsProvider,
            basketProvider,
            storeCacheProvider,
            businessProfileProvider,
            itemCacheProvider,
            notificationActionCacheProvider,
            dismissedCampaignProvider);
    this.uCSubmitStoreReviewMembersInjector =
        UCSubmitStoreReview_MembersInjector.create(userDetailsProvider);
    this.gridAddersHolderMembersInjector =
        GridAddersHolder_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.singleInstanceViewHolderMembersInjector =
        SingleInstanceViewHolder_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.steppedOptionsInstanceViewHolderMembersInjector =
        SteppedOptionsInstanceViewHolder_MembersInjector.create(
            businessProfileProvider, storeCacheProvider);
    this.gridCheckboxHolderMembersInjector =
        GridCheckboxHolder_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, styleConstantsProvider);
    this.multiInstanceValueHolderMembersInjector =
        MultiInstanceValueHolder_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.basketItemVHMembersInjector =
        BasketItemVH_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, styleConstantsProvider, basketProvider);
    this.basketMissedDiscountVHMembersInjector =
        BasketMissedDiscountVH_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, styleConstantsProvider, basketProvider);
    this.basketItemViewHolderMembersInjector =
        BasketItemViewHolder_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, basketProvider);
    this.basketComplexItemViewHolderMembersInjector =
        BasketComplexItemViewHolder_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, appStyleProvider, basketProvider);
    this.pastOrderLineViewHolderMembersInjector =
        PastOrderLineViewHolder_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.pastOrderViewHolderMembersInjector =
        PastOrderViewHolder_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.uCGetMemberDeliveryAddressesMembersInjector =
        UCGetMemberDeliveryAddresses_MembersInjector.create(
            memberDeliveryAddressesCacheProvider, userDetailsProvider);
    this.uCAddressLookUpMembersInjector =
        UCAddressLookUp_MembersInjector.create(businessProfileProvider);
    this.uCUpdateUserAddressMembersInjector =
        UCUpdateUserAddress_MembersInjector.create(businessProfileProvider);
    this.uCDeleteUserAddressMembersInjector =
        UCDeleteUserAddress_MembersInjector.create(businessProfileProvider);
    this.uCUserGetMemberSummaryMembersInjector =
        UCUserGetMemberSummary_MembersInjector.create(
            businessProfileProvider,
            storeCacheProvider,
            userDetailsProvider,
            memberSummaryCacheProvider);
    this.uCGetStoreTimeSlotsMembersInjector =
        UCGetStoreTimeSlots_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.uCGetStoreTablesMembersInjector =
        UCGetStoreTables_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.uCSelectTableMembersInjector =
        UCSelectTable_MembersInjector.create(storeCacheProvider);
    this.uCGetSubscriptionHolidaysMembersInjector =
        UCGetSubscriptionHolidays_MembersInjector.create(subscriptionHolidaysCacheProvider);
    this.uCAddSubscriptionHolidayMembersInjector =
        UCAddSubscriptionHoliday_MembersInjector.create(subscriptionHolidaysCacheProvider);
    this.uCDeleteSubscriptionHolidayMembersInjector =
        UCDeleteSubscriptionHoliday_MembersInjector.create(subscriptionHolidaysCacheProvider);
    this.uCGetStripeCustomerMembersInjector =
        UCGetStripeCustomer_MembersInjector.create(storeCacheProvider);
    this.paymentsMethodsCacheProvider =
        DoubleCheck.provider(
            AppModule_PaymentsMethodsCacheFactory.create(builder.appModule));
    this.uCUpdateStripeSourceMembersInjector =
        UCUpdateStripeSource_MembersInjector.create(storeCacheProvider, paymentsMethodsCacheProvider);
    this.uCUpdateStripePaymentMethodMembersInjector =
        UCUpdateStripePaymentMethod_MembersInjector.create(
            storeCacheProvider, paymentsMethodsCacheProvider);
    this.uCCreateStripeSetupIntentMembersInjector =
        UCCreateStripeSetupIntent_MembersInjector.create(
            storeCacheProvider, paymentsMethodsCacheProvider, constantsProvider);
    this.uCGetRealexCardsMembersInjector =
        UCGetRealexCards_MembersInjector.create(storeCacheProvider);
    this.uCRealexDeleteCardMembersInjector =
        UCRealexDeleteCard_MembersInjector.create(storeCacheProvider);
    this.uCRealexAddCardMembersInjector =
        UCRealexAddCard_MembersInjector.create(storeCacheProvider);
    this.uCUpdateSubscriptionPaymentCardMembersInjector =
        UCUpdateSubscriptionPaymentCard_MembersInjector.create(storeCacheProvider);
    this.uCGetSquareCardsMembersInjector =
        UCGetSquareCards_MembersInjector.create(storeCacheProvider);
    this.uCSquareDeleteCardMembersInjector =
        UCSquareDeleteCard_MembersInjector.create(storeCacheProvider);
    this.uCSquareAddCardMembersInjector =
        UCSquareAddCard_MembersInjector.create(storeCacheProvider);
    this.uCGetDriverOrdersMembersInjector =
        UCGetDriverOrders_MembersInjector.create(
            userDetailsProvider, driverOrdersCacheProvider, storeCacheProvider);
    this.uCUpdateDriverLocationMembersInjector =
        UCUpdateDriverLocation_MembersInjector.create(
            userDetailsProvider,
            driverOrdersCacheProvider,
            driverLocationUpdatesCacheProvider,
            enRouteOrderCheckPresenterProvider);
    this.uCUpdateDriverOrderMembersInjector =
        UCUpdateDriverOrder_MembersInjector.create(userDetailsProvider, driverOrdersCacheProvider);
    this.orderStatusCacheProvider =
        DoubleCheck.provider(AppModule_OrderStatusCacheFactory.create(builder.appModule));
    this.uCGetOrderCheckoutStatusMembersInjector =
        UCGetOrderCheckoutStatus_MembersInjector.create(
            businessProfileProvider, orderStatusCacheProvider);
    this.f1HostFragmentMembersInjector =
        F1HostFragment_MembersInjector.create(
            businessProfileProvider,
            appStyleProvider,
            picassoProvider,
            bindViewModelFactoryProvider,
            styleConstantsProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUserLogoutProvider);
    this.f1OrderTypeFragmentMembersInjector =
        F1OrderTypeFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            userDetailsProvider,
            storeCacheProvider,
            storeHelperProvider);
    this.f1ChooseStoreFragmentMembersInjector =
        F1ChooseStoreFragment_MembersInjector.create(
            businessProfileProvider,
            viewModelFactoryProvider,
            picassoProvider,
            appStyleProvider,
            constantsProvider,
            providesProgressStackProvider,
            storeCacheProvider,
            userDetailsProvider,
            storeHelperProvider,
            appProvider,
            styleConstantsProvider);
    this.postcodeSearchFlowFragmentMembersInjector =
        PostcodeSearchFlowFragment_MembersInjector.create(
            analyticsProvider,
            constantsProvider,
            businessProfileProvider,
            userDetailsProvider,
            storeCacheProvider,
            storeHelperProvider);
    this.orderMethodFlowFragmentMembersInjector =
        OrderMethodFlowFragment_MembersInjector.create(
            viewModelFactoryProvider,
            storeCacheProvider,
            userDetailsProvider,
            ucUserSetLocationProvider,
            storeHelperProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucUserChangeSelectedStoreProvider,
            itemCacheProvider);
    this.storesAdapterProvider =
        StoresAdapter_Factory.create(
            MembersInjectors.<StoresAdapter>noOp(), appStyleProvider);
    this.storeListFlowFragmentMembersInjector =
        StoreListFlowFragment_MembersInjector.create(
            storeCacheProvider,
            viewModelFactoryProvider,
            storesAdapterProvider,
            geocoderWrapperProvider,
            providesProgressStackProvider,
            ucUserSetLocationProvider,
            businessProfileProvider);
    this.uCGetSubscriptionsProvider =
        DoubleCheck.provider(
            UCGetSubscriptions_Factory.create(
                MembersInjectors.noOp(), useCaseDependenciesProvider));
    this.subscriptionsFragmentMembersInjector =
        SubscriptionsFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            uCGetSubscriptionsProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            analyticsProvider,
            storeCacheProvider,
            styleConstantsProvider);
    this.fragmentBaseMembersInjector =
        FragmentBase_MembersInjector.create(bindViewModelFactoryProvider);
  }

}
