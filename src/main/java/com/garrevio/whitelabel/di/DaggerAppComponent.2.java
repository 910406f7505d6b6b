package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.startactivity.ResourceProvider;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StorelistFlowFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoresAdapter;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.PreForgetPasswordController;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment;
import com.garrevio.whitelabel.fragments.checkout.address.RVCountriesAdapter;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.SubscriptionTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeSlotsTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeTableTimeStrategy;
import com.garrevio.whitelabel.fragments.complexitem.QuantityButtonsStrategy;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsFragment;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder;
import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsAdapter;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsProvider;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDiscountsAdapter;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderOptionsDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterForTable;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter;
import com.garrevio.whitelabel.fragments.stripe.RealexCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.stripe.StripeCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidayPickerDialog;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidaysFragment;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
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
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.SimpleWebViewDialog;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledCheckBox;
import com.garrevio.whitelabel.views.StyledHorizontalDivider;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment;
import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider;

  private Provider<OrdersCache> myOrdersDataProvider;

  private Provider<OrderStatusCache> orderStatusCacheProvider;

  private Provider<SearchResultsCache> searchResultsCacheProvider;

  private Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  private Provider<StoreCache> storeCacheProvider;

  private Provider<NotificationActionCache> notificationActionCacheProvider;

  private Provider<StoreHelper> storeHelperProvider;

  private Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  private MembersInjector<MyOrdersFragment> myOrdersFragmentMembersInjector;

  private Provider<Session> sessionProvider;

  private MembersInjector<PreForgetPasswordController> preForgetPasswordControllerMembersInjector;

  private MembersInjector<QuantityUpdateFragment> quantityUpdateFragmentMembersInjector;

  private MembersInjector<UCCheckMobileVerificationCode>
      uCCheckMobileVerificationCodeMembersInjector;

  private MembersInjector<PastOrderDetailsFragment> pastOrderDetailsFragmentMembersInjector;

  private MembersInjector<SubscriptionTimeStrategy> subscriptionTimeStrategyMembersInjector;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<ProgressStack> providesProgressStackProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<NetworkStateObservable> networkStateObservableProvider;

  private MembersInjector<NetworkStateReceiver> networkStateReceiverMembersInjector;

  private Provider<ContextStack<ActivityBase>> providesContextStackProvider;

  private Provider<Picasso> picassoProvider;

  private MembersInjector<NewUserPopUpPresenter> newUserPopUpPresenterMembersInjector;

  private MembersInjector<RecommendedItemsPresenter> recommendedItemsPresenterMembersInjector;

  private MembersInjector<QuantityButtonStyled> quantityButtonStyledMembersInjector;

  private Provider<StyleConstants> styleConstantsProvider;

  private MembersInjector<StoredPaymentCardsFragment> storedPaymentCardsFragmentMembersInjector;

  private MembersInjector<OrderTimeFragment> orderTimeFragmentMembersInjector;

  private MembersInjector<UCBasketChangeLineQuantity> uCBasketChangeLineQuantityMembersInjector;

  private MembersInjector<OrderMethodFlowFragment> orderMethodFlowFragmentMembersInjector;

  private Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider;

  private MembersInjector<UCCancelSubscription> uCCancelSubscriptionMembersInjector;

  private MembersInjector<PastOrderLineViewHolder> pastOrderLineViewHolderMembersInjector;

  private MembersInjector<PastOrderDetailsProvider> pastOrderDetailsProviderMembersInjector;

  private Provider<UCCreateStripeSubscription> uCCreateStripeSubscriptionProvider;

  private Provider<RefreshContentPresenter> refreshContentPresenterProvider;

  private MembersInjector<UCCreateStripeSetupIntent> uCCreateStripeSetupIntentMembersInjector;

  private MembersInjector<ReferFriendPresenter> referFriendPresenterMembersInjector;

  private Provider<UCConfirmPayPalPayment> uCConfirmPayPalPaymentProvider;

  private MembersInjector<StorePickerFragment> storePickerFragmentMembersInjector;

  private MembersInjector<UCAddSubscriptionHoliday> uCAddSubscriptionHolidayMembersInjector;

  private MembersInjector<UCAddressLookUp> uCAddressLookUpMembersInjector;

  private Provider<Api> provideApiProvider;

  private MembersInjector<OrderMethodPickerDialog> orderMethodPickerDialogMembersInjector;

  private MembersInjector<UCGetBusinessProfile> uCGetBusinessProfileMembersInjector;

  private MembersInjector<SingleInstanceViewHolder> singleInstanceViewHolderMembersInjector;

  private MembersInjector<PostcodeSearchFlowFragment> postcodeSearchFlowFragmentMembersInjector;

  private MembersInjector<UCAppStyleCheckUpdate> uCAppStyleCheckUpdateMembersInjector;

  private Provider<UCGetCustomPlaces> uCGetCustomPlacesProvider;

  private MembersInjector<UCBasketApplyCoupon> uCBasketApplyCouponMembersInjector;

  private MembersInjector<UCBasketChangeItemQuantity> uCBasketChangeItemQuantityMembersInjector;

  private MembersInjector<SubscriptionsFragment> subscriptionsFragmentMembersInjector;

  private MembersInjector<UCBasketRemoveCoupon> uCBasketRemoveCouponMembersInjector;

  private MembersInjector<UCBasketRemoveLine> uCBasketRemoveLineMembersInjector;

  private MembersInjector<RefundOptionsDialog> refundOptionsDialogMembersInjector;

  private MembersInjector<StyledHorizontalDivider> styledHorizontalDividerMembersInjector;

  private MembersInjector<TimeStrategy> timeStrategyMembersInjector;

  private MembersInjector<UCBasketRemoveRestrictedItems> uCBasketRemoveRestrictedItemsMembersInjector;

  private Provider<OrderMethodFragmentVM> orderMethodFragmentVMProvider;

  private MembersInjector<PastOrderViewHolder> pastOrderViewHolderMembersInjector;

  private MembersInjector<QuantityButtonsStrategy> quantityButtonsStrategyMembersInjector;

  private MembersInjector<UCBasketSetAddress> uCBasketSetAddressMembersInjector;

  private MembersInjector<UCBeaconUpdate> uCBeaconUpdateMembersInjector;

  private MembersInjector<PastOrderDiscountsAdapter> pastOrderDiscountsAdapterMembersInjector;

  private MembersInjector<UCAppStyleGet> uCAppStyleGetMembersInjector;

  private MembersInjector<SteppedOptionsFragment> steppedOptionsFragmentMembersInjector;

  private MembersInjector<UCGalleryGet> uCGalleryGetMembersInjector;

  private MembersInjector<OrderCompleteFragment> orderCompleteFragmentMembersInjector;

  private Provider<StorelistFlowFragmentVM> storelistFlowFragmentVMProvider;

  private MembersInjector<UCBasketRemoveLoyaltyPoints> uCBasketRemoveLoyaltyPointsMembersInjector;

  private MembersInjector<RealexHPPFragment> realexHPPFragmentMembersInjector;

  private Provider<StoresAdapter> storesAdapterProvider;

  private MembersInjector<StoreReviewDialog> storeReviewDialogMembersInjector;

  private MembersInjector<StoreReviewPresenter> storeReviewPresenterMembersInjector;

  private MembersInjector<StripeCardPaymentStrategy> stripeCardPaymentStrategyMembersInjector;

  private MembersInjector<RVCountriesAdapter> rVCountriesAdapterMembersInjector;

  private Provider<TablePresenter> tablePresenterProvider;

  private MembersInjector<StoreListFlowFragment> storeListFlowFragmentMembersInjector;

  private MembersInjector<RefreshContentPresenter> refreshContentPresenterMembersInjector;

  private MembersInjector<UCBasketToggleSurcharge> uCBasketToggleSurchargeMembersInjector;

  private MembersInjector<ReferFriendInfoFragment> referFriendInfoFragmentMembersInjector;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private MembersInjector<TableOrderDialog> tableOrderDialogMembersInjector;

  private MembersInjector<SelectPaymentCardFragment> selectPaymentCardFragmentMembersInjector;

  private MembersInjector<UCBasketClear> uCBasketClearMembersInjector;

  private MembersInjector<SubscriptionHolidayPickerDialog> subscriptionHolidayPickerDialogMembersInjector;

  private MembersInjector<SubscriptionHolidaysFragment> subscriptionHolidaysFragmentMembersInjector;

  private MembersInjector<SteppedOptionsInstanceViewHolder> steppedOptionsInstanceViewHolderMembersInjector;

  private MembersInjector<StoreAdapter> storeAdapterMembersInjector;

  private MembersInjector<ToolbarForDialogHelper> toolbarForDialogHelperMembersInjector;

  private MembersInjector<TimeSlotsTimeStrategy> timeSlotsTimeStrategyMembersInjector;

  private MembersInjector<TextViewTwoLabels> textViewTwoLabelsMembersInjector;

  private MembersInjector<StoresResultsPresenter> storesResultsPresenterMembersInjector;

  private MembersInjector<UCComingSoonSubmission> uCComingSoonSubmissionMembersInjector;

  private MembersInjector<TextViewStyled> textViewStyledMembersInjector;

  private MembersInjector<TintableImageView> tintableImageViewMembersInjector;

  private MembersInjector<SimpleWebViewDialog> simpleWebViewDialogMembersInjector;

  private MembersInjector<RealexCardPaymentStrategy> realexCardPaymentStrategyMembersInjector;

  private MembersInjector<UCBasketRedeemLoyaltyPoints> uCBasketRedeemLoyaltyPointsMembersInjector;

  private MembersInjector<UCBasketGet> uCBasketGetMembersInjector;

  private MembersInjector<StorePickerFragmentForTable> storePickerFragmentForTableMembersInjector;

  private MembersInjector<StoreHelper> storeHelperMembersInjector;

  private MembersInjector<PastOrderOptionsDialog> pastOrderOptionsDialogMembersInjector;

  private MembersInjector<UCDeleteSubscriptionHoliday> uCDeleteSubscriptionHolidayMembersInjector;

  private MembersInjector<SurchargesAdapter> surchargesAdapterMembersInjector;

  private MembersInjector<SearchResultsAdapter> searchResultsAdapterMembersInjector;

  private MembersInjector<StoreAdapter.StoreHolderWithLogo> storeHolderWithLogoMembersInjector;

  private MembersInjector<StoreAdapterForTable.StoreHolderForTable> storeHolderForTableMembersInjector;

  private MembersInjector<StoreAdapterForTable> storeAdapterForTableMembersInjector;

  private MembersInjector<PastOrderDialog> pastOrderDialogMembersInjector;

  private MembersInjector<StyledCheckBox> styledCheckBoxMembersInjector;

  private MembersInjector<UCDeleteUserAddress> uCDeleteUserAddressMembersInjector;

  private MembersInjector<UCCreateSourceOrder> uCCreateSourceOrderMembersInjector;

  private MembersInjector<StyledButton> styledButtonMembersInjector;

  private MembersInjector<TimeTableTimeStrategy> timeTableTimeStrategyMembersInjector;
}
