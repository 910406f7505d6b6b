package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment;
import com.garrevio.whitelabel.fragments.addresses.UpdateAddressFragment;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment;
import com.garrevio.whitelabel.fragments.menu.MenuController;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateRealexCardFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateStripeCardFragment;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidayPickerDialog;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverToolbarPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofBaseFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofCashCollectedFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofDOBFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofSignatureFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofStartFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiver;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<WhitelabelApp> whitelabelAppMembersInjector;

  private MembersInjector<ActivityBase> activityBaseMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private MembersInjector<F1StartActivity> f1StartActivityMembersInjector;

  private MembersInjector<StoresResultsPresenter> storesResultsPresenterMembersInjector;

  private MembersInjector<BackgroundWorkPresenter> backgroundWorkPresenterMembersInjector;

  private MembersInjector<LocationFinderPresenter> locationFinderPresenterMembersInjector;

  private MembersInjector<HelperPresenter> helperPresenterMembersInjector;

  private MembersInjector<DeepLinkPresenter> deepLinkPresenterMembersInjector;

  private MembersInjector<StoreReviewPresenter> storeReviewPresenterMembersInjector;

  private MembersInjector<ReferFriendPresenter> referFriendPresenterMembersInjector;

  private MembersInjector<NewUserPopUpPresenter> newUserPopUpPresenterMembersInjector;

  private MembersInjector<DismissedCampaignProvider> dismissedCampaignProviderMembersInjector;

  private MembersInjector<DriverTipPresenter> driverTipPresenterMembersInjector;

  private MembersInjector<RecommendedItemsPresenter> recommendedItemsPresenterMembersInjector;

  private MembersInjector<AutocompletePlacesPresenter> autocompletePlacesPresenterMembersInjector;

  private MembersInjector<RefreshContentPresenter> refreshContentPresenterMembersInjector;

  private MembersInjector<DriverActivity> driverActivityMembersInjector;

  private MembersInjector<LocationReceiver> locationReceiverMembersInjector;

  private MembersInjector<DriverUnableToDeliverFragment> driverUnableToDeliverFragmentMembersInjector;

  private MembersInjector<DriverOrderListFragment> driverOrderListFragmentMembersInjector;

  private MembersInjector<DriverCashOwedFragment> driverCashOwedFragmentMembersInjector;

  private MembersInjector<DriverOrderDetailsFragment> driverOrderDetailsFragmentMembersInjector;

  private MembersInjector<DriverOrderNotesFragment> driverOrderNotesFragmentMembersInjector;

  private MembersInjector<QuantityUpdateFragment> quantityUpdateFragmentMembersInjector;

  private MembersInjector<RefundOptionsDialog> refundOptionsDialogMembersInjector;

  private MembersInjector<DriverToolbarPresenter> driverToolbarPresenterMembersInjector;

  private MembersInjector<LocationUpdatesPresenter> locationUpdatesPresenterMembersInjector;

  private MembersInjector<DriverOrderUpdatePresenter> driverOrderUpdatePresenterMembersInjector;

  private MembersInjector<DelayedDriverOrderUpdateProvider>
      delayedDriverOrderUpdateProviderMembersInjector;

  private MembersInjector<EnRouteOrderCheckProvider> enRouteOrderCheckProviderMembersInjector;

  private MembersInjector<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterMembersInjector;

  private MembersInjector<AgeProofBaseFrag> ageProofBaseFragMembersInjector;

  private MembersInjector<AgeProofCashCollectedFrag> ageProofCashCollectedFragMembersInjector;

  private MembersInjector<AgeProofDOBFrag> ageProofDOBFragMembersInjector;

  private MembersInjector<AgeProofIDTypeFrag> ageProofIDTypeFragMembersInjector;

  private MembersInjector<AgeProofSignatureFrag> ageProofSignatureFragMembersInjector;

  private MembersInjector<AgeProofStartFrag> ageProofStartFragMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<ImageDetailActivity> imageDetailActivityMembersInjector;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  private MembersInjector<NetworkStateReceiver> networkStateReceiverMembersInjector;

  private MembersInjector<LocationHelper> locationHelperMembersInjector;

  private MembersInjector<OrderMethodPickerDialog> orderMethodPickerDialogMembersInjector;

  private MembersInjector<InviteVerificationDialog> inviteVerificationDialogMembersInjector;

  private MembersInjector<CarouselDialog> carouselDialogMembersInjector;

  private MembersInjector<SubscriptionHolidayPickerDialog>
      subscriptionHolidayPickerDialogMembersInjector;

  private MembersInjector<DeepLinkDialog> deepLinkDialogMembersInjector;

  private MembersInjector<BusinessProfile> businessProfileMembersInjector;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private MembersInjector<TableOrderDialog> tableOrderDialogMembersInjector;

  private MembersInjector<MenuController> menuControllerMembersInjector;

  @Override
  public final void inject(WhitelabelApp target) {
    whitelabelAppMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(ActivityBase target) {
    activityBaseMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(StartActivity target) {
    startActivityMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(F1StartActivity target) {
    f1StartActivityMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(StoresResultsPresenter target) {
    storesResultsPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(TablePresenter target) {
    MembersInjectors.<TablePresenter>noOp().injectMembers(target);
  }

  @Override
  public final void inject(BackgroundWorkPresenter target) {
    backgroundWorkPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(LocationFinderPresenter target) {
    locationFinderPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(HelperPresenter target) {
    helperPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DeepLinkPresenter target) {
    deepLinkPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(StoreReviewPresenter target) {
    storeReviewPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(ReferFriendPresenter target) {
    referFriendPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(NewUserPopUpPresenter target) {
    newUserPopUpPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DismissedCampaignProvider target) {
    dismissedCampaignProviderMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverTipPresenter target) {
    driverTipPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(RecommendedItemsPresenter target) {
    recommendedItemsPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AutocompletePlacesPresenter target) {
    autocompletePlacesPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(RefreshContentPresenter target) {
    refreshContentPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverActivity target) {
    driverActivityMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(LocationReceiver target) {
    locationReceiverMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverUnableToDeliverFragment target) {
    driverUnableToDeliverFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverOrderListFragment target) {
    driverOrderListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverCashOwedFragment target) {
    driverCashOwedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverOrderDetailsFragment target) {
    driverOrderDetailsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverOrderNotesFragment target) {
    driverOrderNotesFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(QuantityUpdateFragment target) {
    quantityUpdateFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(RefundOptionsDialog target) {
    refundOptionsDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverToolbarPresenter target) {
    driverToolbarPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(LocationUpdatesPresenter target) {
    locationUpdatesPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DriverOrderUpdatePresenter target) {
    driverOrderUpdatePresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DelayedDriverOrderUpdateProvider target) {
    delayedDriverOrderUpdateProviderMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(EnRouteOrderCheckProvider target) {
    enRouteOrderCheckProviderMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(EnRouteOrderCheckPresenter target) {
    enRouteOrderCheckPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AgeProofBaseFrag target) {
    ageProofBaseFragMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AgeProofCashCollectedFrag target) {
    ageProofCashCollectedFragMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AgeProofDOBFrag target) {
    ageProofDOBFragMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AgeProofIDTypeFrag target) {
    ageProofIDTypeFragMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AgeProofSignatureFrag target) {
    ageProofSignatureFragMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AgeProofStartFrag target) {
    ageProofStartFragMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(LoginPresenter target) {
    loginPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(ImageDetailActivity target) {
    imageDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(MyFirebaseMessagingService target) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(NetworkStateReceiver target) {
    networkStateReceiverMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(LocationHelper target) {
    locationHelperMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(OrderMethodPickerDialog target) {
    orderMethodPickerDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(InviteVerificationDialog target) {
    inviteVerificationDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(CarouselDialog target) {
    carouselDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(SubscriptionHolidayPickerDialog target) {
    subscriptionHolidayPickerDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DeepLinkDialog target) {
    deepLinkDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(BusinessProfile target) {
    businessProfileMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(MenuFragment target) {
    menuFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(TableOrderDialog target) {
    tableOrderDialogMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(MenuController target) {
    menuControllerMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(BasketFragment target) {
    basketFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AccountFragment target) {
    accountFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(EditMemberProfileFragment target) {
    editMemberProfileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(DeliveryAddressesListFragment target) {
    deliveryAddressesListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(SelectPaymentCardFragment target) {
    selectPaymentCardFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(StoredPaymentCardsFragment target) {
    storedPaymentCardsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(UpdateStripeCardFragment target) {
    updateStripeCardFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(UpdateRealexCardFragment target) {
    updateRealexCardFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(AddressLookupHelper target) {
    addressLookupHelperMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(UpdateAddressFragment target) {
    updateAddressFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(LoyaltyCirclesFragment target) {
    loyaltyCirclesFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(OrderTimeFragment target) {
    orderTimeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(WebViewWrappedPaymentGateways target) {
    webViewWrappedPaymentGatewaysMembersInjector.injectMembers(target);
  }
}
