package com.garrevio.whitelabel.di;

import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.checkout.ordertime.DateAndTimePresenter;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder;
import com.garrevio.whitelabel.fragments.cuisinepicker.CuisinePickerFragment;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyDrawingsProvider;
import com.garrevio.whitelabel.fragments.memberprofile.DateOfBirthStrategy;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment;
import com.garrevio.whitelabel.fragments.menu.BasketComplexItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.MenuController;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.menu.MenuListAdapter;
import com.garrevio.whitelabel.fragments.menu.grid.MenuGridAdapter;
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.views.AutofitTextViewStyled;
import com.garrevio.whitelabel.views.CustomToggleButton;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverEnRouteWarningDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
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
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiver;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Generated dependency-injection component. It holds the injector and provider fields for
 * the app's screens, view models, caches and services.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Constants> constantsProvider;

  private Provider<ItemCache> itemCacheProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<Basket> basketProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppStyle> appStyleProvider;

  private Provider<BusinessProfile> businessProfileProvider;

  private Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider;

  private Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider;

  private Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

  private Provider<F1HostFragmentVM> f1HostFragmentVMProvider;

  private Provider<F1OrderTypeFragmentVM> f1OrderTypeFragmentVMProvider;

  private Provider<F1ChooseStoreFragmentVM> f1ChooseStoreFragmentVMProvider;

  private Provider<Analytics> analyticsProvider;

  private MembersInjector<BasketMissedDiscountVH> basketMissedDiscountVHMembersInjector;

  private MembersInjector<DiscountsAdapter> discountsAdapterMembersInjector;

  private MembersInjector<BasketItemVH> basketItemVHMembersInjector;

  private MembersInjector<BasketFragment> basketFragmentMembersInjector;

  private MembersInjector<EditTextSimple> editTextSimpleMembersInjector;

  private MembersInjector<BasketItemViewHolder> basketItemViewHolderMembersInjector;

  private MembersInjector<MenuListAdapter> menuListAdapterMembersInjector;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private Provider<AgeProofCache> ageProofCacheProvider;

  private MembersInjector<AgeProofStartFrag> ageProofStartFragMembersInjector;

  private Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private Provider<GeocoderWrapper> geocoderWrapperProvider;

  private MembersInjector<LocationHelper> locationHelperMembersInjector;

  private Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private MembersInjector<AddressLookupHelper> addressLookupHelperMembersInjector;

  private MembersInjector<DeliveryAddressesListFragment>
      deliveryAddressesListFragmentMembersInjector;

  private MembersInjector<DeliveryAddressFragment> deliveryAddressFragmentMembersInjector;

  private MembersInjector<DeliveryLocationCache> deliveryLocationCacheMembersInjector;

  private Provider<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheProvider;

  private MembersInjector<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheMembersInjector;

  private Provider<WhitelabelApp> appProvider;

  private Provider<CountryDataHelper> countryDataHelperProvider;

  private MembersInjector<CountryDataHelper> countryDataHelperMembersInjector;

  private MembersInjector<DateOfBirthStrategy> dateOfBirthStrategyMembersInjector;

  private MembersInjector<DriverActivity> driverActivityMembersInjector;

  private MembersInjector<GalleryCategoryFragment> galleryCategoryFragmentMembersInjector;

  private Provider<GalleryData> galleryDataProvider;

  private MembersInjector<GalleryImagesFragment> galleryImagesFragmentMembersInjector;

  private MembersInjector<DriverOrderNotesFragment> driverOrderNotesFragmentMembersInjector;

  private MembersInjector<DriverOrderListFragment> driverOrderListFragmentMembersInjector;

  private MembersInjector<DriverCashOwedFragment> driverCashOwedFragmentMembersInjector;

  private MembersInjector<DriverOrderDetailsFragment> driverOrderDetailsFragmentMembersInjector;

  private MembersInjector<DriverUnableToDeliverFragment>
      driverUnableToDeliverFragmentMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<BrewdogStyle> brewdogStyleProvider;

  private MembersInjector<F1ChooseStoreFragment> f1ChooseStoreFragmentMembersInjector;

  private Provider<CallbackManager> callbackManagerProvider;

  private MembersInjector<HelperPresenter> helperPresenterMembersInjector;

  private MembersInjector<LocationFinderPresenter> locationFinderPresenterMembersInjector;

  private MembersInjector<BackgroundWorkPresenter> backgroundWorkPresenterMembersInjector;

  private MembersInjector<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterMembersInjector;

  private MembersInjector<F1StartActivity> f1StartActivityMembersInjector;

  private MembersInjector<AgeProofDOBFrag> ageProofDOBFragMembersInjector;

  private MembersInjector<AgeProofSignatureFrag> ageProofSignatureFragMembersInjector;

  private MembersInjector<AgeProofCashCollectedFrag> ageProofCashCollectedFragMembersInjector;

  private MembersInjector<ImageDetailActivity.ImageDetailFragment>
      imageDetailFragmentMembersInjector;

  private MembersInjector<AgeProofBaseFrag> ageProofBaseFragMembersInjector;

  private MembersInjector<DateAndTimePresenter> dateAndTimePresenterMembersInjector;

  private MembersInjector<CuisinePickerFragment> cuisinePickerFragmentMembersInjector;

  private MembersInjector<CarouselDialog> carouselDialogMembersInjector;

  private Provider<DBHelper> dbHelperProvider;

  private MembersInjector<AgeProofIDTypeFrag> ageProofIDTypeFragMembersInjector;

  private MembersInjector<FacebookShareButton> facebookShareButtonMembersInjector;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private MembersInjector<GridCheckboxHolder> gridCheckboxHolderMembersInjector;

  private MembersInjector<GridAddersHolder> gridAddersHolderMembersInjector;

  private MembersInjector<ComplexItemFragment> complexItemFragmentMembersInjector;

  private MembersInjector<CustomToggleButton> customToggleButtonMembersInjector;

  private MembersInjector<BasketComplexItemViewHolder> basketComplexItemViewHolderMembersInjector;

  private MembersInjector<InviteVerificationDialog> inviteVerificationDialogMembersInjector;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  private MembersInjector<ActivityBase> activityBaseMembersInjector;

  private MembersInjector<AppUpdateFragment> appUpdateFragmentMembersInjector;

  private MembersInjector<AutocompletePlacesPresenter> autocompletePlacesPresenterMembersInjector;

  private MembersInjector<AutofitTextViewStyled> autofitTextViewStyledMembersInjector;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<ViewModel> bindsChooseOrderTypeFragmentVMProvider;

  private Provider<ViewModel> bindsChooseStoreFragmentVMProvider;

  private Provider<ViewModel> bindsF1ChooseStoreFragmentVMProvider;

  private Provider<ViewModel> bindsOrderMethodFragmentVMProvider;

  private Provider<ViewModel> bindsStoreListFlowFragmentVMProvider;

  private MembersInjector<BusinessProfile> businessProfileMembersInjector;

  private MembersInjector<CardPaymentCheckoutFragment> cardPaymentCheckoutFragmentMembersInjector;

  private MembersInjector<DeepLinkDialog> deepLinkDialogMembersInjector;

  private MembersInjector<DeepLinkPresenter> deepLinkPresenterMembersInjector;

  private Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider;

  private MembersInjector<DelayedDriverOrderUpdateProvider>
      delayedDriverOrderUpdateProviderMembersInjector;

  private Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  private MembersInjector<DismissedCampaignProvider> dismissedCampaignProviderMembersInjector;

  private Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private MembersInjector<DriverEnRouteWarningDialog> driverEnRouteWarningDialogMembersInjector;

  private MembersInjector<DriverLocationDialog> driverLocationDialogMembersInjector;

  private Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider;

  private MembersInjector<DriverOrderUpdatePresenter> driverOrderUpdatePresenterMembersInjector;

  private Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private MembersInjector<DriverTipPresenter> driverTipPresenterMembersInjector;

  private MembersInjector<DriverToolbarPresenter> driverToolbarPresenterMembersInjector;

  private MembersInjector<EditMemberProfileFragment> editMemberProfileFragmentMembersInjector;

  private Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider;

  private MembersInjector<EnRouteOrderCheckProvider> enRouteOrderCheckProviderMembersInjector;

  private Provider<EstimoteWrapper> estimoteWrapperProvider;

  private MembersInjector<F1HostFragment> f1HostFragmentMembersInjector;

  private MembersInjector<F1OrderTypeFragment> f1OrderTypeFragmentMembersInjector;

  private MembersInjector<ForgetPasswordFragment> forgetPasswordFragmentMembersInjector;

  private MembersInjector<FragmentBase> fragmentBaseMembersInjector;

  private MembersInjector<GrayToggleButton> grayToggleButtonMembersInjector;

  private MembersInjector<ImageDetailActivity> imageDetailActivityMembersInjector;

  private MembersInjector<ImageViewStyled> imageViewStyledMembersInjector;

  private MembersInjector<LocationReceiver> locationReceiverMembersInjector;

  private MembersInjector<LocationUpdatesPresenter> locationUpdatesPresenterMembersInjector;

  private MembersInjector<LoginForAccountFragment> loginForAccountFragmentMembersInjector;

  private MembersInjector<LoginForCheckoutFragment> loginForCheckoutFragmentMembersInjector;

  private MembersInjector<LoyaltyCirclesFragment> loyaltyCirclesFragmentMembersInjector;

  private MembersInjector<LoyaltyDrawingsProvider> loyaltyDrawingsProviderMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MenuController> menuControllerMembersInjector;

  private MembersInjector<MenuGridAdapter> menuGridAdapterMembersInjector;

  private MembersInjector<MultiInstanceValueHolder> multiInstanceValueHolderMembersInjector;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;
}
