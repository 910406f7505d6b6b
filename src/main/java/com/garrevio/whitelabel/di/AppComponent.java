/*
 * Declares the app-wide Dagger object graph, from which Dagger generates a `DaggerAppComponent`
 * class that builds bindings from the four listed modules. The no-argument methods hand out
 * objects from the graph to code that asks the component directly instead of declaring `@Inject`
 * members. Each `inject` overload takes an object that was built elsewhere and sets its `@Inject`
 * fields and methods from the same graph. Java picks the overload by the argument's static type at
 * compile time, so the declared type decides which members get filled. Members stay at their
 * default values until the matching `inject` call has run.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.estimote.EstimoteWrapperImpl;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.PreForgetPasswordController;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment;
import com.garrevio.whitelabel.fragments.addresses.UpdateAddressFragment;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.checkout.address.RVCountriesAdapter;
import com.garrevio.whitelabel.fragments.checkout.ordertime.DateAndTimePresenter;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.SubscriptionTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeSlotsTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeTableTimeStrategy;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder;
import com.garrevio.whitelabel.fragments.complexitem.QuantityButtonsStrategy;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsFragment;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder;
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
import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsAdapter;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsProvider;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDiscountsAdapter;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderOptionsDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateRealexCardFragment;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateStripeCardFragment;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterForTable;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.garrevio.whitelabel.fragments.stripe.RealexCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.stripe.StripeCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidayPickerDialog;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidaysFragment;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCGetNotificationColor;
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
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.views.AutofitTextViewStyled;
import com.garrevio.whitelabel.views.CustomToggleButton;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.SimpleWebViewDialog;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledCheckBox;
import com.garrevio.whitelabel.views.StyledHorizontalDivider;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverEnRouteWarningDialog;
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

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                LogicModule.class,
                NetworkingModule.class,
                AppModule.class,
                VMModule.class}) public interface AppComponent {

    // Returns whatever the modules bind for `WhitelabelApp`. Dagger resolves it the same way as an
    // `@Inject` dependency, so this is a read-only lookup with no side effects beyond building the
    // object if it is not yet cached.
    WhitelabelApp app();

    // Whether repeated calls return one shared `AppStyle` or a fresh one depends on the binding's
    // scope in the modules. With a `@Singleton` binding every call returns the same object; with
    // an unscoped one each call runs the provider again.
    AppStyle appStyle();

    // Provides the graph's `BusinessProfile`. The separate `inject(BusinessProfile)` overload
    // further down fills members of an instance the caller already holds; it does not register
    // that instance with the graph, so this method can still return a different object.
    BusinessProfile businessProfile();

    // Dagger keys include type arguments, so the modules must bind exactly
    // `ContextStack<ActivityBase>`. A binding for a raw `ContextStack`, or one with another type
    // argument, is a different key and leaves this method unsatisfied at compile time.
    ContextStack<ActivityBase> contextStack();

    // Like the other provision methods here, this exposes a graph object to callers that do not
    // use field injection. The return type alone is the lookup key, since no qualifier annotation
    // is present.
    Constants constants();

    // Any `StoreCache` state is shared between callers only if the binding is `@Singleton`;
    // otherwise each call hands back a separate cache.
    StoreCache storeCache();

    // Returns the bound `NetworkStateObservable`. Code that gets it here and code that gets it
    // through an `@Inject` field see the same object only when the binding is scoped to this
    // component.
    NetworkStateObservable networkStateObservable();

    // Members injection on the application object can also pull in the same bindings that `app()`
    // and the other provision methods expose. Those members are usable only after this call
    // returns. Anything read during an earlier step of the same object's setup sees null.
    void inject(WhitelabelApp whiteLabelApp);

    // Because overloads are chosen by static type, a call such as `inject(this)` inside
    // `MainActivity` lands here. The same call made from code typed as a superclass would pick
    // that superclass's overload instead.
    void inject(MainActivity mainActivity);

    void inject(StartActivity startActivity);

    void inject(F1StartActivity f1StartActivity);

    // Injects only the `@Inject` members declared on `ActivityBase` and its supertypes, even when
    // the runtime object is a subclass. A subclass that adds its own `@Inject` members needs its
    // own overload, such as the ones for `MainActivity` and `StartActivity`, called with a
    // reference of that subclass type. If a subclass has no overload, `inject(this)` still
    // compiles by matching this one, and the subclass fields quietly stay null.
    void inject(ActivityBase activity);

    void inject(DriverActivity driverActivity);

    // Same rule as the activity base overload. Only members visible on `FragmentBase` and above
    // are set here, so a fragment subclass with its own `@Inject` fields must also be passed to
    // its own overload.
    void inject(FragmentBase fragmentBase);

    void inject(ImageDetailActivity imageDetailActivity);

    // A nested class is a distinct type for Dagger and for overload resolution.
    // `ImageDetailFragment` therefore needs this separate entry even though its enclosing
    // `ImageDetailActivity` has one.
    void inject(ImageDetailActivity.ImageDetailFragment imageDetailFragment);

    // Dagger writes the injector for each listed type at compile time. Every `@Inject` field or
    // method on `NetworkStateReceiver` must resolve to a module binding or an `@Inject`
    // constructor, or the build fails.
    void inject(NetworkStateReceiver networkStateReceiver);

    void inject(F1HostFragment f1HostFragment);

    // Parameter names play no part in Dagger's injection; only the parameter type selects which
    // members are written. Renaming the parameter changes nothing at runtime.
    void inject(F1OrderTypeFragment f1TakeawayFragment);

    void inject(F1ChooseStoreFragment chooseStoreFragment);

    // These presenters receive their dependencies only when `inject` is called on them. A
    // presenter that reads an injected field in a constructor that runs before that call sees
    // null.
    void inject(BackgroundWorkPresenter backgroundWorkPresenter);

    void inject(HelperPresenter helperPresenter);

    void inject(LocationFinderPresenter locationFinderPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(StoresResultsPresenter storesResultsPresenter);

    void inject(OrderMethodFlowFragment orderMethodFlowFragment);

    void inject(PostcodeSearchFlowFragment postcodeSearchFlowFragment);

    void inject(StoreListFlowFragment storeListFlowFragment);

    // The concrete `EstimoteWrapperImpl` type is listed, not an interface or supertype. A call
    // must pass a reference whose static type is `EstimoteWrapperImpl`, or it either fails to
    // compile or falls to a less specific overload if one matches.
    void inject(EstimoteWrapperImpl estimoteWrapper);

    void inject(MyFirebaseMessagingService service);

    void inject(LocationUpdatesPresenter locationUpdatesPresenter);

    void inject(ForgetPasswordFragment forgetPasswordFragment);

    void inject(MapFragment mapFragment);

    void inject(OrderMethodPickerDialog orderMethodPickerDialog);

    void inject(PreForgetPasswordController preForgetPasswordController);

    void inject(RefreshContentPresenter refreshContentPresenter);

    void inject(StoreHelper storeHelper);

    void inject(ToolbarForDialogHelper toolbarForDialogHelper);

    void inject(AboutFragment aboutFragment);

    void inject(AccountFragment accountFragment);

    void inject(AddressLookupHelper addressLookupHelper);

    void inject(DeliveryAddressesListFragment deliveryAddressesListFragment);

    void inject(UpdateAddressFragment updateAddressFragment);

    void inject(AppUpdateFragment appUpdateFragment);

    void inject(AutocompletePlacesPresenter autocompletePlacesPresenter);

    void inject(BasketFragment basketFragment);

    // Members injection runs per instance. Every view holder created needs its own `inject` call,
    // and holders made before the call, or without it, have unset dependencies.
    void inject(BasketItemVH basketItemVH);

    void inject(BasketMissedDiscountVH basketMissedDiscountVH);

    // Adapters here are injected like the view holders. Their injected members are separate from
    // whatever they pass down to their holders unless the binding is `@Singleton`, in which case
    // both end up pointing at the same object.
    void inject(DiscountsAdapter discountsAdapter);

    void inject(DriverTipPresenter driverTipPresenter);

    void inject(RecommendedItemsPresenter recommendedItemsPresenter);

    void inject(SurchargesAdapter surchargesAdapter);

    void inject(DeliveryAddressFragment deliveryAddressFragment);

    void inject(LoginForCheckoutFragment loginForCheckoutFragment);

    void inject(SelectPaymentCardFragment selectPaymentCardFragment);

    void inject(UserDetailsFragment userDetailsFragment);

    void inject(WebViewWrappedPaymentGateways webViewWrappedPaymentGateways);

    void inject(CountryDataHelper countryDataHelper);

    void inject(RVCountriesAdapter rvCountriesAdapter);

    void inject(DateAndTimePresenter dateAndTimePresenter);

    void inject(OrderTimeFragment orderTimeFragment);

    // The three concrete time strategies and their base type each have an overload. Which members
    // are filled depends on the static type at the call site, not on the runtime class.
    void inject(SubscriptionTimeStrategy subscriptionTimeStrategy);

    void inject(TimeSlotsTimeStrategy timeSlotsTimeStrategy);

    // Passing a concrete strategy through a `TimeStrategy` reference matches this overload. Only
    // members declared on `TimeStrategy` and above are set, and members added in
    // `SubscriptionTimeStrategy`, `TimeSlotsTimeStrategy` or `TimeTableTimeStrategy` stay unset.
    void inject(TimeStrategy timeStrategy);

    void inject(TimeTableTimeStrategy timeTableTimeStrategy);

    void inject(ComplexItemFragment complexItemFragment);

    void inject(GridAddersHolder gridAddersHolder);

    void inject(GridCheckboxHolder gridCheckboxHolder);

    void inject(MultiInstanceValueHolder multiInstanceValueHolder);

    void inject(QuantityButtonsStrategy quantityButtonsStrategy);

    void inject(SingleInstanceViewHolder singleInstanceViewHolder);

    void inject(SteppedOptionsFragment steppedOptionsFragment);

    void inject(SteppedOptionsInstanceViewHolder steppedOptionsInstanceViewHolder);

    void inject(CuisinePickerFragment cuisinePickerFragment);

    void inject(DeepLinkDialog deepLinkDialog);

    void inject(DeepLinkPresenter deepLinkPresenter);

    void inject(DismissedCampaignProvider dismissedCampaignProvider);

    // Injecting a cache or provider does not make that object itself shared. Whether callers see
    // one `DeliveryLocationCache` or several depends on how they create it, since this method only
    // fills members of the instance it is given.
    void inject(DeliveryLocationCache deliveryLocationCache);

    void inject(DriverLocationDialog driverLocationDialog);

    void inject(GalleryCategoryFragment galleryCategoryFragment);

    void inject(GalleryImagesFragment galleryImagesFragment);

    void inject(CarouselDialog carouselDialog);

    void inject(LoyaltyCirclesFragment loyaltyCirclesFragment);

    void inject(LoyaltyDrawingsProvider loyaltyDrawingsProvider);

    void inject(DateOfBirthStrategy dateOfBirthStrategy);

    void inject(EditMemberProfileFragment editMemberProfileFragment);

    void inject(BasketComplexItemViewHolder basketComplexItemViewHolder);

    void inject(BasketItemViewHolder basketItemViewHolder);

    void inject(MenuController menuController);

    void inject(MenuFragment menuFragment);

    void inject(MenuListAdapter menuListAdapter);

    void inject(MenuGridAdapter menuGridAdapter);

    void inject(SearchResultsAdapter searchResultsAdapter);

    void inject(NewUserPopUpPresenter newUserPopUpPresenter);

    void inject(OrderCompleteFragment orderCompleteFragment);

    void inject(LoginForAccountFragment loginForAccountFragment);

    void inject(MyOrdersFragment accountFragment);

    void inject(PastOrderDetailsFragment pastOrderDetailsFragment);

    void inject(PastOrderDetailsProvider pastOrderDetailsProvider);

    void inject(PastOrderDialog pastOrderDialog);

    void inject(PastOrderDiscountsAdapter pastOrderDiscountsAdapter);

    void inject(PastOrderLineViewHolder pastOrderLineViewHolder);

    void inject(PastOrderOptionsDialog pastOrderOptionsDialog);

    void inject(PastOrderViewHolder pastOrderViewHolder);

    void inject(StoredPaymentCardsFragment storedPaymentCardsFragment);

    void inject(UpdateRealexCardFragment updateRealexCardFragment);

    void inject(UpdateStripeCardFragment updateStripeCardFragment);

    void inject(RealexHPPFragment realexHPPFragment);

    void inject(InviteVerificationDialog inviteVerificationDialog);

    void inject(ReferFriendInfoFragment referFriendInfoFragment);

    void inject(ReferFriendPresenter referFriendPresenter);

    // `StoreHolderWithLogo` is listed apart from its outer `StoreAdapter`. Injecting the adapter
    // does not reach into holders it creates; each holder needs its own call.
    void inject(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo);

    void inject(StoreAdapter storeAdapter);

    // As with the other adapter, the table holder and `StoreAdapterForTable` are separate keys for
    // members injection, and each object must be injected on its own.
    void inject(StoreAdapterForTable.StoreHolderForTable storeHolderForTable);

    void inject(StoreAdapterForTable storeAdapterForTable);

    void inject(StorePickerFragment storePickerFragment);

    void inject(StorePickerFragmentForTable storePickerFragmentForTable);

    void inject(StoreReviewDialog storeReviewDialog);

    void inject(StoreReviewPresenter storeReviewPresenter);

    void inject(CardPaymentCheckoutFragment cardPaymentCheckoutFragment);

    // Each card payment strategy has its own overload. Code holding a strategy through a shared
    // supertype cannot reach these by overload resolution unless it casts, because no overload for
    // such a supertype is listed.
    void inject(RealexCardPaymentStrategy realexCardPaymentStrategy);

    void inject(StripeCardPaymentStrategy stripeCardPaymentStrategy);

    void inject(SubscriptionHolidayPickerDialog subscriptionHolidayPickerDialog);

    void inject(SubscriptionHolidaysFragment subscriptionHolidaysFragment);

    void inject(SubscriptionsFragment subscriptionsFragment);

    void inject(TableOrderDialog tableOrderDialog);

    void inject(TablePresenter tablePresenter);

    // region USE_CASES

    void inject(UCBeaconUpdate useCase);

    // The use-case overloads in this region work like the rest. Each use case instance must be
    // passed here before it runs, and its `@Inject` members come from this component's bindings. A
    // new use case class with `@Inject` members needs its own line. Without one, `inject(this)`
    // fails to compile unless a listed supertype matches, and then only that supertype's members
    // are filled.
    void inject(UCComingSoonSubmission useCase);

    void inject(UCGalleryGet useCase);

    void inject(UCGetBusinessProfile useCase);

    void inject(UCGetHelpSlides useCase);

    void inject(UCGetStoreTables useCase);

    void inject(UCGetStoreTimeSlots useCase);

    void inject(UCRestoreSession useCase);

    void inject(UCSelectTable useCase);

    void inject(UCAddressLookUp useCase);

    void inject(UCDeleteUserAddress useCase);

    void inject(UCGetMemberDeliveryAddresses useCase);

    void inject(UCUpdateUserAddress useCase);

    void inject(UCAppStyleCheckUpdate useCase);

    void inject(UCAppStyleGet useCase);

    void inject(UCGetNotificationColor useCase);

    void inject(UCBasketApplyCoupon useCase);

    void inject(UCBasketChangeItemQuantity useCase);

    void inject(UCBasketChangeLineQuantity useCase);

    void inject(UCBasketClear useCase);

    // When several use case instances are injected, `@Singleton` bindings hand them one shared
    // object, such as a shared repository. Unscoped bindings give each use case its own newly
    // built dependency.
    void inject(UCBasketGet useCase);

    void inject(UCBasketRedeemLoyaltyPoints useCase);

    void inject(UCBasketRemoveCoupon useCase);

    void inject(UCBasketRemoveLine useCase);

    void inject(UCBasketRemoveLoyaltyPoints useCase);

    void inject(UCBasketRemoveRestrictedItems useCase);

    void inject(UCBasketSetAddress useCase);

    void inject(UCBasketToggleSurcharge useCase);

    void inject(UCSetDriverTip useCase);

    void inject(UCGetNotificationAction useCase);

    void inject(UCRecordPopupDisplay useCase);

    void inject(UCEndDriverShift useCase);

    void inject(UCGetDriverOrders useCase);

    void inject(UCUpdateDriverLocation useCase);

    void inject(UCUpdateDriverOrder useCase);

    void inject(UCGetGlobalSearchDetails useCase);

    void inject(UCGlobalSearch useCase);

    void inject(UCItemGetCategories useCase);

    void inject(UCItemGetItem useCase);

    void inject(UCGetLocationMatchingCampaign useCase);

    void inject(UCCreateSourceOrder useCase);

    void inject(UCGetDriverLocationForOrder useCase);

    void inject(UCGetOrderCheckoutStatus useCase);

    void inject(UCGetPastOrder useCase);

    void inject(UCMyOrdersGet useCase);

    void inject(UCMyOrdersRepeatOrder useCase);

    void inject(UCOrderCreate useCase);

    void inject(UCOrderVerifyPayment useCase);

    void inject(UCConfirmPayPalPayment useCase);

    void inject(UCGetRealexCards useCase);

    void inject(UCRealexAddCard useCase);

    void inject(UCRealexDeleteCard useCase);

    void inject(UCCheckMobileVerificationCode useCase);

    void inject(UCRequestVerificationCode useCase);

    void inject(UCGetSquareCards useCase);

    void inject(UCSquareAddCard useCase);

    void inject(UCSquareDeleteCard useCase);

    void inject(UCSubmitStoreReview useCase);

    void inject(UCCreateStripeSetupIntent useCase);

    void inject(UCGetStripeCustomer useCase);

    void inject(UCUpdateStripePaymentMethod useCase);

    void inject(UCUpdateStripeSource useCase);

    void inject(UCAddSubscriptionHoliday useCase);

    void inject(UCCancelSubscription useCase);

    void inject(UCDeleteSubscriptionHoliday useCase);

    void inject(UCGetSubscriptionHolidays useCase);

    void inject(UCRevertToCurrentSubscription useCase);

    void inject(UCUpdateSubscription useCase);

    void inject(UCUpdateProfile useCase);

    void inject(UCUpdateSubscriptionPaymentCard useCase);

    void inject(UCUserChangeSelectedStore useCase);

    void inject(UCUserGetMemberSummary useCase);

    void inject(UCUserLogin useCase);

    void inject(UCUserLogout useCase);

    void inject(UCUserPasswordReset useCase);

    void inject(UCUserPickBestStore useCase);

    void inject(UCUserRegisterFCM useCase);

    void inject(UCUserSendPasswordResetCode useCase);

    // An unused overload costs nothing at runtime, but Dagger still checks every listed type's
    // `@Inject` members at build time. Every entry here must have all its dependencies bound.
    void inject(UCUserSetLocation useCase);

    // endregion

    void inject(MemberDeliveryAddressesCache memberDeliveryAddressesCache);

    // This fills the `@Inject` members of a `BusinessProfile` instance the caller supplies. If one
    // of those members itself depends on `BusinessProfile`, it gets the graph's binding, the same
    // one `businessProfile()` returns, not the instance being injected.
    void inject(BusinessProfile businessProfile);

    // `LocationHelper` receives its dependencies only through this call, so any of its methods
    // that run before injection see unset members.
    void inject(LocationHelper locationHelper);

    // These styled view classes take members injection. Their injected fields exist only after
    // `inject` runs, so drawing or styling code that runs before that call, for example inside the
    // constructor ahead of it, reads null.
    void inject(AutofitTextViewStyled autofitTextViewStyled);

    void inject(CustomToggleButton customToggleButton);

    void inject(EditTextSimple editTextSimple);

    void inject(FacebookShareButton facebookShareButton);

    void inject(GrayToggleButton grayToggleButton);

    void inject(ImageViewStyled imageViewStyled);

    void inject(QuantityButtonStyled quantityButtonStyled);

    void inject(SimpleWebViewDialog simpleWebViewDialog);

    // Each styled view type has its own overload, so a view class extending one of these needs its
    // own entry for any `@Inject` members it adds.
    void inject(StyledButton styledButton);

    void inject(StyledCheckBox styledCheckBox);

    void inject(StyledHorizontalDivider styledHorizontalDivider);

    void inject(TextViewStyled textViewStyled);

    void inject(TextViewTwoLabels textViewTwoLabels);

    void inject(TintableImageView tintableImageView);

    // Driver app
    void inject(DriverOrderUpdatePresenter driverOrderUpdatePresenter);

    // The driver-side presenters, providers and fragments below share the same component and
    // therefore the same `@Singleton` instances as the customer-facing classes above. Nothing in
    // this interface separates their bindings.
    void inject(DriverToolbarPresenter driverToolbarPresenter);

    void inject(EnRouteOrderCheckPresenter enRouteOrderCheckPresenter);

    void inject(EnRouteOrderCheckProvider enRouteOrderCheckProvider);

    void inject(DelayedDriverOrderUpdateProvider delayedDriverOrderUpdateProvider);

    void inject(DriverOrderListFragment driverOrderListFragment);

    void inject(DriverOrderDetailsFragment driverOrderDetailsFragment);

    void inject(DriverOrderNotesFragment driverOrderNotesFragment);

    void inject(DriverUnableToDeliverFragment f);

    void inject(DriverCashOwedFragment driverCashOwedFragment);

    void inject(DriverEnRouteWarningDialog driverEnRouteWarningDialog);

    void inject(RefundOptionsDialog refundOptionsDialog);

    // Same rule as for the base activity and fragment. A reference typed as `AgeProofBaseFrag`
    // matches here and gets only the base class's members, while each age-proof step fragment
    // listed after it has its own overload for its own fields.
    void inject(AgeProofBaseFrag ageProofBaseFrag);

    void inject(AgeProofStartFrag ageProofStartFrag);

    void inject(AgeProofDOBFrag ageProofDOBFrag);

    void inject(AgeProofSignatureFrag ageProofSignatureFrag);

    void inject(AgeProofIDTypeFrag ageProofIDTypeFrag);

    void inject(AgeProofCashCollectedFrag ageProofCashCollectedFrag);

    // The settings cache gets its dependencies from this component. Whether its stored settings
    // outlive a single caller depends on how the cache instance itself is created and kept, not on
    // this method.
    void inject(DriverAppSettingsCache driverAppSettingsCache);

    void inject(QuantityUpdateFragment quantityUpdateFragment);

    // `LocationReceiver`, like every other entry, is injected only when something calls this
    // overload with a reference typed as `LocationReceiver`; until then its `@Inject` members
    // remain at their defaults.
    void inject(LocationReceiver locationReceiver);
}
