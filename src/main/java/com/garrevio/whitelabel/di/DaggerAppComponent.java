/*
 * Builds and holds the app's object graph. A Builder collects AppModule, NetworkingModule and
 * LogicModule, and the private constructor runs initialize through initialize4 to wire providers
 * and members injectors. Shared objects such as the basket, store cache, business profile, API
 * client and most use cases sit behind DoubleCheck providers, so each is created on its first
 * get() and then reused for the component's lifetime; a few providers instead build a new object
 * on every call. Objects that Android or other code creates (activities, fragments, views,
 * services, receivers, use cases) call the matching inject overload, and most overloads hand the
 * target to a MembersInjector that fills its fields from those providers. Five view models are
 * reached through a class-keyed map behind one shared ViewModelFactory, and the initialize steps
 * must keep their order because later assignments read fields set by earlier ones.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.NetworkStateReceiver_MembersInjector;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.WhitelabelApp_MembersInjector;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ActivityBase_MembersInjector;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.ImageDetailActivity_ImageDetailFragment_MembersInjector;
import com.garrevio.whitelabel.activities.ImageDetailActivity_MembersInjector;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.MainActivity_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragmentVM_Factory;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragmentVM_Factory;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragmentVM_Factory;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.ResourceProvider;
import com.garrevio.whitelabel.activities.startactivity.ResourceProvider_Factory;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter;
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFragmentVM_Factory;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StorelistFlowFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StorelistFlowFragmentVM_Factory;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoresAdapter;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoresAdapter_Factory;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.estimote.EstimoteWrapperImpl;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService_MembersInjector;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.MapFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.PreForgetPasswordController;
import com.garrevio.whitelabel.fragments.PreForgetPasswordController_MembersInjector;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.StoreHelper_MembersInjector;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper_MembersInjector;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.about.AboutFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper_MembersInjector;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.addresses.UpdateAddressFragment;
import com.garrevio.whitelabel.fragments.addresses.UpdateAddressFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.address.RVCountriesAdapter;
import com.garrevio.whitelabel.fragments.checkout.address.RVCountriesAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.ordertime.DateAndTimePresenter;
import com.garrevio.whitelabel.fragments.checkout.ordertime.DateAndTimePresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.SubscriptionTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.SubscriptionTimeStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeSlotsTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeSlotsTimeStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeTableTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeTableTimeStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.QuantityButtonsStrategy;
import com.garrevio.whitelabel.fragments.complexitem.QuantityButtonsStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsFragment;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.cuisinepicker.CuisinePickerFragment;
import com.garrevio.whitelabel.fragments.cuisinepicker.CuisinePickerFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyDrawingsProvider;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyDrawingsProvider_MembersInjector;
import com.garrevio.whitelabel.fragments.memberprofile.DateOfBirthStrategy;
import com.garrevio.whitelabel.fragments.memberprofile.DateOfBirthStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.BasketComplexItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketComplexItemViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.BasketItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketItemViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.MenuController;
import com.garrevio.whitelabel.fragments.menu.MenuController_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.MenuListAdapter;
import com.garrevio.whitelabel.fragments.menu.MenuListAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.grid.MenuGridAdapter;
import com.garrevio.whitelabel.fragments.menu.grid.MenuGridAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsAdapter;
import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsProvider;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsProvider_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDiscountsAdapter;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDiscountsAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderOptionsDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderOptionsDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder_MembersInjector;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateRealexCardFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateRealexCardFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateStripeCardFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateStripeCardFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterForTable;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterForTable_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterForTable_StoreHolderForTable_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter_StoreHolderWithLogo_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.stripe.RealexCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.stripe.RealexCardPaymentStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.stripe.StripeCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.stripe.StripeCardPaymentStrategy_MembersInjector;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidayPickerDialog;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidayPickerDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidaysFragment;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidaysFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter_Factory;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription;
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription_Factory;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetSubscriptions;
import com.garrevio.whitelabel.logic.usecases.UCGetSubscriptions_Factory;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCGetNotificationColor;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces;
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces_Factory;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms_Factory;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment_Factory;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation_MembersInjector;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.BusinessProfile_MembersInjector;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.util.SegmentationAnalytics_Factory;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper_Factory;
import com.garrevio.whitelabel.util.ViewModelFactory;
import com.garrevio.whitelabel.util.ViewModelFactory_Factory;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.util.gps.LocationHelper_MembersInjector;
import com.garrevio.whitelabel.views.AutofitTextViewStyled;
import com.garrevio.whitelabel.views.AutofitTextViewStyled_MembersInjector;
import com.garrevio.whitelabel.views.CustomToggleButton;
import com.garrevio.whitelabel.views.CustomToggleButton_MembersInjector;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.EditTextSimple_MembersInjector;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.FacebookShareButton_MembersInjector;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.GrayToggleButton_MembersInjector;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.ImageViewStyled_MembersInjector;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.QuantityButtonStyled_MembersInjector;
import com.garrevio.whitelabel.views.SimpleWebViewDialog;
import com.garrevio.whitelabel.views.SimpleWebViewDialog_MembersInjector;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledButton_MembersInjector;
import com.garrevio.whitelabel.views.StyledCheckBox;
import com.garrevio.whitelabel.views.StyledCheckBox_MembersInjector;
import com.garrevio.whitelabel.views.StyledHorizontalDivider;
import com.garrevio.whitelabel.views.StyledHorizontalDivider_MembersInjector;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled_MembersInjector;
import com.garrevio.whitelabel.views.TextViewTwoLabels;
import com.garrevio.whitelabel.views.TextViewTwoLabels_MembersInjector;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.views.TintableImageView_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverEnRouteWarningDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverEnRouteWarningDialog_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverToolbarPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverToolbarPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofBaseFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofBaseFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofCashCollectedFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofCashCollectedFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofDOBFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofDOBFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofSignatureFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofSignatureFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofStartFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofStartFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiver;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiver_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component that provides dependency injection into the application.
 * Generated dependency-injection component. It holds the injector and provider fields for
 * the app's screens, view models, caches and services.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds one Constants for the component's lifetime, created in initialize from appModule and the
   * application provider. The API client, store cache, basket, use-case dependency bundle and many
   * injectors read it, and constants() returns this same object.
   */
  private Provider<Constants> constantsProvider;

  /**
   * Single ItemCache built from the store cache and the basket, so both of those providers must be
   * assigned before it in initialize. Menu, basket, store-picking and search injectors all receive
   * this one cache.
   */
  private Provider<ItemCache> itemCacheProvider;

  /**
   * Single ConnectivityManager from appModule. In this component its only consumer is the use-case
   * dependency bundle, which carries it to every use case built from that bundle.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Single Basket shared by the screens, presenters and use case injectors wired here, so a change
   * made through one holder is seen by all of them. It is built from the basket user details
   * cache, store cache, store helper and constants.
   */
  private Provider<Basket> basketProvider;

  /**
   * Map from view model class to that class's provider, built with five entries in initialize2 and
   * not wrapped in DoubleCheck. The ViewModelFactory is built from this provider, so a new view
   * model reachable through the factory needs a new entry in that map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Single AppStyle from appModule; style constants are derived from it together with the
   * application, and appStyle() returns this instance.
   */
  private Provider<AppStyle> appStyleProvider;

  /**
   * Single BusinessProfile created by appModule with no other inputs. Its own fields are filled
   * separately through inject(BusinessProfile) with the user details cache, and a large share of
   * the injectors and use case injectors here read it.
   */
  private Provider<BusinessProfile> businessProfileProvider;

  /**
   * Single cache of driver location updates; the location updates presenter and the driver
   * location update use case injector both receive it.
   */
  private Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider;

  /**
   * Single driver notification cache shared by the driver activity, driver order list, messaging
   * service and past orders screen.
   */
  private Provider<DriverNotificationCache> driverNotificationCacheProvider;

  /**
   * Single DriverOrderUpdatePresenter from appModule, handed to the driver screens and age proof
   * fragments. This provider only creates it; its fields are filled by
   * driverOrderUpdatePresenterMembersInjector when inject(DriverOrderUpdatePresenter) is called.
   */
  private Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider;

  /**
   * Single member summary cache read by the main, account, basket and refer screens and by the
   * member summary and mobile verification use case injectors.
   */
  private Provider<MemberSummaryCache> memberSummaryCacheProvider;

  /**
   * Single EnRouteOrderCheckPresenter from appModule, shared by the driver activity, location
   * receiver and driver location update use case.
   */
  private Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

  /**
   * Provider of F1HostFragmentVM that is not wrapped in DoubleCheck, so each get() constructs a
   * new view model from its ten provider inputs.
   */
  private Provider<F1HostFragmentVM> f1HostFragmentVMProvider;

  /**
   * Provider of F1OrderTypeFragmentVM wrapped in DoubleCheck, so the first get() builds the view
   * model and every later get() returns that same object for the component's lifetime.
   */
  private Provider<F1OrderTypeFragmentVM> f1OrderTypeFragmentVMProvider;

  /**
   * Provider of F1ChooseStoreFragmentVM with the same DoubleCheck wrapping, so one instance is
   * reused across gets.
   */
  private Provider<F1ChooseStoreFragmentVM> f1ChooseStoreFragmentVMProvider;

  /**
   * Single Analytics built from the application and the business profile, so both providers are
   * assigned before it in initialize.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Fills BasketMissedDiscountVH fields from the business profile, store cache, style constants
   * and basket; it has the same four inputs as the BasketItemVH injector.
   */
  private MembersInjector<BasketMissedDiscountVH> basketMissedDiscountVHMembersInjector;

  /**
   * Fills DiscountsAdapter fields from the basket, style constants, orders cache, business profile
   * and store cache.
   */
  private MembersInjector<DiscountsAdapter> discountsAdapterMembersInjector;

  private MembersInjector<BasketItemVH> basketItemVHMembersInjector;

  /**
   * Fills BasketFragment fields; it takes the view model factory first, then shared caches and the
   * basket, coupon, loyalty, subscription, table, room and custom place use cases.
   */
  private MembersInjector<BasketFragment> basketFragmentMembersInjector;

  /**
   * Fills EditTextSimple fields from the two style objects, constants and style constants.
   */
  private MembersInjector<EditTextSimple> editTextSimpleMembersInjector;

  private MembersInjector<BasketItemViewHolder> basketItemViewHolderMembersInjector;

  private MembersInjector<MenuListAdapter> menuListAdapterMembersInjector;

  /**
   * Fills MenuFragment fields, including the search, item, quantity and coupon use cases and the
   * shared view model factory.
   */
  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  /**
   * Single AgeProofCache shared by all six age proof fragments and the driver order details and
   * notes screens, so they all work on one object.
   */
  private Provider<AgeProofCache> ageProofCacheProvider;

  /**
   * Fills AgeProofStartFrag with the same seven providers, in the same order, as the other age
   * proof fragment injectors.
   */
  private MembersInjector<AgeProofStartFrag> ageProofStartFragMembersInjector;

  /**
   * Single basket user details cache; the basket is built from it, and several checkout, payment,
   * login, logout and password reset injectors also read it.
   */
  private Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  /**
   * Not wrapped in DoubleCheck: each get() goes back to the module factory rather than reusing a
   * stored GeocoderWrapper.
   */
  private Provider<GeocoderWrapper> geocoderWrapperProvider;

  /**
   * Fills LocationHelper with only the progress stack.
   */
  private MembersInjector<LocationHelper> locationHelperMembersInjector;

  /**
   * Single DeliveryLocationCache, the first provider assigned in initialize; its own fields come
   * from deliveryLocationCacheMembersInjector through inject(DeliveryLocationCache).
   */
  private Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  /**
   * Fills AddressLookupHelper from the progress stack, the address lookup use case and the
   * business profile.
   */
  private MembersInjector<AddressLookupHelper> addressLookupHelperMembersInjector;

  private MembersInjector<DeliveryAddressesListFragment>
      deliveryAddressesListFragmentMembersInjector;

  /**
   * Fills DeliveryAddressFragment, including location and address use cases and the application
   * itself.
   */
  private MembersInjector<DeliveryAddressFragment> deliveryAddressFragmentMembersInjector;

  /**
   * Fills a DeliveryLocationCache with the application, business profile and context stack when
   * inject(DeliveryLocationCache) is called.
   */
  private MembersInjector<DeliveryLocationCache> deliveryLocationCacheMembersInjector;

  /**
   * Single MemberDeliveryAddressesCache created in initialize2 and read by profile, address list
   * and address update screens and by the member addresses use case injector.
   */
  private Provider<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheProvider;

  /**
   * No-op injector: inject(MemberDeliveryAddressesCache) leaves the object unchanged.
   */
  private MembersInjector<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheMembersInjector;

  /**
   * Single WhitelabelApp from appModule. app() returns it, and the shared preferences, HTTP
   * client, constants, Picasso, database helper and other providers are built from it.
   */
  private Provider<WhitelabelApp> appProvider;

  /**
   * Single CountryDataHelper from appModule; its fields come from countryDataHelperMembersInjector
   * only through inject(CountryDataHelper).
   */
  private Provider<CountryDataHelper> countryDataHelperProvider;

  private MembersInjector<CountryDataHelper> countryDataHelperMembersInjector;

  private MembersInjector<DateOfBirthStrategy> dateOfBirthStrategyMembersInjector;

  /**
   * Fills DriverActivity; its first four inputs match the ActivityBase injector, followed by
   * driver caches, driver use cases and the two driver presenters.
   */
  private MembersInjector<DriverActivity> driverActivityMembersInjector;

  private MembersInjector<GalleryCategoryFragment> galleryCategoryFragmentMembersInjector;

  /**
   * Single GalleryData shared by the gallery fragments, the image detail activity and fragment,
   * and the gallery use case injector, so all of them hold one object.
   */
  private Provider<GalleryData> galleryDataProvider;

  private MembersInjector<GalleryImagesFragment> galleryImagesFragmentMembersInjector;

  /**
   * Fills DriverOrderNotesFragment, including the notes cache, order update use case and age proof
   * cache.
   */
  private MembersInjector<DriverOrderNotesFragment> driverOrderNotesFragmentMembersInjector;

  private MembersInjector<DriverOrderListFragment> driverOrderListFragmentMembersInjector;

  private MembersInjector<DriverCashOwedFragment> driverCashOwedFragmentMembersInjector;

  private MembersInjector<DriverOrderDetailsFragment> driverOrderDetailsFragmentMembersInjector;

  private MembersInjector<DriverUnableToDeliverFragment>
      driverUnableToDeliverFragmentMembersInjector;

  /**
   * Fills LoginPresenter with the login and logout use cases among other inputs; assigned in
   * initialize2 after the login use case provider.
   */
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * Single style object built from the application; styled views, the carousel dialog, the
   * background work presenter and the CustomToggleButton injector read it.
   */
  private Provider<BrewdogStyle> brewdogStyleProvider;

  private MembersInjector<F1ChooseStoreFragment> f1ChooseStoreFragmentMembersInjector;

  /**
   * Single CallbackManager from appModule; every activity injector, both login fragments and the
   * share button receive it.
   */
  private Provider<CallbackManager> callbackManagerProvider;

  private MembersInjector<HelperPresenter> helperPresenterMembersInjector;

  private MembersInjector<LocationFinderPresenter> locationFinderPresenterMembersInjector;

  private MembersInjector<BackgroundWorkPresenter> backgroundWorkPresenterMembersInjector;

  private MembersInjector<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterMembersInjector;

  private MembersInjector<F1StartActivity> f1StartActivityMembersInjector;

  private MembersInjector<AgeProofDOBFrag> ageProofDOBFragMembersInjector;

  private MembersInjector<AgeProofSignatureFrag> ageProofSignatureFragMembersInjector;

  private MembersInjector<AgeProofCashCollectedFrag> ageProofCashCollectedFragMembersInjector;

  /**
   * Fills the nested ImageDetailActivity.ImageDetailFragment from the gallery data and Picasso.
   */
  private MembersInjector<ImageDetailActivity.ImageDetailFragment>
      imageDetailFragmentMembersInjector;

  /**
   * Fills AgeProofBaseFrag; used when the inject target's declared type is AgeProofBaseFrag.
   */
  private MembersInjector<AgeProofBaseFrag> ageProofBaseFragMembersInjector;

  private MembersInjector<DateAndTimePresenter> dateAndTimePresenterMembersInjector;

  private MembersInjector<CuisinePickerFragment> cuisinePickerFragmentMembersInjector;

  private MembersInjector<CarouselDialog> carouselDialogMembersInjector;

  /**
   * Single DBHelper built from the application; the app style use cases, dismissed campaign
   * provider, delayed driver order update provider and en-route check provider injectors read it.
   */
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

  /**
   * Fills the four fields every activity base needs: progress stack, context stack, network state
   * and callback manager; the MainActivity, StartActivity, F1StartActivity, DriverActivity and
   * ImageDetailActivity injectors start with the same four.
   */
  private MembersInjector<ActivityBase> activityBaseMembersInjector;

  private MembersInjector<AppUpdateFragment> appUpdateFragmentMembersInjector;

  private MembersInjector<AutocompletePlacesPresenter> autocompletePlacesPresenterMembersInjector;

  private MembersInjector<AutofitTextViewStyled> autofitTextViewStyledMembersInjector;

  /**
   * Same provider object as viewModelFactoryProvider, cast to Provider<ViewModelProvider.Factory>;
   * fragments injected through either field share one ViewModelFactory.
   */
  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  /**
   * Holds f1HostFragmentVMProvider under the Provider<ViewModel> type and is stored in the view
   * model map under F1HostFragmentVM.class.
   */
  private Provider<ViewModel> bindsChooseOrderTypeFragmentVMProvider;

  /**
   * Holds f1OrderTypeFragmentVMProvider and is stored in the map under
   * F1OrderTypeFragmentVM.class.
   */
  private Provider<ViewModel> bindsChooseStoreFragmentVMProvider;

  /**
   * Holds f1ChooseStoreFragmentVMProvider and is stored in the map under
   * F1ChooseStoreFragmentVM.class.
   */
  private Provider<ViewModel> bindsF1ChooseStoreFragmentVMProvider;

  /**
   * Holds orderMethodFragmentVMProvider, which is not DoubleCheck-wrapped, so each get() through
   * the map creates a new OrderMethodFragmentVM.
   */
  private Provider<ViewModel> bindsOrderMethodFragmentVMProvider;

  /**
   * Holds storelistFlowFragmentVMProvider, also unwrapped, so each get() creates a new
   * StorelistFlowFragmentVM.
   */
  private Provider<ViewModel> bindsStoreListFlowFragmentVMProvider;

  /**
   * Fills a BusinessProfile with the user details cache through inject(BusinessProfile).
   */
  private MembersInjector<BusinessProfile> businessProfileMembersInjector;

  private MembersInjector<CardPaymentCheckoutFragment> cardPaymentCheckoutFragmentMembersInjector;

  private MembersInjector<DeepLinkDialog> deepLinkDialogMembersInjector;

  private MembersInjector<DeepLinkPresenter> deepLinkPresenterMembersInjector;

  /**
   * Single DelayedDriverOrderUpdateProvider from appModule, passed to the driver order update
   * presenter; its database helper and Gson arrive via the matching injector only when
   * inject(DelayedDriverOrderUpdateProvider) is called.
   */
  private Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider;

  private MembersInjector<DelayedDriverOrderUpdateProvider>
      delayedDriverOrderUpdateProviderMembersInjector;

  /**
   * Single DismissedCampaignProvider from appModule, read by the deep link presenter and the
   * set-location and campaign use case injectors; its database helper is filled through
   * dismissedCampaignProviderMembersInjector.
   */
  private Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  private MembersInjector<DismissedCampaignProvider> dismissedCampaignProviderMembersInjector;

  /**
   * Single driver app settings cache built from the application; driver screens, age proof
   * fragments and the restore session and login use case injectors receive it.
   */
  private Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private MembersInjector<DriverEnRouteWarningDialog> driverEnRouteWarningDialogMembersInjector;

  private MembersInjector<DriverLocationDialog> driverLocationDialogMembersInjector;

  /**
   * Single driver order notes cache shared by the order details, notes and quantity update
   * screens.
   */
  private Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider;

  private MembersInjector<DriverOrderUpdatePresenter> driverOrderUpdatePresenterMembersInjector;

  /**
   * Single driver orders cache shared by the driver screens, location receiver, presenters and
   * driver use case injectors, so they all act on one object.
   */
  private Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private MembersInjector<DriverTipPresenter> driverTipPresenterMembersInjector;

  private MembersInjector<DriverToolbarPresenter> driverToolbarPresenterMembersInjector;

  private MembersInjector<EditMemberProfileFragment> editMemberProfileFragmentMembersInjector;

  /**
   * Single EnRouteOrderCheckProvider from appModule, assigned in initialize2 just before the
   * presenter injector that reads it.
   */
  private Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider;

  private MembersInjector<EnRouteOrderCheckProvider> enRouteOrderCheckProviderMembersInjector;

  /**
   * Single EstimoteWrapper from appModule, read by the main activity and order complete screen;
   * inject(EstimoteWrapperImpl) changes nothing.
   */
  private Provider<EstimoteWrapper> estimoteWrapperProvider;

  private MembersInjector<F1HostFragment> f1HostFragmentMembersInjector;

  private MembersInjector<F1OrderTypeFragment> f1OrderTypeFragmentMembersInjector;

  private MembersInjector<ForgetPasswordFragment> forgetPasswordFragmentMembersInjector;

  /**
   * Fills FragmentBase with only the view model factory; it is the last assignment in initialize4.
   */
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

  /**
   * Fills MainActivity from the largest input list in initialize: the four activity-base inputs
   * followed by style, cache, basket, store, order and use case providers.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MenuController> menuControllerMembersInjector;

  private MembersInjector<MenuGridAdapter> menuGridAdapterMembersInjector;

  private MembersInjector<MultiInstanceValueHolder> multiInstanceValueHolderMembersInjector;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  /**
   * Single Gson from NetworkingModule, shared by the API, the use-case dependency bundle, the
   * driver location dialog and the delayed driver order update injector.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Single payments methods cache assigned in initialize4, right before the Stripe source, payment
   * method and setup intent use case injectors that read it.
   */
  private Provider<PaymentsMethodsCache> paymentsMethodsCacheProvider;

  /**
   * Single OrdersCache, despite the field name; order, account, payment, subscription and
   * driver-location code share it.
   */
  private Provider<OrdersCache> myOrdersDataProvider;

  /**
   * Single order status cache assigned in initialize4; only the checkout status use case injector
   * reads it.
   */
  private Provider<OrderStatusCache> orderStatusCacheProvider;

  /**
   * Single search results cache shared by the menu fragment, menu adapters and global search use
   * case injector.
   */
  private Provider<SearchResultsCache> searchResultsCacheProvider;

  /**
   * Single subscription holidays cache; the holidays fragment and the get, add and delete holiday
   * use case injectors read it.
   */
  private Provider<SubscriptionHolidaysCache> subscriptionHolidaysCacheProvider;

  /**
   * Single StoreCache built from constants and the business profile; storeCache() returns it.
   */
  private Provider<StoreCache> storeCacheProvider;

  /**
   * Single notification action cache read by main, basket, menu and deep link code and by the
   * notification and campaign use case injectors.
   */
  private Provider<NotificationActionCache> notificationActionCacheProvider;

  /**
   * Single StoreHelper from appModule; the basket is built from it, and its own business profile
   * field is filled through inject(StoreHelper).
   */
  private Provider<StoreHelper> storeHelperProvider;

  /**
   * Single SegmentationAnalytics constructed by its own factory from the application, user details
   * and constants; login, profile, order complete and login use case injectors read it.
   */
  private Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  private MembersInjector<MyOrdersFragment> myOrdersFragmentMembersInjector;

  /**
   * Single Session built from shared preferences; it feeds the use-case dependency bundle and
   * several basket use case injectors.
   */
  private Provider<Session> sessionProvider;

  private MembersInjector<PreForgetPasswordController> preForgetPasswordControllerMembersInjector;

  private MembersInjector<QuantityUpdateFragment> quantityUpdateFragmentMembersInjector;

  private MembersInjector<UCCheckMobileVerificationCode>
      uCCheckMobileVerificationCodeMembersInjector;

  private MembersInjector<PastOrderDetailsFragment> pastOrderDetailsFragmentMembersInjector;

  private MembersInjector<SubscriptionTimeStrategy> subscriptionTimeStrategyMembersInjector;

  /**
   * Single ResourceProvider constructed from the application; only the order method view model
   * receives it.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * Single ProgressStack built from the application, shared by the activities, fragments,
   * presenters and helpers that show progress.
   */
  private Provider<ProgressStack> providesProgressStackProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  /**
   * Single SharedPreferences from appModule and the application; the session and user details
   * caches are built from it, so it is assigned before them.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Single NetworkStateObservable; the application, activities, menu fragment, driver order update
   * presenter and use-case bundle read it, and NetworkStateReceiver receives it through inject.
   */
  private Provider<NetworkStateObservable> networkStateObservableProvider;

  private MembersInjector<NetworkStateReceiver> networkStateReceiverMembersInjector;

  /**
   * Single ContextStack of activities; contextStack() returns it, and every activity injector and
   * the use-case dependency bundle share it.
   */
  private Provider<ContextStack<ActivityBase>> providesContextStackProvider;

  /**
   * Single Picasso built from the application and the same OkHttpClient provider that the API
   * receives.
   */
  private Provider<Picasso> picassoProvider;

  private MembersInjector<NewUserPopUpPresenter> newUserPopUpPresenterMembersInjector;

  private MembersInjector<RecommendedItemsPresenter> recommendedItemsPresenterMembersInjector;

  private MembersInjector<QuantityButtonStyled> quantityButtonStyledMembersInjector;

  /**
   * Single StyleConstants derived from the application and AppStyle, so appStyleProvider is
   * assigned first.
   */
  private Provider<StyleConstants> styleConstantsProvider;

  private MembersInjector<StoredPaymentCardsFragment> storedPaymentCardsFragmentMembersInjector;

  private MembersInjector<OrderTimeFragment> orderTimeFragmentMembersInjector;

  private MembersInjector<UCBasketChangeLineQuantity> uCBasketChangeLineQuantityMembersInjector;

  private MembersInjector<OrderMethodFlowFragment> orderMethodFlowFragmentMembersInjector;

  /**
   * Single StripeSubscriptionsHelper constructed from the customer use case, the unwrapped
   * subscription-creating provider, store cache, business profile, orders cache and both stacks.
   */
  private Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider;

  private MembersInjector<UCCancelSubscription> uCCancelSubscriptionMembersInjector;

  private MembersInjector<PastOrderLineViewHolder> pastOrderLineViewHolderMembersInjector;

  private MembersInjector<PastOrderDetailsProvider> pastOrderDetailsProviderMembersInjector;

  /**
   * Not DoubleCheck-wrapped and built with a no-op members injector, so each get() constructs a
   * new UCCreateStripeSubscription from the use-case bundle.
   */
  private Provider<UCCreateStripeSubscription> uCCreateStripeSubscriptionProvider;

  /**
   * Single RefreshContentPresenter from appModule; its fields come from
   * refreshContentPresenterMembersInjector through inject(RefreshContentPresenter).
   */
  private Provider<RefreshContentPresenter> refreshContentPresenterProvider;

  private MembersInjector<UCCreateStripeSetupIntent> uCCreateStripeSetupIntentMembersInjector;

  private MembersInjector<ReferFriendPresenter> referFriendPresenterMembersInjector;

  /**
   * Unwrapped provider: each get() constructs a new UCConfirmPayPalPayment;
   * inject(UCConfirmPayPalPayment) changes nothing.
   */
  private Provider<UCConfirmPayPalPayment> uCConfirmPayPalPaymentProvider;

  private MembersInjector<StorePickerFragment> storePickerFragmentMembersInjector;

  private MembersInjector<UCAddSubscriptionHoliday> uCAddSubscriptionHolidayMembersInjector;

  private MembersInjector<UCAddressLookUp> uCAddressLookUpMembersInjector;

  /**
   * Single Api built from Gson, the HTTP client and constants; in this component it reaches use
   * cases only through the use-case dependency bundle.
   */
  private Provider<Api> provideApiProvider;

  private MembersInjector<OrderMethodPickerDialog> orderMethodPickerDialogMembersInjector;

  private MembersInjector<UCGetBusinessProfile> uCGetBusinessProfileMembersInjector;

  private MembersInjector<SingleInstanceViewHolder> singleInstanceViewHolderMembersInjector;

  private MembersInjector<PostcodeSearchFlowFragment> postcodeSearchFlowFragmentMembersInjector;

  private MembersInjector<UCAppStyleCheckUpdate> uCAppStyleCheckUpdateMembersInjector;

  /**
   * DoubleCheck-wrapped and constructed directly from the use-case bundle with no-op member
   * injection, unlike the LogicModule use cases.
   */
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

  /**
   * Provider that builds a new OrderMethodFragmentVM on each get(), since it is not
   * DoubleCheck-wrapped.
   */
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

  /**
   * Provider that builds a new StorelistFlowFragmentVM on each get().
   */
  private Provider<StorelistFlowFragmentVM> storelistFlowFragmentVMProvider;

  private MembersInjector<UCBasketRemoveLoyaltyPoints> uCBasketRemoveLoyaltyPointsMembersInjector;

  private MembersInjector<RealexHPPFragment> realexHPPFragmentMembersInjector;

  /**
   * Unwrapped provider: each get() builds a new StoresAdapter from the app style; the store list
   * fragment injector receives it.
   */
  private Provider<StoresAdapter> storesAdapterProvider;

  private MembersInjector<StoreReviewDialog> storeReviewDialogMembersInjector;

  private MembersInjector<StoreReviewPresenter> storeReviewPresenterMembersInjector;

  private MembersInjector<StripeCardPaymentStrategy> stripeCardPaymentStrategyMembersInjector;

  private MembersInjector<RVCountriesAdapter> rVCountriesAdapterMembersInjector;

  /**
   * Unwrapped provider: each get() builds a new TablePresenter from the store tables and
   * select-table use cases; inject(TablePresenter) changes nothing.
   */
  private Provider<TablePresenter> tablePresenterProvider;

  private MembersInjector<StoreListFlowFragment> storeListFlowFragmentMembersInjector;

  private MembersInjector<RefreshContentPresenter> refreshContentPresenterMembersInjector;

  private MembersInjector<UCBasketToggleSurcharge> uCBasketToggleSurchargeMembersInjector;

  private MembersInjector<ReferFriendInfoFragment> referFriendInfoFragmentMembersInjector;

  /**
   * Single OkHttpClient built from the application; the API and Picasso both receive this
   * provider.
   */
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

  /**
   * Fills the application object from the delivery location cache, network state, driver location
   * use case, refresh presenter and constants; it is the first members injector created in
   * initialize.
   */
  private MembersInjector<WhitelabelApp> whitelabelAppMembersInjector;

  /**
   * Single bundle of network state, API, Gson, context stack, constants, session and connectivity
   * manager; each LogicModule use case factory here takes it as its only provider input.
   */
  private Provider<UseCaseDependencies> useCaseDependenciesProvider;

  /**
   * Single ViewModelFactory built from the view model map provider.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Single UserDetailsCache built from shared preferences; read by most screens and many use case
   * injectors.
   */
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

  /**
   * DoubleCheck-wrapped UCGetStoreRooms constructed by its own factory from the use-case bundle;
   * the basket and order time screens receive it.
   */
  private Provider<UCGetStoreRooms> uCGetStoreRoomsProvider;

  private MembersInjector<UCGetStoreTables> uCGetStoreTablesMembersInjector;

  private MembersInjector<UCGetStoreTimeSlots> uCGetStoreTimeSlotsMembersInjector;

  private MembersInjector<UCGetStripeCustomer> uCGetStripeCustomerMembersInjector;

  private MembersInjector<UCGetSubscriptionHolidays> uCGetSubscriptionHolidaysMembersInjector;

  /**
   * DoubleCheck-wrapped UCGetSubscriptions constructed from the use-case bundle; only the
   * subscriptions fragment receives it.
   */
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

  /**
   * Fills a UCSelectTable with the store cache when inject(UCSelectTable) is called.
   */
  private MembersInjector<UCSelectTable> uCSelectTableMembersInjector;

  /**
   * Single UCSelectTable from LogicModule, read by the table presenter factory.
   */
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

  /**
   * Single use case from LogicModule read by the driver order list; inject(UCEndDriverShift)
   * changes nothing.
   */
  private Provider<UCEndDriverShift> ucEndDriverShiftProvider;

  /**
   * Single share use case from LogicModule; only the share button injector reads it.
   */
  private Provider<UCFacebookShare> ucFacebookShareProvider;

  private Provider<UCGalleryGet> ucGalleryGetProvider;

  /**
   * Single UCAppStyleGet from LogicModule; the app style check update injector reads it.
   */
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

  /**
   * Single version URL use case read by the background work presenter and host view model.
   */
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

  /**
   * Single login use case from LogicModule, assigned in initialize2; the login presenter and both
   * login fragments read it.
   */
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

  /**
   * Fills a UCUserLogin with user details, basket user details, orders cache, basket, driver
   * settings and segmentation analytics.
   */
  private MembersInjector<UCUserLogin> uCUserLoginMembersInjector;

  /**
   * Runs the four initialize steps in this order. Later steps read fields set by earlier ones, for
   * example initialize2 reads dbHelperProvider and initialize3 reads bindViewModelFactoryProvider,
   * and a field read before its assignment would pass null into a factory.
   */
  private DaggerAppComponent(Builder builder) {
    // Sets up networking, preferences, session, shared caches and the first use cases, then the
    // activity, presenter and driver injectors.
    initialize(builder);
    // Adds the age proof, login, view model, menu, basket, account, address and payment wiring on
    // top of the earlier providers.
    initialize2(builder);
    // Adds the remaining use case providers and most view, adapter and fragment injectors.
    initialize3(builder);
    // Adds the use case and view holder injectors plus the payments and order status caches and
    // the flow fragments.
    initialize4(builder);
  }

  /**
   * Entry point for creating a component; set modules on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider only wraps a factory, so no object is built here; the first get() on a
   * wrapped provider builds the object and, through its factory, its inputs, and stores it for
   * later calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Depends only on appModule, so it can come first; the app injector below reads it.
    this.deliveryLocationCacheProvider = DoubleCheck.provider(AppModule_DeliveryLocationCacheFactory.create(builder.appModule));
    this.networkStateObservableProvider = DoubleCheck.provider(AppModule_NetworkStateObservableFactory.create(builder.appModule));
    // Gson needs only the module, so it is ready before the API provider that combines it with the
    // HTTP client and constants.
    this.provideGsonProvider = DoubleCheck.provider(NetworkingModule_ProvideGsonFactory.create(builder.networkingModule));
    // Must precede every provider that takes appProvider, such as the HTTP client, constants,
    // preferences, Picasso and database helper.
    this.appProvider = DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));
    // The client takes the application provider assigned just above.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkingModule_ProvideOkHttpClientFactory.create(builder.networkingModule, appProvider));
    this.constantsProvider = DoubleCheck.provider(AppModule_ConstantsFactory.create(builder.appModule, appProvider));
    // Combines three single providers; a first get() here also triggers creation of Gson, the
    // client and constants if they were not built yet.
    this.provideApiProvider = DoubleCheck.provider(NetworkingModule_ProvideApiFactory.create(builder.networkingModule, provideGsonProvider, provideOkHttpClientProvider, constantsProvider));
    this.providesContextStackProvider = DoubleCheck.provider(AppModule_ProvidesContextStackFactory.create(builder.appModule));
    // Shared preferences come before the session and user details, which are both built from them.
    this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_SharedPreferencesFactory.create(builder.appModule, appProvider));
    this.sessionProvider = DoubleCheck.provider(AppModule_SessionFactory.create(builder.appModule, sharedPreferencesProvider));
    this.connectivityManagerProvider = DoubleCheck.provider(AppModule_ConnectivityManagerFactory.create(builder.appModule));
    // Collects seven shared providers into one bundle so each use case factory takes a single
    // input.
    this.useCaseDependenciesProvider = DoubleCheck.provider(AppModule_UseCaseDependenciesFactory.create(builder.appModule, networkStateObservableProvider, provideApiProvider, provideGsonProvider, providesContextStackProvider, constantsProvider, sessionProvider, connectivityManagerProvider));
    // First use case provider, assigned here because the application injector below needs it.
    this.ucGetDriverLocationForOrderProvider = DoubleCheck.provider(LogicModule_UcGetDriverLocationForOrderFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.refreshContentPresenterProvider = DoubleCheck.provider(AppModule_RefreshContentPresenterFactory.create(builder.appModule));
    // Five inputs, each assigned above; moving this line earlier would capture null fields.
    this.whitelabelAppMembersInjector = WhitelabelApp_MembersInjector.create(deliveryLocationCacheProvider, networkStateObservableProvider, ucGetDriverLocationForOrderProvider, refreshContentPresenterProvider, constantsProvider);
    this.providesProgressStackProvider = DoubleCheck.provider(AppModule_ProvidesProgressStackFactory.create(builder.appModule, appProvider));
    this.callbackManagerProvider = DoubleCheck.provider(AppModule_CallbackManagerFactory.create(builder.appModule));
    // Base activity wiring; needs the progress stack and callback manager assigned just above.
    this.activityBaseMembersInjector = ActivityBase_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider);
    this.picassoProvider = DoubleCheck.provider(NetworkingModule_PicassoFactory.create(builder.networkingModule, appProvider, provideOkHttpClientProvider));
    this.appStyleProvider = DoubleCheck.provider(AppModule_AppStyleFactory.create(builder.appModule));
    // Style constants need both the application and AppStyle.
    this.styleConstantsProvider = DoubleCheck.provider(AppModule_StyleConstantsFactory.create(builder.appModule, appProvider, appStyleProvider));
    this.businessProfileProvider = DoubleCheck.provider(AppModule_BusinessProfileFactory.create(builder.appModule));
    this.userDetailsProvider = DoubleCheck.provider(AppModule_UserDetailsFactory.create(builder.appModule, sharedPreferencesProvider));
    // The store cache needs constants and the business profile assigned above.
    this.storeCacheProvider = DoubleCheck.provider(AppModule_StoreCacheFactory.create(builder.appModule, constantsProvider, businessProfileProvider));
    this.basketUserDetailsCacheProvider = DoubleCheck.provider(AppModule_BasketUserDetailsCacheFactory.create(builder.appModule));
    this.storeHelperProvider = DoubleCheck.provider(AppModule_StoreHelperFactory.create(builder.appModule));
    // The basket needs the basket user details cache, store cache and store helper assigned just
    // above, plus constants.
    this.basketProvider = DoubleCheck.provider(AppModule_BasketFactory.create(builder.appModule, basketUserDetailsCacheProvider, storeCacheProvider, storeHelperProvider, constantsProvider));
    // The item cache reads the basket, so it follows it.
    this.itemCacheProvider = DoubleCheck.provider(AppModule_ItemCacheFactory.create(builder.appModule, storeCacheProvider, basketProvider));
    this.estimoteWrapperProvider = DoubleCheck.provider(AppModule_EstimoteWrapperFactory.create(builder.appModule));
    this.ucGetBusinessProfileProvider = DoubleCheck.provider(LogicModule_UcGetBusinessProfileFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserSetLocationProvider = DoubleCheck.provider(LogicModule_UcUserSetLocationFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketClearProvider = DoubleCheck.provider(LogicModule_UcBasketClearFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketGetProvider = DoubleCheck.provider(LogicModule_UcBasketGetFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserRegisterFCMProvider = DoubleCheck.provider(LogicModule_UcUserRegisterFCMFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserGetMemberSummaryProvider = DoubleCheck.provider(LogicModule_UcUserGetMemberSummaryFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.memberSummaryCacheProvider = DoubleCheck.provider(AppModule_MemberSummaryCacheFactory.create(builder.appModule));
    this.notificationActionCacheProvider = DoubleCheck.provider(AppModule_NotificationActionCacheFactory.create(builder.appModule));
    this.ucMyOrdersGetProvider = DoubleCheck.provider(LogicModule_UcMyOrdersGetFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.myOrdersDataProvider = DoubleCheck.provider(AppModule_MyOrdersDataFactory.create(builder.appModule));
    // The main activity receives the activity-base inputs followed by every cache and use case
    // assigned earlier in this method.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider, picassoProvider, appStyleProvider, styleConstantsProvider, businessProfileProvider, userDetailsProvider, storeCacheProvider, basketProvider, itemCacheProvider, constantsProvider, estimoteWrapperProvider, ucGetBusinessProfileProvider, ucUserSetLocationProvider, ucBasketClearProvider, ucBasketGetProvider, ucGetDriverLocationForOrderProvider, ucUserRegisterFCMProvider, ucUserGetMemberSummaryProvider, memberSummaryCacheProvider, notificationActionCacheProvider, storeHelperProvider, ucMyOrdersGetProvider, myOrdersDataProvider, deliveryLocationCacheProvider, refreshContentPresenterProvider, sharedPreferencesProvider);
    // Analytics needs the application and business profile; it precedes the start activity and
    // presenter injectors that read it.
    this.analyticsProvider = DoubleCheck.provider(AppModule_AnalyticsFactory.create(builder.appModule, appProvider, businessProfileProvider));
    // The start activity starts with the four activity-base inputs, then analytics, constants,
    // profile, user details, store cache, store helper and style.
    this.startActivityMembersInjector = StartActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider, analyticsProvider, constantsProvider, businessProfileProvider, userDetailsProvider, storeCacheProvider, storeHelperProvider, appStyleProvider);
    // Receives only the four activity-base inputs.
    this.f1StartActivityMembersInjector = F1StartActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider);
    this.ucUserChangeSelectedStoreProvider = DoubleCheck.provider(LogicModule_UcUserChangeSelectedStoreFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserPickBestStoreProvider = DoubleCheck.provider(LogicModule_UcUserPickBestStoreFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucComingSoonSubmissionProvider = DoubleCheck.provider(LogicModule_UcComingSoonSubmissionFactory.create(builder.logicModule, useCaseDependenciesProvider));
    // The stores results presenter shares the basket, caches and store-changing use cases with the
    // other store-picking code.
    this.storesResultsPresenterMembersInjector = StoresResultsPresenter_MembersInjector.create(basketProvider, itemCacheProvider, analyticsProvider, ucBasketClearProvider, ucUserChangeSelectedStoreProvider, ucUserPickBestStoreProvider, ucComingSoonSubmissionProvider, picassoProvider, businessProfileProvider, storeCacheProvider, providesProgressStackProvider, constantsProvider, userDetailsProvider, appStyleProvider, storeHelperProvider, styleConstantsProvider);
    this.ucAppStyleCheckUpdateProvider = DoubleCheck.provider(LogicModule_UcAppStyleCheckUpdateFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucRestoreSessionProvider = DoubleCheck.provider(LogicModule_UcRestoreSessionFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucItemGetCategoriesProvider = DoubleCheck.provider(LogicModule_UcItemGetCategoriesFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucGalleryGetProvider = DoubleCheck.provider(LogicModule_UcGalleryGetFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucGetVersionUrlProvider = DoubleCheck.provider(LogicModule_UcGetVersionUrlFactory.create(builder.logicModule, useCaseDependenciesProvider));
    // Built from the application; the background work presenter below is its first reader.
    this.brewdogStyleProvider = DoubleCheck.provider(AppModule_BrewdogStyleFactory.create(builder.appModule, appProvider));
    // Receives the same single use case providers as the main activity, so both act on the same
    // use case objects.
    this.backgroundWorkPresenterMembersInjector = BackgroundWorkPresenter_MembersInjector.create(businessProfileProvider, basketProvider, ucGetBusinessProfileProvider, ucAppStyleCheckUpdateProvider, ucRestoreSessionProvider, ucItemGetCategoriesProvider, ucGalleryGetProvider, ucUserRegisterFCMProvider, ucGetVersionUrlProvider, networkStateObservableProvider, analyticsProvider, brewdogStyleProvider, ucMyOrdersGetProvider, ucGetDriverLocationForOrderProvider, myOrdersDataProvider, deliveryLocationCacheProvider, itemCacheProvider, ucBasketClearProvider, refreshContentPresenterProvider);
    // No DoubleCheck here, so GeocoderWrapper is not stored by this provider.
    this.geocoderWrapperProvider = AppModule_GeocoderWrapperFactory.create(builder.appModule, appProvider);
    this.locationFinderPresenterMembersInjector = LocationFinderPresenter_MembersInjector.create(businessProfileProvider, geocoderWrapperProvider, analyticsProvider, storeCacheProvider, userDetailsProvider, basketProvider, ucUserSetLocationProvider, ucUserPickBestStoreProvider, storeHelperProvider, providesProgressStackProvider, ucBasketClearProvider, ucBasketGetProvider, itemCacheProvider, ucUserChangeSelectedStoreProvider);
    this.helperPresenterMembersInjector = HelperPresenter_MembersInjector.create(picassoProvider, businessProfileProvider, appStyleProvider, styleConstantsProvider, storeCacheProvider);
    this.ucGetNotificationActionProvider = DoubleCheck.provider(LogicModule_UcGetNotificationActionFactory.create(builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the deep link presenter injector that reads it.
    this.dismissedCampaignProvider = DoubleCheck.provider(AppModule_DismissedCampaignProviderFactory.create(builder.appModule));
    this.deepLinkPresenterMembersInjector = DeepLinkPresenter_MembersInjector.create(notificationActionCacheProvider, ucGetNotificationActionProvider, providesProgressStackProvider, constantsProvider, dismissedCampaignProvider);
    this.ucSubmitStoreReviewProvider = DoubleCheck.provider(LogicModule_UcSubmitStoreReviewFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.storeReviewPresenterMembersInjector = StoreReviewPresenter_MembersInjector.create(providesProgressStackProvider, constantsProvider, businessProfileProvider, styleConstantsProvider, appStyleProvider, ucSubmitStoreReviewProvider);
    this.ucRequestVerificationCodeProvider = DoubleCheck.provider(LogicModule_UcRequestVerificationCodeFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucCheckMobileVerificationCodeProvider = DoubleCheck.provider(LogicModule_UcCheckMobileVerificationCodeFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.referFriendPresenterMembersInjector = ReferFriendPresenter_MembersInjector.create(userDetailsProvider, providesProgressStackProvider, ucRequestVerificationCodeProvider, ucCheckMobileVerificationCodeProvider, memberSummaryCacheProvider, ucBasketGetProvider);
    this.ucGetLocationMatchingCampaignProvider = DoubleCheck.provider(LogicModule_UcGetLocationMatchingCampaignFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.newUserPopUpPresenterMembersInjector = NewUserPopUpPresenter_MembersInjector.create(businessProfileProvider, ucGetLocationMatchingCampaignProvider, userDetailsProvider);
    // The database helper precedes the dismissed campaign injector on the next line.
    this.dbHelperProvider = DoubleCheck.provider(AppModule_DbHelperFactory.create(builder.appModule, appProvider));
    this.dismissedCampaignProviderMembersInjector = DismissedCampaignProvider_MembersInjector.create(dbHelperProvider);
    this.ucSetDriverTipProvider = DoubleCheck.provider(LogicModule_UcSetDriverTipFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverTipPresenterMembersInjector = DriverTipPresenter_MembersInjector.create(businessProfileProvider, storeCacheProvider, basketProvider, providesProgressStackProvider, ucSetDriverTipProvider);
    this.recommendedItemsPresenterMembersInjector = RecommendedItemsPresenter_MembersInjector.create(storeCacheProvider, basketProvider, picassoProvider, styleConstantsProvider, constantsProvider);
    this.autocompletePlacesPresenterMembersInjector = AutocompletePlacesPresenter_MembersInjector.create(appProvider, businessProfileProvider, styleConstantsProvider, constantsProvider);
    this.refreshContentPresenterMembersInjector = RefreshContentPresenter_MembersInjector.create(ucGetBusinessProfileProvider, ucUserSetLocationProvider, userDetailsProvider);
    // Driver caches and presenters are assigned before the driver activity injector that reads
    // them.
    this.driverOrdersCacheProvider = DoubleCheck.provider(AppModule_DriverOrdersCacheFactory.create(builder.appModule));
    this.driverNotificationCacheProvider = DoubleCheck.provider(AppModule_DriverNotificationCacheFactory.create(builder.appModule));
    this.ucGetDriverOrdersProvider = DoubleCheck.provider(LogicModule_UcGetDriverOrdersFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverOrderUpdatePresenterProvider = DoubleCheck.provider(AppModule_DriverOrderUpdatePresenterFactory.create(builder.appModule));
    this.enRouteOrderCheckPresenterProvider = DoubleCheck.provider(AppModule_EnRouteOrderCheckPresenterFactory.create(builder.appModule));
    // The driver activity receives both driver presenters and the restore session use case.
    this.driverActivityMembersInjector = DriverActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider, userDetailsProvider, driverOrdersCacheProvider, driverNotificationCacheProvider, ucGetDriverOrdersProvider, ucRestoreSessionProvider, driverOrderUpdatePresenterProvider, enRouteOrderCheckPresenterProvider);
    this.ucUpdateDriverLocationProvider = DoubleCheck.provider(LogicModule_UcUpdateDriverLocationFactory.create(builder.logicModule, useCaseDependenciesProvider));
    // The location receiver reads the driver location update use case, driver orders cache and
    // en-route presenter.
    this.locationReceiverMembersInjector = LocationReceiver_MembersInjector.create(ucUpdateDriverLocationProvider, driverOrdersCacheProvider, enRouteOrderCheckPresenterProvider);
    this.ucUpdateDriverOrderProvider = DoubleCheck.provider(LogicModule_UcUpdateDriverOrderFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverUnableToDeliverFragmentMembersInjector = DriverUnableToDeliverFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, userDetailsProvider, providesProgressStackProvider, ucUpdateDriverOrderProvider);
    this.ucUserLogoutProvider = DoubleCheck.provider(LogicModule_UcUserLogoutFactory.create(builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the driver order list injector, which is its only reader here.
    this.ucEndDriverShiftProvider = DoubleCheck.provider(LogicModule_UcEndDriverShiftFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverOrderListFragmentMembersInjector = DriverOrderListFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, providesProgressStackProvider, driverOrdersCacheProvider, driverNotificationCacheProvider, userDetailsProvider, ucUserLogoutProvider, ucUpdateDriverOrderProvider, ucEndDriverShiftProvider, constantsProvider);
    this.driverCashOwedFragmentMembersInjector = DriverCashOwedFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, userDetailsProvider, ucGetDriverOrdersProvider);
    // Built from the application and read by the driver details, notes and age proof injectors.
    this.driverAppSettingsCacheProvider = DoubleCheck.provider(AppModule_DriverAppSettingsCacheFactory.create(builder.appModule, appProvider));
    this.ageProofCacheProvider = DoubleCheck.provider(AppModule_AgeProofCacheFactory.create(builder.appModule));
    this.driverOrderNotesCacheProvider = DoubleCheck.provider(AppModule_DriverOrderNotesCacheFactory.create(builder.appModule));
    this.driverOrderDetailsFragmentMembersInjector = DriverOrderDetailsFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverAppSettingsCacheProvider, userDetailsProvider, providesProgressStackProvider, ageProofCacheProvider, driverOrderNotesCacheProvider);
    this.driverOrderNotesFragmentMembersInjector = DriverOrderNotesFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverOrderNotesCacheProvider, driverAppSettingsCacheProvider, userDetailsProvider, providesProgressStackProvider, ucUpdateDriverOrderProvider, ageProofCacheProvider);
    this.quantityUpdateFragmentMembersInjector = QuantityUpdateFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverOrderNotesCacheProvider);
    this.refundOptionsDialogMembersInjector = RefundOptionsDialog_MembersInjector.create(businessProfileProvider, styleConstantsProvider);
    this.driverToolbarPresenterMembersInjector = DriverToolbarPresenter_MembersInjector.create(userDetailsProvider);
    // The location updates cache precedes its presenter injector.
    this.driverLocationUpdatesCacheProvider = DoubleCheck.provider(AppModule_DriverLocationUpdatesCacheFactory.create(builder.appModule));
    this.locationUpdatesPresenterMembersInjector = LocationUpdatesPresenter_MembersInjector.create(driverLocationUpdatesCacheProvider);
    // The delayed update provider must exist before the driver order update presenter injector
    // that receives it.
    this.delayedDriverOrderUpdateProvider = DoubleCheck.provider(AppModule_DelayedDriverOrderUpdateProviderFactory.create(builder.appModule));
    // Fills the driver order update presenter with the order update use case, progress stack,
    // network state, delayed provider and driver orders cache.
    this.driverOrderUpdatePresenterMembersInjector = DriverOrderUpdatePresenter_MembersInjector.create(ucUpdateDriverOrderProvider, providesProgressStackProvider, networkStateObservableProvider, delayedDriverOrderUpdateProvider, driverOrdersCacheProvider);
  }

  /**
   * Unlike initialize and initialize3, this method carries no unchecked-warning suppression,
   * though it contains the raw Provider casts.
   */
  private void initialize2(final Builder builder) {
    // DaggerAppComponent.this and this refer to the same object here; the injector reads the
    // database helper and Gson set in initialize.
    this.delayedDriverOrderUpdateProviderMembersInjector =
        DelayedDriverOrderUpdateProvider_MembersInjector.create(
            this.dbHelperProvider, DaggerAppComponent.this.provideGsonProvider);
    // Receives only the database helper.
    this.enRouteOrderCheckProviderMembersInjector =
        EnRouteOrderCheckProvider_MembersInjector.create(this.dbHelperProvider);
    // Created here although the presenter provider was assigned in initialize; only the
    // presenter's members injector below needs this provider.
    this.enRouteOrderCheckProvider =
        DoubleCheck.provider(
            AppModule_EnRouteOrderCheckProviderFactory.create(builder.appModule));
    // Fills the en-route presenter from the check provider, driver orders cache, store cache and
    // user details.
    this.enRouteOrderCheckPresenterMembersInjector =
        EnRouteOrderCheckPresenter_MembersInjector.create(
            enRouteOrderCheckProvider,
            driverOrdersCacheProvider,
            storeCacheProvider,
            userDetailsProvider);
    // The base age proof injector and the five following subclass injectors receive identical
    // providers in identical order.
    this.ageProofBaseFragMembersInjector =
        AgeProofBaseFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofCashCollectedFragMembersInjector =
        AgeProofCashCollectedFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofDOBFragMembersInjector =
        AgeProofDOBFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofIDTypeFragMembersInjector =
        AgeProofIDTypeFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofSignatureFragMembersInjector =
        AgeProofSignatureFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofStartFragMembersInjector =
        AgeProofStartFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    // The login use case is assigned before the login presenter injector that reads it.
    this.ucUserLoginProvider =
        DoubleCheck.provider(
            LogicModule_UcUserLoginFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            providesProgressStackProvider,
            businessProfileProvider,
            userDetailsProvider,
            ucUserLoginProvider,
            ucUserLogoutProvider,
            constantsProvider);
    // Gallery data precedes the image detail activity injector.
    this.galleryDataProvider =
        DoubleCheck.provider(AppModule_GalleryDataFactory.create(builder.appModule));
    this.imageDetailActivityMembersInjector =
        ImageDetailActivity_MembersInjector.create(
            providesProgressStackProvider,
            providesContextStackProvider,
            networkStateObservableProvider,
            callbackManagerProvider,
            galleryDataProvider);
    // The messaging service receives constants, profile, user details, the token registration,
    // order and driver location use cases, caches and Picasso.
    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(
            constantsProvider,
            businessProfileProvider,
            ucUserRegisterFCMProvider,
            providesContextStackProvider,
            userDetailsProvider,
            ucMyOrdersGetProvider,
            deliveryLocationCacheProvider,
            driverNotificationCacheProvider,
            ucGetDriverLocationForOrderProvider,
            picassoProvider);
    // Hands the shared network state observable to the receiver.
    this.networkStateReceiverMembersInjector =
        NetworkStateReceiver_MembersInjector.create(networkStateObservableProvider);
    this.locationHelperMembersInjector =
        LocationHelper_MembersInjector.create(providesProgressStackProvider);
    this.orderMethodPickerDialogMembersInjector =
        OrderMethodPickerDialog_MembersInjector.create(businessProfileProvider);
    this.inviteVerificationDialogMembersInjector =
        InviteVerificationDialog_MembersInjector.create(businessProfileProvider);
    // The help slides use case precedes the carousel dialog injector.
    this.ucGetHelpSlidesProvider =
        DoubleCheck.provider(
            LogicModule_UcGetHelpSlidesFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.carouselDialogMembersInjector =
        CarouselDialog_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            ucGetHelpSlidesProvider,
            picassoProvider,
            constantsProvider,
            brewdogStyleProvider);
    this.subscriptionHolidayPickerDialogMembersInjector =
        SubscriptionHolidayPickerDialog_MembersInjector.create(
            businessProfileProvider, styleConstantsProvider);
    // The popup display use case is shared by the deep link dialog and store review dialog
    // injectors.
    this.ucRecordPopupDisplayProvider =
        DoubleCheck.provider(
            LogicModule_UcRecordPopupDisplayFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.deepLinkDialogMembersInjector =
        DeepLinkDialog_MembersInjector.create(
            businessProfileProvider,
            picassoProvider,
            styleConstantsProvider,
            constantsProvider,
            ucRecordPopupDisplayProvider);
    // Fills business profile fields with user details.
    this.businessProfileMembersInjector =
        BusinessProfile_MembersInjector.create(userDetailsProvider);
    // The no-op members injector means the factory constructs the view model without later field
    // injection; the missing DoubleCheck means a new instance per get().
    this.f1HostFragmentVMProvider =
        F1HostFragmentVM_Factory.create(
            MembersInjectors.<F1HostFragmentVM>noOp(),
            businessProfileProvider,
            ucGetBusinessProfileProvider,
            ucAppStyleCheckUpdateProvider,
            ucRestoreSessionProvider,
            ucItemGetCategoriesProvider,
            ucGalleryGetProvider,
            ucUserRegisterFCMProvider,
            ucGetVersionUrlProvider,
            analyticsProvider,
            sharedPreferencesProvider);
    // The raw cast widens a Provider<F1HostFragmentVM> to Provider<ViewModel>, which generic
    // invariance would otherwise reject.
    this.bindsChooseOrderTypeFragmentVMProvider =
        (Provider) f1HostFragmentVMProvider;
    // Wrapped in DoubleCheck, so the same F1OrderTypeFragmentVM object is returned for every get()
    // after the first.
    this.f1OrderTypeFragmentVMProvider =
        DoubleCheck.provider(
            F1OrderTypeFragmentVM_Factory.create(
                MembersInjectors.<F1OrderTypeFragmentVM>noOp(),
                geocoderWrapperProvider,
                analyticsProvider,
                storeCacheProvider,
                ucUserSetLocationProvider,
                userDetailsProvider,
                businessProfileProvider,
                storeHelperProvider,
                ucBasketGetProvider,
                basketProvider,
                ucBasketClearProvider,
                itemCacheProvider));
    // Same provider object as the order type view model provider, widened for the map.
    this.bindsChooseStoreFragmentVMProvider =
        (Provider) f1OrderTypeFragmentVMProvider;
    // Also DoubleCheck-wrapped, so one F1ChooseStoreFragmentVM serves every get().
    this.f1ChooseStoreFragmentVMProvider =
        DoubleCheck.provider(
            F1ChooseStoreFragmentVM_Factory.create(
                MembersInjectors.<F1ChooseStoreFragmentVM>noOp(),
                analyticsProvider,
                businessProfileProvider,
                ucUserSetLocationProvider,
                basketProvider,
                ucUserPickBestStoreProvider,
                itemCacheProvider,
                ucBasketClearProvider,
                ucComingSoonSubmissionProvider,
                ucUserChangeSelectedStoreProvider,
                storeCacheProvider,
                storeHelperProvider,
                geocoderWrapperProvider,
                userDetailsProvider));
    // Same provider object as the choose store view model provider, widened for the map.
    this.bindsF1ChooseStoreFragmentVMProvider =
        (Provider) f1ChooseStoreFragmentVMProvider;
    // Assigned before the order method view model, its only reader.
    this.resourceProvider =
        DoubleCheck.provider(ResourceProvider_Factory.create(appProvider));
    // Not DoubleCheck-wrapped, so each get() builds a new OrderMethodFragmentVM.
    this.orderMethodFragmentVMProvider =
        OrderMethodFragmentVM_Factory.create(
            MembersInjectors.<OrderMethodFragmentVM>noOp(),
            businessProfileProvider,
            storeHelperProvider,
            storeCacheProvider,
            userDetailsProvider,
            ucUserSetLocationProvider,
            ucUserChangeSelectedStoreProvider,
            basketProvider,
            ucBasketClearProvider,
            itemCacheProvider,
            ucBasketGetProvider,
            providesProgressStackProvider,
            resourceProvider);
    this.bindsOrderMethodFragmentVMProvider =
        (Provider) orderMethodFragmentVMProvider;
    // Not DoubleCheck-wrapped either, so each get() builds a new StorelistFlowFragmentVM.
    this.storelistFlowFragmentVMProvider =
        StorelistFlowFragmentVM_Factory.create(
            MembersInjectors.<StorelistFlowFragmentVM>noOp(),
            storeCacheProvider,
            storeHelperProvider,
            userDetailsProvider,
            ucUserSetLocationProvider,
            ucUserChangeSelectedStoreProvider,
            basketProvider,
            ucBasketClearProvider,
            itemCacheProvider,
            businessProfileProvider);
    this.bindsStoreListFlowFragmentVMProvider =
        (Provider) storelistFlowFragmentVMProvider;
    // Builds the class-keyed map with a size of five for five puts. Example:
    // map.get(OrderMethodFragmentVM.class).get() twice gives two separate view models, while
    // map.get(F1OrderTypeFragmentVM.class).get() twice gives the same object because that provider
    // is DoubleCheck-wrapped.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(
                F1HostFragmentVM.class, (Provider) bindsChooseOrderTypeFragmentVMProvider)
            .put(
                F1OrderTypeFragmentVM.class, (Provider) bindsChooseStoreFragmentVMProvider)
            .put(
                F1ChooseStoreFragmentVM.class,
                (Provider) bindsF1ChooseStoreFragmentVMProvider)
            .put(
                OrderMethodFragmentVM.class, (Provider) bindsOrderMethodFragmentVMProvider)
            .put(
                StorelistFlowFragmentVM.class,
                (Provider) bindsStoreListFlowFragmentVMProvider)
            .build();
    // Single ViewModelFactory, so every fragment receives the same factory over the same map.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Second name for the same provider, typed as Provider<ViewModelProvider.Factory> for the
    // injectors that take it.
    this.bindViewModelFactoryProvider =
        (Provider) viewModelFactoryProvider;
    // Assigned before the menu fragment and menu adapters that read it.
    this.searchResultsCacheProvider =
        DoubleCheck.provider(
            AppModule_SearchResultsCacheFactory.create(builder.appModule));
    this.ucGlobalSearchProvider =
        DoubleCheck.provider(
            LogicModule_UcGlobalSearchFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetGlobalSearchDetailsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetGlobalSearchDetailsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucItemGetItemProvider =
        DoubleCheck.provider(
            LogicModule_UcItemGetItemFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketChangeItemQuantityProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketChangeItemQuantityFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketChangeLineQuantityProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketChangeLineQuantityFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketApplyCouponProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketApplyCouponFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // The menu fragment takes the view model factory first, then session, stacks, caches and the
    // search, item, quantity and coupon use cases created just above.
    this.menuFragmentMembersInjector =
        MenuFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            sessionProvider,
            providesProgressStackProvider,
            analyticsProvider,
            picassoProvider,
            constantsProvider,
            styleConstantsProvider,
            basketProvider,
            itemCacheProvider,
            storeCacheProvider,
            businessProfileProvider,
            appStyleProvider,
            userDetailsProvider,
            searchResultsCacheProvider,
            ucGlobalSearchProvider,
            ucGetGlobalSearchDetailsProvider,
            ucItemGetCategoriesProvider,
            ucItemGetItemProvider,
            ucBasketChangeItemQuantityProvider,
            ucBasketChangeLineQuantityProvider,
            ucBasketApplyCouponProvider,
            notificationActionCacheProvider,
            networkStateObservableProvider);
    this.ucGetStoreTablesProvider =
        DoubleCheck.provider(
            LogicModule_UcGetStoreTablesFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // The upper-case field name comes from its LogicModule factory method; it is distinct from
    // uCSelectTableMembersInjector.
    this.uCSelectTableProvider =
        DoubleCheck.provider(
            LogicModule_UCSelectTableFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Built from the two table use cases just above; each get() returns a new TablePresenter.
    this.tablePresenterProvider =
        TablePresenter_Factory.create(ucGetStoreTablesProvider, uCSelectTableProvider);
    // The table order dialog receives the unwrapped presenter provider, shared preferences and
    // store cache.
    this.tableOrderDialogMembersInjector =
        TableOrderDialog_MembersInjector.create(
            tablePresenterProvider, sharedPreferencesProvider, storeCacheProvider);
    // The menu controller shares the quantity, item, table and coupon use case providers with the
    // menu fragment.
    this.menuControllerMembersInjector =
        MenuController_MembersInjector.create(
            sessionProvider,
            analyticsProvider,
            storeCacheProvider,
            providesProgressStackProvider,
            storeHelperProvider,
            basketProvider,
            itemCacheProvider,
            ucBasketChangeItemQuantityProvider,
            ucBasketChangeLineQuantityProvider,
            ucItemGetItemProvider,
            ucGetStoreTablesProvider,
            ucBasketApplyCouponProvider);
    this.ucBasketToggleSurchargeProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketToggleSurchargeFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRemoveCouponProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveCouponFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRemoveRestrictedItemsProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveRestrictedItemsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRedeemLoyaltyPointsProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRedeemLoyaltyPointsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRemoveLoyaltyPointsProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveLoyaltyPointsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucRevertToCurrentSubscriptionProvider =
        DoubleCheck.provider(
            LogicModule_UcRevertToCurrentSubscriptionFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUpdateSubscriptionProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateSubscriptionFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Constructed directly from the use-case bundle rather than through LogicModule, then cached
    // by DoubleCheck.
    this.uCGetStoreRoomsProvider =
        DoubleCheck.provider(
            UCGetStoreRooms_Factory.create(
                MembersInjectors.<UCGetStoreRooms>noOp(), useCaseDependenciesProvider));
    this.uCGetCustomPlacesProvider =
        DoubleCheck.provider(
            UCGetCustomPlaces_Factory.create(
                MembersInjectors.<UCGetCustomPlaces>noOp(), useCaseDependenciesProvider));
    // The basket fragment reads many use case providers, including all assigned in the lines just
    // above.
    this.basketFragmentMembersInjector =
        BasketFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            styleConstantsProvider,
            analyticsProvider,
            basketProvider,
            businessProfileProvider,
            storeCacheProvider,
            userDetailsProvider,
            memberSummaryCacheProvider,
            providesProgressStackProvider,
            constantsProvider,
            notificationActionCacheProvider,
            itemCacheProvider,
            storeHelperProvider,
            ucBasketToggleSurchargeProvider,
            ucBasketChangeLineQuantityProvider,
            ucUserPickBestStoreProvider,
            ucUserChangeSelectedStoreProvider,
            ucBasketApplyCouponProvider,
            ucBasketRemoveCouponProvider,
            ucBasketRemoveRestrictedItemsProvider,
            ucBasketRedeemLoyaltyPointsProvider,
            ucBasketRemoveLoyaltyPointsProvider,
            ucUserGetMemberSummaryProvider,
            ucGetStoreTablesProvider,
            ucRevertToCurrentSubscriptionProvider,
            ucUpdateSubscriptionProvider,
            uCGetStoreRoomsProvider,
            uCGetCustomPlacesProvider);
    // The cancel subscription use case is assigned before the account fragment injector, its only
    // reader here.
    this.ucCancelSubscriptionProvider =
        DoubleCheck.provider(
            LogicModule_UcCancelSubscriptionFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            constantsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            memberSummaryCacheProvider,
            ucMyOrdersGetProvider,
            ucUserGetMemberSummaryProvider,
            ucCancelSubscriptionProvider,
            ucUserLogoutProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider);
    // Assigned before the profile and address list injectors that read it.
    this.memberDeliveryAddressesCacheProvider =
        DoubleCheck.provider(
            AppModule_MemberDeliveryAddressesCacheFactory.create(builder.appModule));
    this.ucUpdateProfileProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateProfileFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetMemberDeliveryAddressesProvider =
        DoubleCheck.provider(
            LogicModule_UcGetMemberDeliveryAddressesFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucAddressLookUpProvider =
        DoubleCheck.provider(
            LogicModule_UcAddressLookUpFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucDeleteUserAddressProvider =
        DoubleCheck.provider(
            LogicModule_UcDeleteUserAddressFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketSetAddressProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketSetAddressFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the profile, user details, card and country adapter injectors that read it.
    this.countryDataHelperProvider =
        DoubleCheck.provider(AppModule_CountryDataHelperFactory.create(builder.appModule));
    // Built by its own factory from the application, user details and constants.
    this.segmentationAnalyticsProvider =
        DoubleCheck.provider(
            SegmentationAnalytics_Factory.create(
                appProvider, userDetailsProvider, constantsProvider));
    this.editMemberProfileFragmentMembersInjector =
        EditMemberProfileFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            memberDeliveryAddressesCacheProvider,
            businessProfileProvider,
            appStyleProvider,
            picassoProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider,
            ucUpdateProfileProvider,
            ucGetMemberDeliveryAddressesProvider,
            ucAddressLookUpProvider,
            ucDeleteUserAddressProvider,
            ucBasketSetAddressProvider,
            constantsProvider,
            storeCacheProvider,
            countryDataHelperProvider,
            segmentationAnalyticsProvider);
    this.deliveryAddressesListFragmentMembersInjector =
        DeliveryAddressesListFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            storeHelperProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider,
            ucGetMemberDeliveryAddressesProvider,
            ucUserChangeSelectedStoreProvider,
            memberDeliveryAddressesCacheProvider,
            basketUserDetailsCacheProvider,
            ucAddressLookUpProvider,
            ucDeleteUserAddressProvider);
    this.ucGetStripeCustomerProvider =
        DoubleCheck.provider(
            LogicModule_UcGetStripeCustomerFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetRealexCardsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetRealexCardsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucOrderVerifyPaymentProvider =
        DoubleCheck.provider(
            LogicModule_UcOrderVerifyPaymentFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetSquareCardsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetSquareCardsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Unwrapped: each get() builds a new subscription-creating use case, which the helper below
    // receives as a provider.
    this.uCCreateStripeSubscriptionProvider =
        UCCreateStripeSubscription_Factory.create(
            MembersInjectors.<UCCreateStripeSubscription>noOp(),
            useCaseDependenciesProvider);
    // One helper for the component, shared by card selection, card update, card payment and card
    // strategy code.
    this.stripeSubscriptionsHelperProvider =
        DoubleCheck.provider(
            StripeSubscriptionsHelper_Factory.create(
                ucGetStripeCustomerProvider,
                uCCreateStripeSubscriptionProvider,
                storeCacheProvider,
                businessProfileProvider,
                myOrdersDataProvider,
                providesProgressStackProvider,
                providesContextStackProvider));
    // The card selection fragment receives the helper and three card-listing use cases.
    this.selectPaymentCardFragmentMembersInjector =
        SelectPaymentCardFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            constantsProvider,
            ucBasketGetProvider,
            ucGetStripeCustomerProvider,
            ucGetRealexCardsProvider,
            ucOrderVerifyPaymentProvider,
            ucGetSquareCardsProvider,
            stripeSubscriptionsHelperProvider,
            deliveryLocationCacheProvider);
    this.ucUpdateStripeSourceProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateStripeSourceFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUpdateStripePaymentMethodProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateStripePaymentMethodFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucRealexDeleteCardProvider =
        DoubleCheck.provider(
            LogicModule_UcRealexDeleteCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUpdateSubscriptionPaymentCardProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateSubscriptionPaymentCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucSquareAddCardProvider =
        DoubleCheck.provider(
            LogicModule_UcSquareAddCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucSquareDeleteCardProvider =
        DoubleCheck.provider(
            LogicModule_UcSquareDeleteCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // The stored cards fragment receives every card add, delete and update use case assigned above
    // it.
    this.storedPaymentCardsFragmentMembersInjector =
        StoredPaymentCardsFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider,
            ucGetStripeCustomerProvider,
            ucGetRealexCardsProvider,
            ucGetSquareCardsProvider,
            ucAddressLookUpProvider,
            ucDeleteUserAddressProvider,
            ucUpdateStripeSourceProvider,
            ucUpdateStripePaymentMethodProvider,
            ucRealexDeleteCardProvider,
            ucUpdateSubscriptionPaymentCardProvider,
            ucSquareAddCardProvider,
            ucSquareDeleteCardProvider);
    this.ucCreateStripeSetupIntentProvider =
        DoubleCheck.provider(
            LogicModule_UcCreateStripeSetupIntentFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // The card update fragment receives the setup intent use case assigned just above.
    this.updateStripeCardFragmentMembersInjector =
        UpdateStripeCardFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucUpdateStripeSourceProvider,
            ucCreateStripeSetupIntentProvider,
            ucUpdateStripePaymentMethodProvider,
            userDetailsProvider,
            countryDataHelperProvider,
            storeCacheProvider,
            stripeSubscriptionsHelperProvider);
    this.ucRealexAddCardProvider =
        DoubleCheck.provider(
            LogicModule_UcRealexAddCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.updateRealexCardFragmentMembersInjector =
        UpdateRealexCardFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucRealexAddCardProvider);
    this.addressLookupHelperMembersInjector =
        AddressLookupHelper_MembersInjector.create(
            providesProgressStackProvider, ucAddressLookUpProvider, businessProfileProvider);
    this.ucUpdateUserAddressProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateUserAddressFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // The address update fragment receives the update address use case assigned just above.
    this.updateAddressFragmentMembersInjector =
        UpdateAddressFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            picassoProvider,
            appStyleProvider,
            ucUpdateUserAddressProvider,
            memberDeliveryAddressesCacheProvider,
            providesProgressStackProvider,
            ucBasketSetAddressProvider,
            userDetailsProvider,
            businessProfileProvider,
            analyticsProvider,
            styleConstantsProvider);
    this.loyaltyCirclesFragmentMembersInjector =
        LoyaltyCirclesFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            basketProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucBasketRedeemLoyaltyPointsProvider,
            storeCacheProvider,
            userDetailsProvider);
    this.ucCreateSourceOrderProvider =
        DoubleCheck.provider(
            LogicModule_UcCreateSourceOrderFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // The order time fragment receives the source order, verify payment, basket and store rooms
    // use cases.
    this.orderTimeFragmentMembersInjector =
        OrderTimeFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            basketProvider,
            businessProfileProvider,
            appStyleProvider,
            storeCacheProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            analyticsProvider,
            constantsProvider,
            styleConstantsProvider,
            ucCreateSourceOrderProvider,
            ucOrderVerifyPaymentProvider,
            ucBasketGetProvider,
            basketUserDetailsCacheProvider,
            uCGetStoreRoomsProvider,
            userDetailsProvider);
    // Unwrapped: each get() builds a new PayPal confirmation use case with no field injection.
    this.uCConfirmPayPalPaymentProvider =
        UCConfirmPayPalPayment_Factory.create(
            MembersInjectors.<UCConfirmPayPalPayment>noOp(), useCaseDependenciesProvider);
    this.webViewWrappedPaymentGatewaysMembersInjector =
        WebViewWrappedPaymentGateways_MembersInjector.create(
            bindViewModelFactoryProvider,
            storeCacheProvider,
            basketProvider,
            myOrdersDataProvider,
            providesProgressStackProvider,
            ucBasketGetProvider,
            businessProfileProvider,
            uCConfirmPayPalPaymentProvider,
            userDetailsProvider,
            basketUserDetailsCacheProvider);
  }

  /**
   * Suppresses unchecked warnings for this method only.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    // The holidays cache is assigned here before the holidays fragment injector later in this
    // method and the holiday use case injectors in initialize4.
    this.subscriptionHolidaysCacheProvider =
        DoubleCheck.provider(AppModule_SubscriptionHolidaysCacheFactory.create(builder.appModule));
    // Assigned before the app style check update injector that reads it.
    this.ucGetAppStyleProvider =
        DoubleCheck.provider(
            LogicModule_UcGetAppStyleFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the share button injector.
    this.ucFacebookShareProvider =
        DoubleCheck.provider(
            LogicModule_UcFacebookShareFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the complex item fragment injector.
    this.ucBasketRemoveLineProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveLineFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUserPasswordResetProvider =
        DoubleCheck.provider(
            LogicModule_UcUserPasswordResetFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the pre-forget-password controller injector.
    this.ucUserSendPasswordResetCodeProvider =
        DoubleCheck.provider(
            LogicModule_UcUserSendPasswordResetCodeFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the time slots strategy injector.
    this.ucGetStoreTimeSlotsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetStoreTimeSlotsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the past order dialog injector.
    this.ucGetPastOrderProvider =
        DoubleCheck.provider(
            LogicModule_UcGetPastOrderFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    // Assigned before the past order details provider injector.
    this.ucMyOrdersRepeatOrderProvider =
        DoubleCheck.provider(
            LogicModule_UcMyOrdersRepeatOrderFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetSubscriptionHolidaysProvider =
        DoubleCheck.provider(
            LogicModule_UcGetSubscriptionHolidaysFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucAddSubscriptionHolidayProvider =
        DoubleCheck.provider(
            LogicModule_UcAddSubscriptionHolidayFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucDeleteSubscriptionHolidayProvider =
        DoubleCheck.provider(
            LogicModule_UcDeleteSubscriptionHolidayFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.discountsAdapterMembersInjector =
        DiscountsAdapter_MembersInjector.create(
            basketProvider,
            styleConstantsProvider,
            myOrdersDataProvider,
            businessProfileProvider,
            storeCacheProvider);
    this.editTextSimpleMembersInjector =
        EditTextSimple_MembersInjector.create(
            appStyleProvider, brewdogStyleProvider, constantsProvider, styleConstantsProvider);
    this.menuListAdapterMembersInjector =
        MenuListAdapter_MembersInjector.create(
            basketProvider,
            itemCacheProvider,
            picassoProvider,
            appStyleProvider,
            styleConstantsProvider,
            storeCacheProvider,
            storeHelperProvider,
            businessProfileProvider,
            searchResultsCacheProvider);
    // The delivery address fragment receives the application provider along with location, address
    // and basket use cases.
    this.deliveryAddressFragmentMembersInjector =
        DeliveryAddressFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            analyticsProvider,
            userDetailsProvider,
            basketUserDetailsCacheProvider,
            storeCacheProvider,
            basketProvider,
            geocoderWrapperProvider,
            storeHelperProvider,
            ucUserSetLocationProvider,
            ucBasketSetAddressProvider,
            ucGetMemberDeliveryAddressesProvider,
            memberDeliveryAddressesCacheProvider,
            constantsProvider,
            styleConstantsProvider,
            appProvider);
    // Fills a delivery location cache with the application, business profile and context stack.
    this.deliveryLocationCacheMembersInjector =
        DeliveryLocationCache_MembersInjector.create(
            appProvider, businessProfileProvider, providesContextStackProvider);
    // No-op injector, so inject(MemberDeliveryAddressesCache) does nothing.
    this.memberDeliveryAddressesCacheMembersInjector =
        MembersInjectors.<MemberDeliveryAddressesCache>noOp();
    this.countryDataHelperMembersInjector =
        CountryDataHelper_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.dateOfBirthStrategyMembersInjector =
        DateOfBirthStrategy_MembersInjector.create(
            styleConstantsProvider, constantsProvider, businessProfileProvider);
    // The two gallery fragments receive identical inputs.
    this.galleryCategoryFragmentMembersInjector =
        GalleryCategoryFragment_MembersInjector.create(
            bindViewModelFactoryProvider, galleryDataProvider, picassoProvider);
    this.galleryImagesFragmentMembersInjector =
        GalleryImagesFragment_MembersInjector.create(
            bindViewModelFactoryProvider, galleryDataProvider, picassoProvider);
    this.imageDetailFragmentMembersInjector =
        ImageDetailActivity_ImageDetailFragment_MembersInjector.create(
            galleryDataProvider, picassoProvider);
    this.dateAndTimePresenterMembersInjector =
        DateAndTimePresenter_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, basketProvider, storeHelperProvider);
    this.cuisinePickerFragmentMembersInjector =
        CuisinePickerFragment_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            storeCacheProvider,
            storeHelperProvider);
    // The share button receives the shared callback manager and the share use case.
    this.facebookShareButtonMembersInjector =
        FacebookShareButton_MembersInjector.create(
            businessProfileProvider, callbackManagerProvider, ucFacebookShareProvider);
    this.mapFragmentMembersInjector =
        MapFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            picassoProvider,
            analyticsProvider,
            businessProfileProvider,
            appStyleProvider,
            userDetailsProvider,
            storeCacheProvider);
    // The complex item fragment receives the item, remove line and quantity use cases.
    this.complexItemFragmentMembersInjector =
        ComplexItemFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            providesProgressStackProvider,
            picassoProvider,
            analyticsProvider,
            itemCacheProvider,
            basketProvider,
            storeCacheProvider,
            businessProfileProvider,
            userDetailsProvider,
            styleConstantsProvider,
            constantsProvider,
            storeHelperProvider,
            ucItemGetItemProvider,
            ucBasketRemoveLineProvider,
            ucBasketChangeItemQuantityProvider);
    this.customToggleButtonMembersInjector =
        CustomToggleButton_MembersInjector.create(brewdogStyleProvider, constantsProvider);
    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            businessProfileProvider,
            storeCacheProvider,
            appStyleProvider,
            userDetailsProvider);
    this.appUpdateFragmentMembersInjector =
        AppUpdateFragment_MembersInjector.create(
            bindViewModelFactoryProvider, businessProfileProvider);
    this.autofitTextViewStyledMembersInjector =
        AutofitTextViewStyled_MembersInjector.create(
            styleConstantsProvider, appStyleProvider, brewdogStyleProvider, constantsProvider);
    // The card checkout fragment receives the subscription helper and the Stripe source and verify
    // payment use cases.
    this.cardPaymentCheckoutFragmentMembersInjector =
        CardPaymentCheckoutFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            providesProgressStackProvider,
            basketProvider,
            businessProfileProvider,
            storeCacheProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            basketUserDetailsCacheProvider,
            ucUpdateStripeSourceProvider,
            ucOrderVerifyPaymentProvider,
            ucBasketGetProvider,
            userDetailsProvider,
            stripeSubscriptionsHelperProvider,
            deliveryLocationCacheProvider);
    this.driverEnRouteWarningDialogMembersInjector =
        DriverEnRouteWarningDialog_MembersInjector.create(
            businessProfileProvider, styleConstantsProvider);
    // The driver location dialog receives Gson and the driver location use case among its inputs.
    this.driverLocationDialogMembersInjector =
        DriverLocationDialog_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            deliveryLocationCacheProvider,
            picassoProvider,
            ucGetDriverLocationForOrderProvider,
            appStyleProvider,
            provideGsonProvider,
            constantsProvider);
    this.forgetPasswordFragmentMembersInjector =
        ForgetPasswordFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            userDetailsProvider,
            styleConstantsProvider,
            appStyleProvider,
            picassoProvider,
            ucUserPasswordResetProvider);
    this.grayToggleButtonMembersInjector =
        GrayToggleButton_MembersInjector.create(
            styleConstantsProvider, appStyleProvider, brewdogStyleProvider, constantsProvider);
    this.imageViewStyledMembersInjector =
        ImageViewStyled_MembersInjector.create(
            appStyleProvider, brewdogStyleProvider, constantsProvider);
    // The account login fragment and the checkout login fragment receive identical providers in
    // identical order.
    this.loginForAccountFragmentMembersInjector =
        LoginForAccountFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            userDetailsProvider,
            businessProfileProvider,
            ucUserLoginProvider,
            callbackManagerProvider,
            segmentationAnalyticsProvider);
    this.loginForCheckoutFragmentMembersInjector =
        LoginForCheckoutFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            userDetailsProvider,
            businessProfileProvider,
            ucUserLoginProvider,
            callbackManagerProvider,
            segmentationAnalyticsProvider);
    this.loyaltyDrawingsProviderMembersInjector =
        LoyaltyDrawingsProvider_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    this.menuGridAdapterMembersInjector =
        MenuGridAdapter_MembersInjector.create(
            constantsProvider,
            picassoProvider,
            basketProvider,
            styleConstantsProvider,
            storeCacheProvider,
            businessProfileProvider,
            searchResultsCacheProvider,
            appStyleProvider);
    this.myOrdersFragmentMembersInjector =
        MyOrdersFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            deliveryLocationCacheProvider,
            driverNotificationCacheProvider,
            ucGetDriverLocationForOrderProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider);
    this.preForgetPasswordControllerMembersInjector =
        PreForgetPasswordController_MembersInjector.create(
            ucUserSendPasswordResetCodeProvider, providesProgressStackProvider);
    this.pastOrderDetailsFragmentMembersInjector =
        PastOrderDetailsFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            myOrdersDataProvider,
            analyticsProvider,
            storeCacheProvider);
    this.subscriptionTimeStrategyMembersInjector =
        SubscriptionTimeStrategy_MembersInjector.create(businessProfileProvider);
    this.quantityButtonStyledMembersInjector =
        QuantityButtonStyled_MembersInjector.create(
            styleConstantsProvider, brewdogStyleProvider, constantsProvider);
    // Fills the line quantity use case with the session and basket.
    this.uCBasketChangeLineQuantityMembersInjector =
        UCBasketChangeLineQuantity_MembersInjector.create(sessionProvider, basketProvider);
    this.pastOrderDetailsProviderMembersInjector =
        PastOrderDetailsProvider_MembersInjector.create(
            analyticsProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            storeCacheProvider,
            userDetailsProvider,
            myOrdersDataProvider,
            basketProvider,
            ucMyOrdersRepeatOrderProvider);
    this.storePickerFragmentMembersInjector =
        StorePickerFragment_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            storeCacheProvider,
            basketProvider,
            userDetailsProvider,
            appStyleProvider,
            picassoProvider,
            ucUserChangeSelectedStoreProvider,
            providesProgressStackProvider,
            ucBasketClearProvider,
            itemCacheProvider,
            storeHelperProvider);
    this.uCGetBusinessProfileMembersInjector =
        UCGetBusinessProfile_MembersInjector.create(businessProfileProvider, storeCacheProvider);
    // Reads the app style get use case, so that provider is assigned earlier in this method.
    this.uCAppStyleCheckUpdateMembersInjector =
        UCAppStyleCheckUpdate_MembersInjector.create(
            appProvider, appStyleProvider, dbHelperProvider, ucGetAppStyleProvider);
    // Fills the coupon use case with the session, basket, application, store cache, profile and
    // user details.
    this.uCBasketApplyCouponMembersInjector =
        UCBasketApplyCoupon_MembersInjector.create(
            sessionProvider,
            basketProvider,
            appProvider,
            storeCacheProvider,
            businessProfileProvider,
            userDetailsProvider);
    this.uCBasketChangeItemQuantityMembersInjector =
        UCBasketChangeItemQuantity_MembersInjector.create(
            basketProvider, userDetailsProvider, storeCacheProvider);
    this.uCBasketRemoveCouponMembersInjector =
        UCBasketRemoveCoupon_MembersInjector.create(basketProvider);
    this.uCBasketRemoveLineMembersInjector =
        UCBasketRemoveLine_MembersInjector.create(basketProvider, sessionProvider);
    this.styledHorizontalDividerMembersInjector =
        StyledHorizontalDivider_MembersInjector.create(styleConstantsProvider);
    // Fills the base time strategy with the business profile only.
    this.timeStrategyMembersInjector = TimeStrategy_MembersInjector.create(businessProfileProvider);
    this.uCBasketRemoveRestrictedItemsMembersInjector =
        UCBasketRemoveRestrictedItems_MembersInjector.create(basketProvider);
    this.quantityButtonsStrategyMembersInjector =
        QuantityButtonsStrategy_MembersInjector.create(styleConstantsProvider, constantsProvider);
    // Fills the set address use case with session, basket, basket user details, user details,
    // profile and application.
    this.uCBasketSetAddressMembersInjector =
        UCBasketSetAddress_MembersInjector.create(
            sessionProvider,
            basketProvider,
            basketUserDetailsCacheProvider,
            userDetailsProvider,
            businessProfileProvider,
            appProvider);
    this.pastOrderDiscountsAdapterMembersInjector =
        PastOrderDiscountsAdapter_MembersInjector.create(
            styleConstantsProvider, businessProfileProvider, storeCacheProvider);
    this.uCAppStyleGetMembersInjector =
        UCAppStyleGet_MembersInjector.create(appProvider, appStyleProvider, dbHelperProvider);
    this.steppedOptionsFragmentMembersInjector =
        SteppedOptionsFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            picassoProvider,
            itemCacheProvider,
            businessProfileProvider,
            styleConstantsProvider,
            storeCacheProvider);
    // The order complete fragment receives the estimote wrapper and segmentation analytics.
    this.orderCompleteFragmentMembersInjector =
        OrderCompleteFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            storeCacheProvider,
            analyticsProvider,
            basketProvider,
            myOrdersDataProvider,
            deliveryLocationCacheProvider,
            ucMyOrdersGetProvider,
            ucGetDriverLocationForOrderProvider,
            estimoteWrapperProvider,
            segmentationAnalyticsProvider);
    this.realexHPPFragmentMembersInjector =
        RealexHPPFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            constantsProvider,
            businessProfileProvider,
            myOrdersDataProvider,
            sessionProvider,
            userDetailsProvider,
            storeCacheProvider);
    this.storeReviewDialogMembersInjector =
        StoreReviewDialog_MembersInjector.create(
            businessProfileProvider,
            picassoProvider,
            styleConstantsProvider,
            constantsProvider,
            ucRecordPopupDisplayProvider);
    // The card payment strategy receives the subscription helper, payment use cases and country
    // data helper.
    this.stripeCardPaymentStrategyMembersInjector =
        StripeCardPaymentStrategy_MembersInjector.create(
            stripeSubscriptionsHelperProvider,
            basketProvider,
            basketUserDetailsCacheProvider,
            businessProfileProvider,
            storeCacheProvider,
            countryDataHelperProvider,
            constantsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            ucUpdateStripeSourceProvider,
            ucOrderVerifyPaymentProvider);
    this.rVCountriesAdapterMembersInjector =
        RVCountriesAdapter_MembersInjector.create(countryDataHelperProvider, storeCacheProvider);
    this.uCBasketToggleSurchargeMembersInjector =
        UCBasketToggleSurcharge_MembersInjector.create(basketProvider);
    this.referFriendInfoFragmentMembersInjector =
        ReferFriendInfoFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            userDetailsProvider,
            myOrdersDataProvider,
            ucUserGetMemberSummaryProvider,
            memberSummaryCacheProvider);
    this.subscriptionHolidaysFragmentMembersInjector =
        SubscriptionHolidaysFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            subscriptionHolidaysCacheProvider,
            ucGetSubscriptionHolidaysProvider,
            ucAddSubscriptionHolidayProvider,
            ucDeleteSubscriptionHolidayProvider);
    this.storeAdapterMembersInjector =
        StoreAdapter_MembersInjector.create(
            storeHelperProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            styleConstantsProvider);
    this.toolbarForDialogHelperMembersInjector =
        ToolbarForDialogHelper_MembersInjector.create(styleConstantsProvider);
    // The time slots strategy receives the store time slots use case assigned at the top of this
    // method.
    this.timeSlotsTimeStrategyMembersInjector =
        TimeSlotsTimeStrategy_MembersInjector.create(
            businessProfileProvider, ucGetStoreTimeSlotsProvider);
    this.textViewTwoLabelsMembersInjector =
        TextViewTwoLabels_MembersInjector.create(brewdogStyleProvider, constantsProvider);
    this.textViewStyledMembersInjector =
        TextViewStyled_MembersInjector.create(brewdogStyleProvider, constantsProvider);
    this.tintableImageViewMembersInjector =
        TintableImageView_MembersInjector.create(styleConstantsProvider);
    this.simpleWebViewDialogMembersInjector =
        SimpleWebViewDialog_MembersInjector.create(styleConstantsProvider);
    // The Realex strategy receives the add card use case assigned in initialize2.
    this.realexCardPaymentStrategyMembersInjector =
        RealexCardPaymentStrategy_MembersInjector.create(
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            providesProgressStackProvider,
            basketUserDetailsCacheProvider,
            ucUpdateStripeSourceProvider,
            myOrdersDataProvider,
            ucOrderVerifyPaymentProvider,
            ucRealexAddCardProvider);
    this.uCBasketRedeemLoyaltyPointsMembersInjector =
        UCBasketRedeemLoyaltyPoints_MembersInjector.create(basketProvider);
    this.uCBasketGetMembersInjector = UCBasketGet_MembersInjector.create(basketProvider);
    this.storePickerFragmentForTableMembersInjector =
        StorePickerFragmentForTable_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            storeCacheProvider,
            userDetailsProvider,
            appStyleProvider,
            picassoProvider,
            ucUserChangeSelectedStoreProvider,
            providesProgressStackProvider,
            ucBasketGetProvider,
            ucBasketClearProvider,
            ucUserSetLocationProvider,
            basketProvider,
            itemCacheProvider);
    this.storeHelperMembersInjector = StoreHelper_MembersInjector.create(businessProfileProvider);
    this.pastOrderOptionsDialogMembersInjector =
        PastOrderOptionsDialog_MembersInjector.create(businessProfileProvider);
    this.surchargesAdapterMembersInjector =
        SurchargesAdapter_MembersInjector.create(
            basketProvider,
            styleConstantsProvider,
            myOrdersDataProvider,
            businessProfileProvider,
            storeCacheProvider);
    this.searchResultsAdapterMembersInjector =
        SearchResultsAdapter_MembersInjector.create(
            picassoProvider, appStyleProvider, styleConstantsProvider);
    // The two store holder injectors receive identical providers in identical order.
    this.storeHolderWithLogoMembersInjector =
        StoreAdapter_StoreHolderWithLogo_MembersInjector.create(
            constantsProvider,
            appProvider,
            picassoProvider,
            storeHelperProvider,
            businessProfileProvider);
    this.storeHolderForTableMembersInjector =
        StoreAdapterForTable_StoreHolderForTable_MembersInjector.create(
            constantsProvider,
            appProvider,
            picassoProvider,
            storeHelperProvider,
            businessProfileProvider);
    // The table store adapter receives the same five providers as the plain store adapter.
    this.storeAdapterForTableMembersInjector =
        StoreAdapterForTable_MembersInjector.create(
            storeHelperProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            styleConstantsProvider);
    this.pastOrderDialogMembersInjector =
        PastOrderDialog_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            ucGetPastOrderProvider);
    this.styledCheckBoxMembersInjector =
        StyledCheckBox_MembersInjector.create(
            styleConstantsProvider, brewdogStyleProvider, constantsProvider);
    this.styledButtonMembersInjector =
        StyledButton_MembersInjector.create(
            styleConstantsProvider, brewdogStyleProvider, constantsProvider);
    this.timeTableTimeStrategyMembersInjector =
        TimeTableTimeStrategy_MembersInjector.create(businessProfileProvider, storeHelperProvider);
    this.uCGetGlobalSearchDetailsMembersInjector =
        UCGetGlobalSearchDetails_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, itemCacheProvider);
    this.uCGlobalSearchMembersInjector =
        UCGlobalSearch_MembersInjector.create(
            businessProfileProvider, storeCacheProvider, searchResultsCacheProvider);
    this.uCItemGetCategoriesMembersInjector =
        UCItemGetCategories_MembersInjector.create(
            businessProfileProvider, itemCacheProvider, storeCacheProvider);
    this.uCItemGetItemMembersInjector =
        UCItemGetItem_MembersInjector.create(businessProfileProvider, itemCacheProvider);
    // Fills the restore session use case from the basket, profile, basket user details, user
    // details, driver settings and store cache.
    this.uCRestoreSessionMembersInjector =
        UCRestoreSession_MembersInjector.create(
            basketProvider,
            businessProfileProvider,
            basketUserDetailsCacheProvider,
            userDetailsProvider,
            driverAppSettingsCacheProvider,
            storeCacheProvider);
    // The user details fragment receives the application provider last.
    this.userDetailsFragmentMembersInjector =
        UserDetailsFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            providesProgressStackProvider,
            analyticsProvider,
            styleConstantsProvider,
            userDetailsProvider,
            basketUserDetailsCacheProvider,
            basketProvider,
            businessProfileProvider,
            ucAddressLookUpProvider,
            constantsProvider,
            ucUserLogoutProvider,
            ucBasketSetAddressProvider,
            storeCacheProvider,
            countryDataHelperProvider,
            appProvider);
  }

  // Wires use case, view holder and fragment injectors from the shared providers.
  private void initialize4(final Builder builder) {
    // Several basket and subscription use case injectors below receive only the basket.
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
    // Fills the login use case with user details, basket user details, orders cache, basket,
    // driver settings and segmentation analytics.
    this.uCUserLoginMembersInjector =
        UCUserLogin_MembersInjector.create(
            userDetailsProvider,
            basketUserDetailsCacheProvider,
            myOrdersDataProvider,
            basketProvider,
            driverAppSettingsCacheProvider,
            segmentationAnalyticsProvider);
    // Fills the logout use case with user details, basket user details and the delivery location
    // cache.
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
    // Fills the set location use case, including the dismissed campaign provider.
    this.uCUserSetLocationMembersInjector =
        UCUserSetLocation_MembersInjector.create(
            businessProfileProvider,
            userDetailsProvider,
            storeCacheProvider,
            dismissedCampaignProvider);
    // Fills the pick best store use case, which also receives the change-store use case provider.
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
    // Fills the order creation use case with user details, orders cache, basket and store cache.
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
    // Fills the verify payment use case with the orders cache, delivery location cache,
    // application, basket, analytics and several caches.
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
    // The notification action and location campaign use case injectors share seven inputs; the
    // campaign one adds the dismissed campaign provider.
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
    // The complex item holders receive the business profile and store cache; the checkbox holder
    // adds style constants.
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
    // The two basket item holders receive the same four inputs.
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
    // The three holiday use case injectors receive only the holidays cache.
    this.uCGetSubscriptionHolidaysMembersInjector =
        UCGetSubscriptionHolidays_MembersInjector.create(subscriptionHolidaysCacheProvider);
    this.uCAddSubscriptionHolidayMembersInjector =
        UCAddSubscriptionHoliday_MembersInjector.create(subscriptionHolidaysCacheProvider);
    this.uCDeleteSubscriptionHolidayMembersInjector =
        UCDeleteSubscriptionHoliday_MembersInjector.create(subscriptionHolidaysCacheProvider);
    this.uCGetStripeCustomerMembersInjector =
        UCGetStripeCustomer_MembersInjector.create(storeCacheProvider);
    // The payments cache is assigned here, before the three use case injectors that read it.
    this.paymentsMethodsCacheProvider =
        DoubleCheck.provider(
            AppModule_PaymentsMethodsCacheFactory.create(builder.appModule));
    // Fills the Stripe source use case with the store cache and payments cache.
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
    // Fills the driver orders use case with user details, the driver orders cache and the store
    // cache.
    this.uCGetDriverOrdersMembersInjector =
        UCGetDriverOrders_MembersInjector.create(
            userDetailsProvider, driverOrdersCacheProvider, storeCacheProvider);
    // Fills the driver location update use case, including the en-route presenter.
    this.uCUpdateDriverLocationMembersInjector =
        UCUpdateDriverLocation_MembersInjector.create(
            userDetailsProvider,
            driverOrdersCacheProvider,
            driverLocationUpdatesCacheProvider,
            enRouteOrderCheckPresenterProvider);
    this.uCUpdateDriverOrderMembersInjector =
        UCUpdateDriverOrder_MembersInjector.create(userDetailsProvider, driverOrdersCacheProvider);
    // The order status cache is assigned just before its only reader.
    this.orderStatusCacheProvider =
        DoubleCheck.provider(AppModule_OrderStatusCacheFactory.create(builder.appModule));
    this.uCGetOrderCheckoutStatusMembersInjector =
        UCGetOrderCheckoutStatus_MembersInjector.create(
            businessProfileProvider, orderStatusCacheProvider);
    // The host fragment receives the view model factory in fourth position.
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
    // Uses viewModelFactoryProvider directly; it is the same provider object as
    // bindViewModelFactoryProvider.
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
    // The order method flow fragment also uses viewModelFactoryProvider directly.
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
    // Unwrapped: each get() builds a new StoresAdapter.
    this.storesAdapterProvider =
        StoresAdapter_Factory.create(
            MembersInjectors.<StoresAdapter>noOp(), appStyleProvider);
    // The store list flow fragment receives the adapter provider and the unwrapped geocoder
    // provider.
    this.storeListFlowFragmentMembersInjector =
        StoreListFlowFragment_MembersInjector.create(
            storeCacheProvider,
            viewModelFactoryProvider,
            storesAdapterProvider,
            geocoderWrapperProvider,
            providesProgressStackProvider,
            ucUserSetLocationProvider,
            businessProfileProvider);
    // The no-op injector's type is inferred from the factory parameter.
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
    // Last assignment; it needs only the view model factory from initialize2.
    this.fragmentBaseMembersInjector =
        FragmentBase_MembersInjector.create(bindViewModelFactoryProvider);
  }

  /**
   * Fills the application object passed in; run it before the application reads its injected
   * fields.
   */
  @Override
  public final void inject(WhitelabelApp target) {
    whitelabelAppMembersInjector.injectMembers(target);
  }

  /**
   * Overloads are chosen by the argument's declared type, so a MainActivity held in an
   * ActivityBase variable gets only the four base fields.
   */
  @Override
  public final void inject(ActivityBase target) {
    activityBaseMembersInjector.injectMembers(target);
  }

  /**
   * Fills the main activity with the base inputs plus its caches and use cases.
   */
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

  /**
   * TablePresenter instances come from tablePresenterProvider; this overload changes nothing.
   */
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

  /**
   * Sets the database helper on the given object; the instance from dismissedCampaignProvider gets
   * it only if passed here.
   */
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

  /**
   * Sets profile, location use case and user details on the given presenter, such as the one from
   * refreshContentPresenterProvider.
   */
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

  /**
   * Fills the given presenter, such as the shared one from driverOrderUpdatePresenterProvider.
   */
  @Override
  public final void inject(DriverOrderUpdatePresenter target) {
    driverOrderUpdatePresenterMembersInjector.injectMembers(target);
  }

  /**
   * Fills the given provider with the database helper and Gson.
   */
  @Override
  public final void inject(DelayedDriverOrderUpdateProvider target) {
    delayedDriverOrderUpdateProviderMembersInjector.injectMembers(target);
  }

  /**
   * Fills the given check provider with the database helper.
   */
  @Override
  public final void inject(EnRouteOrderCheckProvider target) {
    enRouteOrderCheckProviderMembersInjector.injectMembers(target);
  }

  @Override
  public final void inject(EnRouteOrderCheckPresenter target) {
    enRouteOrderCheckPresenterMembersInjector.injectMembers(target);
  }

  /**
   * A subclass instance held in an AgeProofBaseFrag variable uses this overload; the base and
   * subclass injectors receive the same inputs.
   */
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

  /**
   * Fills the given profile with user details.
   */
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

  @Override
  public void inject(CuisinePickerFragment cuisinePickerFragment) {
    cuisinePickerFragmentMembersInjector.injectMembers(cuisinePickerFragment);
  }

  @Override
  public void inject(StorePickerFragment storePickerFragment) {
    storePickerFragmentMembersInjector.injectMembers(storePickerFragment);
  }

  @Override
  public void inject(StorePickerFragmentForTable storePickerFragmentForTable) {
    storePickerFragmentForTableMembersInjector.injectMembers(storePickerFragmentForTable);
  }

  @Override
  public void inject(DateAndTimePresenter dateAndTimePresenter) {
    dateAndTimePresenterMembersInjector.injectMembers(dateAndTimePresenter);
  }

  @Override
  public void inject(TimeStrategy timeStrategy) {
    timeStrategyMembersInjector.injectMembers(timeStrategy);
  }

  @Override
  public void inject(TimeSlotsTimeStrategy timeSlotsTimeStrategy) {
    timeSlotsTimeStrategyMembersInjector.injectMembers(timeSlotsTimeStrategy);
  }

  @Override
  public void inject(SubscriptionTimeStrategy subscriptionTimeStrategy) {
    subscriptionTimeStrategyMembersInjector.injectMembers(subscriptionTimeStrategy);
  }

  @Override
  public void inject(TimeTableTimeStrategy timeTableTimeStrategy) {
    timeTableTimeStrategyMembersInjector.injectMembers(timeTableTimeStrategy);
  }

  /**
   * The injector is a no-op, so the cache passed in is unchanged.
   */
  @Override
  public void inject(MemberDeliveryAddressesCache memberDeliveryAddressesCache) {
    memberDeliveryAddressesCacheMembersInjector.injectMembers(memberDeliveryAddressesCache);
  }

  @Override
  public void inject(DateOfBirthStrategy dateOfBirthStrategy) {
    dateOfBirthStrategyMembersInjector.injectMembers(dateOfBirthStrategy);
  }

  @Override
  public void inject(RVCountriesAdapter rVCountriesAdapter) {
    rVCountriesAdapterMembersInjector.injectMembers(rVCountriesAdapter);
  }

  @Override
  public void inject(CountryDataHelper countryDataHelper) {
    countryDataHelperMembersInjector.injectMembers(countryDataHelper);
  }

  /**
   * The cache itself comes from driverAppSettingsCacheProvider.
   */
  @Override
  public void inject(DriverAppSettingsCache driverAppSettingsCache) {
    // nothing to inject into this type
    MembersInjectors.noOp().injectMembers(driverAppSettingsCache);
  }

  @Override
  public void inject(DeliveryLocationCache deliveryLocationCache) {
    deliveryLocationCacheMembersInjector.injectMembers(deliveryLocationCache);
  }

  @Override
  public void inject(MenuListAdapter menuListAdapter) {
    menuListAdapterMembersInjector.injectMembers(menuListAdapter);
  }

  @Override
  public void inject(MenuGridAdapter menuGridAdapter) {
    menuGridAdapterMembersInjector.injectMembers(menuGridAdapter);
  }

  @Override
  public void inject(SearchResultsAdapter searchResultsAdapter) {
    searchResultsAdapterMembersInjector.injectMembers(searchResultsAdapter);
  }

  @Override
  public void inject(StoreReviewDialog storeReviewDialog) {
    storeReviewDialogMembersInjector.injectMembers(storeReviewDialog);
  }

  @Override
  public void inject(SteppedOptionsFragment steppedOptionsFragment) {
    steppedOptionsFragmentMembersInjector.injectMembers(steppedOptionsFragment);
  }

  @Override
  public void inject(QuantityButtonsStrategy quantityButtonsStrategy) {
    quantityButtonsStrategyMembersInjector.injectMembers(quantityButtonsStrategy);
  }

  @Override
  public void inject(ComplexItemFragment complexItemFragment) {
    complexItemFragmentMembersInjector.injectMembers(complexItemFragment);
  }

  /**
   * Fills the given helper with the business profile.
   */
  @Override
  public void inject(StoreHelper storeHelper) {
    storeHelperMembersInjector.injectMembers(storeHelper);
  }

  @Override
  public void inject(StoreAdapterForTable storeAdapterForTable) {
    storeAdapterForTableMembersInjector.injectMembers(storeAdapterForTable);
  }

  @Override
  public void inject(StoreAdapter storeAdapter) {
    storeAdapterMembersInjector.injectMembers(storeAdapter);
  }

  @Override
  public void inject(DiscountsAdapter discountsAdapter) {
    discountsAdapterMembersInjector.injectMembers(discountsAdapter);
  }

  @Override
  public void inject(SurchargesAdapter surchargesAdapter) {
    surchargesAdapterMembersInjector.injectMembers(surchargesAdapter);
  }

  @Override
  public void inject(SubscriptionHolidaysFragment subscriptionHolidaysFragment) {
    subscriptionHolidaysFragmentMembersInjector.injectMembers(subscriptionHolidaysFragment);
  }

  @Override
  public void inject(AppUpdateFragment appUpdateFragment) {
    appUpdateFragmentMembersInjector.injectMembers(appUpdateFragment);
  }

  @Override
  public void inject(OrderCompleteFragment orderCompleteFragment) {
    orderCompleteFragmentMembersInjector.injectMembers(orderCompleteFragment);
  }

  @Override
  public void inject(DriverLocationDialog driverLocationDialog) {
    driverLocationDialogMembersInjector.injectMembers(driverLocationDialog);
  }

  @Override
  public void inject(ReferFriendInfoFragment referFriendInfoFragment) {
    referFriendInfoFragmentMembersInjector.injectMembers(referFriendInfoFragment);
  }

  @Override
  public void inject(PastOrderDetailsFragment pastOrderDetailsFragment) {
    pastOrderDetailsFragmentMembersInjector.injectMembers(pastOrderDetailsFragment);
  }

  @Override
  public void inject(LoginForAccountFragment loginForAccountFragment) {
    loginForAccountFragmentMembersInjector.injectMembers(loginForAccountFragment);
  }

  @Override
  public void inject(MyOrdersFragment myOrdersFragment) {
    myOrdersFragmentMembersInjector.injectMembers(myOrdersFragment);
  }

  @Override
  public void inject(LoginForCheckoutFragment loginForCheckoutFragment) {
    loginForCheckoutFragmentMembersInjector.injectMembers(loginForCheckoutFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    aboutFragmentMembersInjector.injectMembers(aboutFragment);
  }

  @Override
  public void inject(FacebookShareButton facebookShareButton) {
    facebookShareButtonMembersInjector.injectMembers(facebookShareButton);
  }

  @Override
  public void inject(UserDetailsFragment userDetailsFragment) {
    userDetailsFragmentMembersInjector.injectMembers(userDetailsFragment);
  }

  @Override
  public void inject(DeliveryAddressFragment deliveryAddressFragment) {
    deliveryAddressFragmentMembersInjector.injectMembers(deliveryAddressFragment);
  }

  @Override
  public void inject(ForgetPasswordFragment forgetPasswordFragment) {
    forgetPasswordFragmentMembersInjector.injectMembers(forgetPasswordFragment);
  }

  @Override
  public void inject(GalleryImagesFragment galleryImagesFragment) {
    galleryImagesFragmentMembersInjector.injectMembers(galleryImagesFragment);
  }

  @Override
  public void inject(GalleryCategoryFragment galleryCategoryFragment) {
    galleryCategoryFragmentMembersInjector.injectMembers(galleryCategoryFragment);
  }

  @Override
  public void inject(GrayToggleButton grayToggleButton) {
    grayToggleButtonMembersInjector.injectMembers(grayToggleButton);
  }

  @Override
  public void inject(ImageDetailActivity.ImageDetailFragment imageDetailFragment) {
    imageDetailFragmentMembersInjector.injectMembers(imageDetailFragment);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  @Override
  public void inject(DriverEnRouteWarningDialog driverEnRouteWarningDialog) {
    driverEnRouteWarningDialogMembersInjector.injectMembers(driverEnRouteWarningDialog);
  }

  @Override
  public void inject(PastOrderOptionsDialog pastOrderOptionsDialog) {
    pastOrderOptionsDialogMembersInjector.injectMembers(pastOrderOptionsDialog);
  }

  @Override
  public void inject(EditTextSimple editText) {
    editTextSimpleMembersInjector.injectMembers(editText);
  }

  @Override
  public void inject(SimpleWebViewDialog simpleWebViewDialog) {
    simpleWebViewDialogMembersInjector.injectMembers(simpleWebViewDialog);
  }

  @Override
  public void inject(PastOrderDialog pastOrderDialog) {
    pastOrderDialogMembersInjector.injectMembers(pastOrderDialog);
  }

  @Override
  public void inject(PastOrderDetailsProvider pastOrderDetailsProvider) {
    pastOrderDetailsProviderMembersInjector.injectMembers(pastOrderDetailsProvider);
  }

  @Override
  public void inject(PastOrderDiscountsAdapter pastOrderDiscountsAdapter) {
    pastOrderDiscountsAdapterMembersInjector.injectMembers(pastOrderDiscountsAdapter);
  }

  @Override
  public void inject(StripeCardPaymentStrategy stripeCardPaymentStrategy) {
    stripeCardPaymentStrategyMembersInjector.injectMembers(stripeCardPaymentStrategy);
  }

  @Override
  public void inject(RealexCardPaymentStrategy realexCardPaymentStrategy) {
    realexCardPaymentStrategyMembersInjector.injectMembers(realexCardPaymentStrategy);
  }

  @Override
  public void inject(RealexHPPFragment realexHPPFragment) {
    realexHPPFragmentMembersInjector.injectMembers(realexHPPFragment);
  }

  @Override
  public void inject(CardPaymentCheckoutFragment cardPaymentCheckoutFragment) {
    cardPaymentCheckoutFragmentMembersInjector.injectMembers(cardPaymentCheckoutFragment);
  }

  @Override
  public void inject(AutofitTextViewStyled autofitTextViewStyled) {
    autofitTextViewStyledMembersInjector.injectMembers(autofitTextViewStyled);
  }

  @Override
  public void inject(CustomToggleButton customToggleButton) {
    customToggleButtonMembersInjector.injectMembers(customToggleButton);
  }

  @Override
  public void inject(TextViewTwoLabels textViewTwoLabels) {
    textViewTwoLabelsMembersInjector.injectMembers(textViewTwoLabels);
  }

  @Override
  public void inject(TextViewStyled textViewStyled) {
    textViewStyledMembersInjector.injectMembers(textViewStyled);
  }

  @Override
  public void inject(TintableImageView tintableImageView) {
    tintableImageViewMembersInjector.injectMembers(tintableImageView);
  }

  @Override
  public void inject(StyledButton styledButton) {
    styledButtonMembersInjector.injectMembers(styledButton);
  }

  @Override
  public void inject(StyledCheckBox styledCheckBox) {
    styledCheckBoxMembersInjector.injectMembers(styledCheckBox);
  }

  @Override
  public void inject(ImageViewStyled imageViewStyled) {
    imageViewStyledMembersInjector.injectMembers(imageViewStyled);
  }

  @Override
  public void inject(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo) {
    storeHolderWithLogoMembersInjector.injectMembers(storeHolderWithLogo);
  }

  @Override
  public void inject(StoreAdapterForTable.StoreHolderForTable storeHolderForTable) {
    storeHolderForTableMembersInjector.injectMembers(storeHolderForTable);
  }

  @Override
  public void inject(PreForgetPasswordController preForgetPasswordController) {
    preForgetPasswordControllerMembersInjector.injectMembers(preForgetPasswordController);
  }

  @Override
  public void inject(QuantityButtonStyled quantityButtonStyled) {
    quantityButtonStyledMembersInjector.injectMembers(quantityButtonStyled);
  }

  @Override
  public void inject(LoyaltyDrawingsProvider loyaltyDrawingsProvider) {
    loyaltyDrawingsProviderMembersInjector.injectMembers(loyaltyDrawingsProvider);
  }

  @Override
  public void inject(StyledHorizontalDivider styledHorizontalDivider) {
    styledHorizontalDividerMembersInjector.injectMembers(styledHorizontalDivider);
  }

  @Override
  public void inject(ToolbarForDialogHelper toolbarForDialogHelper) {
    toolbarForDialogHelperMembersInjector.injectMembers(toolbarForDialogHelper);
  }

  @Override
  public void inject(UCAppStyleCheckUpdate usecase) {
    uCAppStyleCheckUpdateMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCAppStyleGet usecase) {
    uCAppStyleGetMembersInjector.injectMembers(usecase);
  }

  /**
   * No-op: UCGetNotificationColor gets no fields here.
   */
  @Override
  public void inject(UCGetNotificationColor usecase) {
    MembersInjectors.<UCGetNotificationColor>noOp().injectMembers(usecase);
  }

  @Override
  public void inject(UCGetBusinessProfile usecase) {
    uCGetBusinessProfileMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRestoreSession usecase) {
    uCRestoreSessionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCItemGetCategories usecase) {
    uCItemGetCategoriesMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCItemGetItem usecase) {
    uCItemGetItemMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGlobalSearch usecase) {
    uCGlobalSearchMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetGlobalSearchDetails usecase) {
    uCGetGlobalSearchDetailsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketApplyCoupon usecase) {
    uCBasketApplyCouponMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketChangeLineQuantity usecase) {
    uCBasketChangeLineQuantityMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketToggleSurcharge usecase) {
    uCBasketToggleSurchargeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketSetAddress usecase) {
    uCBasketSetAddressMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveRestrictedItems usecase) {
    uCBasketRemoveRestrictedItemsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveLine usecase) {
    uCBasketRemoveLineMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketChangeItemQuantity usecase) {
    uCBasketChangeItemQuantityMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRedeemLoyaltyPoints usecase) {
    uCBasketRedeemLoyaltyPointsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveCoupon usecase) {
    uCBasketRemoveCouponMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketGet usecase) {
    uCBasketGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveLoyaltyPoints usecase) {
    uCBasketRemoveLoyaltyPointsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketClear usecase) {
    uCBasketClearMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRevertToCurrentSubscription usecase) {
    uCRevertToCurrentSubscriptionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCCancelSubscription usecase) {
    uCCancelSubscriptionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUpdateSubscription usecase) {
    uCUpdateSubscriptionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCSetDriverTip usecase) {
    uCSetDriverTipMembersInjector.injectMembers(usecase);
  }

  /**
   * Fills the login use case fields; the object from ucUserLoginProvider gets them only if passed
   * here.
   */
  @Override
  public void inject(UCUserLogin usecase) {
    uCUserLoginMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserLogout usecase) {
    uCUserLogoutMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserPasswordReset usecase) {
    uCUserPasswordResetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUpdateProfile usecase) {
    uCUpdateProfileMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserSendPasswordResetCode usecase) {
    uCUserSendPasswordResetCodeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserRegisterFCM usecase) {
    uCUserRegisterFCMMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserSetLocation usecase) {
    uCUserSetLocationMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserPickBestStore usecase) {
    uCUserPickBestStoreMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserChangeSelectedStore usecase) {
    uCUserChangeSelectedStoreMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRequestVerificationCode usecase) {
    uCRequestVerificationCodeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCCheckMobileVerificationCode usecase) {
    uCCheckMobileVerificationCodeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCOrderCreate usecase) {
    uCOrderCreateMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCCreateSourceOrder usecase) {
    uCCreateSourceOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCOrderVerifyPayment usecase) {
    uCOrderVerifyPaymentMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCMyOrdersGet usecase) {
    uCMyOrdersGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetPastOrder usecase) {
    uCGetPastOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCMyOrdersRepeatOrder usecase) {
    uCMyOrdersRepeatOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetDriverLocationForOrder usecase) {
    uCGetDriverLocationForOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetHelpSlides usecase) {
    uCGetHelpSlidesMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGalleryGet usecase) {
    uCGalleryGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBeaconUpdate usecase) {
    uCBeaconUpdateMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCComingSoonSubmission usecase) {
    uCComingSoonSubmissionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetNotificationAction usecase) {
    uCGetNotificationActionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRecordPopupDisplay usecase) {
    uCRecordPopupDisplayMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetLocationMatchingCampaign usecase) {
    uCGetLocationMatchingCampaignMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCSubmitStoreReview usecase) {
    uCSubmitStoreReviewMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(GridAddersHolder viewHolder) {
    gridAddersHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(SingleInstanceViewHolder viewHolder) {
    singleInstanceViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(SteppedOptionsInstanceViewHolder instanceViewHolder) {
    steppedOptionsInstanceViewHolderMembersInjector.injectMembers(instanceViewHolder);
  }

  @Override
  public void inject(GridCheckboxHolder singleInstanceOption) {
    gridCheckboxHolderMembersInjector.injectMembers(singleInstanceOption);
  }

  @Override
  public void inject(MultiInstanceValueHolder multiInstanceValueHolder) {
    multiInstanceValueHolderMembersInjector.injectMembers(multiInstanceValueHolder);
  }

  @Override
  public void inject(BasketItemVH basketItemVH) {
    basketItemVHMembersInjector.injectMembers(basketItemVH);
  }

  @Override
  public void inject(BasketMissedDiscountVH basketMissedDiscountVH) {
    basketMissedDiscountVHMembersInjector.injectMembers(basketMissedDiscountVH);
  }

  @Override
  public void inject(BasketItemViewHolder viewHolder) {
    basketItemViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(BasketComplexItemViewHolder viewHolder) {
    basketComplexItemViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(PastOrderLineViewHolder pastOrderLineViewHolder) {
    pastOrderLineViewHolderMembersInjector.injectMembers(pastOrderLineViewHolder);
  }

  @Override
  public void inject(PastOrderViewHolder holder) {
    pastOrderViewHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(UCGetMemberDeliveryAddresses usecase) {
    uCGetMemberDeliveryAddressesMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCAddressLookUp usecase) {
    uCAddressLookUpMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUpdateUserAddress usecase) {
    uCUpdateUserAddressMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCDeleteUserAddress usecase) {
    uCDeleteUserAddressMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserGetMemberSummary usecase) {
    uCUserGetMemberSummaryMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetStoreTimeSlots uCGetStoreTimeSlots) {
    uCGetStoreTimeSlotsMembersInjector.injectMembers(uCGetStoreTimeSlots);
  }

  @Override
  public void inject(UCGetStoreTables uCGetStoreTables) {
    uCGetStoreTablesMembersInjector.injectMembers(uCGetStoreTables);
  }

  @Override
  public void inject(UCSelectTable uCSelectTable) {
    uCSelectTableMembersInjector.injectMembers(uCSelectTable);
  }

  @Override
  public void inject(UCGetSubscriptionHolidays uCGetSubscriptionHolidays) {
    uCGetSubscriptionHolidaysMembersInjector.injectMembers(uCGetSubscriptionHolidays);
  }

  @Override
  public void inject(UCAddSubscriptionHoliday uCAddSubscriptionHoliday) {
    uCAddSubscriptionHolidayMembersInjector.injectMembers(uCAddSubscriptionHoliday);
  }

  @Override
  public void inject(UCDeleteSubscriptionHoliday uCDeleteSubscriptionHoliday) {
    uCDeleteSubscriptionHolidayMembersInjector.injectMembers(uCDeleteSubscriptionHoliday);
  }

  @Override
  public void inject(UCGetStripeCustomer uCGetStripeCustomer) {
    uCGetStripeCustomerMembersInjector.injectMembers(uCGetStripeCustomer);
  }

  @Override
  public void inject(UCUpdateStripeSource uCUpdateStripeSource) {
    uCUpdateStripeSourceMembersInjector.injectMembers(uCUpdateStripeSource);
  }

  @Override
  public void inject(UCUpdateStripePaymentMethod uCUpdateStripePaymentMethod) {
    uCUpdateStripePaymentMethodMembersInjector.injectMembers(uCUpdateStripePaymentMethod);
  }

  @Override
  public void inject(UCCreateStripeSetupIntent uCCreateStripeSetupIntent) {
    uCCreateStripeSetupIntentMembersInjector.injectMembers(uCCreateStripeSetupIntent);
  }

  @Override
  public void inject(UCGetRealexCards uCGetRealexCards) {
    uCGetRealexCardsMembersInjector.injectMembers(uCGetRealexCards);
  }

  @Override
  public void inject(UCRealexDeleteCard uCRealexDeleteCard) {
    uCRealexDeleteCardMembersInjector.injectMembers(uCRealexDeleteCard);
  }

  @Override
  public void inject(UCRealexAddCard uCRealexAddCard) {
    uCRealexAddCardMembersInjector.injectMembers(uCRealexAddCard);
  }

  @Override
  public void inject(UCUpdateSubscriptionPaymentCard uCUpdateSubscriptionPaymentCard) {
    uCUpdateSubscriptionPaymentCardMembersInjector.injectMembers(uCUpdateSubscriptionPaymentCard);
  }

  /**
   * No-op: the PayPal confirmation use case is constructed by its own factory.
   */
  @Override
  public void inject(UCConfirmPayPalPayment uCConfirmPayPalPayment) {
    MembersInjectors.noOp().injectMembers(uCConfirmPayPalPayment);
  }

  @Override
  public void inject(UCGetSquareCards uCGetSquareCards) {
    uCGetSquareCardsMembersInjector.injectMembers(uCGetSquareCards);
  }

  @Override
  public void inject(UCSquareDeleteCard uCSquareDeleteCard) {
    uCSquareDeleteCardMembersInjector.injectMembers(uCSquareDeleteCard);
  }

  @Override
  public void inject(UCSquareAddCard uCSquareAddCard) {
    uCSquareAddCardMembersInjector.injectMembers(uCSquareAddCard);
  }

  /**
   * No-op: the estimote wrapper implementation gets no fields here.
   */
  @Override
  public void inject(EstimoteWrapperImpl estimoteWrapperImpl) {
    MembersInjectors.noOp().injectMembers(estimoteWrapperImpl);
  }

  @Override
  public void inject(UCGetDriverOrders uCGetDriverOrders) {
    uCGetDriverOrdersMembersInjector.injectMembers(uCGetDriverOrders);
  }

  @Override
  public void inject(UCUpdateDriverLocation uCUpdateDriverLocation) {
    uCUpdateDriverLocationMembersInjector.injectMembers(uCUpdateDriverLocation);
  }

  @Override
  public void inject(UCUpdateDriverOrder uCUpdateDriverOrder) {
    uCUpdateDriverOrderMembersInjector.injectMembers(uCUpdateDriverOrder);
  }

  /**
   * No-op: the end shift use case gets no fields here.
   */
  @Override
  public void inject(UCEndDriverShift uCEndDriverShift) {
    MembersInjectors.noOp().injectMembers(uCEndDriverShift);
  }

  @Override
  public void inject(UCGetOrderCheckoutStatus uCGetOrderCheckoutStatus) {
    uCGetOrderCheckoutStatusMembersInjector.injectMembers(uCGetOrderCheckoutStatus);
  }

  @Override
  public void inject(F1HostFragment f1HostFragment) {
    f1HostFragmentMembersInjector.injectMembers(f1HostFragment);
  }

  @Override
  public void inject(F1OrderTypeFragment f1OrderTypeFragment) {
    f1OrderTypeFragmentMembersInjector.injectMembers(f1OrderTypeFragment);
  }

  @Override
  public void inject(F1ChooseStoreFragment f1ChooseStoreFragment) {
    f1ChooseStoreFragmentMembersInjector.injectMembers(f1ChooseStoreFragment);
  }

  @Override
  public void inject(PostcodeSearchFlowFragment postcodeSearchFlowFragment) {
    postcodeSearchFlowFragmentMembersInjector.injectMembers(postcodeSearchFlowFragment);
  }

  @Override
  public void inject(OrderMethodFlowFragment orderMethodFlowFragment) {
    orderMethodFlowFragmentMembersInjector.injectMembers(orderMethodFlowFragment);
  }

  @Override
  public void inject(StoreListFlowFragment storeListFlowFragment) {
    storeListFlowFragmentMembersInjector.injectMembers(storeListFlowFragment);
  }

  @Override
  public void inject(SubscriptionsFragment subscriptionsFragment) {
    subscriptionsFragmentMembersInjector.injectMembers(subscriptionsFragment);
  }

  /**
   * Fills only the view model factory; a subclass held in a FragmentBase variable gets only this
   * field.
   */
  @Override
  public void inject(FragmentBase fragmentBase) {
    fragmentBaseMembersInjector.injectMembers(fragmentBase);
  }

  /**
   * Returns the application; DoubleCheck makes repeated calls return one instance.
   */
  @Override
  public WhitelabelApp app() {
    return appProvider.get();
  }

  /**
   * Returns the single Constants, creating it and the application on the first call.
   */
  @Override
  public Constants constants() {
    return constantsProvider.get();
  }

  /**
   * Returns the single ContextStack of activities.
   */
  @Override
  public ContextStack<ActivityBase> contextStack() {
    return providesContextStackProvider.get();
  }

  /**
   * Returns the single AppStyle.
   */
  @Override
  public AppStyle appStyle() {
    return appStyleProvider.get();
  }

  /**
   * Returns the single NetworkStateObservable.
   */
  @Override
  public NetworkStateObservable networkStateObservable() {
    return networkStateObservableProvider.get();
  }

  /**
   * Returns the single BusinessProfile, without running its members injector.
   */
  @Override
  public BusinessProfile businessProfile() {
    return businessProfileProvider.get();
  }

  /**
   * Returns the single StoreCache, building constants and the business profile first if needed.
   */
  @Override
  public StoreCache storeCache() {
    return storeCacheProvider.get();
  }

  /**
   * Collects the three modules; only AppModule is required.
   */
  public static final class Builder {
    /**
     * Required: build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build() creates a default LogicModule when unset.
     */
    private LogicModule logicModule;

    /**
     * Optional: build() creates a default NetworkingModule when unset.
     */
    private NetworkingModule networkingModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Checks and fills the modules, then constructs the component; each call makes a new component
     * with its own single instances.
     */
    public AppComponent build() {
      // A missing AppModule fails here with an IllegalStateException naming the module class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // No default is written for AppModule, but NetworkingModule and LogicModule get new
      // instances.
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      if (logicModule == null) {
        this.logicModule = new LogicModule();
      }
      // The component reads the modules while its constructor runs; a later setter call on this
      // builder does not affect it.
      return new DaggerAppComponent(this);
    }

    /**
     * Passing null throws a NullPointerException from checkNotNull, so a null never reaches the
     * default branch in build().
     */
    public Builder logicModule(LogicModule logicModule) {
      this.logicModule = Preconditions.checkNotNull(logicModule);
      return this;
    }

    /**
     * Same null check; a second call replaces the earlier module.
     */
    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    /**
     * Same null check; this is the only module that must be set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
